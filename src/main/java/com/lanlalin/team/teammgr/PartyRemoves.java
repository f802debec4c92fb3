/*
 * Holds a list of party ids in the protobuf lite wire format. writeTo and getSerializedSize walk
 * the ids in order, and dynamicMethod lets the library create, merge, freeze and parse instances.
 * The lazily made PARSER and the frozen DEFAULT_INSTANCE are shared by all instances. Since the
 * builder has no setters, messages carrying ids come only from parsing.
 */
package com.lanlalin.team.teammgr;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * The ids of parties gone from the list since the last push.
 * Fields: ids = 1. As in the messages beside it, a field at its default is not written.
 */
public final class PartyRemoves extends GeneratedMessageLite<PartyRemoves, PartyRemoves.Builder> {
    private static final PartyRemoves DEFAULT_INSTANCE;
    private static volatile Parser<PartyRemoves> PARSER;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy the first time parsing
     * adds an id.
     */
    private Internal.ProtobufList<String> ids;

    private PartyRemoves() {
        this.ids = emptyProtobufList();
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<String> getIdsList() {
        return this.ids;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.ids.size(); i++) {
            // Each id is written as its own field-1 string with a length prefix; an empty list
            // writes nothing.
            output.writeString(1, this.ids.get(i));
        }
    }

    /**
     * -1 in memoizedSerializedSize marks a size not yet computed; each condition matches its twin in writeTo.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.ids.size(); i++) {
            // Example: the id "ab" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 in all.
            size += CodedOutputStream.computeStringSize(1, this.ids.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PartyRemoves();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing the list is all that is needed, since it is the only field.
                this.ids.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PartyRemoves other = (PartyRemoves) arg1;
                // visitList receives both lists; what it does with them, such as merging or
                // comparing, is up to the visitor.
                this.ids = visitor.visitList(this.ids, other.ids);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is (1 << 3) | 2, the id field as length-delimited. Each tag
                            // carries one id, so repeated tags append ids in the order read.
                            case 10:
                                if (!this.ids.isModifiable()) {
                                    this.ids = GeneratedMessageLite.mutableCopy(this.ids);
                                }
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, which is caught below.
                                this.ids.add(input.readStringRequireUtf8());
                                break;
                            default:
                                // Unknown fields are skipped and dropped. A false from skipField,
                                // which means an end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod as unchecked exceptions carrying the
                        // partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (PartyRemoves.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PartyRemoves getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PartyRemoves> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The builder offers no setters, so ids can only be filled by parsing.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<PartyRemoves, Builder> {
        private Builder() {
            super(PartyRemoves.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new PartyRemoves();
        // Frozen, so its shared empty list cannot be added to through this instance.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

/*
 * Carries a party-list query in the protobuf lite wire format. A builder fills its own copy of the
 * message, and writeTo and getSerializedSize walk the three fields in the same order.
 * dynamicMethod answers the library's requests to create, merge, freeze or parse instances.
 * engineVersion is repeated, while offset and limit are single int32 values. The frozen
 * DEFAULT_INSTANCE is where builders start and what the lazily made PARSER is built from.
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
 * Asks for the open parties the given engine versions can play, a page of them (offset, limit).
 * Fields: engineVersion = 1, offset = 2, limit = 3. As in the messages beside it, a field at its default is not written.
 */
public final class PartyListRequest extends GeneratedMessageLite<PartyListRequest, PartyListRequest.Builder> {
    private static final PartyListRequest DEFAULT_INSTANCE;
    /**
     * volatile, so the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<PartyListRequest> PARSER;
    private Internal.IntList engineVersion;
    private int offset;
    private int limit;

    private PartyListRequest() {
        // Starts with the library's shared empty list, which addEngineVersion replaces with a
        // mutable copy on the first add.
        this.engineVersion = emptyIntList();
    }

    private void addEngineVersion(int value) {
        // An immutable list, either the shared empty one or one frozen by MAKE_IMMUTABLE, would
        // throw on addInt, so it is copied first.
        if (!this.engineVersion.isModifiable()) {
            this.engineVersion = mutableCopy(this.engineVersion);
        }
        this.engineVersion.addInt(value);
    }

    private void setOffset(int value) {
        this.offset = value;
    }

    private void setLimit(int value) {
        this.limit = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each engine version goes out as its own field-1 varint rather than one packed run, so
        // three versions cost three tags. The parser accepts both forms.
        for (int i = 0; i < this.engineVersion.size(); i++) {
            output.writeInt32(1, this.engineVersion.getInt(i));
        }
        // A reader gets 0 back for an absent field, so leaving zero out loses nothing: offset 0
        // and limit 0 add no bytes at all.
        if (this.offset != 0) {
            output.writeInt32(2, this.offset);
        }
        if (this.limit != 0) {
            output.writeInt32(3, this.limit);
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
        for (int i = 0; i < this.engineVersion.size(); i++) {
            // Example: engineVersion [3] costs 1 tag byte plus 1 value byte, 2 in all. A negative
            // int32 costs 10 value bytes because it is sign-extended to 64 bits.
            size += CodedOutputStream.computeInt32Size(1, this.engineVersion.getInt(i));
        }
        if (this.offset != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.offset);
        }
        if (this.limit != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.limit);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PartyListRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.engineVersion.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                PartyListRequest other = (PartyListRequest) arg1;
                this.engineVersion = visitor.visitIntList(this.engineVersion, other.engineVersion);
                // The non-zero flags tell the visitor which side holds a set value, since for
                // these scalars zero means unset.
                this.offset = visitor.visitInt(this.offset != 0, this.offset, other.offset != 0, other.offset);
                this.limit = visitor.visitInt(this.limit != 0, this.limit, other.limit != 0, other.limit);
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
                            // Tag 8 is (1 << 3) | 0, field 1 as a varint: one unpacked engine
                            // version.
                            case 8:
                                if (!this.engineVersion.isModifiable()) {
                                    this.engineVersion = GeneratedMessageLite.mutableCopy(this.engineVersion);
                                }
                                this.engineVersion.addInt(input.readInt32());
                                break;
                            // Tag 10 is (1 << 3) | 2, field 1 as length-delimited. The length read
                            // next caps how far the loop below may read.
                            case 10: {
                                // The packed form: one length-delimited run of values.
                                int limit = input.pushLimit(input.readRawVarint32());
                                // The copy is made only when the run holds bytes, so an empty run
                                // leaves the shared empty list untouched.
                                if (!this.engineVersion.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.engineVersion = GeneratedMessageLite.mutableCopy(this.engineVersion);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.engineVersion.addInt(input.readInt32());
                                }
                                // popLimit restores the enclosing limit that pushLimit returned,
                                // so reading continues with the fields after the run.
                                input.popLimit(limit);
                                break;
                            }
                            // Tag 16 is (2 << 3) | 0 and tag 24 is (3 << 3) | 0. A later value for
                            // the same field overwrites an earlier one.
                            case 16:
                                this.offset = input.readInt32();
                                break;
                            case 24:
                                this.limit = input.readInt32();
                                break;
                            default:
                                // skipField discards a field unknown here. It returns false for an
                                // end-group tag, which also ends this loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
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
                    synchronized (PartyListRequest.class) {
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

    public static PartyListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PartyListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PartyListRequest, Builder> {
        private Builder() {
            super(PartyListRequest.DEFAULT_INSTANCE);
        }

        public Builder addEngineVersion(int value) {
            // copyOnWrite gives the builder a private instance before the change, so the default
            // instance and messages already built stay unchanged.
            copyOnWrite();
            instance.addEngineVersion(value);
            return this;
        }

        public Builder setOffset(int value) {
            copyOnWrite();
            instance.setOffset(value);
            return this;
        }

        public Builder setLimit(int value) {
            copyOnWrite();
            instance.setLimit(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new PartyListRequest();
        // Frozen, so its shared list rejects adds and every change must go through a builder's
        // copy.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

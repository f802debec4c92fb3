/*
 * Sends a team's member list as repeated TeamInfo entries in field 1, using the lite runtime's
 * dynamicMethod hooks for parsing, merging and freezing. The list starts as the shared empty
 * protobuf list, and freezing a message makes its list immutable. So every path that adds members
 * first swaps in a mutable copy. Builders copy the frozen default before adding, and writeTo and
 * getSerializedSize walk the list in the same order.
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
 * The whole member list with the positions the captain set, sent to the team server in one go.
 * Fields: members = 1. As in the messages beside it, a field at its default is not written.
 */
public final class TeamSync extends GeneratedMessageLite<TeamSync, TeamSync.Builder> {
    private static final TeamSync DEFAULT_INSTANCE;
    private static volatile Parser<TeamSync> PARSER;
    /**
     * Never null, but may be immutable, which is why each adder checks isModifiable first.
     */
    private Internal.ProtobufList<TeamInfo> members;

    private TeamSync() {
        this.members = emptyProtobufList();
    }

    /**
     * Appends in iteration order after any members already present; two calls add both batches.
     */
    private void addAllMembers(Iterable<? extends TeamInfo> values) {
        if (!this.members.isModifiable()) {
            // The shared empty list and a frozen message's list reject adds, so a private copy
            // takes their place.
            this.members = mutableCopy(this.members);
        }
        for (TeamInfo value : values) {
            this.members.add(value);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each member becomes its own length-delimited field 1 entry, in list order; an empty list
        // writes nothing.
        for (int i = 0; i < this.members.size(); i++) {
            output.writeMessage(1, this.members.get(i));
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
        for (int i = 0; i < this.members.size(); i++) {
            // Each entry counts tag, length prefix and the member's own size; a 20-byte member
            // adds 1 + 1 + 20 = 22.
            size += CodedOutputStream.computeMessageSize(1, this.members.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamSync();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Unlike single-field messages, this one has a list that would otherwise stay open
                // to changes after build.
                this.members.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamSync other = (TeamSync) arg1;
                // For a merge the visitor appends other's members after this message's own.
                this.members = visitor.visitList(this.members, other.members);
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
                            // Tag 10 is field 1, length-delimited; each occurrence adds one
                            // member, so repeated entries build the list.
                            case 10:
                                if (!this.members.isModifiable()) {
                                    this.members = GeneratedMessageLite.mutableCopy(this.members);
                                }
                                // Each member is parsed by TeamInfo's own parser with the same
                                // extension registry.
                                this.members.add(input.readMessage(TeamInfo.parser(), extensionRegistry));
                                break;
                            default:
                                // Unknown fields are skipped and dropped; false from skipField, an
                                // end-group tag, stops reading.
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
                // The volatile field plus the locked recheck means concurrent first callers share
                // one parser.
                if (PARSER == null) {
                    synchronized (TeamSync.class) {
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

    public static TeamSync getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamSync> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamSync, Builder> {
        private Builder() {
            super(TeamSync.DEFAULT_INSTANCE);
        }

        public Builder addAllMembers(Iterable<? extends TeamInfo> values) {
            // Without the copy the add would reach a list shared with the default or with an
            // already built message.
            copyOnWrite();
            instance.addAllMembers(values);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new TeamSync();
        // Freezes the default's empty list before any builder or parser reads it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

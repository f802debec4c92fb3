/*
 * Carries one 64-bit member id for a removal request and converts it to and from protobuf wire
 * bytes via the lite runtime. Builders start from the frozen default instance and copy it on first
 * write. Serialization and parsing use field 1 as a varint and leave out the value 0.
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

/**
 * Takes a member (by user id) out of the team.
 * Fields: id = 1. As in the messages beside it, a field at its default is not written.
 */
public final class TeamRemove extends GeneratedMessageLite<TeamRemove, TeamRemove.Builder> {
    private static final TeamRemove DEFAULT_INSTANCE;
    private static volatile Parser<TeamRemove> PARSER;
    /**
     * 0 is the default and doubles as unset; any long, negatives included, is accepted.
     */
    private long id;

    private TeamRemove() {
    }

    private void setId(long value) {
        this.id = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: id 300 takes 3 bytes, one tag byte and two varint bytes; id -1 takes 11,
        // because negative int64 varints always use ten bytes.
        if (this.id != 0) {
            output.writeInt64(1, this.id);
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
        if (this.id != 0) {
            // The cached result is reused on later calls, so it must match writeTo's rule exactly.
            size += CodedOutputStream.computeInt64Size(1, this.id);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamRemove();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamRemove other = (TeamRemove) arg1;
                // Presence means non-zero; in a merge the visitor keeps other's id when it is
                // non-zero.
                this.id = visitor.visitLong(this.id != 0L, this.id, other.id != 0L, other.id);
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
                            // Tag 8 is field 1 with wire type 0, a varint (1 << 3 | 0).
                            case 8:
                                // A repeated occurrence overwrites the earlier one, so the last id
                                // read wins.
                                this.id = input.readInt64();
                                break;
                            default:
                                // Other fields are skipped and dropped; false marks an end-group
                                // tag and stops parsing.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A raw I/O error becomes a protocol error carrying the partial message,
                        // so callers meet one exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field and the locked recheck let racing first callers share a
                // single parser.
                if (PARSER == null) {
                    synchronized (TeamRemove.class) {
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

    public static TeamRemove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamRemove> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamRemove, Builder> {
        private Builder() {
            super(TeamRemove.DEFAULT_INSTANCE);
        }

        public Builder setId(long value) {
            // Copies first, so neither the shared default nor a message already built from this
            // builder is changed.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
    }

    static {
        // Must be set before any Builder or parser exists, as both read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new TeamRemove();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

/*
 * Carries a refusal from the team server as a two-field immutable protobuf-lite message, read
 * through getters for code and message. Serializing skips fields at their defaults, and
 * MERGE_FROM_STREAM fills a fresh instance from tags 8 and 18. The frozen DEFAULT_INSTANCE backs
 * both the parser and the Builder, which declares no setters.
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
 * A refused team request: code (1 team full, 2 no such team, 20 fewer than two teams, 21 no game address) and a message.
 * Fields: code = 1, message = 2. As in the messages beside it, a field at its default is not written.
 */
public final class TeamError extends GeneratedMessageLite<TeamError, TeamError.Builder> {
    private static final TeamError DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER call; volatile so the locked creation there is seen whole by
     * other threads.
     */
    private static volatile Parser<TeamError> PARSER;
    /**
     * Kept as read; a code outside the ones in the class comment passes through unchecked.
     */
    private int code;
    private String message;

    /**
     * message starts as "" so getMessage never returns null; code starts at 0.
     */
    private TeamError() {
        this.message = "";
    }

    /**
     * Returns 0 when field 1 was absent, a value none of the codes in the class comment uses.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * "" when the sender gave no text, since an empty message is never written.
     */
    public String getMessage() {
        return this.message;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: code 20 goes out as tag 8 and the single varint byte 20; a negative code would
        // take ten bytes.
        if (this.code != 0) {
            output.writeInt32(1, this.code);
        }
        if (!this.message.isEmpty()) {
            output.writeString(2, this.message);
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
        // Example: code 2 and message "full" give 2 + (1 tag + 1 length + 4 bytes) = 8.
        size = 0;
        if (this.code != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.code);
        }
        if (!this.message.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.message);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamError();
            case IS_INITIALIZED:
                // Any non-null result reports the message as initialized; neither field is
                // required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamError other = (TeamError) arg1;
                // In a merge, a non-zero code or non-empty message in other replaces this one's;
                // defaults in other leave it.
                this.code = visitor.visitInt(this.code != 0, this.code, other.code != 0, other.code);
                this.message = visitor.visitString(!this.message.isEmpty(), this.message, !other.message.isEmpty(), other.message);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Only 8 (field 1 as varint) and 18 (field 2 as length-delimited) are
                        // known; field 1 sent with another wire type, such as tag 10, falls to
                        // default and is skipped.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.code = input.readInt32();
                                break;
                            case 18:
                                // Rejects malformed UTF-8 with InvalidProtocolBufferException,
                                // which the catch below wraps.
                                this.message = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are dropped; skipField returns false on an
                                // end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exception; the
                        // unfinished message holds whatever was read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O error becomes InvalidProtocolBufferException with the same text,
                        // matching the case above.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the second null check inside the lock stops two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (TeamError.class) {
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

    public static TeamError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamError> parser() {
        // Goes through GET_PARSER, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * No setters are declared, so this Builder can only copy the default instance or merge whole
     * messages.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TeamError, Builder> {
        private Builder() {
            super(TeamError.DEFAULT_INSTANCE);
        }
    }

    static {
        // Frozen at class initialization, before parser() or a Builder can reach it.
        DEFAULT_INSTANCE = new TeamError();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

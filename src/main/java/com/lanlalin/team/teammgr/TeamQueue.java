/*
 * Holds one text field for a queue request and converts it to and from protobuf wire bytes through
 * the lite runtime's dynamicMethod hooks. A frozen default instance, built in the static block,
 * seeds every Builder and the lazily made parser. Builder setters copy that instance before
 * changing it, so the default stays empty. writeTo and getSerializedSize share one skip-if-empty
 * rule, and parsing fills a fresh mutable instance tag by tag.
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
 * The captain asks the team server to queue the team for its game (content is free text, empty to start at once).
 * Fields: content = 1. As in the messages beside it, a field at its default is not written.
 */
public final class TeamQueue extends GeneratedMessageLite<TeamQueue, TeamQueue.Builder> {
    /**
     * Empty, frozen template; getDefaultInstance, newBuilder, parser and GET_DEFAULT_INSTANCE all
     * start from this one object.
     */
    private static final TeamQueue DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked lock there publishes a
     * fully built parser.
     */
    private static volatile Parser<TeamQueue> PARSER;
    /**
     * Never null: it starts as "" and setContent rejects null, so the isEmpty checks below cannot
     * throw.
     */
    private String content;

    private TeamQueue() {
        this.content = "";
    }

    /**
     * Reached only through the Builder, after copyOnWrite has given it a private instance.
     */
    private void setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Example: "abc" costs 5 bytes (one tag byte, one length byte, three bytes of text); ""
        // costs none and reads back as "".
        if (!this.content.isEmpty()) {
            output.writeString(1, this.content);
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
        if (!this.content.isEmpty()) {
            // Must count exactly what writeTo emits, or a buffer sized from this value would be
            // wrong.
            size += CodedOutputStream.computeStringSize(1, this.content);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamQueue();
            case IS_INITIALIZED:
                // A non-null answer tells the runtime the message is initialized; with no required
                // field it always is.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamQueue other = (TeamQueue) arg1;
                // Presence means non-empty text; in a merge the visitor keeps other's value when
                // it is non-empty, else this one.
                this.content = visitor.visitString(!this.content.isEmpty(), this.content, !other.content.isEmpty(), other.content);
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
                            // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited;
                            // invalid UTF-8 makes the read throw and lands in the catch below.
                            case 10:
                                this.content = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, so the caller can
                        // see what was read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The recheck inside the lock stops two racing first callers from both building a
                // parser.
                if (PARSER == null) {
                    synchronized (TeamQueue.class) {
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

    public static TeamQueue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamQueue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamQueue, Builder> {
        private Builder() {
            super(TeamQueue.DEFAULT_INSTANCE);
        }

        public Builder setContent(String value) {
            // Gives the builder its own copy first, so messages already built from it do not
            // change.
            copyOnWrite();
            instance.setContent(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new TeamQueue();
        // Done before any static method can hand the instance out, since the Builder constructor
        // and the parser both read it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

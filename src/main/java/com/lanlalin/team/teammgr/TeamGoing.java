/*
 * Holds a team's current state as a protobuf lite message and turns it into wire bytes and back.
 * writeTo and getSerializedSize walk the same four fields in the same order and skip each one left
 * at its default. The size is cached in memoizedSerializedSize after its first computation.
 * Parsing runs in the MERGE_FROM_STREAM branch of dynamicMethod, which fills a fresh mutable
 * instance tag by tag, and the parser created lazily in GET_PARSER uses that branch. The default
 * instance from the static block is frozen and shared by the parser and the builder.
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
 * The team as it stands: its id, captain, party (psid) and members; pushed on every change.
 * Fields: teamId = 1, captainId = 2, psid = 3, members = 4. As in the messages beside it, a field at its default is not written.
 */
public final class TeamGoing extends GeneratedMessageLite<TeamGoing, TeamGoing.Builder> {
    private static final TeamGoing DEFAULT_INSTANCE;
    private static volatile Parser<TeamGoing> PARSER;
    private String teamId;
    private long captainId;
    private String psid;
    /**
     * Repeated field 4. It starts as the shared empty list and MAKE_IMMUTABLE can freeze it, so
     * any code that adds to it must first check isModifiable, as the parse loop does.
     */
    private Internal.ProtobufList<TeamInfo> members;

    private TeamGoing() {
        this.teamId = "";
        this.psid = "";
        // Strings start empty rather than null, so the isEmpty checks in writing, sizing and VISIT
        // never meet null. The list starts as the shared empty protobuf list.
        this.members = emptyProtobufList();
    }

    public String getTeamId() {
        return this.teamId;
    }

    public long getCaptainId() {
        return this.captainId;
    }

    public String getPsid() {
        return this.psid;
    }

    /**
     * Returns the stored list itself, not a copy. Once the message is made immutable, adding to
     * this list throws.
     */
    public List<TeamInfo> getMembers() {
        return this.members;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.teamId.isEmpty()) {
            output.writeString(1, this.teamId);
        }
        if (this.captainId != 0) {
            output.writeInt64(2, this.captainId);
        }
        if (!this.psid.isEmpty()) {
            output.writeString(3, this.psid);
        }
        // Each member is written as its own field 4 entry, in list order. An empty list writes
        // nothing, so on the wire it looks the same as unset.
        for (int i = 0; i < this.members.size(); i++) {
            output.writeMessage(4, this.members.get(i));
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
        if (!this.teamId.isEmpty()) {
            // Example: teamId "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all.
            size += CodedOutputStream.computeStringSize(1, this.teamId);
        }
        if (this.captainId != 0) {
            // Example: captainId 300 needs 9 bits, so it takes a 2-byte varint plus 1 tag byte, 3
            // in all. Any negative id takes a 10-byte varint.
            size += CodedOutputStream.computeInt64Size(2, this.captainId);
        }
        if (!this.psid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.psid);
        }
        for (int i = 0; i < this.members.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the member's own serialized
            // size for each entry.
            size += CodedOutputStream.computeMessageSize(4, this.members.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamGoing();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list so no one can append to a shared instance. The scalar and
                // string fields need no such step.
                this.members.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamGoing other = (TeamGoing) arg1;
                this.teamId = visitor.visitString(!this.teamId.isEmpty(), this.teamId, !other.teamId.isEmpty(), other.teamId);
                this.captainId = visitor.visitLong(this.captainId != 0L, this.captainId, other.captainId != 0L, other.captainId);
                this.psid = visitor.visitString(!this.psid.isEmpty(), this.psid, !other.psid.isEmpty(), other.psid);
                this.members = visitor.visitList(this.members, other.members);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag is field number << 3 | wire type. So 10 is field 1
                        // length-delimited, 16 is field 2 varint, 26 is field 3 and 34 is field 4,
                        // both length-delimited. readTag returns 0 when input ends.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.teamId = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.captainId = input.readInt64();
                                break;
                            case 26:
                                this.psid = input.readStringRequireUtf8();
                                break;
                            case 34:
                                // The list may still be the frozen shared empty list. It is copied
                                // into a modifiable list before the first add, and later adds
                                // reuse that copy.
                                if (!this.members.isModifiable()) {
                                    this.members = GeneratedMessageLite.mutableCopy(this.members);
                                }
                                this.members.add(input.readMessage(TeamInfo.parser(), extensionRegistry));
                                break;
                            default:
                                // Unknown tags are skipped and their data dropped. skipField
                                // returns false on an end-group tag, and that stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels on the exception. The exception is
                        // wrapped in an unchecked one because dynamicMethod declares none.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class object. PARSER is volatile, so another
                // thread sees the parser only once it is fully built.
                if (PARSER == null) {
                    synchronized (TeamGoing.class) {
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

    public static TeamGoing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamGoing> parser() {
        // Goes through GET_PARSER, so the first call anywhere creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamGoing, Builder> {
        /**
         * The builder starts from the shared frozen default. The base builder copies it before any
         * change, so the default itself is never altered.
         */
        private Builder() {
            super(TeamGoing.DEFAULT_INSTANCE);
        }
    }

    static {
        // This must run before any builder or parser is made, because both take DEFAULT_INSTANCE.
        // makeImmutable freezes its members list.
        DEFAULT_INSTANCE = new TeamGoing();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

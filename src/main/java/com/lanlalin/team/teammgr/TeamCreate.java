/*
 * Holds a team-creation request as an immutable protobuf-lite message and turns it into wire
 * bytes. Callers fill it through Builder, whose public setters call copyOnWrite and then the
 * matching private setter. writeTo and getSerializedSize walk the same thirteen fields in number
 * order with the same skip-if-default tests, so the computed size matches the bytes written.
 * Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod, which the shared parser calls.
 * The frozen DEFAULT_INSTANCE is the starting point for building, parsing and parser creation. The
 * class declares no getters.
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
 * Asks the team server for a new team of a game, with its captain (member) and the party settings.
 * Fields: gameType = 1, member = 2, dispUrl = 3, regionId = 4, engineVersion = 5, gameName = 6, memberCount = 7, teamCount = 8, maxMember = 9, teamType = 10, roomName = 11, chatRoomId = 12, isNewEngine = 13. As in the messages beside it, a field at its default is not written.
 */
public final class TeamCreate extends GeneratedMessageLite<TeamCreate, TeamCreate.Builder> {
    /**
     * Frozen empty message returned by getDefaultInstance, used as the Builder's starting instance
     * and wrapped by the parser in GET_PARSER.
     */
    private static final TeamCreate DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; volatile, so the double-checked locking there hands other
     * threads a fully constructed parser.
     */
    private static volatile Parser<TeamCreate> PARSER;
    private String gameType;
    /**
     * Null means field 2 is absent; writeTo, getSerializedSize and VISIT test it for null rather
     * than for an empty message.
     */
    private TeamInfo member;
    private String dispUrl;
    private int regionId;
    private int engineVersion;
    private String gameName;
    private int memberCount;
    private int teamCount;
    private int maxMember;
    /**
     * Holds the enum's wire number rather than a TeamType, so a number that TeamType does not
     * know, read from the stream, is still stored and written back.
     */
    private int teamType;
    private String roomName;
    private String chatRoomId;
    private boolean isNewEngine;

    /**
     * Each String field starts as "" so the isEmpty tests in writeTo, getSerializedSize and VISIT
     * never meet null; the int and boolean fields keep Java's zero and false.
     */
    private TeamCreate() {
        this.gameType = "";
        this.dispUrl = "";
        this.gameName = "";
        this.roomName = "";
        this.chatRoomId = "";
    }

    /**
     * In the shown code, the private setters are called only from Builder after copyOnWrite; each
     * String setter refuses null so that "" stays the one default for a String.
     */
    private void setGameType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.gameType = value;
    }

    private void setMember(TeamInfo.Builder builderForValue) {
        // Builds the given builder at once, so later changes to that builder do not reach this
        // message; a null argument throws NullPointerException on the build call.
        this.member = builderForValue.build();
    }

    private void setDispUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.dispUrl = value;
    }

    /**
     * The int setters accept any value; a negative one, written as int32, takes ten bytes on the
     * wire, for example regionId -1.
     */
    private void setRegionId(int value) {
        this.regionId = value;
    }

    private void setEngineVersion(int value) {
        this.engineVersion = value;
    }

    private void setGameName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.gameName = value;
    }

    private void setMemberCount(int value) {
        this.memberCount = value;
    }

    private void setTeamCount(int value) {
        this.teamCount = value;
    }

    private void setMaxMember(int value) {
        this.maxMember = value;
    }

    /**
     * Null is refused, as for every generated enum setter.
     */
    private void setTeamType(TeamType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Only the number is kept, and writeEnum later emits it as a varint.
        this.teamType = value.getNumber();
    }

    private void setRoomName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.roomName = value;
    }

    private void setChatRoomId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chatRoomId = value;
    }

    private void setIsNewEngine(boolean value) {
        this.isNewEngine = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // A String is written only when non-empty, so "" and an unset field look the same to the
        // reader.
        if (!this.gameType.isEmpty()) {
            output.writeString(1, this.gameType);
        }
        // A non-null member with every field at its default is still written, as tag 18 followed
        // by length 0.
        if (this.member != null) {
            output.writeMessage(2, this.member);
        }
        if (!this.dispUrl.isEmpty()) {
            output.writeString(3, this.dispUrl);
        }
        if (this.regionId != 0) {
            output.writeInt32(4, this.regionId);
        }
        if (this.engineVersion != 0) {
            output.writeInt32(5, this.engineVersion);
        }
        if (!this.gameName.isEmpty()) {
            output.writeString(6, this.gameName);
        }
        if (this.memberCount != 0) {
            output.writeInt32(7, this.memberCount);
        }
        if (this.teamCount != 0) {
            output.writeInt32(8, this.teamCount);
        }
        if (this.maxMember != 0) {
            output.writeInt32(9, this.maxMember);
        }
        if (this.teamType != 0) {
            output.writeEnum(10, this.teamType);
        }
        if (!this.roomName.isEmpty()) {
            output.writeString(11, this.roomName);
        }
        if (!this.chatRoomId.isEmpty()) {
            output.writeString(12, this.chatRoomId);
        }
        // For true this emits two bytes, the tag 104 and the value 1.
        if (this.isNewEngine) {
            output.writeBool(13, this.isNewEngine);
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
        // Example: with only gameType "abc" and regionId 5 set, field 1 costs 1 tag + 1 length + 3
        // bytes and field 4 costs 1 tag + 1 value byte, so the size is 7.
        size = 0;
        if (!this.gameType.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.gameType);
        }
        if (this.member != null) {
            // Adds the tag and a length prefix to member's own serialized size.
            size += CodedOutputStream.computeMessageSize(2, this.member);
        }
        if (!this.dispUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.dispUrl);
        }
        if (this.regionId != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.regionId);
        }
        if (this.engineVersion != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.engineVersion);
        }
        if (!this.gameName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.gameName);
        }
        if (this.memberCount != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.memberCount);
        }
        if (this.teamCount != 0) {
            size += CodedOutputStream.computeInt32Size(8, this.teamCount);
        }
        if (this.maxMember != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.maxMember);
        }
        if (this.teamType != 0) {
            size += CodedOutputStream.computeEnumSize(10, this.teamType);
        }
        if (!this.roomName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, this.roomName);
        }
        if (!this.chatRoomId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(12, this.chatRoomId);
        }
        if (this.isNewEngine) {
            size += CodedOutputStream.computeBoolSize(13, this.isNewEngine);
        }
        // Nothing in this class resets the cache, so the stored size is valid only while the
        // message is not changed after this call.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // GeneratedMessageLite routes creation, merging, parsing and parser lookup through this
        // one switch, one case per MethodToInvoke.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Blank instance for parsing or copyOnWrite, carrying the constructor's
                // empty-string defaults.
                return new TeamCreate();
            case IS_INITIALIZED:
                // Any non-null result reports the message as initialized, since no field here is
                // required.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze, as the class has no repeated or map fields.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // Merging and equality both come through here; with a merge visitor, a field of
                // other that is not at its default replaces this one's value, a default in other
                // keeps this one's, and member is merged field by field by visitMessage.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamCreate other = (TeamCreate) arg1;
                this.gameType = visitor.visitString(!this.gameType.isEmpty(), this.gameType, !other.gameType.isEmpty(), other.gameType);
                this.member = visitor.visitMessage(this.member, other.member);
                this.dispUrl = visitor.visitString(!this.dispUrl.isEmpty(), this.dispUrl, !other.dispUrl.isEmpty(), other.dispUrl);
                this.regionId = visitor.visitInt(this.regionId != 0, this.regionId, other.regionId != 0, other.regionId);
                this.engineVersion = visitor.visitInt(this.engineVersion != 0, this.engineVersion, other.engineVersion != 0, other.engineVersion);
                this.gameName = visitor.visitString(!this.gameName.isEmpty(), this.gameName, !other.gameName.isEmpty(), other.gameName);
                this.memberCount = visitor.visitInt(this.memberCount != 0, this.memberCount, other.memberCount != 0, other.memberCount);
                this.teamCount = visitor.visitInt(this.teamCount != 0, this.teamCount, other.teamCount != 0, other.teamCount);
                this.maxMember = visitor.visitInt(this.maxMember != 0, this.maxMember, other.maxMember != 0, other.maxMember);
                this.teamType = visitor.visitInt(this.teamType != 0, this.teamType, other.teamType != 0, other.teamType);
                this.roomName = visitor.visitString(!this.roomName.isEmpty(), this.roomName, !other.roomName.isEmpty(), other.roomName);
                this.chatRoomId = visitor.visitString(!this.chatRoomId.isEmpty(), this.chatRoomId, !other.chatRoomId.isEmpty(), other.chatRoomId);
                // The boolean is passed as its own presence flag, so in a merge a true in other
                // sets true and a false in other never clears a true here.
                this.isNewEngine = visitor.visitBoolean(this.isNewEngine, this.isNewEngine, other.isNewEngine, other.isNewEngine);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input; any other tag is fieldNumber * 8
                        // + wireType, e.g. 10 = 1 * 8 + 2 for the length-delimited gameType and 32
                        // = 4 * 8 + 0 for the varint regionId.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Malformed UTF-8 raises InvalidProtocolBufferException here,
                                // which ends the parse through the catch below.
                                this.gameType = input.readStringRequireUtf8();
                                break;
                            case 18: {
                                // A second occurrence merges into the member already read.
                                TeamInfo.Builder subBuilder = this.member == null ? null : this.member.toBuilder();
                                // readMessage parses a fresh TeamInfo; when an earlier one exists
                                // it is merged over it with the later fields winning, and
                                // buildPartial skips any required-field check.
                                this.member = input.readMessage(TeamInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.member);
                                    this.member = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 26:
                                this.dispUrl = input.readStringRequireUtf8();
                                break;
                            case 32:
                                // A scalar seen twice is simply overwritten, so the last value in
                                // the stream wins.
                                this.regionId = input.readInt32();
                                break;
                            case 40:
                                this.engineVersion = input.readInt32();
                                break;
                            case 50:
                                this.gameName = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.memberCount = input.readInt32();
                                break;
                            case 64:
                                this.teamCount = input.readInt32();
                                break;
                            case 72:
                                this.maxMember = input.readInt32();
                                break;
                            case 80:
                                // The raw number is stored without checking it against TeamType.
                                this.teamType = input.readEnum();
                                break;
                            case 90:
                                this.roomName = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.chatRoomId = input.readStringRequireUtf8();
                                break;
                            case 104:
                                this.isNewEngine = input.readBool();
                                break;
                            default:
                                // Unknown fields are skipped, not stored, so serializing the
                                // result again drops them; skipField returns false on an end-group
                                // tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exception, so the error is wrapped;
                        // the unfinished message carries the fields read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O error is recast as InvalidProtocolBufferException with the
                        // same text, so both failures leave wrapped in the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unsynchronized read serves the common case; the second check inside the lock
                // keeps two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (TeamCreate.class) {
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

    public static TeamCreate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamCreate> parser() {
        // getParserForType goes through GET_PARSER, so the first call here creates PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The Builder starts over the frozen default instance, and each of its setters copies
        // before writing, so DEFAULT_INSTANCE itself is never changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite first, so a message already returned by build() keeps its
     * values while the builder goes on with its own copy; each returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TeamCreate, Builder> {
        private Builder() {
            super(TeamCreate.DEFAULT_INSTANCE);
        }

        public Builder setGameType(String value) {
            copyOnWrite();
            instance.setGameType(value);
            return this;
        }

        public Builder setMember(TeamInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setMember(builderForValue);
            return this;
        }

        public Builder setDispUrl(String value) {
            copyOnWrite();
            instance.setDispUrl(value);
            return this;
        }

        public Builder setRegionId(int value) {
            copyOnWrite();
            instance.setRegionId(value);
            return this;
        }

        public Builder setEngineVersion(int value) {
            copyOnWrite();
            instance.setEngineVersion(value);
            return this;
        }

        public Builder setGameName(String value) {
            copyOnWrite();
            instance.setGameName(value);
            return this;
        }

        public Builder setMemberCount(int value) {
            copyOnWrite();
            instance.setMemberCount(value);
            return this;
        }

        public Builder setTeamCount(int value) {
            copyOnWrite();
            instance.setTeamCount(value);
            return this;
        }

        public Builder setMaxMember(int value) {
            copyOnWrite();
            instance.setMaxMember(value);
            return this;
        }

        public Builder setTeamType(TeamType value) {
            copyOnWrite();
            instance.setTeamType(value);
            return this;
        }

        public Builder setRoomName(String value) {
            copyOnWrite();
            instance.setRoomName(value);
            return this;
        }

        public Builder setChatRoomId(String value) {
            copyOnWrite();
            instance.setChatRoomId(value);
            return this;
        }

        public Builder setIsNewEngine(boolean value) {
            copyOnWrite();
            instance.setIsNewEngine(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new TeamCreate();
        // Frozen in class initialization, before getDefaultInstance, newBuilder or parser can hand
        // it out.
        DEFAULT_INSTANCE.makeImmutable();
    }
}

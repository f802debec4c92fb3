/*
 * Carries a request to add one member to a team as a protobuf lite message. It holds the member's
 * details as a nested TeamInfo, plus teamId, dispUrl, regionId and gameType. Callers fill it
 * through the Builder, whose setters copy on write and then call the private setters on the
 * builder's own instance. writeTo and getSerializedSize skip default values in the same order,
 * write the nested member only when it is non-null, and cache the size after the first
 * computation. Parsing runs in the MERGE_FROM_STREAM branch of dynamicMethod. There, a member
 * field that appears more than once is merged into the earlier one rather than replacing it.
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
 * Asks the team server to add a member to an existing team.
 * Fields: member = 1, teamId = 2, dispUrl = 3, regionId = 4, gameType = 5. As in the messages beside it, a field at its default is not written.
 */
public final class TeamJoin extends GeneratedMessageLite<TeamJoin, TeamJoin.Builder> {
    private static final TeamJoin DEFAULT_INSTANCE;
    private static volatile Parser<TeamJoin> PARSER;
    /**
     * Null means no member. Unlike the strings it has no empty default, so writing, sizing and
     * parsing each check it for null.
     */
    private TeamInfo member;
    private String teamId;
    private String dispUrl;
    private int regionId;
    private String gameType;

    /**
     * Strings start empty so their isEmpty checks never meet null. member stays null until it is
     * set or parsed.
     */
    private TeamJoin() {
        this.teamId = "";
        this.dispUrl = "";
        this.gameType = "";
    }

    private void setMember(TeamInfo.Builder builderForValue) {
        // The builder is built at this call. The stored member is what the builder held at that
        // moment, and later changes to the builder do not reach it.
        this.member = builderForValue.build();
    }

    private void setTeamId(String value) {
        // Rejecting null keeps the string invariant that writeTo, getSerializedSize and VISIT
        // depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.teamId = value;
    }

    private void setDispUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.dispUrl = value;
    }

    private void setRegionId(int value) {
        this.regionId = value;
    }

    private void setGameType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.gameType = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.member != null) {
            // writeMessage writes the tag, the member's size as a length prefix, and then its
            // bytes. A member with every field at its default still writes tag 10 and length 0, 2
            // bytes, so it differs from no member at all.
            output.writeMessage(1, this.member);
        }
        if (!this.teamId.isEmpty()) {
            output.writeString(2, this.teamId);
        }
        if (!this.dispUrl.isEmpty()) {
            output.writeString(3, this.dispUrl);
        }
        if (this.regionId != 0) {
            // Zero is skipped. A negative regionId is sign-extended and takes 10 varint bytes.
            output.writeInt32(4, this.regionId);
        }
        if (!this.gameType.isEmpty()) {
            output.writeString(5, this.gameType);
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
        if (this.member != null) {
            // Example: a member with only userId 5 has an inner size of 2, a tag byte and a value
            // byte. With 1 tag byte and 1 length byte around it, the total is 4.
            size += CodedOutputStream.computeMessageSize(1, this.member);
        }
        if (!this.teamId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.teamId);
        }
        if (!this.dispUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.dispUrl);
        }
        if (this.regionId != 0) {
            // Must match the regionId condition in writeTo, or the cached size will disagree with
            // the bytes written.
            size += CodedOutputStream.computeInt32Size(4, this.regionId);
        }
        if (!this.gameType.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.gameType);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamJoin();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no list fields, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamJoin other = (TeamJoin) arg1;
                // The visitor decides how the two members combine, including the case where either
                // one is null.
                this.member = visitor.visitMessage(this.member, other.member);
                this.teamId = visitor.visitString(!this.teamId.isEmpty(), this.teamId, !other.teamId.isEmpty(), other.teamId);
                this.dispUrl = visitor.visitString(!this.dispUrl.isEmpty(), this.dispUrl, !other.dispUrl.isEmpty(), other.dispUrl);
                this.regionId = visitor.visitInt(this.regionId != 0, this.regionId, other.regionId != 0, other.regionId);
                this.gameType = visitor.visitString(!this.gameType.isEmpty(), this.gameType, !other.gameType.isEmpty(), other.gameType);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are field number << 3 | wire type. Here 10, 18, 26 and 42 are
                        // fields 1, 2, 3 and 5 length-delimited, and 32 is field 4 as a varint.
                        // Tag 0 means the input has ended.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // A second occurrence merges into the member already read.
                                TeamInfo.Builder subBuilder = this.member == null ? null : this.member.toBuilder();
                                // The new copy is read first. If no member came before, it is kept
                                // as it is.
                                this.member = input.readMessage(TeamInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // mergeFrom lays the new copy's non-default fields over the
                                    // earlier ones, so the later value wins field by field.
                                    // Example: earlier userId 7 with nickName "a", then later
                                    // nickName "b", gives userId 7 with nickName "b".
                                    subBuilder.mergeFrom(this.member);
                                    this.member = subBuilder.buildPartial();
                                }
                                break;
                            }
                            case 18:
                                this.teamId = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.dispUrl = input.readStringRequireUtf8();
                                break;
                            case 32:
                                this.regionId = input.readInt32();
                                break;
                            case 42:
                                this.gameType = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped and dropped. A false return, on an
                                // end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception and wrapped
                        // unchecked.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class. PARSER is volatile, so other threads see
                // the parser only once it is complete.
                if (PARSER == null) {
                    synchronized (TeamJoin.class) {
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

    public static TeamJoin getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamJoin> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The builder starts from the frozen default and copies it before the first setter changes
        // anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamJoin, Builder> {
        private Builder() {
            super(TeamJoin.DEFAULT_INSTANCE);
        }

        public Builder setMember(TeamInfo.Builder builderForValue) {
            // Takes a TeamInfo builder rather than a message, and the private setter builds it.
            copyOnWrite();
            instance.setMember(builderForValue);
            return this;
        }

        public Builder setTeamId(String value) {
            copyOnWrite();
            instance.setTeamId(value);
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

        public Builder setGameType(String value) {
            copyOnWrite();
            instance.setGameType(value);
            return this;
        }
    }

    static {
        // Must be assigned before any builder is made, because the Builder constructor passes it
        // to its superclass.
        DEFAULT_INSTANCE = new TeamJoin();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

/*
 * Describes one team member as a protobuf lite message: user id, nickName, picUrl, status and
 * position. Values reach an instance in two ways. The first is the Builder, whose setters copy on
 * write and then call the private setters. The second is parsing, in the MERGE_FROM_STREAM branch
 * of dynamicMethod. writeTo and getSerializedSize skip every default field in the same order, and
 * the size is cached after its first computation. TeamGoing and TeamJoin parse this message as a
 * nested field with the parser created in GET_PARSER.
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
 * One member of a team as the team server sees it: who, shown how, and which place (position) the member holds.
 * Fields: userId = 1, nickName = 2, picUrl = 3, status = 4, position = 5. As in the messages beside it, a field at its default is not written.
 */
public final class TeamInfo extends GeneratedMessageLite<TeamInfo, TeamInfo.Builder> implements TeamInfoOrBuilder {
    private static final TeamInfo DEFAULT_INSTANCE;
    private static volatile Parser<TeamInfo> PARSER;
    /**
     * Numeric fields default to 0, and 0 also means the field is left off the wire.
     */
    private long userId;
    private String nickName;
    private String picUrl;
    private int status;
    private int position;

    /**
     * Only the strings need setting here. The numeric fields already start at 0, which matches
     * their unset state.
     */
    private TeamInfo() {
        this.nickName = "";
        this.picUrl = "";
    }

    public long getUserId() {
        return this.userId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public int getPosition() {
        return this.position;
    }

    private void setUserId(long value) {
        this.userId = value;
    }

    private void setNickName(String value) {
        // Rejecting null keeps every string non-null. The isEmpty checks in writeTo,
        // getSerializedSize and VISIT rely on that.
        if (value == null) {
            throw new NullPointerException();
        }
        this.nickName = value;
    }

    private void setPicUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.picUrl = value;
    }

    private void setStatus(int value) {
        this.status = value;
    }

    private void setPosition(int value) {
        this.position = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.userId != 0) {
            output.writeInt64(1, this.userId);
        }
        if (!this.nickName.isEmpty()) {
            output.writeString(2, this.nickName);
        }
        if (!this.picUrl.isEmpty()) {
            output.writeString(3, this.picUrl);
        }
        // A zero status is not written, so a receiver cannot tell 0 apart from unset.
        if (this.status != 0) {
            output.writeInt32(4, this.status);
        }
        // writeInt32 sign-extends a negative value to a 10-byte varint. So position -1 costs 11
        // bytes with its tag, while position 3 costs 2.
        if (this.position != 0) {
            output.writeInt32(5, this.position);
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
        if (this.userId != 0) {
            size += CodedOutputStream.computeInt64Size(1, this.userId);
        }
        if (!this.nickName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.nickName);
        }
        if (!this.picUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.picUrl);
        }
        if (this.status != 0) {
            // Mirrors writeTo. The cost is 1 tag byte, plus 1 byte for values 1 to 127, or 10
            // bytes for any negative value.
            size += CodedOutputStream.computeInt32Size(4, this.status);
        }
        if (this.position != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.position);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There are no list fields, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamInfo other = (TeamInfo) arg1;
                this.userId = visitor.visitLong(this.userId != 0L, this.userId, other.userId != 0L, other.userId);
                this.nickName = visitor.visitString(!this.nickName.isEmpty(), this.nickName, !other.nickName.isEmpty(), other.nickName);
                this.picUrl = visitor.visitString(!this.picUrl.isEmpty(), this.picUrl, !other.picUrl.isEmpty(), other.picUrl);
                // Each call passes whether each side holds a non-default value, and the visitor
                // picks the resulting value.
                this.status = visitor.visitInt(this.status != 0, this.status, other.status != 0, other.status);
                this.position = visitor.visitInt(this.position != 0, this.position, other.position != 0, other.position);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are field number << 3 | wire type. Here 8, 32 and 40 are fields 1,
                        // 4 and 5 as varints, and 18 and 26 are fields 2 and 3 length-delimited.
                        // If a field is seen twice, its last value stays.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.userId = input.readInt64();
                                break;
                            case 18:
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                // with InvalidProtocolBufferException, which the handler below
                                // wraps.
                                this.nickName = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.picUrl = input.readStringRequireUtf8();
                                break;
                            case 32:
                                this.status = input.readInt32();
                                break;
                            case 40:
                                this.position = input.readInt32();
                                break;
                            default:
                                // Unknown fields are skipped and dropped. A false return, on an
                                // end-group tag, ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception and wrapped
                        // unchecked, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking, so at most one parser is built when several threads ask
                // at once.
                if (PARSER == null) {
                    synchronized (TeamInfo.class) {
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

    public static TeamInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // toBuilder on the frozen default gives a builder that copies before its first setter
        // changes anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TeamInfo, Builder> implements TeamInfoOrBuilder {
        private Builder() {
            super(TeamInfo.DEFAULT_INSTANCE);
        }

        public Builder setUserId(long value) {
            // copyOnWrite gives the builder its own instance before the change. The shared default
            // and any message already built from this builder therefore stay as they were.
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public Builder setNickName(String value) {
            copyOnWrite();
            // A null value throws NullPointerException from the private setter, after the copy has
            // been made, and the field is left as it was.
            instance.setNickName(value);
            return this;
        }

        public Builder setPicUrl(String value) {
            copyOnWrite();
            instance.setPicUrl(value);
            return this;
        }

        public Builder setStatus(int value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder setPosition(int value) {
            copyOnWrite();
            instance.setPosition(value);
            return this;
        }
    }

    static {
        // Runs before any builder exists, because each builder constructor passes DEFAULT_INSTANCE
        // to its superclass.
        DEFAULT_INSTANCE = new TeamInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

/*
 * Holds the end-of-team notice as an immutable protobuf-lite message whose seven fields are
 * exposed through getters; neither the class nor its Builder declares a setter, so values arrive
 * by parsing or merging. writeTo and getSerializedSize apply the same skip-if-default rule in
 * field order. MERGE_FROM_STREAM fills a fresh instance tag by tag, and the frozen
 * DEFAULT_INSTANCE backs both the parser and the Builder.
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
 * The team is over: code 0 the captain closed it, 1 the game starts (where it runs and its map), 2 the member was kicked out.
 * Fields: code = 1, gameAddr = 2, mapName = 3, mapUrl = 4, mapId = 5, region = 6, isNewEngine = 7. As in the messages beside it, a field at its default is not written.
 */
public final class TeamDone extends GeneratedMessageLite<TeamDone, TeamDone.Builder> {
    private static final TeamDone DEFAULT_INSTANCE;
    private static volatile Parser<TeamDone> PARSER;
    /**
     * Read as a raw int and never checked against the codes in the class comment, so any number
     * from the stream is kept.
     */
    private int code;
    private String gameAddr;
    private String mapName;
    private String mapUrl;
    private String mapId;
    private String region;
    private boolean isNewEngine;

    /**
     * Strings start as "" so the getters never return null and the isEmpty tests never meet null.
     */
    private TeamDone() {
        this.gameAddr = "";
        this.mapName = "";
        this.mapUrl = "";
        this.mapId = "";
        this.region = "";
    }

    /**
     * Returns 0 both for an explicit 0 and for a missing field 1, since 0 is never written.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * "" means the field was absent or empty; the two cannot be told apart.
     */
    public String getGameAddr() {
        return this.gameAddr;
    }

    public String getMapName() {
        return this.mapName;
    }

    public String getMapUrl() {
        return this.mapUrl;
    }

    public String getMapId() {
        return this.mapId;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Returns false both when the sender set false and when field 7 was absent.
     */
    public boolean isNewEngine() {
        return this.isNewEngine;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Because 0 is skipped, a code of 0 goes on the wire with no field 1 at all.
        if (this.code != 0) {
            output.writeInt32(1, this.code);
        }
        if (!this.gameAddr.isEmpty()) {
            output.writeString(2, this.gameAddr);
        }
        if (!this.mapName.isEmpty()) {
            output.writeString(3, this.mapName);
        }
        if (!this.mapUrl.isEmpty()) {
            output.writeString(4, this.mapUrl);
        }
        if (!this.mapId.isEmpty()) {
            output.writeString(5, this.mapId);
        }
        if (!this.region.isEmpty()) {
            output.writeString(6, this.region);
        }
        if (this.isNewEngine) {
            output.writeBool(7, this.isNewEngine);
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
        // Example: code 1 and mapId "m7" give 2 bytes for field 1 (tag 8, value 1) plus 4 for
        // field 5 (tag 42, length 2, two bytes), 6 in all.
        size = 0;
        if (this.code != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.code);
        }
        if (!this.gameAddr.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.gameAddr);
        }
        if (!this.mapName.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.mapName);
        }
        if (!this.mapUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.mapUrl);
        }
        if (!this.mapId.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.mapId);
        }
        if (!this.region.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.region);
        }
        if (this.isNewEngine) {
            size += CodedOutputStream.computeBoolSize(7, this.isNewEngine);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TeamDone();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TeamDone other = (TeamDone) arg1;
                // With a merge visitor, a non-default field of other replaces this one's value and
                // a default one leaves it.
                this.code = visitor.visitInt(this.code != 0, this.code, other.code != 0, other.code);
                this.gameAddr = visitor.visitString(!this.gameAddr.isEmpty(), this.gameAddr, !other.gameAddr.isEmpty(), other.gameAddr);
                this.mapName = visitor.visitString(!this.mapName.isEmpty(), this.mapName, !other.mapName.isEmpty(), other.mapName);
                this.mapUrl = visitor.visitString(!this.mapUrl.isEmpty(), this.mapUrl, !other.mapUrl.isEmpty(), other.mapUrl);
                this.mapId = visitor.visitString(!this.mapId.isEmpty(), this.mapId, !other.mapId.isEmpty(), other.mapId);
                this.region = visitor.visitString(!this.region.isEmpty(), this.region, !other.region.isEmpty(), other.region);
                // The boolean doubles as its presence flag, so a false in other never clears a
                // true here.
                this.isNewEngine = visitor.visitBoolean(this.isNewEngine, this.isNewEngine, other.isNewEngine, other.isNewEngine);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 8 = 1 * 8 + 0 marks the varint code; each string tag is its field number
                        // * 8 + 2, e.g. 42 for mapId, and readTag returns 0 at the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.code = input.readInt32();
                                break;
                            case 18:
                                // Malformed UTF-8 in any string field raises
                                // InvalidProtocolBufferException and ends the parse.
                                this.gameAddr = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.mapName = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.mapUrl = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.mapId = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.region = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.isNewEngine = input.readBool();
                                break;
                            default:
                                // Unknown fields are skipped and not stored; an end-group tag
                                // makes skipField return false and stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exception; the
                        // unfinished message keeps the fields read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking over the volatile PARSER, so at most one parser is
                // created even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (TeamDone.class) {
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

    public static TeamDone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TeamDone> parser() {
        // getParserForType reaches GET_PARSER, which creates PARSER on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Without setters, this Builder can only start from the default instance and merge whole
     * messages in.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TeamDone, Builder> {
        private Builder() {
            super(TeamDone.DEFAULT_INSTANCE);
        }
    }

    static {
        // Frozen before the parser or a builder can use it, keeping the constructor's empty
        // defaults.
        DEFAULT_INSTANCE = new TeamDone();
        DEFAULT_INSTANCE.makeImmutable();
    }
}

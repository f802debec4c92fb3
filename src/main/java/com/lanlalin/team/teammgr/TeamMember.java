/*
 * Holds one team member as a protobuf-lite message of sixteen scalar fields and turns it into
 * protobuf wire bytes and back. writeTo and getSerializedSize skip each field still at its default
 * (zero, false, empty string, or the NONE team type), and their conditions mirror each other so
 * the cached size matches the bytes. Parsing and merging go through dynamicMethod, which the
 * GeneratedMessageLite base class calls with a MethodToInvoke code. MERGE_FROM_STREAM fills fields
 * by wire tag, and VISIT combines fields with another instance. One immutable DEFAULT_INSTANCE,
 * built at class load, also seeds the lazily created shared parser and every builder.
 */
package com.lanlalin.team.teammgr;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class TeamMember extends GeneratedMessageLite<TeamMember, com.lanlalin.team.teammgr.TeamMember.TeamMemberBuilder> implements TeamMemberOrBuilder {
   /**
    * Shared empty message returned by the GET_DEFAULT_INSTANCE branch and used by parser(), so it
    * must not change after the static block makes it immutable.
    */
   private static final TeamMember DEFAULT_INSTANCE;
   /**
    * Written as field 1 (int64) only when nonzero; a negative id costs eleven bytes on the wire,
    * one tag byte plus a ten-byte varint.
    */
   private long memberId;
   private String name;
   private String avatar;
   /**
    * level, rank, score, vipLevel and seatIndex are int32 fields 4, 5, 6, 11 and 12, and a zero
    * value is not written.
    */
   private int level;
   private int rank;
   private int score;
   private String nickname;
   private String avatarUrl;
   private String title;
   private String country;
   private int vipLevel;
   private int seatIndex;
   private String tag;
   private String badge;
   /**
    * Raw enum number for field 15, kept as an int so a number that TeamType has no constant for
    * still survives parsing and reserialization.
    */
   private int teamType;
   /**
    * Field 16, written only when true; its tag 128 needs a two-byte varint, so a true value costs
    * three bytes.
    */
   private boolean ready;
   /**
    * Created on the first GET_PARSER request; volatile so the double-checked locking there hands
    * other threads a fully built parser.
    */
   private static volatile com.google.protobuf.Parser<TeamMember> PARSER;

   /**
    * Sets every string field to empty rather than null, because writeTo, getSerializedSize and
    * VISIT call isEmpty() on them with no null check.
    */
   private TeamMember() {
      this.name = "";
      this.avatar = "";
      this.nickname = "";
      this.avatarUrl = "";
      this.title = "";
      this.country = "";
      this.tag = "";
      this.badge = "";
   }

   /**
    * The accessors return stored values directly, and a field never set reads as 0, false or the
    * empty string.
    */
   public long getMemberId() {
      return this.memberId;
   }

   public String getName() {
      return this.name;
   }

   public String getAvatar() {
      return this.avatar;
   }

   public int getLevel() {
      return this.level;
   }

   public int getRank() {
      return this.rank;
   }

   public int getScore() {
      return this.score;
   }

   public String getNickname() {
      return this.nickname;
   }

   public String getAvatarUrl() {
      return this.avatarUrl;
   }

   public String getTitle() {
      return this.title;
   }

   public String getCountry() {
      return this.country;
   }

   public int getVipLevel() {
      return this.vipLevel;
   }

   public int getSeatIndex() {
      return this.seatIndex;
   }

   public String getTag() {
      return this.tag;
   }

   public String getBadge() {
      return this.badge;
   }

   /**
    * Maps the stored number through TeamType.forNumber, which gives null for an unknown number;
    * that case is reported as UNRECOGNIZED while the raw value stays in teamType.
    */
   public TeamType getTeamType() {
      TeamType result = TeamType.forNumber(this.teamType);
      return result == null ? TeamType.UNRECOGNIZED : result;
   }

   public boolean isReady() {
      return this.ready;
   }

   /**
    * Writes fields in ascending field number. Each condition here must match its twin in getSerializedSize(), or
    * the cached size will disagree with the bytes written. A new field needs a matching change
    * here, in getSerializedSize(), in VISIT and in the parse switch.
    */
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Zero is the proto3 default and is left off the wire; a reader gets it back from the
      // field's initial value.
      if (this.memberId != 0L) {
         output.writeInt64(1, this.memberId);
      }

      // Example: name "abc" is written as tag byte 18, length byte 3, then the three UTF-8 bytes,
      // five bytes in all.
      if (!this.name.isEmpty()) {
         output.writeString(2, this.getName());
      }

      if (!this.avatar.isEmpty()) {
         output.writeString(3, this.getAvatar());
      }

      if (this.level != 0) {
         output.writeInt32(4, this.level);
      }

      if (this.rank != 0) {
         output.writeInt32(5, this.rank);
      }

      if (this.score != 0) {
         output.writeInt32(6, this.score);
      }

      if (!this.nickname.isEmpty()) {
         output.writeString(7, this.getNickname());
      }

      if (!this.avatarUrl.isEmpty()) {
         output.writeString(8, this.getAvatarUrl());
      }

      if (!this.title.isEmpty()) {
         output.writeString(9, this.getTitle());
      }

      if (!this.country.isEmpty()) {
         output.writeString(10, this.getCountry());
      }

      if (this.vipLevel != 0) {
         output.writeInt32(11, this.vipLevel);
      }

      if (this.seatIndex != 0) {
         output.writeInt32(12, this.seatIndex);
      }

      if (!this.tag.isEmpty()) {
         output.writeString(13, this.getTag());
      }

      if (!this.badge.isEmpty()) {
         output.writeString(14, this.getBadge());
      }

      // Compares against NONE's number, so the default enum value is skipped like the other
      // defaults.
      if (this.teamType != TeamType.NONE.getNumber()) {
         output.writeEnum(15, this.teamType);
      }

      // Only true is ever written, because false is the default.
      if (this.ready) {
         output.writeBool(16, this.ready);
      }

   }

   /**
    * Sums the encoded size of every non-default field and stores it in memoizedSerializedSize. A value of -1 there means
    * not yet computed, so the sum runs only while it holds -1.
    */
   @Override
   public int getSerializedSize() {
      // A cached value is returned as is, so fields changed after the first call would not be
      // reflected in it.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.memberId != 0L) {
            size += CodedOutputStream.computeInt64Size(1, this.memberId);
         }

         if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.getName());
         }

         if (!this.avatar.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.getAvatar());
         }

         // Example: level 5 adds computeInt32Size(4, 5) = 2, one tag byte and one value byte;
         // level -1 adds 11, since a negative int32 is sign-extended to a ten-byte varint.
         if (this.level != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.level);
         }

         if (this.rank != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.rank);
         }

         if (this.score != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.score);
         }

         if (!this.nickname.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, this.getNickname());
         }

         if (!this.avatarUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, this.getAvatarUrl());
         }

         if (!this.title.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.getTitle());
         }

         if (!this.country.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.getCountry());
         }

         if (this.vipLevel != 0) {
            size += CodedOutputStream.computeInt32Size(11, this.vipLevel);
         }

         if (this.seatIndex != 0) {
            size += CodedOutputStream.computeInt32Size(12, this.seatIndex);
         }

         if (!this.tag.isEmpty()) {
            size += CodedOutputStream.computeStringSize(13, this.getTag());
         }

         if (!this.badge.isEmpty()) {
            size += CodedOutputStream.computeStringSize(14, this.getBadge());
         }

         if (this.teamType != TeamType.NONE.getNumber()) {
            size += CodedOutputStream.computeEnumSize(15, this.teamType);
         }

         if (this.ready) {
            size += CodedOutputStream.computeBoolSize(16, this.ready);
         }

         // Cached so repeated calls sum the fields only once, as when an enclosing TeamMemberList
         // or TeamMemberBatch sizes this member and then writes its length prefix.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Entry point the GeneratedMessageLite base class uses for creation, merging, parsing and
      // parser lookup; each MethodToInvoke code selects one branch, and any code not listed throws
      // UnsupportedOperationException.
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            // A fresh mutable instance with empty strings, which the library fills when it parses
            // or builds a message.
            return new TeamMember();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // There are no list or nested message fields here, so there is nothing to freeze.
            return null;
         case NEW_BUILDER:
            return new TeamMemberBuilder();
         case VISIT:
            // arg0 is the visitor and arg1 the message being combined into this one; each visit
            // call gets a has-value flag and a value for both sides and returns the value to keep.
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            TeamMember other = (TeamMember)arg1;
            this.memberId = visitor.visitLong(this.memberId != 0L, this.memberId, other.memberId != 0L, other.memberId);
            this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
            this.avatar = visitor.visitString(!this.avatar.isEmpty(), this.avatar, !other.avatar.isEmpty(), other.avatar);
            this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);
            this.rank = visitor.visitInt(this.rank != 0, this.rank, other.rank != 0, other.rank);
            this.score = visitor.visitInt(this.score != 0, this.score, other.score != 0, other.score);
            this.nickname = visitor.visitString(!this.nickname.isEmpty(), this.nickname, !other.nickname.isEmpty(), other.nickname);
            this.avatarUrl = visitor.visitString(!this.avatarUrl.isEmpty(), this.avatarUrl, !other.avatarUrl.isEmpty(), other.avatarUrl);
            this.title = visitor.visitString(!this.title.isEmpty(), this.title, !other.title.isEmpty(), other.title);
            this.country = visitor.visitString(!this.country.isEmpty(), this.country, !other.country.isEmpty(), other.country);
            this.vipLevel = visitor.visitInt(this.vipLevel != 0, this.vipLevel, other.vipLevel != 0, other.vipLevel);
            this.seatIndex = visitor.visitInt(this.seatIndex != 0, this.seatIndex, other.seatIndex != 0, other.seatIndex);
            this.tag = visitor.visitString(!this.tag.isEmpty(), this.tag, !other.tag.isEmpty(), other.tag);
            this.badge = visitor.visitString(!this.badge.isEmpty(), this.badge, !other.badge.isEmpty(), other.badge);
            this.teamType = visitor.visitInt(this.teamType != 0, this.teamType, other.teamType != 0, other.teamType);
            // A bool has no separate default test, so the value itself serves as its has-value
            // flag.
            this.ready = visitor.visitBoolean(this.ready, this.ready, other.ready, other.ready);
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {}
            return this;
         case MERGE_FROM_STREAM:
            // Reads tag after tag until the input ends; each tag is the field number shifted left
            // three bits, plus the wire type.
            com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream)arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite)arg1;
            boolean done = false;

            while(!done) {
               try {
                  // readTag returns 0 at the end of the input, and the first case turns that into
                  // loop exit.
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Example: 8 is field 1 with wire type 0 (1 << 3 | 0), a varint; 18 is field 2
                  // with wire type 2 (2 << 3 | 2), length-delimited.
                  case 8:
                     this.memberId = input.readInt64();
                     break;
                  case 18:
                     // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                     // are not valid UTF-8, and the catch below wraps that exception.
                     this.name = input.readStringRequireUtf8();
                     break;
                  case 26:
                     this.avatar = input.readStringRequireUtf8();
                     break;
                  case 32:
                     this.level = input.readInt32();
                     break;
                  case 40:
                     this.rank = input.readInt32();
                     break;
                  case 48:
                     this.score = input.readInt32();
                     break;
                  case 58:
                     this.nickname = input.readStringRequireUtf8();
                     break;
                  case 66:
                     this.avatarUrl = input.readStringRequireUtf8();
                     break;
                  case 74:
                     this.title = input.readStringRequireUtf8();
                     break;
                  case 82:
                     this.country = input.readStringRequireUtf8();
                     break;
                  case 88:
                     this.vipLevel = input.readInt32();
                     break;
                  case 96:
                     this.seatIndex = input.readInt32();
                     break;
                  case 106:
                     this.tag = input.readStringRequireUtf8();
                     break;
                  case 114:
                     this.badge = input.readStringRequireUtf8();
                     break;
                  // Stores the raw enum number, even one TeamType cannot map, so getTeamType
                  // reports it as UNRECOGNIZED and writeTo writes it back unchanged.
                  case 120:
                     this.teamType = input.readEnum();
                     break;
                  // 128 is field 16 with wire type 0; any field number of 16 or more gives a tag
                  // that needs two varint bytes.
                  case 128:
                     this.ready = input.readBool();
                     break;
                  default:
                     // Unknown fields are skipped and not kept; skipField returns false on an
                     // end-group tag, which also ends the loop.
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException ex) {
                  // Both kinds of failure leave the loop as an unchecked exception that carries
                  // this partly filled message through setUnfinishedMessage.
                  throw new RuntimeException(ex.setUnfinishedMessage(this));
               } catch (IOException ex) {
                  // A plain I/O error is first turned into InvalidProtocolBufferException, so
                  // callers see one exception type.
                  throw new RuntimeException((new InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this));
               }
            }
            // fall through
         case GET_DEFAULT_INSTANCE:
            // Reached both on request and after parsing ends; the parsed fields live in this
            // instance, not in the returned default.
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Double-checked locking: the unlocked test avoids taking the class lock once the
            // parser exists, and the second test keeps two threads from each creating one.
            if (PARSER == null) {
               synchronized(TeamMember.class) {
                  if (PARSER == null) {
                     // The parser creates new instances from DEFAULT_INSTANCE and fills them
                     // through the MERGE_FROM_STREAM branch.
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static com.google.protobuf.Parser<TeamMember> parser() {
      // getParserForType goes through the GET_PARSER branch, so every caller shares the one lazily
      // created parser.
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      // Made immutable right after construction, since builders and the parser both start from
      // this instance.
      DEFAULT_INSTANCE = new TeamMember();
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Builder tied to DEFAULT_INSTANCE; its constructor is private, so only TeamMember's own code,
    * here the NEW_BUILDER branch, can create one.
    */
   public static final class TeamMemberBuilder extends GeneratedMessageLite.Builder<TeamMember, com.lanlalin.team.teammgr.TeamMember.TeamMemberBuilder> implements TeamMemberOrBuilder {
      private TeamMemberBuilder() {
         super(TeamMember.DEFAULT_INSTANCE);
      }
   }
}

/*
 * Carries a list of TeamMember messages as one protobuf-lite message. writeTo and
 * getSerializedSize emit one length-delimited entry per member, and getSerializedSize caches its
 * sum. dynamicMethod creates instances, freezes the list, merges with another list and parses from
 * a stream. During parsing it appends members and copies the list first whenever it is frozen. A
 * shared immutable DEFAULT_INSTANCE backs getDefaultInstance, the lazily created parser and the
 * builder.
 */
package com.lanlalin.team.teammgr;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Holds a repeated TeamMember in field 1, its only field.
 */
public final class TeamMemberList extends GeneratedMessageLite<TeamMemberList, com.lanlalin.team.teammgr.TeamMemberList.TeamMemberListBuilder> implements TeamMemberListOrBuilder {
   private static final TeamMemberList DEFAULT_INSTANCE;
   /**
    * May be the shared empty list or a frozen one, so any add must first check isModifiable.
    */
   private com.google.protobuf.Internal.ProtobufList<TeamMember> members;
   private static volatile com.google.protobuf.Parser<TeamMemberList> PARSER;

   private TeamMemberList() {
      this.members = emptyProtobufList();
   }

   /**
    * Hands out the stored list directly; after MAKE_IMMUTABLE it no longer accepts changes.
    */
   public List<TeamMember> getMembersList() {
      return this.members;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // One tag byte 10, a varint length, then the member bytes for each member in order; no
      // members means no bytes.
      for(int i = 0; i < this.members.size(); ++i) {
         output.writeMessage(1, this.members.get(i));
      }

   }

   @Override
   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.members.size(); ++i) {
            // Example: two members of 2 and 7 bytes add (1 + 1 + 2) + (1 + 1 + 7), giving 13.
            size += CodedOutputStream.computeMessageSize(1, this.members.get(i));
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new TeamMemberList();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezing stops callers from altering a finished or default message through
            // getMembersList.
            this.members.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new TeamMemberListBuilder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            TeamMemberList other = (TeamMemberList)arg1;
            // The visitor decides the resulting list; a merge appends the other list's members
            // after this one's.
            this.members = visitor.visitList(this.members, other.members);
            if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {}
            return this;
         case MERGE_FROM_STREAM:
            com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream)arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite)arg1;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1, length-delimited; each occurrence adds one member, so order
                  // on the wire is order in the list.
                  case 10:
                     // Copy-on-first-write: a frozen list is replaced by a mutable copy before
                     // anything is added.
                     if (!this.members.isModifiable()) {
                        this.members = GeneratedMessageLite.mutableCopy(this.members);
                     }

                     // Reads the length prefix, then parses that many bytes as one TeamMember.
                     this.members.add(input.readMessage(TeamMember.parser(), extensionRegistry));
                     break;
                  default:
                     // Unknown fields are skipped; a false result from skipField marks an
                     // end-group tag and ends the loop.
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException ex) {
                  // Failures are rethrown unchecked, with this partly parsed list attached.
                  throw new RuntimeException(ex.setUnfinishedMessage(this));
               } catch (IOException ex) {
                  throw new RuntimeException((new InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this));
               }
            }
            // fall through
         case GET_DEFAULT_INSTANCE:
            // MERGE_FROM_STREAM falls through to here; the parsed members stay in this instance,
            // not in the default returned.
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // The first test skips the lock once the parser exists; the second keeps two racing
            // threads from each creating one.
            if (PARSER == null) {
               synchronized(TeamMemberList.class) {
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

   /**
    * Shared immutable empty list message.
    */
   public static TeamMemberList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static com.google.protobuf.Parser<TeamMemberList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      // Made immutable at once, since the parser and every builder start from it.
      DEFAULT_INSTANCE = new TeamMemberList();
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Created only by the NEW_BUILDER branch, since its constructor is private.
    */
   public static final class TeamMemberListBuilder extends GeneratedMessageLite.Builder<TeamMemberList, com.lanlalin.team.teammgr.TeamMemberList.TeamMemberListBuilder> implements TeamMemberListOrBuilder {
      private TeamMemberListBuilder() {
         super(TeamMemberList.DEFAULT_INSTANCE);
      }
   }
}

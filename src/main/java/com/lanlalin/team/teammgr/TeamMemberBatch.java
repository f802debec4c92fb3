/*
 * Wraps a list of TeamMember messages as one protobuf-lite message. writeTo and getSerializedSize
 * emit each member as a length-delimited entry, and the size is cached after the first call.
 * dynamicMethod handles creation, freezing, merging and stream parsing. Parsing appends each entry
 * to the list, and it copies the list first when the list is frozen. One shared immutable
 * DEFAULT_INSTANCE backs getDefaultInstance, the lazily created parser and the builder.
 */
package com.lanlalin.team.teammgr;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Same field layout as TeamMemberList (repeated TeamMember in field 1), so bytes written by
 * either type parse as the other.
 */
public final class TeamMemberBatch extends GeneratedMessageLite<TeamMemberBatch, com.lanlalin.team.teammgr.TeamMemberBatch.TeamMemberBatchBuilder> implements TeamMemberBatchOrBuilder {
   private static final TeamMemberBatch DEFAULT_INSTANCE;
   /**
    * Starts as the library's shared empty list and may be frozen by MAKE_IMMUTABLE, so code that
    * adds to it must check isModifiable first.
    */
   private com.google.protobuf.Internal.ProtobufList<TeamMember> members;
   private static volatile com.google.protobuf.Parser<TeamMemberBatch> PARSER;

   private TeamMemberBatch() {
      this.members = emptyProtobufList();
   }

   /**
    * Returns the internal list itself rather than a copy; once the message is immutable the list
    * rejects changes.
    */
   public List<TeamMember> getMembersList() {
      return this.members;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Writes one entry per member in list order, each as tag byte 10, then the member's size as
      // a varint, then its bytes; an empty list writes nothing.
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
            // Example: a member holding only level 5 is 2 bytes, so its entry adds 1 tag byte, 1
            // length byte and those 2, giving 4.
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
            return new TeamMemberBatch();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezes the list so the shared default and finished messages cannot be altered
            // through getMembersList.
            this.members.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new TeamMemberBatchBuilder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            TeamMemberBatch other = (TeamMemberBatch)arg1;
            // visitList returns the list to keep; in a merge the other message's members are added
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
                  // 10 is field 1 with wire type 2 (1 << 3 | 2), one length-delimited member per
                  // tag, and repeated tags append in order.
                  case 10:
                     // A frozen list, such as the shared empty one, is swapped for a mutable copy
                     // before the first add.
                     if (!this.members.isModifiable()) {
                        this.members = GeneratedMessageLite.mutableCopy(this.members);
                     }

                     // Each member is parsed by TeamMember's shared parser and limited to the
                     // length prefix read for it.
                     this.members.add(input.readMessage(TeamMember.parser(), extensionRegistry));
                     break;
                  default:
                     // Unknown fields are skipped; skipField returns false on an end-group tag,
                     // which ends the loop.
                     if (!input.skipField(tag)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException ex) {
                  // Failures leave the loop unchecked, carrying this partly filled batch through
                  // setUnfinishedMessage.
                  throw new RuntimeException(ex.setUnfinishedMessage(this));
               } catch (IOException ex) {
                  throw new RuntimeException((new InvalidProtocolBufferException(ex.getMessage())).setUnfinishedMessage(this));
               }
            }
            // fall through
         case GET_DEFAULT_INSTANCE:
            // Also the exit of MERGE_FROM_STREAM, reached by falling through; the parsed members
            // are in this instance, not in the returned default.
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Double-checked locking on the volatile field, so at most one parser is created and
            // other threads see it fully built.
            if (PARSER == null) {
               synchronized(TeamMemberBatch.class) {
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
    * Returns the shared immutable empty batch, whose list rejects additions.
    */
   public static TeamMemberBatch getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static com.google.protobuf.Parser<TeamMemberBatch> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      // Frozen at class load, before the parser or any builder can start from it.
      DEFAULT_INSTANCE = new TeamMemberBatch();
      DEFAULT_INSTANCE.makeImmutable();
   }

   /**
    * Builder seeded from the default instance; its private constructor leaves NEW_BUILDER as the
    * only place that creates one.
    */
   public static final class TeamMemberBatchBuilder extends GeneratedMessageLite.Builder<TeamMemberBatch, com.lanlalin.team.teammgr.TeamMemberBatch.TeamMemberBatchBuilder> implements TeamMemberBatchOrBuilder {
      private TeamMemberBatchBuilder() {
         super(TeamMemberBatch.DEFAULT_INSTANCE);
      }
   }
}

/*
 * Read-only view for TeamMemberBatch and its builder, with no members declared.
 */
package com.lanlalin.team.teammgr;

public interface TeamMemberBatchOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

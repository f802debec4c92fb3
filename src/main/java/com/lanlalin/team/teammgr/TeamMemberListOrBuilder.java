/*
 * Read-only view for TeamMemberList and its builder, with no members declared.
 */
package com.lanlalin.team.teammgr;

public interface TeamMemberListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

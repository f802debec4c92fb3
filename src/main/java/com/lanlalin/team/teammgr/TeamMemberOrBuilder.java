package com.lanlalin.team.teammgr;

/**
 * Implemented by TeamMember2 and its builder. It declares no members itself.
 */
public interface TeamMemberOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

package com.lanlalin.team.teammgr;

/**
 * Implemented by TeamMember and its builder. It declares no members itself.
 */
public interface TeamMemberOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

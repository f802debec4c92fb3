package com.lanlalin.team.teammgr;

/**
 * Implemented by PartyListResponse and its builder. It declares no members itself.
 */
public interface PartyListResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

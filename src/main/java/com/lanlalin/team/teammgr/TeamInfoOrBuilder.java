/*
 * Read-only view for a team info message, declaring no members of its own.
 */
package com.lanlalin.team.teammgr;

public interface TeamInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

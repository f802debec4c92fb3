/*
 * Read-only view for a team message, declaring no members of its own.
 */
package com.lanlalin.team.teammgr;

public interface TeamOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

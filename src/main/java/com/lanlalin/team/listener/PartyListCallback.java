/*
 * Receives TeamClient's party list stream events on the main thread: responses, completion, or an
 * error Status.
 */
package com.lanlalin.team.listener;

import com.lanlalin.team.teammgr.PartyListResponse;

import io.grpc.Status;

public interface PartyListCallback {
    void onPartyListCompleted();

    void onPartyListNext(PartyListResponse response);

    void onPartyListError(Status status);
}

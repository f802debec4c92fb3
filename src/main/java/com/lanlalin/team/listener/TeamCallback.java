/*
 * Receives TeamClient's team stream events on the main thread: responses, completion, or an error
 * Status.
 */
package com.lanlalin.team.listener;

import com.lanlalin.team.teammgr.TeamResponse;

import io.grpc.Status;

public interface TeamCallback {

    void onTeamCompleted();

    void onTeamError(Status status);

    void onTeamNext(TeamResponse response);
}

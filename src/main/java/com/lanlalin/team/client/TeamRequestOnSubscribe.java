/*
 * Lets each subscription to the Observable built in TeamClient.requestTeam send its request. call
 * hands the stored request and the new subscriber to sendTeamRequest, which feeds stream responses
 * back to a subscriber.
 */
package com.lanlalin.team.client;

import com.lanlalin.team.teammgr.TeamRequest;

import rx.Observable;
import rx.Subscriber;

final class TeamRequestOnSubscribe implements Observable.OnSubscribe {

    private final TeamClient teamClient;
    private final TeamRequest request;

    private TeamRequestOnSubscribe(TeamClient teamClient, TeamRequest request) {
        this.teamClient = teamClient;
        this.request = request;
    }

    public static Observable.OnSubscribe create(TeamClient teamClient, TeamRequest request) {
        return new TeamRequestOnSubscribe(teamClient, request);
    }

    @Override
    public void call(Object subscriber_o) {
        teamClient.sendTeamRequest(request, (Subscriber) subscriber_o);
    }
}

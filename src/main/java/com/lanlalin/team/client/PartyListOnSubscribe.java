/*
 * Lets each subscription to the Observable built in TeamClient.requestPartyList send its request.
 * call hands the stored request and the new subscriber to sendPartyListRequest, which feeds stream
 * responses back to a subscriber.
 */
package com.lanlalin.team.client;

import com.lanlalin.team.teammgr.PartyListRequest;

import rx.Observable;
import rx.Subscriber;

final class PartyListOnSubscribe implements Observable.OnSubscribe {

    private final TeamClient teamClient;

    private final PartyListRequest request;

    private PartyListOnSubscribe(TeamClient teamClient, PartyListRequest request) {
        this.teamClient = teamClient;
        this.request = request;
    }

    public static Observable.OnSubscribe create(TeamClient teamClient, PartyListRequest request) {
        return new PartyListOnSubscribe(teamClient, request);
    }

    @Override
    public void call(java.lang.Object subscriber_o) {
        teamClient.sendPartyListRequest(request, (Subscriber) subscriber_o);
    }
}

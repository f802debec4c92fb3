/*
 * Wraps a gRPC TeamMgr connection as a process-wide singleton with two bidirectional streams, one
 * for team requests and one for party list queries. requestTeam and requestPartyList wrap a send
 * in an Observable that runs on the io scheduler and is observed on the Android main thread. The
 * send opens its stream on first use and reuses it afterwards, and responses pass through a
 * subscriber into whichever TeamCallback or PartyListCallback is set at that moment. Either close
 * method ends its stream, shuts the shared channel down and clears the singleton, so the next
 * getInstance builds a new client.
 */
package com.lanlalin.team.client;

import android.os.Handler;

import com.lanlalin.team.listener.PartyListCallback;
import com.lanlalin.team.listener.TeamCallback;
import com.lanlalin.team.teammgr.PartyListRequest;
import com.lanlalin.team.teammgr.PartyListResponse;
import com.lanlalin.team.teammgr.TeamMgrGrpc;
import com.lanlalin.team.teammgr.TeamRequest;
import com.lanlalin.team.teammgr.TeamResponse;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.stub.MetadataUtils;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamClient extends Handler {

    /**
     * Starts true; only the party list error path sets it to false, on an UNAVAILABLE status, and
     * nothing in this class sets it back.
     */
    private boolean connected = true;
    private TeamCallback teamCallback;
    private PartyListCallback listCallback;
    private static TeamClient instance;
    private final ManagedChannel channel;
    private StreamObserver<TeamRequest> requestStream;
    private StreamObserver<PartyListRequest> partyStream;
    private TeamMgrGrpc.TeamMgrStub stub;


    /**
     * Arguments count only while no instance exists; later calls get the existing client whatever
     * host, port or token they pass.
     */
    public static TeamClient getInstance(String host, int port, long gameId,  String team_token) {
        if (instance == null) {
            // blockymods.team (host:port) points the given team server at another one, e.g. the stand-in
            String team = System.getProperty("blockymods.team");
            if (team != null) {
                // Splits on the last colon, e.g. teamhost:7000 gives host teamhost and port 7000.
                // A value with no colon makes lastIndexOf return -1, and substring then throws.
                host = team.substring(0, team.lastIndexOf(':'));
                port = Integer.parseInt(team.substring(team.lastIndexOf(':') + 1));
            }
            instance = new TeamClient(host, port,gameId, team_token);
        }
        return instance;
    }

    private TeamClient(String host, int port, long gameId,  String team_token) {
        // Plaintext, with no TLS; the channel goes idle after two seconds without calls and
        // reconnects on the next one. gameId is sent as the uid header.
        this(ManagedChannelBuilder.forAddress(host, port)
                        .idleTimeout(2, TimeUnit.SECONDS)
                .usePlaintext(true),  String.valueOf(gameId), team_token);
    }

    private TeamClient(ManagedChannelBuilder<?> channelBuilder,String uid, String token) {

        channel = channelBuilder.build();
        stub = TeamMgrGrpc.newStub(channel);
        Metadata fixedHeaders = new Metadata();
        Metadata.Key<String> userId = Metadata.Key.of("uid", asciiMarshaller());
        Metadata.Key<String>  teamToken= Metadata.Key.of("token", asciiMarshaller());
        fixedHeaders.put(userId, uid);
        fixedHeaders.put(teamToken, token);
        // attachHeaders returns a new stub, so every call made through stub carries the uid and
        // token headers.
        stub = MetadataUtils.attachHeaders(stub, fixedHeaders);
    }

    /**
     * Identity marshaller: header values are sent and read back as the same strings, so uid and
     * token must already be valid ASCII header text.
     */
    private Metadata.AsciiMarshaller<String> asciiMarshaller() {
        return new Metadata.AsciiMarshaller<String>() {
            @Override
            public String toAsciiString(String value) {
                return value;
            }

            @Override
            public String parseAsciiString(String serialized) {
                return serialized;
            }
        };
    }

    /**
     * Completes the team stream if it is open, shuts down the channel both streams use, and drops
     * teamCallback so later team events reach no one.
     */
    public void closeTeamStream() {
        if (requestStream != null) {
            requestStream.onCompleted();
        }
        channel.shutdown();
        teamCallback = null;
        instance = null;
    }

    /**
     * Ends the party stream the same way; because it also shuts the shared channel, this client
     * can start no new team calls afterwards.
     */
    public void closePartyStream() {
        if (partyStream != null) {
            partyStream.onCompleted();
        }
        channel.shutdown();
        listCallback = null;
        instance = null;
    }

    public void setTeamCallback(TeamCallback teamCallback) {
        this.teamCallback = teamCallback;
    }

    public void setListCallback(PartyListCallback listCallback) {
        this.listCallback = listCallback;
    }

    public void requestTeam(TeamRequest request) {
        // Nothing is sent until subscribe. TeamRequestOnSubscribe then calls sendTeamRequest on an
        // io thread, and every callback below runs on the main thread.
        Observable.create(TeamRequestOnSubscribe.create(this, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // teamCallback is read when each event arrives, so a callback set or
                        // cleared after the request still takes effect, and a null one drops the
                        // event.
                        if (teamCallback != null) {
                            teamCallback.onTeamCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (teamCallback != null) {
                            // fromThrowable maps the error to a gRPC Status, giving UNKNOWN when
                            // the throwable carries none.
                            Status status = Status.fromThrowable(e);
                            teamCallback.onTeamError(status);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        TeamResponse response = (TeamResponse) o;
                        deliverNext(response);
                    }

                    public void deliverNext(TeamResponse response) {
                        if (teamCallback != null) {
                            teamCallback.onTeamNext(response);
                        }
                    }
                });
    }

    /**
     * Synchronized so that two threads cannot both see a null requestStream and open two streams;
     * the observer clears the field under the same lock.
     */
    synchronized void sendTeamRequest(TeamRequest request, Subscriber subscriber) {
        if (requestStream == null) {
            // The stream opens once and is reused. Its responses go to the subscriber of the call
            // that opened it, not to the subscribers of later calls.
            requestStream = stub.team(new StreamObserver<TeamResponse>() {
                @Override
                public void onNext(TeamResponse value) {
                    forwardNext(value);
                }

                public void forwardNext(TeamResponse value) {
                    subscriber.onNext(value);
                }

                @Override
                public void onError(Throwable t) {
                    synchronized (TeamClient.this) {
                        // Clearing the field makes the next sendTeamRequest open a new stream
                        // instead of writing to a finished one.
                        requestStream = null;
                    }
                    subscriber.onError(t);
                }

                @Override
                public void onCompleted() {
                    synchronized (TeamClient.this) {
                        requestStream = null;
                    }
                    subscriber.onCompleted();
                }
            });
        }
        try {
            // A failed write is printed and then passed to onError on the outbound stream, which
            // cancels the call.
            requestStream.onNext(request);
        } catch (Exception e) {
            e.printStackTrace();
            requestStream.onError(e);
        }
    }

    /**
     * Same pipeline as requestTeam, but here the error status is inspected even when no callback
     * is set.
     */
    public void requestPartyList(PartyListRequest request) {
        Observable.create(PartyListOnSubscribe.create(this, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (listCallback != null) {
                            listCallback.onPartyListCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Status status = Status.fromThrowable(e);
                        // UNAVAILABLE, e.g. when the server cannot be reached, marks the client
                        // disconnected, and isUnavailable then reports it.
                        if (status.getCode() == Status.Code.UNAVAILABLE) {
                            connected = false;
                        }
                        if (listCallback != null) {
                            listCallback.onPartyListError(status);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        PartyListResponse response = (PartyListResponse) o;
                        deliverNext(response);
                    }

                    public void deliverNext(PartyListResponse response) {
                        if (listCallback != null) {
                            listCallback.onPartyListNext(response);
                        }
                    }
                });
    }

    /**
     * Opens the party stream on first use and reuses it; responses reach the subscriber of the
     * call that opened it.
     */
    void sendPartyListRequest(PartyListRequest request, Subscriber subscriber) {
        if (partyStream == null) {
            partyStream = stub.partyList(new StreamObserver<PartyListResponse>() {
                @Override
                public void onNext(PartyListResponse value) {
                    forwardNext(value);
                }

                public void forwardNext(PartyListResponse value) {
                    subscriber.onNext(value);
                }

                @Override
                public void onError(Throwable t) {
                    // Cleared when the stream ends, so the next request opens a new one.
                    partyStream = null;
                    subscriber.onError(t);
                }

                @Override
                public void onCompleted() {
                    partyStream = null;
                    subscriber.onCompleted();
                }
            });
        }
        try {
            partyStream.onNext(request);
        } catch (Exception e) {
            e.printStackTrace();
            partyStream.onError(e);
        }
    }

    /**
     * True only after a party list call on this instance failed with UNAVAILABLE.
     */
    public boolean isUnavailable() {
        return !connected;
    }

    /**
     * Drops the singleton without ending streams or shutting the channel; the next getInstance
     * creates a new client and channel.
     */
    public static void resetInstance(){
        instance = null;
    }
}

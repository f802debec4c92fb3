/*
 * Connects the party hall screen to the party-auth web API and a team streaming client.
 * fetchPartyAuth gets the user's auth, whose service address goes to connectTeam to build the one
 * TeamClient held in teamConnection. joinTeam then attaches a PartyTeamListener that fills the
 * shared member list, and rejoinTeam requests the party list for the auth's region. The calls must
 * run in that order, because join and rejoin do nothing while teamConnection is null. createParty
 * separately loads all game ids and opens the create screen.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.partycreate.PartyCreateFragment;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.ChatGameApi;
import com.lanlalin.team.client.TeamClient;
import com.lanlalin.team.client.TeamRequestFactory;
import com.lanlalin.team.teammgr.TeamMember;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class PartyHallPresenter {

    private final int regionType = 20;

    private final int minListSize = 10;

    /**
     * Created lazily by connectTeam and cleared only by resetAndJoin; joinTeam, rejoinTeam and
     * disconnectTeam do nothing while it is null.
     */
    private TeamClient teamConnection;

    public PartyHallPresenter() {
    }

    /**
     * Success only hands the auth to dataListener and leaves the loading flag set; the list
     * callbacks clear it later. Both error paths clear it and close the loading dialog, but only
     * server errors show a tip.
     */
    public void fetchPartyAuth(Context context, ObservableField<Boolean> loading, OnDataListener<PartyAuthInfo> dataListener){
        ChatGameApi.getPartyAuth(context, AccountCenter.newInstance().userId.get(), null, false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                PartyAuthInfo partyAuthInfo = (PartyAuthInfo) o;
                dataListener.onSuccess(partyAuthInfo);
            }

            @Override
            public void onError(int code, String message) {
                DialogUtils.newsInstant().hideLoadingDialog();
                loading.set(false);
            }

            @Override
            public void onServerError(int code) {
                DialogUtils.newsInstant().hideLoadingDialog();
                loading.set(false);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * The address is split on ':' into host and integer port, so it must look like host:port.
     * Without a colon this throws ArrayIndexOutOfBoundsException, and a non-numeric port throws
     * NumberFormatException. Once a connection exists, later calls are ignored, even with a
     * different address.
     */
    public void connectTeam(String partyAddress) {
        String[] addressList = partyAddress.split(":");
        if (null == teamConnection) {
            teamConnection = TeamClient.getInstance(addressList[0], Integer.valueOf(addressList[1]), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get());
        }
    }

    public void joinTeam(Context context, List<TeamMember> teamMembers, ObservableField<Boolean> isLoading, PartyAuthInfo partyAuthInfo) {
        if (null != teamConnection) {
            // The listener gets this presenter so it can call rejoinTeam when removals shrink the
            // list.
            teamConnection.setListCallback(new PartyTeamListener(this, isLoading, teamMembers, context, partyAuthInfo));
        }
    }

    public void rejoinTeam(Context context, List<TeamMember> teamMembers, ObservableField<Boolean> isLoading, PartyAuthInfo partyAuthInfo) {
        if (null !=teamConnection) {
            // An unavailable connection is not reused: fresh auth is fetched and resetAndJoin
            // rebuilds the client from its service address. Otherwise the open stream is asked
            // again for the list in the given auth's region, with regionType as the first
            // argument.
            if (teamConnection.isUnavailable()) {
                fetchPartyAuth(context, isLoading, partyAuthInfo1 -> resetAndJoin(context, teamMembers, isLoading, partyAuthInfo1));
            } else {
                teamConnection.requestPartyList(TeamRequestFactory.buildEngineRequest(regionType, partyAuthInfo.getRegion()));
            }
        }
    }

    final void resetAndJoin(Context context, List<TeamMember> teamMembers, ObservableField<Boolean> isLoading, PartyAuthInfo partyAuthInfo) {
        // The field must be null before connectTeam runs, or connectTeam would keep the old
        // client. The listener is attached before the request so that the request's response
        // reaches it.
        teamConnection = null;
        TeamClient.resetInstance();
        connectTeam(partyAuthInfo.getPartyService());
        joinTeam(context, teamMembers, isLoading, partyAuthInfo);
        teamConnection.requestPartyList(TeamRequestFactory.buildEngineRequest(regionType, partyAuthInfo.getRegion()));
    }

    public void disconnectTeam() {
        if (null!=teamConnection){
            // Only the stream is closed; teamConnection itself is left set.
            teamConnection.closePartyStream();
        }
    }


    public void createParty(Context context) {
        // A null context does nothing, and no analytics event is logged.
        if (null != context) {
            GameWebApi.getAllGameIds(context, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    List<AllGameIdInfo> gameListInfos = (List<AllGameIdInfo>) o;
                    // A null or empty list shows the not-started tip instead of opening the create
                    // screen. A non-empty list is passed to the create screen as JSON under the
                    // bundle key.
                    if (gameListInfos != null && gameListInfos.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("party.create.all.game.id.info", new Gson().toJson(gameListInfos));
                        TemplateUtils.startTemplate(context, PartyCreateFragment.class,
                                context.getString(R.string.party_create_party), bundle);
                    } else {
                        TipToastUtils.showNegativeTip(context, R.string.party_not_start);
                    }
                }

                // Client-side errors are dropped silently; only server errors show a tip.
                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
            // Logged as soon as the request is sent, whatever its result.
            TCAgent.onEvent(context, "click_party_build_add");
        }
    }
}

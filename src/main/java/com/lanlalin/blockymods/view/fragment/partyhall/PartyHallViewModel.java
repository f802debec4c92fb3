/*
 * Drives the party hall screen. Construction shows the loading dialog and fetches party auth. When
 * the auth arrives, the presenter connects, attaches the list listener and requests the party
 * list, in that order so the first response is not missed. teamMembers is the same list given to
 * the list model and to the listener, so changes the listener makes appear in the list. Refresh
 * re-requests through the presenter, and destroy closes the stream.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.team.teammgr.TeamMember;

public class PartyHallViewModel extends ViewModel {
    public PartyHallListLayout infoViewModel;
    public PartyHallDataListModel partyListViewModel;
    private PartyHallPresenter presenter;
    private PartyAuthInfo authInfo;
    public ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public ReplyCommand createCommand = new ReplyCommand(() -> onCreateClick());
    private ObservableArrayList<TeamMember> teamMembers = new ObservableArrayList<>();
    public ReplyCommand refreshCommand = new ReplyCommand(() -> onRefresh());
    private Context context;

    public PartyHallViewModel(Context context) {
        this.context = context;
        initViewModels();
    }

    void onCreateClick() {
        presenter.createParty(context);
    }

    private void initViewModels() {
        infoViewModel = new PartyHallListLayout();
        partyListViewModel = new PartyHallDataListModel(context, R.string.party_hall_not_data, teamMembers);
        presenter = new PartyHallPresenter();
        loadPartyAuth();
    }

    private void loadPartyAuth() {
        DialogUtils.newsInstant().showLoadingDialog(context);
        presenter.fetchPartyAuth(context, isLoading, partyAuthInfo -> onAuthLoaded(partyAuthInfo));
    }

    void onAuthLoaded(PartyAuthInfo info) {
        authInfo = info;
        presenter.connectTeam(info.getPartyService());
        presenter.joinTeam(context, teamMembers, isLoading, info);
        presenter.rejoinTeam(context, teamMembers, isLoading, info);
    }

    /**
     * Without auth, because the fetch failed or has not returned yet, there is nothing to request,
     * so the flag is cleared at once.
     */
    void onRefresh() {
        isLoading.set(true);
        if (null != authInfo) {
            presenter.rejoinTeam(context, teamMembers, isLoading, authInfo);
        } else {
            isLoading.set(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions from closing the stream are printed and swallowed, so onDestroy finishes
        // without throwing.
        try {
            presenter.disconnectTeam();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reacts to app-wide Messenger events about login, account changes and joining or leaving a tribe.
 * The constructor registers five handler actions under string tokens, and each action forwards to
 * one method here. Login success and a successful join both call loadClanId, which asks the server
 * for the clan id. When that id is not "0", loadClanId stores it in TribeCenter and GroupManager.
 * onDestroy unregisters every registration so a dead view model stops receiving messages.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

@Deprecated
public class TribeViewModel extends ViewModel {

    private Context context;
    private TribeFragment fragment;

    public TribeViewModel(Context context, TribeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        setupDefaults();
        registerMessages();
    }

    private void setupDefaults() {
    }

    private void registerMessages() {
        // The payload class given at each registration matches the cast in its action: Integer for
        // three tokens, Boolean for join-or-exit, and no payload for exit-or-kick.
        Messenger.getDefault().register(this, "token.login.register.success", Integer.class, LoginRegisterAction.create(this));
        Messenger.getDefault().register(this, "token.account", Integer.class, AccountAction.create(this));
        Messenger.getDefault().register(this, "token.tribe.join.or.exit", Boolean.class, JoinOrExitAction.create(this));
        Messenger.getDefault().register(this, "token.tribe.exit.or.kick", ExitOrKickAction.create(this));
        Messenger.getDefault().register(this, "token.tribe.select", Integer.class, TribeSelectAction.create(this));
    }

    final void onLoginRegistered(Integer tag) {
        // Only tags 1 and 2 reload the clan id; any other tag is ignored, and comparing with int
        // unboxes tag.
        if (tag == 2 || tag == 1) {
            loadClanId();
        }
    }

    void onAccountChanged(Integer accountEvent) {
        // Only account event 3 changes anything, moving the state to 2.
        if (accountEvent == 3) {
            setTribeState(2);
        }
    }

    void onJoinOrExitResult(Boolean succeeded) {
        if (succeeded) {
            loadClanId();
            TCAgent.onEvent(context, "clan_enter_suc");
        } else {
            setTribeState(2);
            TipToastUtils.showNegativeTip(context, R.string.tribe_already_exit);
        }
    }

    final void onExitOrKick() {
        setTribeState(2);
        // After leaving or being kicked, GroupManager is switched into tribe mode with true.
        GroupManager.getInstance(context).setTribeMode(true);
    }

    void setTribeState(int tribeState) {
    }


    private void loadClanId() {
        TribeRequests.getTribeCode(context, new OnResponseListener<String>() {

            @Override
            public void onSuccess(String result) {
                onClanIdReceived(result);
            }

            public void onClanIdReceived(String clanId) {
                // The string "0" means no clan and gives state 2. Any other value is parsed with
                // Long.valueOf, so "123" stores 123L in both TribeCenter and GroupManager and sets
                // state 1. A non-numeric value throws NumberFormatException.
                if (clanId.equals("0")) {
                    setTribeState(2);
                } else {
                    TribeCenter.newInstance().tribeClanId.set(Long.valueOf(clanId));
                    setTribeState(1);
                    TCAgent.onEvent(context, "clan_has_clan");

                    GroupManager.getInstance(context).setCurrentUserId(Long.valueOf(clanId));
                }
            }

            // Error responses are ignored; only server errors show a toast.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }

}

/*
 * Backs one row of the tribe search results, wrapping the TribeRecommendation handed to the base
 * list item. Tapping the row opens the tribe detail template with the clan id and the entry type
 * "search". Tapping join depends on login state. A logged-in user is asked for a verification
 * message of up to 20 characters, and a join request is sent. A logged-out user gets a dialog that
 * leads to the account screen. The response shows a tip chosen by the tribe's freeVerify value or
 * by the error code.
 */
package com.lanlalin.blockymods.view.activity.tribesearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.view.dialog.OneButtonLoginDialog;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeDetailFragment;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeSearchItemViewModel extends ListItemViewModel {
    public ReplyCommand viewDetailCommand = new ReplyCommand(TribeSearchItemViewModel.this::onViewDetail);
    public ReplyCommand joinCommand = new ReplyCommand(TribeSearchItemViewModel.this::onJoinClick);

    /**
     * Returns the base item cast to TribeRecommendation through getRecommendation.
     */
    @Override
    public Object getItem() {
        return getRecommendation();
    }

    public TribeSearchItemViewModel(Context context, TribeRecommendation item) {
        super(context, item);
    }

    void onViewDetail() {
        Bundle bundle = new Bundle();
        bundle.putLong("tribe.clan.id", ((TribeRecommendation) item).getClanId());
        // The same "search" value is also sent as the analytics label below.
        bundle.putString("tribe.detail.enter.type", "search");
        TemplateUtils.startTemplate(context, TribeDetailFragment.class, context.getString(R.string.tribe_detail), bundle);
        TCAgent.onEvent(context, "clan_detail_page", "search");
    }

    void onJoinClick() {
        // Checked on each tap rather than when the row is built, so logging in later takes effect
        // without rebuilding the list.
        if (AccountCenter.newInstance().login.get()) {
            // The hint repeats the title text, and the dialog caps input at 20 characters.
            EditTextDialog dialog = new EditTextDialog(context).setTitle(context.getString(R.string.tribe_request_join))
                    .setHint(context.getString(R.string.tribe_request_join)).setMaxLength(20)
                    .setListener(new EditTextDialog.OnInputDialogListener() {
                        @Override
                        public void onConfirm(String input) {
                            // The typed text becomes the verify message and is passed on
                            // unchanged, even when it is empty.
                            joinTribe(input);
                        }

                        // Cancelling sends no request.
                        @Override
                        public void onCancel(EditText input) {
                        }
                    });
            dialog.show();
        } else {
            new OneButtonLoginDialog(context)
                    .setTitle(context.getString(R.string.tip))
                    .setDetailsText(R.string.not_login)
                    .setSureButtonText(R.string.account_login)
                    .setListener(this::onLoginDialogConfirmed)
                    .show();
        }
    }

    void onLoginDialogConfirmed() {
        // The cast needs the row's context to be an Activity; on this screen the list model is
        // built with the search activity.
        ActivityNavigator.startAccountActivity(((Activity) context));
    }

    public TribeRecommendation getRecommendation() {
        return (TribeRecommendation) super.getItem();
    }

    private void joinTribe(String verifyMessage) {
        TribeRequests.joinTribe(context, new RequestJoinTribe(((TribeRecommendation) item).getClanId(), verifyMessage),
                new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // When freeVerify is 1, true is broadcast on the join-or-exit token and
                        // the joined tip is shown. Any other value shows only the apply-sent tip.
                        if (((TribeRecommendation) item).getFreeVerify() == 1) {
                            Messenger.getDefault().send(true, "token.tribe.join.or.exit");
                            TipToastUtils.showPositiveTip(context, R.string.tribe_joined);
                        } else {
                            TipToastUtils.showPositiveTip(context, R.string.send_apply_for_friend_success);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only four codes map to a tip, and any other code produces no message.
                        // 7001 reuses the joined string.
                        switch (code) {
                            case 7:
                                TipToastUtils.showNegativeTip(context, R.string.not_login);
                                break;
                            case 7001:
                                TipToastUtils.showNegativeTip(context, R.string.tribe_joined);
                                break;
                            case 7005:
                                TipToastUtils.showNegativeTip(context, R.string.tribe_full);
                                break;
                            case 7014:
                                TipToastUtils.showNegativeTip(context, R.string.tribe_no_enough_24_hour);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onServerError(int code) {
                        // Server failures show the message HttpUtils derives from the HTTP code.
                        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                    }
                });
    }
}

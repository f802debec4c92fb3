/*
 * Drives the tribe invite screen and owns the selected id list shared with InviteFriendListModel
 * and its rows. inviteCommand runs invite, which checks the selection count, disables the button
 * and opens a text dialog. Confirming sends the ids and the message through TribeRequests. Each
 * callback turns the button back on and may show a tip, and a success can also finish the
 * activity, depending on the flag given by the fragment.
 */
package com.lanlalin.blockymods.view.fragment.tribeinvite;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.EditText;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeInviteViewModel extends ViewModel {
    /**
     * False while the dialog is open or a request is pending.
     */
    public ObservableField<Boolean> inviteEnabled = new ObservableField<>(true);
    /**
     * Holds user ids as strings; this one instance goes to listModel and from there to every row,
     * so they all share one selection.
     */
    public ObservableArrayList<String> selectedIds = new ObservableArrayList<>();
    public InviteListLayout listLayout = new InviteListLayout();
    public InviteFriendListModel listModel;
    public ReplyCommand inviteCommand = new ReplyCommand(() -> invite());
    private Activity activity;
    private boolean finishOnInvite;

    public TribeInviteViewModel(Activity activity, boolean finishOnInvite) {
        this.activity = activity;
        this.finishOnInvite = finishOnInvite;
        this.listModel = new InviteFriendListModel(activity, R.string.chat_friend_is_empty, selectedIds);
    }

    final void invite() {
        // The count must be from 1 to 20. For example, 0 shows the choose tip and 21 shows
        // tribe_invite_failure, and in both cases the button stays enabled and no dialog opens,
        // while 20 passes.
        if (selectedIds.size() == 0) {
            TipToastUtils.showNegativeTip(activity, R.string.update_info_please_choose);
        } else if (selectedIds.size() > 20) {
            TipToastUtils.showNegativeTip(activity, R.string.tribe_invite_failure);
        } else {
            // The button stays disabled from here until the dialog is cancelled or a request
            // callback turns it back on.
            inviteEnabled.set(false);
            new EditTextDialog(activity)
                    .setTitle(activity.getString(R.string.tribe_invite_friend))
                    .setHint(activity.getString(R.string.tribe_invite_friend_msg))
                    .setListener(new EditTextDialog.OnInputDialogListener() {
                        @Override
                        public void onConfirm(String text) {
                            // The typed text is passed on as the invite message as it is.
                            sendInvite(text);
                        }

                        @Override
                        public void onCancel(EditText editText) {
                            inviteEnabled.set(true);
                        }
                    }).show();
        }
    }

    private void sendInvite(String msg) {
        // The list is copied into an array here, so rows toggled while the request is pending do
        // not change what was sent.
        TribeRequests.postTribeUpdate(activity, selectedIds.toArray(new String[selectedIds.size()]), msg, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                inviteEnabled.set(true);
                TipToastUtils.showPositiveTip(activity, R.string.tribe_invite_success);
                // isFinishing avoids finishing an activity that is already closing.
                if (finishOnInvite && !activity.isFinishing()) {
                    activity.finish();
                }
                // This event is logged only on success.
                TCAgent.onEvent(activity, "clan_invite_member_click");
            }

            @Override
            public void onError(int code, String message) {
                inviteEnabled.set(true);
                // Only 7004 and 7006 get a specific tip; any other code turns the button back on
                // without a message.
                switch (code) {
                    case 7004:
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_elder);
                        break;
                    case 7006:
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_joined);
                        break;
                }
            }

            @Override
            public void onServerError(int responseCode) {
                inviteEnabled.set(true);
                // HttpUtils turns the HTTP status into the text shown.
                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, responseCode));
            }
        });
    }
}

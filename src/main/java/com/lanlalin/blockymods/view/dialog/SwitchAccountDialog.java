/*
 * Full-screen dialog that shows the current user's ID and nickname and lets the user switch
 * accounts. Confirming runs onSwitchClick: an account with a non-zero ID and no password first
 * gets a TwoButtonDialog whose buttons lead to onContinueClick or onSetPasswordClick; otherwise
 * the login dialog opens at once. Each path logs analytics events through TCAgent, and
 * onSwitchClick closes this dialog at its end on both branches.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogSwitchAccountBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

public class SwitchAccountDialog extends FullScreenDialog {

    public ReplyCommand closeCommand = new ReplyCommand(SwitchAccountCloseAction.create(this));
    public ReplyCommand confirmCommand = new ReplyCommand(SwitchAccountConfirmAction.create(this));

    public ObservableField<String> userIdText = new ObservableField<>("");//show user id
    public ObservableField<String> nicknameText = new ObservableField<>("");//show nickname

    public SwitchAccountDialog(@NonNull Context context) {
        super(context);
        // The layout is bound before the texts are set; because they are observable fields, the
        // later set calls still update the shown views.
        bindLayout();
        // For a user ID of 123 this shows "ID:123"; the nickname line joins the resource label and
        // the nickname with a colon.
        userIdText.set("ID:" + AccountCenter.newInstance().userId.get());
        nicknameText.set(context.getString(R.string.item_view_nick_name) + ":" + AccountCenter.newInstance().nickName.get());
    }

    public void bindLayout() {
        DialogSwitchAccountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_switch_account, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * switch account entrance
     * - if no password ,user can select set password or still change
     * - if user id is 0 ,not show dialog
     */
    final void onSwitchClick() {
        // Both conditions must hold for the warning; an account that has a password, or a user ID
        // of 0, goes straight to the login dialog.
        if (!AccountCenter.newInstance().hasPassword.get() && AccountCenter.newInstance().userId.get() != 0) {
            new TwoButtonDialog(context)
                    .setCancelText(R.string.account_safe_set_password)
                    .setSureText(R.string.account_still_change)
                    .setDetails(R.string.account_no_password)
                    .setConfirmListener(() -> onContinueClick())
                    .setCancelListener(SwitchAccountSetPasswordListener.create(this))
                    .show();
            TCAgent.onEvent(context, "enter_tipspage");
        } else {
            // The cast requires the dialog to have been created with an Activity context, or it
            // throws ClassCastException.
            ActivityNavigator.startLoginDialog((Activity) context, "");
        }
        // Logged on both branches; onCloseClick then adds the account_close event as well.
        TCAgent.onEvent(context, "account_switch");
        onCloseClick();
    }

    /**
     * in TwoButtonDialog click sure
     * call this function
     */
    final void onContinueClick() {
        // Same Activity cast as in onSwitchClick, so the context must be an Activity here too.
        ActivityNavigator.startLoginDialog((Activity) context, "");
        TCAgent.onEvent(context, "enter_click_continue");
        cancel();
    }

    /**
     * in TwoButtonDialog click NO
     * call this function
     */
    final void onSetPasswordClick() {
        new PasswordDialog(context, true).show();
        TCAgent.onEvent(context, "enter_click_setpassword");
        cancel();
    }

    final void onCloseClick() {
        TCAgent.onEvent(context, "account_close");
        // The guard keeps cancel from running when the dialog is no longer showing, since both the
        // close command and onSwitchClick reach this method.
        if (isShowing()) {
            cancel();
        }
    }
}

/*
 * Full-screen dialog bound to the dialog_login_reward layout through three commands. Confirm opens
 * the account activity through ActivityNavigator, register starts AccountActivity with extras that
 * request the register flow, and close only dismisses. Each path dismisses the dialog after any
 * activity launch.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogLoginRewardBinding;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.account.AccountActivity;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class LoginRewardDialog extends FullScreenDialog {

    /**
     * Kept separately because confirm casts it to Activity: the dialog must be built with an
     * Activity context, or confirm throws ClassCastException.
     */
    private Context hostContext;

    public ReplyCommand confirmCommand = new ReplyCommand(LoginRewardConfirmAction.of(this));
    public ReplyCommand registerCommand = new ReplyCommand(LoginRewardRegisterAction.of(this));
    public ReplyCommand closeCommand = new ReplyCommand(LoginRewardCloseAction.of(this));

    public LoginRewardDialog(@NonNull Context context) {
        super(context);
        hostContext = context;
        initView(context);
    }

    private void initView(Context context) {
        DialogLoginRewardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login_reward, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    final void confirm() {
        ActivityNavigator.startAccountActivity((Activity) hostContext);
        dismiss();
    }

    final void goToRegister() {
        // The two extras tell AccountActivity which flow to start; the keys and values must match
        // what that activity reads.
        hostContext.startActivity(new Intent(hostContext, AccountActivity.class)
                .putExtra("more.login.type", "goto.register")
                .putExtra("visitor.register.reward", 1));
        dismiss();
    }

    final void close() {
        dismiss();
    }
}

/*
 * Full-screen dialog that binds itself as the view model of its layout and exposes two commands.
 * One command only dismisses the dialog. The other runs confirm, which opens the start-game screen
 * and then dismisses the dialog if it is still showing.
 */
package com.lanlalin.blockymods.view.dialog.switchaccount;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogSwitchAccountConfirmBinding;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class SwitchAccountConfirmDialog extends FullScreenDialog {

    public ReplyCommand logoutCommand = new ReplyCommand<>(DismissAction.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand<>(ConfirmAction.create(this));

    public SwitchAccountConfirmDialog(@NonNull Context context) {
        super(context);
        // initView runs right after super, so the inherited context is ready when the layout is
        // inflated and bound.
        initView();
        initData();
    }

    private void initView() {
        DialogSwitchAccountConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_switch_account_confirm, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void initData() {
    }

    final void confirm() {
        ActivityNavigator.startStartGame(context, true);
        // The isShowing check keeps dismiss from running again on a dialog that is already closed.
        if (isShowing()) dismiss();
    }
}

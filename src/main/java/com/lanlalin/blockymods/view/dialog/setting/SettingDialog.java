/*
 * A full-screen settings dialog that uses itself as the view model for its layout, so its commands
 * are bound straight to the buttons. Each of the security, about and switch-account commands opens
 * another dialog, records an analytics event, and then dismisses this one. Close only records its
 * event and dismisses.
 */
package com.lanlalin.blockymods.view.dialog.setting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogSettingBinding;
import com.lanlalin.blockymods.view.dialog.about.AboutDialog;
import com.lanlalin.blockymods.view.dialog.accountsafe.AccountSafeDialog;
import com.lanlalin.blockymods.view.dialog.switchaccount.SwitchAccountConfirmDialog;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

public class SettingDialog extends FullScreenDialog {

    public ReplyCommand closeCommand = new ReplyCommand(this::closeDialog);
    public ReplyCommand securityCommand = new ReplyCommand(this::showSecurity);
    public ReplyCommand aboutCommand = new ReplyCommand(this::showAbout);
    public ReplyCommand switchCommand = new ReplyCommand(this::showSwitch);

    public SettingDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with no parent because setContentView attaches the root; context is the field
        // inherited from FullScreenDialog.
        DialogSettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_setting, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    final void showAbout() {
        // The next dialog is shown before this one is dismissed. The isShowing check skips dismiss
        // when the dialog is already gone, for example after a quick second tap.
        new AboutDialog(context).show();
        TCAgent.onEvent(context, "setting_about");
        if (isShowing()) dismiss();
    }

    final void showSecurity() {
        new AccountSafeDialog(context).show();
        TCAgent.onEvent(context, "setting_security");
        if (isShowing()) dismiss();
    }

    final void showSwitch() {
        new SwitchAccountConfirmDialog(context).show();
        TCAgent.onEvent(context, "setting_switch");
        if (isShowing()) dismiss();
    }
    final void closeDialog()
    {
        TCAgent.onEvent(context, "setting_close");
        if (isShowing()) dismiss();
    }
}

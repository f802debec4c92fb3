/*
 * Full-screen dialog that acts as its own data-binding view model, so its layout gets this
 * instance. Its two commands route taps through small Action0 wrappers, either to dismiss or to
 * showSafeCenter, which swaps this dialog for a password-change dialog.
 */
package com.lanlalin.blockymods.view.dialog.accountsafe;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogAccountSafeBinding;
import com.lanlalin.blockymods.view.dialog.modifypassword.ChangePasswordDialog;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

/**
 * 账号安全中心
 */

public class AccountSafeDialog extends FullScreenDialog {

    public ReplyCommand closeCommand = new ReplyCommand<>(DismissAction.create(this));
    public ReplyCommand openCommand = new ReplyCommand<>(OpenSafeAction.create(this));

    public AccountSafeDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        DialogAccountSafeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_account_safe, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * 去安全中心
     */
    final void showSafeCenter(){
        // The password dialog is shown first, and then this one is dismissed; the isShowing check
        // skips dismiss when this dialog is already closed.
        new ChangePasswordDialog(context).show();
        if (isShowing()) {
            dismiss();
        }
    }
}

/*
 * Full-screen dialog that shows the account number and password saved in shared preferences, with
 * a close button and a save button. Saving passes the container layout to CommonHelper.screenPic,
 * logs an analytics event, shows a success toast and dismisses. Dismissal goes through the
 * overridden dismiss, which broadcasts two Messenger tokens so other screens can react to the
 * dialog closing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RegisterFinishDialogBinding;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

public class RegisterFinishDialog extends FullScreenDialog {

    public RegisterFinishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        RegisterFinishDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_register_finish, null, false);
        setContentView(binding.getRoot());

        // The string resources format the saved values into the labels; the account key read here
        // is read again in saveScreenshot and passed to screenPic.
        binding.accountText.setText(context.getResources().getString(R.string.account_register_finish_account, SharedUtils.getString(context, "save.account.num")));
        binding.passwordText.setText(context.getResources().getString(R.string.account_register_finish_password, SharedUtils.getString(context, "save.password")));

        binding.closeButton.setOnClickListener(view -> onCloseClick(view));
        // The lambda captures the binding so saveScreenshot can still reach containerLayout after
        // init returns.
        binding.saveButton.setOnClickListener(view -> onSaveClick(context, binding, view));
    }

    final void onCloseClick(View view) {
        dismiss();
    }

    final void onSaveClick(Context context, RegisterFinishDialogBinding binding, View view) {
        saveScreenshot(context, binding);
    }

    /**
     * save screenshot
     * @param context context of {@link android.app.Activity}
     * @param binding data bind class
     */
    private void saveScreenshot(Context context, RegisterFinishDialogBinding binding) {
        // Passes the saved account number together with containerLayout, the view handed to
        // screenPic.
        CommonHelper.screenPic(context, SharedUtils.getString(context, "save.account.num"), binding.containerLayout);

        TCAgent.onEvent(context, "password_screen_shot");
        TipToastUtils.showPositiveTip(context, R.string.account_register_finish_save_success);
        // Dismissing here also sends the two Messenger broadcasts in the overridden dismiss.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Sent after super.dismiss(), so listeners hear of it once the dialog is closed; both the
        // close and the save path end here and send both tokens.
        Messenger.getDefault().sendNoMsg("token.register.finish.dialog.close");

        Messenger.getDefault().sendNoMsg("token.refresh.red.point");
    }
}

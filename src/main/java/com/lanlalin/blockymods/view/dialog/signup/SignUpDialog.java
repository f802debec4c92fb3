/*
 * Full-screen dialog for the daily sign-in reward activity. It inflates its layout, binds a new
 * SignUpViewModel built from the server response, and records an analytics event each time it is
 * constructed.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogActivitySignUpBinding;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

/**
 * 活动領積分對話框
 */

public class SignUpDialog extends FullScreenDialog {

    public SignUpDialog(@NonNull Context context, UserSignInResponse response) {
        super(context);

        initView(context, response);

        TCAgent.onEvent(context, "eday_signin_time");
    }

    private void initView(Context context, UserSignInResponse response) {
        DialogActivitySignUpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_activity_sign_up, null, false);
        // The dialog passes itself in so that the view model and its rows can dismiss it, either
        // after a claim or when the response is unusable.
        binding.setViewModel(new SignUpViewModel(context, this, response));
        setContentView(binding.getRoot());
    }
}

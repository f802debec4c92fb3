/*
 * Holds the state behind the tribe verification switch and sends each toggle to the server through
 * a new TribeVerificationRequest.
 */
package com.lanlalin.blockymods.view.fragment.tribesetting;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class TribeSettingViewModel extends ViewModel {
    /**
     * Starts true. The request sets it false while a call is pending and true again once any reply
     * arrives.
     */
    public ObservableField<Boolean> verifyEnabled = new ObservableField<>(true);
    public ReplyCommand<Boolean> toggleCommand = new ReplyCommand<>(TribeSettingToggleAction.create(this));
    private Context context;

    public TribeSettingViewModel(Context context) {
        this.context = context;
    }

    final void onVerifyToggled(Boolean enabled) {
        // A null value here would fail when it is unboxed for the ternary.
        new TribeVerificationRequest().requestVerification(context, enabled ? 1 : 0, verifyEnabled);
    }
}

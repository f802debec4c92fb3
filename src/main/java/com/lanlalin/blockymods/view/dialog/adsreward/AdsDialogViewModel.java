/*
 * Holds the bindable fields and commands of a reward dialog view model; none of the fields has an
 * initializer here, so each stays null until something assigns it, and destroying the model
 * unregisters it from the default Messenger.
 */
package com.lanlalin.blockymods.view.dialog.adsreward;

import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

@Deprecated
public class AdsDialogViewModel extends ViewModel {
    public ObservableField<String> title;
    public ObservableField<Integer> iconRes;
    public ObservableField<String> content;
    public ObservableField<Integer> rewardCount;
    public ObservableField<Boolean> showCancel;
    public ObservableField<Boolean> showConfirm;
    public ObservableField<String> confirmText;

    public ReplyCommand confirmCommand;
    public ReplyCommand cancelCommand;
    public ReplyCommand closeCommand;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, so no message sent later through the default Messenger
        // reaches this destroyed model.
        Messenger.getDefault().unregister(this);
    }

}

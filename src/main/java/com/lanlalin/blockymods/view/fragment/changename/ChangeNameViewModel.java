/*
 * Backs the nickname screen. The constructor starts the free-change status request that fills
 * freeResponse and isFree, and changeCommand keeps the latest typed nickname. showChangeDialog
 * opens ChangeNicknameDialog, whose confirm action submits that nickname with a
 * ChangeNameResponseListener.
 */
package com.lanlalin.blockymods.view.fragment.changename;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.ModifyNameFreeResponse;
import com.lanlalin.blockymods.view.dialog.ChangeNicknameDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class ChangeNameViewModel extends ViewModel {

    private ObservableField<ModifyNameFreeResponse> freeResponse = new ObservableField<>();
    public ObservableField<Boolean> isFree = new ObservableField<>(false);
    private String nickName;

    public ObservableField<String> nickNameField = new ObservableField<>();
    public ReplyCommand<String> changeCommand = new ReplyCommand<>(this::setNickName);
    /**
     * Package-private, so ChangeNameResponseListener can use it for tips and for finishing the
     * Activity.
     */
    Context context;

    public ChangeNameViewModel(Context context) {
        this.context = context;
        new ChangeNameModel().loadFreeStatus(context, freeResponse, isFree);
    }

    final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void showChangeDialog() {
        // Until the status request succeeds, freeResponse is null and the click does nothing;
        // after an error it stays that way.
        if (freeResponse.get() != null)
            new ChangeNicknameDialog(context, freeResponse.get())
                    .setListener(() -> {
                        changeNickname();
                    })
                    .show();
    }

    final void changeNickname() {
        new ChangeNameModel(nickName).loadData(context, new ChangeNameResponseListener(this));
    }
}

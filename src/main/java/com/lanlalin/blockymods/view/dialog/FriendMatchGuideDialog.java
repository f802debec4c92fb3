/*
 * Shows a guide while a friend match is pending and waits for the match result from Messenger. The
 * constructor inflates the layout bound to the dialog and registers for UserMapInfo messages. An
 * arriving message stores the info and flips matchSuccess. Submitting hands the stored info to the
 * data listener and closes, and dismiss removes the Messenger registration.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogFriendMatchGuideBinding;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;

public class FriendMatchGuideDialog extends FullScreenDialog {

    public ObservableField<Boolean> showGuide = new ObservableField<>(true);

    public ObservableField<Boolean> matchSuccess = new ObservableField<>(false);

    private UserMapInfo userMapInfo;

    public ReplyCommand cancelCommand = new ReplyCommand(FriendMatchGuideCancelCommand.create(this));

    public ReplyCommand submitCommand = new ReplyCommand(FriendMatchGuideSubmitCommand.create(this));

    private OnViewClickListener clickListener;

    private OnDataListener<UserMapInfo> dataListener;

    public FriendMatchGuideDialog(@NonNull Context context) {
        super(context);
        initView();

        registerMessenger();
    }

    public void initView() {
        DialogFriendMatchGuideBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_friend_match_guide, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void registerMessenger() {
        // Registration happens in the constructor, so messages are received even before the dialog
        // is shown; dismiss unregisters.
        Messenger.getDefault().register(this, "token.map.friend.user.info", UserMapInfo.class, FriendMatchInfoAction.create(this));
    }

    /**
     * A later message replaces the stored info.
     */
    final void onMatchInfoReceived(UserMapInfo info) {
        matchSuccess.set(true);
        this.userMapInfo = info;
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public FriendMatchGuideDialog setListeners(OnViewClickListener clickListener, OnDataListener<UserMapInfo> dataListener) {
        this.clickListener = clickListener;
        this.dataListener = dataListener;
        return this;
    }

    /**
     * Only hides the guide view and notifies the listener; the dialog stays open.
     */
    final void onCancel() {
        showGuide.set(false);
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    /**
     * The listener gets the info only if both the listener and a received match exist, but the
     * dialog is dismissed in every case.
     */
    final void onSubmit() {
        matchSuccess.set(false);
        if (dataListener != null && userMapInfo != null) {
            dataListener.onSuccess(userMapInfo);
        }
        dismiss();
    }

    /**
     * Unregistering after super.dismiss keeps stale match messages from reaching a closed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        Messenger.getDefault().unregister(this);
    }
}

/*
 * Shows a full-screen guide that prompts the user to add friends. The layout binds to the dialog
 * itself, whose confirm command runs onConfirm through FriendAddGuideClickCommand. Confirming
 * closes the dialog, opens friend search and logs a click_friend_guide analytics event.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogFriendAddGuideBinding;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

public class FriendAddGuideDialog extends FullScreenDialog {

    public ReplyCommand confirmCommand = new ReplyCommand(FriendAddGuideClickCommand.create(this));

    public FriendAddGuideDialog(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        DialogFriendAddGuideBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_friend_add_guide, null, false);
        // The dialog acts as its own view model, so the layout reaches confirmCommand directly.
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * Dismisses first, then navigates and logs the event.
     */
    final void onConfirm() {
        dismiss();
        ActivityNavigator.startSearchFriend(context);
        TCAgent.onEvent(context, "click_friend_guide");
    }
}

/*
 * Full-screen dialog that lists the user's Christmas reward history. The constructor inflates the
 * history layout, binds this dialog as its view model and sets the layout as content. It then
 * creates the list model and row layout that the layout reads through the public fields. The
 * dismiss command cancels the dialog only while it is showing.
 */
package com.lanlalin.blockymods.campaign.christmas.history;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasRewardHistoryDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class RewardHistoryDialog extends FullScreenDialog {

    public RewardHistoryListLayout listLayout;
    public RewardHistoryListModel listModel;

    public RewardHistoryDialog(@NonNull Context context) {
        super(context);
        initView();
        initList();
    }

    public void initView() {
        ChristmasRewardHistoryDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_christmas_reward_history, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void initList() {
        listModel = new RewardHistoryListModel(context, R.string.no_data);
        listLayout = new RewardHistoryListLayout();
    }

    public ReplyCommand dismissCommand = new ReplyCommand(() -> dismissIfShowing());

    /**
     * Checking isShowing first makes a repeated dismiss tap a no-op.
     */
    final void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }
}

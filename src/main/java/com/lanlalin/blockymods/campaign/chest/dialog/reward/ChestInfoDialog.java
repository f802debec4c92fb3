/*
 * Full-screen, data-bound dialog that lists reward texts with a close command. The constructor
 * keeps the text in message and inflates the layout with this dialog as its view model. It then
 * builds a ChestRewardItemViewModel, which passes the same text to ActivityWebApi.getNewYearTexts
 * when it loads. itemList supplies the list's container layout, and the close command goes through
 * ChestInfoDismissAction to onClose.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.reward;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChestRewardListBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChestInfoDialog extends FullScreenDialog {

    public ChestRewardItemList itemList = new ChestRewardItemList();

    public ReplyCommand closeCommand = new ReplyCommand(ChestInfoDismissAction.create(this));

    public ChestRewardItemViewModel viewModel;

    public String message;

    public ChestInfoDialog(@NonNull Context context, String text) {
        super(context);
        message = text;
        initView();
        initViewModel(text);
    }

    public void initView() {
        ChestRewardListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_reward_list, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void initViewModel(String data) {
        // The string resource goes to DataListModel as its nameRes argument, and data goes to
        // ChestRewardItemViewModel as the text it later sends with its load request.
        int noBoxResId = R.string.chest_no_box_data;
        viewModel = new ChestRewardItemViewModel(context, noBoxResId, data);
    }

    /**
     * Close current dialog
     */
    final void onClose() {
        if (isShowing()) {
            cancel();
        }
    }
}

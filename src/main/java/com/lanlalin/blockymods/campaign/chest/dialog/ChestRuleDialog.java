/*
 * Full-screen, data-bound dialog that shows the chest rules from its layout and exposes only a
 * close command. The constructor inflates the layout at once with this dialog as its view model.
 * The close command goes through ChestRuleDismissAction to onClose, which cancels the dialog only
 * while it is showing.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChestRuleBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChestRuleDialog extends FullScreenDialog {

    public ReplyCommand closeCommand = new ReplyCommand(ChestRuleDismissAction.create(this));

    public ChestRuleDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        ChestRuleBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_rule, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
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

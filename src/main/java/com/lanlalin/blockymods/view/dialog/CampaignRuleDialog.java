/*
 * Shows a full-screen campaign rule layout with the dialog bound to it. Its only behaviour is a
 * close command, which cancels the dialog when it is showing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignRuleDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class CampaignRuleDialog extends FullScreenDialog{
    public ReplyCommand closeCommand = new ReplyCommand(RuleDismissAction.of(this));
    private Context context;

    public CampaignRuleDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView(){
        CampaignRuleDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_campaign_rule, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    /**
     * The isShowing check makes a second close click do nothing once the dialog is gone.
     */
    final void onCloseClick() {
        if (isShowing()){
            cancel();
        }
    }
}

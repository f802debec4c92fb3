/*
 * Full-screen dialog that shows a title and content text, read by its bound layout from two public
 * fields. Its single close command cancels it while it is showing.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasRuleDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChristmasRuleDialog extends FullScreenDialog {

    public ReplyCommand closeCommand = new ReplyCommand(this::closeIfShowing);

    /**
     * These are plain fields, not observables. They are assigned before initView binds this
     * object, and the binding does not push later assignments to the view.
     */
    public String title;
    public String content;

    public ChristmasRuleDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        initView();
    }

    public void initView() {
        ChristmasRuleDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_christmas_rule, null, false);
        binding.setViewModel(this);
        this.setContentView(binding.getRoot());
    }

    final void closeIfShowing() {
        if (this.isShowing()) {
            this.cancel();
        }
    }
}

/*
 * Full-screen, data-bound dialog that shows a text and offers two commands, cancel and confirm.
 * Each command goes through its own Action0 adapter: ChestTwoButtonDismissAction calls onClose,
 * and ChestTwoButtonConfirmAction calls onConfirm. Callers usually chain setClickListener after
 * the constructor. Only confirm calls the listener, and it does so before the dialog is cancelled.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChestTwoButtonBinding;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChestTwoButtonDialog extends FullScreenDialog {

    public ReplyCommand cancelCommand = new ReplyCommand(ChestTwoButtonDismissAction.create(this));

    public ReplyCommand confirmCommand = new ReplyCommand(ChestTwoButtonConfirmAction.create(this));

    public ObservableField<String> contentText = new ObservableField<>("");

    /**
     * Optional; when it is null, confirm just closes the dialog.
     */
    private OnViewClickListener clickListener;

    public ChestTwoButtonDialog(@NonNull Context context, String text) {
        super(context);
        this.contentText.set(text);
        initView();
    }

    public void initView() {
        ChestTwoButtonBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_two_button, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public ChestTwoButtonDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Close current dialog
     */
    final void onClose() {
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Confirm determination
     */
    final void onConfirm() {
        // Runs the caller's action first, so the action runs even if the dialog is no longer
        // showing.
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }
}

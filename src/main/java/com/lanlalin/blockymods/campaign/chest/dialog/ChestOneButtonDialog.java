/*
 * Full-screen, data-bound dialog that shows one text message and offers only a close command. The
 * constructor puts the text into the observable message field and then inflates the layout with
 * this dialog as its view model. The close command goes through ChestOneButtonDismissAction to
 * onClose.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChestOneButtonBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChestOneButtonDialog extends FullScreenDialog {

    public ReplyCommand closeCommand = new ReplyCommand(ChestOneButtonDismissAction.create(this));

    public ObservableField<String> message = new ObservableField<>("");

    public ChestOneButtonDialog(@NonNull Context context, String text) {
        super(context);
        this.message.set(text);
        initView();
    }

    public void initView() {
        ChestOneButtonBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_one_button, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * Close current dialog
     */
    final void onClose() {
        // Cancels only while the dialog is showing, so repeated close taps after the first do
        // nothing.
        if (isShowing()) {
            cancel();
        }
    }
}

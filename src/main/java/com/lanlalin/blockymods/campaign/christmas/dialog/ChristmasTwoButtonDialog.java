/*
 * Two-action full-screen dialog: the confirm command notifies an optional listener and closes,
 * while the dismiss command only closes. The title and confirm label are observable fields bound
 * in its layout. The listener is attached after construction through a chaining setter.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasTwoButtonDialogBinding;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChristmasTwoButtonDialog extends FullScreenDialog {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> buttonText = new ObservableField<>("");

    private OnViewClickListener clickListener;

    public ReplyCommand dismissCommand = new ReplyCommand(this::closeIfShowing);
    public ReplyCommand confirmCommand = new ReplyCommand(this::confirm);

    public ChristmasTwoButtonDialog(@NonNull Context context, String title, @Nullable String btnText) {
        super(context);
        this.title.set(title);
        // A null or empty btnText falls back to the R.string.sure text; for example, null shows
        // that text and "Buy" keeps "Buy".
        this.buttonText.set(TextUtils.isEmpty(btnText) ? context.getString(R.string.sure) : btnText);
        initView();
    }

    public void initView() {
        ChristmasTwoButtonDialogBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_christmas_two_button, null, false);
        binding.setViewModel(this);
        this.setContentView(binding.getRoot());
    }

    /**
     * Returns this for chaining. A later call replaces the earlier listener, and null clears it,
     * because confirm checks for null.
     */
    public ChristmasTwoButtonDialog setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * cancel is called only while the dialog is showing, for both the dismiss and confirm paths.
     */
    final void closeIfShowing() {
        if (this.isShowing()) {
            this.cancel();
        }
    }

    /**
     * The listener is called whether or not the dialog is showing, and before cancel, so it runs
     * while the dialog is still on screen.
     */
    final void confirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }

        if (this.isShowing()) {
            this.cancel();
        }
    }
}

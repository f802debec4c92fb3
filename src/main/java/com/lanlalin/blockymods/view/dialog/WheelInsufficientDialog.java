/*
 * Shows a configurable title, content and single action button, all filled through chainable
 * setters after construction. The button either opens the recharge screen or calls the
 * ConfirmListener, depending on its label. The cancel command only dismisses.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.WheelInsufficientDialogBinding;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.TemplateUtils;

public class WheelInsufficientDialog extends FullScreenDialog{

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> buttonText = new ObservableField<>();

    public ReplyCommand confirmCommand = new ReplyCommand(InsufficientConfirmAction.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand(InsufficientDismissAction.create(this));

    private ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public WheelInsufficientDialog(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout(){
        WheelInsufficientDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_wheel_insufficient, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public void confirm() {
        // The branch is chosen by comparing the button label with the me_recharge string, so
        // buttonText must be set first or get() returns null here. With that label the recharge
        // screen opens and this dialog stays open.
        if (buttonText.get().equals(context.getString(R.string.me_recharge))) {
            TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge));
        } else if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    /**
     * Each setter updates a bound field and returns this, so calls can chain before show().
     */
    public WheelInsufficientDialog setTitle(String title) {
        this.title.set(title);
        return this;
    }

    public WheelInsufficientDialog setContent(String content) {
        this.content.set(content);
        return this;
    }

    public WheelInsufficientDialog setButtonText(String buttonText) {
        this.buttonText.set(buttonText);
        return this;
    }

    public WheelInsufficientDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}

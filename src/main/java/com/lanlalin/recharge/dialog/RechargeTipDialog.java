/*
 * Shows a recharge tip dialog whose layout binds to this object as its view model, reading tip and
 * firing confirmCommand or cancelCommand. Each command runs the matching listener if one is set
 * and then closes the dialog. The listener setters return this so callers can chain them before
 * showing.
 */
package com.lanlalin.recharge.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.game.R;
import com.lanlalin.game.binding.DialogRechargeTipBinding;

public class RechargeTipDialog extends HideNavigationBarDialog {

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public String tip;

    public ReplyCommand confirmCommand = new ReplyCommand<>(ConfirmAction.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand<>(CancelAction.create(this));


    /**
     * tip is assigned before initView binds this object, so the binding has it when it first reads
     * the view model.
     */
    public RechargeTipDialog(@NonNull Context context, String tip) {
        super(context);
        this.tip = tip;
        initView();
    }

    public void initView() {
        DialogRechargeTipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recharge_tip, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public RechargeTipDialog setOnConfirmClickListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public RechargeTipDialog setOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    final void onConfirm() {
        if (null != confirmListener) {
            // The listener gets a null view, because the click arrives through a command rather
            // than from a View.
            confirmListener.onClick(null);
        }
        dismissDialog();
    }

    final void onCancel() {
        if (null != cancelListener) {
            cancelListener.onClick(null);
        }
        dismissDialog();
    }

    private void dismissDialog() {
        // Cancels only while showing, so a command that fires after the dialog has closed just
        // runs the listener.
        if (isShowing()) {
            cancel();
        }
    }

}

/*
 * A data-bound full-screen dialog with a title and two buttons; the layout reads the title field
 * and invokes cancelCommand or confirmCommand through the binding variable set in initView.
 * Confirm runs the listener and then dismisses; cancel only cancels. Both cast the stored Context
 * to Activity and check that it is not finishing, so the Context passed in must be an Activity.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignTwoButtonDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class CampaignTwoButtonDialog extends FullScreenDialog {

    /**
     * Observable, so setTitle or setTitleRes updates the shown text after the binding exists.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ReplyCommand cancelCommand = new ReplyCommand<>(() -> onCancel());
    public ReplyCommand confirmCommand = new ReplyCommand<>(() -> onConfirm());
    private OnClickListener listener;
    private Context context;


    public CampaignTwoButtonDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public void initView() {
        CampaignTwoButtonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_campaign_two_btn, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public CampaignTwoButtonDialog setTitle(String title) {
        this.title.set(title);
        return this;
    }

    public CampaignTwoButtonDialog setTitleRes(int titleId) {
        this.title.set(context.getString(titleId));
        return this;
    }

    final void onConfirm() {
        // With no listener set, confirm does nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick();
            if (context != null && !((Activity) context).isFinishing()) {
                dismiss();
            }
        }
    }

    final void onCancel() {
        // Skips the cancel when the dialog is not showing or the owning activity is finishing.
        if (isShowing()) {
            if (context != null && !((Activity) context).isFinishing()) {
                cancel();
            }
        }
    }

    public CampaignTwoButtonDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickListener {
        void onClick();
    }
}

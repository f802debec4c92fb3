/*
 * Shows a full-screen guide layout with an optional tip, whose visibility comes from the
 * observable showTip field. The constructor sets showTip before inflating, so the layout sees the
 * final value when it is first bound. closeCommand is the way to close it: it runs an optional
 * listener and then dismisses the dialog. Each show records a game_guide_time event through
 * TCAgent.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.EnterGameGuideDialogBinding;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

public class EnterGameGuideDialog extends FullScreenDialog{
    public ObservableField<Boolean> showTip = new ObservableField<>(false);
    public ReplyCommand closeCommand = new ReplyCommand(EnterGameGuideDismissAction.of(this));
    private OnViewClickListener clickListener;

    public EnterGameGuideDialog(@NonNull Context context, boolean showTip) {
        super(context);
        // Set before initView so that the first binding pass already reads the caller's value.
        this.showTip.set(showTip);
        initView(context);
    }

    private void initView(Context context) {
        EnterGameGuideDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_enter_game_guide, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public EnterGameGuideDialog setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }

    // The back key is ignored; the guide closes only through its own button.
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * The listener runs even when the dialog is already hidden. Closing uses dismiss, not cancel,
     * so any cancel listener is skipped.
     */
    final void onCloseClick() {
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        TCAgent.onEvent(context, "game_guide_time");
    }
}

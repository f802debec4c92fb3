/*
 * Shows a full-screen task reward popup that displays a progress number and closes through a
 * single command. setProgress turns the int into text in an observable field for the layout. It
 * returns the dialog, so a caller can chain it before show.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignTaskRewardDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class CampaignTaskRewardDialog extends FullScreenDialog{
    public ObservableField<String> progressText = new ObservableField<>("");
    public ReplyCommand closeCommand = new ReplyCommand(TaskRewardDismissAction.of(this));
    private Context context;

    public CampaignTaskRewardDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void initView(){
        CampaignTaskRewardDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_campaign_get_task_reward, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public CampaignTaskRewardDialog setProgress(int progress){
        // Gives plain decimal text, e.g. 7 becomes "7" and -3 becomes "-3"; no unit or percent
        // sign is added.
        progressText.set(String.valueOf(progress));
        return this;
    }

    final void onCloseClick() {
        if (isShowing()){
            cancel();
        }
    }
}

/*
 * Shows a full-screen message with one close button, with the dialog itself bound to the layout.
 * setMessage or setMessageRes fill the observable messageText, and each returns the dialog for
 * chaining. The close command cancels the dialog if it is showing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignOneButtonDialogBinding;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class CampaignOneButtonDialog extends FullScreenDialog{
    public ObservableField<String> messageText = new ObservableField<>("");
    public ReplyCommand closeCommand = new ReplyCommand(OneButtonDismissAction.of(this));
    private Context context;

    public CampaignOneButtonDialog(@NonNull Context context) {
        super(context);
        // The context must be stored before initView, which inflates the layout with it.
        this.context = context;
        initView();
    }

    public void initView(){
        CampaignOneButtonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_campaign_one_btn, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public CampaignOneButtonDialog setMessage(String message){
        messageText.set(message);
        return this;
    }

    /**
     * The resource is resolved when this is called, through the stored context, so the text
     * matches that context's current locale.
     */
    public CampaignOneButtonDialog setMessageRes(int stringRes){
        messageText.set(context.getString(stringRes));
        return this;
    }

    public void onCloseClick() {
        if (isShowing()){
            cancel();
        }
    }
}

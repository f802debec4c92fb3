/*
 * Plain Activity whose close, cancel and confirm controls are wired in onCreate through data
 * binding. The close icon and cancel button finish it. Confirm reads an InviteMessage from the
 * intent extra invite.team.message.next and, when it is present, logs an analytics event and hands
 * the message to a new MainModel's acceptPartyInvite.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.PartyTipDialogBinding;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.greendao.entity.InviteMessage;
import com.tendcloud.tenddata.TCAgent;

public class PartyTipDialog extends Activity implements View.OnClickListener{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PartyTipDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_party_tip);
        binding.closeIcon.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both ids fall through to the same finish, and a repeat tap while finishing does
            // nothing.
            case R.id.ivCancel:
            case R.id.btnCancel:
                if(!isFinishing()){
                    finish();
                }
                break;
            case R.id.btnConfirm:
                InviteMessage inviteMessage = (InviteMessage) getIntent().getSerializableExtra("invite.team.message.next");
                // Without the extra, a confirm tap does nothing, and this branch never finishes
                // the activity itself.
                if (inviteMessage != null) {
                    TCAgent.onEvent(this, "click_accept_time_", inviteMessage.getGameType());
                    new MainModel().acceptPartyInvite(this, inviteMessage);
                }
                break;
        }
    }
}

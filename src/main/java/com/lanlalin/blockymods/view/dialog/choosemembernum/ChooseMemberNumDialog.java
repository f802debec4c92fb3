/*
 * Shows a full-screen list of member-count options and reports the option the user taps to a
 * listener set by the caller. The constructor inflates the layout with the dialog as view model,
 * then wraps the given list in MemberNumListModel. It then subscribes to the messenger under the
 * token that MemberNumItemViewModel sends on. A tap goes from the item through Messenger and
 * SelectMemberNumAction to onMemberNumSelected and on to the listener. dismissDialog drops the
 * subscription before cancelling.
 */
package com.lanlalin.blockymods.view.dialog.choosemembernum;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogPartyChooseMemberNumBinding;
import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.messenger.Messenger;

import java.util.List;

public class ChooseMemberNumDialog extends FullScreenDialog {

    /**
     * Bound by the layout; DismissAction turns it into a call to dismissDialog.
     */
    public ReplyCommand dismissCommand = new ReplyCommand(DismissAction.create(this));

    private List<PartyCreateMemberNum> members;

    /**
     * Stays null until setOnSelectListener runs, so a selection that arrives first is dropped.
     */
    private OnDataListener<PartyCreateMemberNum> listener;

    public MemberNumListModel listModel;

    public ChooseMemberNumDialog(@NonNull Context context, List<PartyCreateMemberNum> members) {
        super(context);
        this.members = members;
        initView();
        initAdapter();
        registerMessenger();
    }

    public void initView() {
        final DialogPartyChooseMemberNumBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_party_choose_member_num, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void initAdapter() {
        listModel = new MemberNumListModel(context, R.string.no_data, members);
    }

    // Receives the member number sent by a clicked list item
    public void registerMessenger() {
        // This token must equal the one used in MemberNumItemViewModel.sendSelection.
        Messenger.getDefault().register(this, "party.select.game.member", PartyCreateMemberNum.class, SelectMemberNumAction.create(this));
    }

    /* operate methods */

    void onMemberNumSelected(PartyCreateMemberNum memberNumber) {
        if (listener != null) {
            listener.onSuccess(memberNumber);
        }
    }

    public void setOnSelectListener(OnDataListener<PartyCreateMemberNum> listener) {
        this.listener = listener;
    }


    public void dismissDialog() {
        // Skipped when the dialog is not showing, so a second call does nothing.
        if (isShowing()) {
            Messenger.getDefault().unregister(this);
            cancel();
        }
    }
}

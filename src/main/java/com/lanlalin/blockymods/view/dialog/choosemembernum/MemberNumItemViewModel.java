/*
 * View model for one member-count row. It keeps the PartyCreateMemberNum in the ListItemViewModel
 * base and, on click, publishes it on the messenger under the token that ChooseMemberNumDialog
 * listens on.
 */
package com.lanlalin.blockymods.view.dialog.choosemembernum;

import android.content.Context;

import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class MemberNumItemViewModel extends ListItemViewModel {

    public ReplyCommand clickCommand = new ReplyCommand(MemberNumClickAction.create(this));

    @Override
    public Object getItem() {
        return getMemberNum();
    }

    public MemberNumItemViewModel(Context context, PartyCreateMemberNum memberNum) {
        super(context, memberNum);
    }

    final void sendSelection() {
        Messenger.getDefault().send(item, "party.select.game.member");
    }

    public PartyCreateMemberNum getMemberNum() {
        // getItem delegates here, so both methods return the base item cast to
        // PartyCreateMemberNum.
        return (PartyCreateMemberNum) super.getItem();
    }
}

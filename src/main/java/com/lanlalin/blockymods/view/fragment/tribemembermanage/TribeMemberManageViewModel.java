/*
 * Holds the two objects the member management layout binds to: a FriendListLayout for the list
 * view and a TribeMemberListModel that loads members, with tribe_member_exist as its empty text
 * and true as its third argument.
 */
package com.lanlalin.blockymods.view.fragment.tribemembermanage;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.friend.FriendListLayout;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeMemberListModel;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class TribeMemberManageViewModel extends ViewModel {
    public FriendListLayout friendListModel = new FriendListLayout();
    public TribeMemberListModel tribeHasModel;
    private Context context;

    public TribeMemberManageViewModel(Context context) {
        this.context = context;
        tribeHasModel = new TribeMemberListModel(context, R.string.tribe_member_exist, true);
    }
}

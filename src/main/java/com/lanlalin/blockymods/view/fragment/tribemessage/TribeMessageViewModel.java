/*
 * Holds what the tribe message layout binds to: a FriendListLayout for the list view and a
 * TribeMessageListModel that shows tribe_not_message when empty.
 */
package com.lanlalin.blockymods.view.fragment.tribemessage;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.friend.FriendListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class TribeMessageViewModel extends ViewModel {
    public FriendListLayout friendListModel = new FriendListLayout();
    public TribeMessageListModel messageListModel;

    public TribeMessageViewModel(Context context) {
        messageListModel = new TribeMessageListModel(context, R.string.tribe_not_message);
    }
}

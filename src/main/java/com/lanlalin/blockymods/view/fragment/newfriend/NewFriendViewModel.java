package com.lanlalin.blockymods.view.fragment.newfriend;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;

/**
 * The new friend screen: the paged list of friend requests. Opening it clears the new-friend red
 * point (the stored unread count the request notices add to) everywhere it shows.
 */
public class NewFriendViewModel extends ViewModel {

    public NewFriendListModel listModel;
    public NewFriendListLayout layout = new NewFriendListLayout();

    public NewFriendViewModel(Context context) {
        super(context);
        listModel = new NewFriendListModel(context, R.string.friend_request_empty);
        SharedUtils.putInt(context, "unread.system.count", 0);
        Messenger.getDefault().send(0, "token.chat.new.friend");
    }
}

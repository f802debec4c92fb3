/*
 * Backs one author row. On construction it looks up the author's user id in the local friend
 * database and marks the row as a friend when a record with a nickname exists. The two commands
 * route taps through SearchFriendAction and FriendProfileAction to openSearch and
 * openFriendProfile. Both of those read the user id from the wrapped AuthorInfo.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.view.activity.searchfriend.FriendRequestSender;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.database.FriendDbManager;

public class AuthorListItemViewModel extends ListItemViewModel
{

    public ObservableField<String> friendText = new ObservableField<>("");
    public ObservableField<Boolean> isFriend = new ObservableField<>(false);
    public ObservableField<Boolean> showAction = new ObservableField<>(true);

    private boolean friend;
    public ReplyCommand searchCommand = new ReplyCommand<>(SearchFriendAction.create(this));
    public ReplyCommand profileCommand = new ReplyCommand<>(FriendProfileAction.create(this));

    @Override
    public Object getItem() {
        return getAuthor();
    }
    public AuthorListItemViewModel(Context context, AuthorInfo item, boolean _showAction) {
        super(context, item);
        try
        {
            Friend friend = FriendDbManager.getInstance().findById(item.getUserId());
            // A stored friend without a nickname does not count. friendText is set to the
            // is_friend string whatever the lookup finds.
            if (friend!=null&&friend.getNickName()!=null)
            {
                isFriend.set(true);
                this.friend=true;
            }
            friendText.set(context.getString(R.string.is_friend));
            showAction.set(_showAction);
        }
        catch (Exception ex)
        {
            // A failure in the lookup is only printed. isFriend then stays false, and showAction
            // keeps its default of true if the failure came before it was set.
            ex.printStackTrace();
        }
    }

    final void openFriendProfile() {
        // Does nothing when actions are hidden. Otherwise it opens the friend info screen with
        // this author's id and the fixed value 2.
        if(showAction.get())
            FriendOperations.openFriendInfo(context,
                new FriendActivityIntentInfo(
                    ((AuthorInfo) item).getUserId(),
                    2
                )
            );
    }

    final void openSearch()
    {
        FriendRequestSender friendRequestSender = new FriendRequestSender();
        friendRequestSender.sendFriendRequest(context,((AuthorInfo) item).getUserId(),isFriend,true,friendText);
    }

    public AuthorInfo getAuthor()
    {
        return (AuthorInfo)super.getItem();
    }
}

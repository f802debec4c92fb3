/*
 * Item view model for one recommended user, with commands to send a friend request or open the
 * user's profile, plus observable isFriend and game list text for the row layout.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.RecommendFriendEntity;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class RecommendFriendItemViewModel extends ListItemViewModel<RecommendFriendEntity> {

    public ReplyCommand infoCommand = new ReplyCommand(() -> openUserInfo());
    public ReplyCommand addFriendCommand = new ReplyCommand(() -> addFriend());
    /**
     * Starts false; only a successful request through FriendRequestSender sets it true.
     */
    public ObservableField<Boolean> isFriend = new ObservableField<>(false);
    public ObservableField<String> gameNames = new ObservableField<>("");

    public RecommendFriendItemViewModel(Context context, RecommendFriendEntity entity) {
        super(context, entity);

        // Joins the game ids with newlines and no trailing one, e.g. [a, b, c] gives "a\nb\nc"; a
        // null or empty list leaves the empty string.
        List<String> gameIds = entity.getGameId();
        if (gameIds != null && gameIds.size() > 0) {
            int s = gameIds.size();
            for (int i = 0; i < s; i++) {
                if (i == (s - 1)) {
                    gameNames.set(gameNames.get() + gameIds.get(i));
                } else {
                    gameNames.set(gameNames.get() + gameIds.get(i) + "\n");
                }
            }
        }

    }

    public RecommendFriendEntity getRecommendFriend() {
        return super.getItem();
    }

    final void addFriend() {

        FriendRequestSender sender = new FriendRequestSender();

        // fromSearch is false, so a success shows the send toast, and no status text is passed.
        sender.sendFriendRequest(context, item.getUserId(), isFriend, false);

        // Logged on every tap, before and regardless of the request outcome.
        TCAgent.onEvent(context, "click_add_friend");
    }

    final void openUserInfo() {

        // 打开用户信息
        FriendActivityIntentInfo info =
                new FriendActivityIntentInfo(item.getUserId(),
                        2);

        FriendOperations.openFriendInfo(context, info);
    }
}

/*
 * Item view model for the first banner picture, which carries the author's friend state. The
 * constructor reads the author from the game's warm-up response. It sets isAddFriend from that
 * response and the friend flag and text from the local friend database, and for a team it starts
 * loading the team's authors into a shared list. Two commands route taps to addFriend and to
 * openFriendActivity. addFriend shows the team list in a dialog for a team, or sends a friend
 * request for a single author.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.view.activity.searchfriend.FriendRequestSender;
import com.lanlalin.blockymods.view.dialog.authorlist.AuthorListDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.GameWarmUpResponse;

import java.util.ArrayList;
import java.util.List;

public class TopBannerViewModel extends ListItemViewModel {
    public GameWarmUpResponse warmUpResponse;
    public ObservableField<Boolean> friendFlag = new ObservableField<>(false);
    public ObservableField<Boolean> isAddFriend = new ObservableField<>(false);
    public ObservableField<String> friendText = new ObservableField<>("");
    public ReplyCommand addFriendCommand = new ReplyCommand<>(GameDetailAddFriendAction.create(this));
    public ReplyCommand friendDetailCommand = new ReplyCommand<>(GameDetailOpenFriendAction.create(this));
    /**
     * Filled in place by GameDetailUpdateLoader.loadAuthors and shown later by AuthorListDialog.
     */
    private List<AuthorInfo> authors = new ArrayList<>();
    private boolean isFriend;

    public TopBannerViewModel(Context context, BannerPic item, Game game) {
        super(context, item);
        warmUpResponse = game.getWarmUpResponse();
        if (warmUpResponse != null && warmUpResponse.getAuthorInfo() != null) {

            // Lookup failures are only printed, which leaves friendFlag false and friendText
            // empty.
            try {
                isAddFriend.set(warmUpResponse.getAuthorInfo().getIsAddFriend() == 1);
                Friend friend = FriendDbManager.getInstance().findById(warmUpResponse.getAuthorInfo().getUserId());
                if (friend != null && friend.getNickName() != null) {
                    friendFlag.set(true);
                    isFriend = true;
                    friendText.set(context.getString(R.string.is_friend));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When isTeam is 2, the team's authors are fetched without a loading dialog, and
            // isAddFriend is then forced to true whatever the response said.
            if (warmUpResponse.getAuthorInfo().getIsTeam() == 2) {
                searchTeam(warmUpResponse.getAuthorInfo().getTeamId(), false, (warmUpResponse.getAuthorInfo().getIsAddFriend()==1)?true:false);
                isAddFriend.set(true);
            }

        }
    }

    final void openFriendActivity() {
        // Opens the friend info only for a non-team author whose isAddFriend flag is set;
        // otherwise a tap does nothing.
        if (warmUpResponse.getAuthorInfo().getIsTeam() != 2 && isAddFriend.get()) {
            FriendActivityIntentInfo info = new FriendActivityIntentInfo(warmUpResponse.getAuthorInfo().getUserId(), 2);
            FriendOperations.openFriendInfo(context, info);
        }
    }

    @Override
    public Object getItem() {
        return getBannerPic();
    }

    public BannerPic getBannerPic() {
        return (BannerPic) super.getItem();
    }

    final void addFriend() {
        // With isTeam 2, the collected authors are shown in a dialog, with the response's
        // isAddFriend value turned into a boolean. Any other author gets a friend request through
        // FriendRequestSender, which is given friendFlag and friendText.
        if (warmUpResponse.getAuthorInfo() != null) {
            if (warmUpResponse.getAuthorInfo().getIsTeam() == 2) {
                if (authors == null) {
                    searchTeam(warmUpResponse.getAuthorInfo().getTeamId(), true, (warmUpResponse.getAuthorInfo().getIsAddFriend()==1)? true:false);
                } else {
                    new AuthorListDialog(context, authors, (warmUpResponse.getAuthorInfo().getIsAddFriend() == 1)?true:false).show();
                }
            } else {
                new FriendRequestSender().sendFriendRequest(context, warmUpResponse.getAuthorInfo().getUserId(), friendFlag, true, friendText);
            }
        }
    }

    private void searchTeam(long teamId, boolean showLoading, boolean isAddFriend) {
        new GameDetailUpdateLoader().loadAuthors(context, teamId, authors, showLoading, isAddFriend);
    }
}

/*
 * Wraps one CampaignRank as a list row; clicking the row opens the friend profile of the user in
 * that rank entry.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignRankItemViewModel extends ListItemViewModel {

    public ReplyCommand clickCommand = new ReplyCommand(() -> openUserProfile());

    @Override
    public Object getItem() {
        return getRank();
    }

    public CampaignRankItemViewModel(Context context, CampaignRank item) {
        super(context, item);
    }

    /**
     * Casts the stored item back to CampaignRank to read the user id for the friend-info screen.
     */
    private void openUserProfile(){
        FriendOperations.openFriendInfo(context,
                new FriendActivityIntentInfo(((CampaignRank) item).getUserId(), 2));
    }

    /**
     * The constructor accepts only a CampaignRank, so this cast matches what was passed in;
     * getItem delegates here.
     */
    public CampaignRank getRank() {
        return (CampaignRank) super.getItem();
    }
}

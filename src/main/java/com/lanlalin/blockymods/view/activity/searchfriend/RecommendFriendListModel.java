/*
 * Feeds the recommended-friends list: onLoad fetches the list in one call from FriendWebApi, each
 * entity becomes a RecommendFriendItemViewModel, and every row uses the item_recommand_friend
 * layout with a single view type.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.RecommendFriendEntity;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RecommendFriendListModel extends DataListModel<RecommendFriendEntity> {

    public RecommendFriendListModel(Context context, int emptyStringId) {
        super(context, emptyStringId);
    }

    @Override
    public void onBind(ItemView mergeObservableList, int position, ListItemViewModel item) {
        mergeObservableList.set(BR.SearchRecommendItemViewModel, R.layout.item_recommand_friend);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel<RecommendFriendEntity> getItemViewModel(RecommendFriendEntity t) {
        return new RecommendFriendItemViewModel(context, t);
    }

    @Override
    public void onLoad(OnResponseListener listener) {

        FriendWebApi.getRecommendFriends(context, listener);
    }

    @Override
    public String getRefreshToken() {
        // SearchFriendViewModel.refreshRecommend reads this token through getRefreshToken, so
        // changing it here also changes where the change button sends its refresh message.
        return "token.refresh.recommend.friend";
    }
}

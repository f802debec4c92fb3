package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * One page of the game's rank (rankType "week", "month" or "all"): its paged list of ranked
 * players, loaded from the backend when the page's list is shown.
 */
public class GameDetailRankItemViewModel extends ViewModel {
    public RankPageListLayout listLayout = new RankPageListLayout();
    public RankPageListModel listModel;

    public GameDetailRankItemViewModel(Context context, String rankType, String gameId) {
        super(context);
        listModel = new RankPageListModel(context, R.string.no_data, rankType, gameId);
    }
}

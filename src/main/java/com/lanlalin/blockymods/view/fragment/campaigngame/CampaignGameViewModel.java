package com.lanlalin.blockymods.view.fragment.campaigngame;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Campaign games page: the list of games to bet on.
 */
public class CampaignGameViewModel extends ViewModel {

    public CampaignGameListModel gameListModel;

    public CampaignGameViewModel(Context context) {
        super(context);
        gameListModel = new CampaignGameListModel(context, R.string.no_data);
    }
}

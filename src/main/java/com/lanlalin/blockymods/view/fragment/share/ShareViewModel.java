/*
 * Backs the share screen: shareCommand opens a ShareDialog, while recommendViewModel and
 * rewardListModel supply the lists. The constructor subscribes to "token.get.share.reward" String
 * messages on the default Messenger. Each email received is passed to a new ShareRewardHelper,
 * which decides whether to request the reward. onDestroy removes the subscription.
 */
package com.lanlalin.blockymods.view.fragment.share;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.ShareDialog;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class ShareViewModel extends ViewModel {

    public ReplyCommand shareCommand = new ReplyCommand<>(this::showShareDialog);
    public RecommendGameListLayout recommendViewModel = new RecommendGameListLayout();
    public ShareRewardListModel rewardListModel;

    private Context context;

    public ShareViewModel(Context context) {
        super();
        this.context = context;
        registerRewardToken();
        // rewardListModel stays null until this line, after registration.
        rewardListModel = new ShareRewardListModel(context, R.string.no_data);
    }

    final void showShareDialog() {
        new ShareDialog(context).show();
    }

    private void registerRewardToken() {
        // Only String payloads are delivered. The helper's stored flag, not this model, prevents
        // repeat reward requests.
        Messenger.getDefault().register(this, "token.get.share.reward", String.class, this::shareReward);
    }

    final void shareReward(String email) {
        new ShareRewardHelper().sendShareReward(context, email);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}

/*
 * Screen model for users with no tribe. It builds the recommendation list model and its layout,
 * and exposes commands to close the screen, open the ranking template and open tribe search. On
 * construction it registers for join-or-exit messages and logs a list-view event when the stored
 * clan id is zero. A true join-or-exit message finishes the hosting activity, so this screen
 * closes once the membership change is signalled.
 */
package com.lanlalin.blockymods.view.fragment.tribeno;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.fragment.triberank.TribeRankFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeNoViewModel extends ViewModel {

    public ReplyCommand closeCommand = new ReplyCommand(this::finish);
    public TribeNoListModel recommendList;
    public ReplyCommand rankingCommand = new ReplyCommand(this::openRanking);
    public ReplyCommand openTribeCommand = new ReplyCommand(this::openTribe);

    public TribeNoListLayout listLayout = new TribeNoListLayout();
    private Context context;

    public TribeNoViewModel(Context context) {
        this.context = context;

        // The string resource id becomes the list model's type argument.
        this.recommendList = new TribeNoListModel(context, R.string.tribe_no_recommend);

        registerMessenger();
        trackClanListView();
    }

    final void finish() {
        // Returns without acting when the context is not an Activity or is already finishing, so a
        // repeated close never calls finish twice.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        ((Activity) context).finish();
    }

    final void openRanking() {
        TemplateUtils.startTemplate(context, TribeRankFragment.class,
                context.getString(R.string.tribe_ranking));
    }

    final void openTribe() {
        ActivityNavigator.startTribeSearch(context);
    }

    @SuppressWarnings("unchecked")
    private void registerMessenger() {
        // Registered against this instance under a fixed token, and the payload is delivered as a
        // Boolean.
        Messenger.getDefault()
                .register(this, "token.tribe.join.or.exit", Boolean.class, this::onJoinOrExit);
    }

    final void onJoinOrExit(Boolean joinOrExit) {
        // Only true finishes the activity, and false leaves the screen open.
        if (joinOrExit) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        }
    }

    private void trackClanListView() {
        // Fires only when the stored clan id equals 0L.
        if (TribeCenter.newInstance().tribeClanId.get() == 0L) {
            TCAgent.onEvent(context, "clan_list");
        }
    }
}

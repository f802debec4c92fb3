/*
 * Backs the introductory row at the top of the campaign game list. The view toggles a checked flag
 * through checkedCommand. historyCommand opens the campaign history screen when AccountCenter
 * reports a login, and otherwise shows a one-button dialog whose button leads to the account
 * activity.
 */
package com.lanlalin.blockymods.view.fragment.campaigngame;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.dialog.OneButtonLoginDialog;
import com.lanlalin.blockymods.view.fragment.campaignhistory.CampaignHistoryFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

import rx.functions.Action0;
import rx.functions.Action1;

public class CampaignGameIntroduceItemViewModel extends ListItemViewModel<CampaignGame>{

    /**
     * Starts false, and setChecked stores whatever Boolean the command passes.
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    public ReplyCommand historyCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            onHistoryClick();
        }
    });

    public ReplyCommand<Boolean> checkedCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean value) {
            setChecked(value);
        }
    });

    public CampaignGameIntroduceItemViewModel(Context context, CampaignGame entity) {
        super(context, entity);
    }

    final void setChecked(Boolean value) {
        checked.set(value);
    }

    final void onHistoryClick() {
        // Login state is read at click time, so after a login elsewhere the next click opens the
        // history screen directly.
        if (AccountCenter.newInstance().login.get()) {
            // Opens CampaignHistoryFragment through the template host, passing the
            // campaign_history string along with it.
            TemplateUtils.startTemplate(context, CampaignHistoryFragment.class, context.getString(R.string.campaign_history));
        } else {
            new OneButtonLoginDialog(context)
                    .setTitle(context.getString(R.string.tip))
                    .setDetailsText(R.string.get_rewards_after_login)
                    .setSureButtonText(R.string.account_login)
                    .setListener(new OneButtonLoginDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            goToLogin();
                        }
                    }).show();
        }
    }

    final void goToLogin() {
        // The cast needs the item to have been built with an Activity context; any other Context
        // throws ClassCastException when the dialog button is pressed.
        ActivityNavigator.startAccountActivity((Activity) context);
    }
}

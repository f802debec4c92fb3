/*
 * Row view model for one SignInReward in a reward list; it keeps the reward as its item and
 * narrows getItem so that bindings receive a SignInReward.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;

import com.lanlalin.blockymods.entity.SignInReward;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class RewardItemViewModel extends ListItemViewModel {

    public RewardItemViewModel(Context context, SignInReward signInReward) {
        super(context, signInReward);
    }

    /**
     * Returns the current item.
     *
     * @return the current item.
     */
    @Override
    public SignInReward getItem() {
        return (SignInReward) super.getItem();
    }
}

/*
 * View model for one day of the sign-in calendar. It shows a day title, and a tap either sends a
 * claim through SignUpRequester or shows a toast saying why the day cannot be claimed.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.UserSignInList;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class SignUpItemViewModel extends ListItemViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand<>(ClickAction.create(this));

    private SignUpDialog dialog;
    public UserSignInResponse response;
    public RewardListModel rewardList;

    public SignUpItemViewModel(Context context, SignUpDialog dialog, UserSignInResponse response, UserSignInList signInItem) {
        super(context, signInItem);

        this.dialog = dialog;
        this.response = response;

        initData(context, response, signInItem);
    }

    /**
     * 点击领积分
     */
    final void onClick() {
        // Only a selected day triggers a claim. Otherwise a status of 1 shows the sign_in_has_get
        // tip, and any other status shows the activity_not_get_reward tip.
        if (((UserSignInList) item).isSelect()) {
            new SignUpRequester().signUp(context, dialog, response);
        } else {
            if(((UserSignInList) item).getStatus() == 1){
                TipToastUtils.showNegativeTip(context, R.string.sign_in_has_get);
            }else {
                TipToastUtils.showNegativeTip(context, R.string.activity_not_get_reward);
            }
        }
    }

    private void initData(Context context, UserSignInResponse response, UserSignInList signInItem) {
        title.set(context.getString(R.string.activity_day, signInItem.getSignInId()));
        List<UserSignInList> userSignInList = response.getUserSignInList();
        // The rewards come from the last entry of the whole list, not from signInItem, so every
        // row built from the same response gets the same list. For example, if there are eight
        // days and the last has three rewards, each row gets those three; if the last day has one
        // reward or none, rewardList stays null.
        if(userSignInList.size() >0 && userSignInList.get(userSignInList.size() - 1).getRewards().size() > 1){
            rewardList = new RewardListModel(context, R.string.no_data, userSignInList.get(userSignInList.size() - 1).getRewards());
        }
    }

    /**
     * Returns the current item.
     *
     * @return the current item.
     */
    @Override
    public UserSignInList getItem() {
        return (UserSignInList) super.getItem();
    }
}

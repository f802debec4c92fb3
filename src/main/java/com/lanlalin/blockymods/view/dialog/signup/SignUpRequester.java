/*
 * Sends the sign-in claim and turns the server's answer into UI. On success it marks the response
 * as signed in, gathers the rewards of the returned day and may store today's date for the user.
 * It then broadcasts a money refresh, shows the reward dialog and closes the sign-up dialog. Known
 * error codes map to specific tips, and any other code maps to a generic HTTP error message. Each
 * tap creates a new instance, which holds no fields; the callback carries the context, dialog and
 * response it captured.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.SignInReward;
import com.lanlalin.blockymods.entity.UserSignInList;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignUpRequester {

    public void signUp(Context context, SignUpDialog dialog, UserSignInResponse response) {
        ActivityWebApi.getTurntableRewardCounts(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                // The payload is assumed to be a Map; any other type throws ClassCastException at
                // this cast.
                handleSignUpSuccess((Map<String, Integer>) object);
            }

            /**
             * 处理领取成功
             * @param result 参数
             */
            public void handleSignUpSuccess(Map<String, Integer> result) {
                // A null map, or one without signInId, is ignored without a toast or any change to
                // the dialog.
                if (result != null && result.get("signInId") != null) {
                    TCAgent.onEvent(context, "eday_signin_suc", String.valueOf(result.get("signInId")));

                    response.setSignInStatus(1);
                    List<String> imageList = new ArrayList<>();
                    List<String> textList = new ArrayList<>();

                    //收集签到当天的奖励
                    collectRewards(response.getUserSignInList(), result.get("signInId"), imageList, textList);

                    // Only when at least four image entries and four text entries were collected
                    // is today's date written, as yyyy-MM-dd, under a key prefixed with the
                    // current user's id.
                    if(imageList.size() >= 4 && textList.size() >= 4){
                        SharedUtils.putString(context, String.valueOf(AccountCenter.newInstance().userId.get())
                            + "activity.sign.up.is.last.day", DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));
                    }

                    Messenger.getDefault().sendNoMsg("token.refresh.money");

                    new CampaignIntegralRewardDialog(context)
                            .addRewards(imageList.size(), imageList, textList)
                            .show();

                    // The sign-up dialog is closed only on this success path, after the reward
                    // dialog is shown.
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(int code, String message) {
                switch (code) {
                    case 8019: //今天已经签到过
                        TipToastUtils.showNegativeTip(context, R.string.activity_has_sign_in_today);
                        break;
                    case 8020: //所有积分已经领完
                        TipToastUtils.showNegativeTip(context, R.string.activity_all_sign_in);
                        break;
                    case 8006: //活动已经结束
                        TipToastUtils.showNegativeTip(context, R.string.activity_over);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Appends the picture and the name of each reward from every entry whose signInId equals id,
     * in list order, so duplicate days contribute twice. For example, one matching day with
     * rewards A and B gives the image list [A pic, B pic] and the text list [A name, B name]. If
     * no entry matches, both lists are left untouched.
     */
    private void collectRewards(List<UserSignInList> userSignInList, int id, List<String> imageList, List<String> textList) {
        List<SignInReward> rewardList = new ArrayList<>();
        for (UserSignInList signInItem : userSignInList){
            if(signInItem.getSignInId() == id && signInItem.getRewards() != null && signInItem.getRewards().size() >0){
                rewardList.addAll(signInItem.getRewards());
            }
        }

        if(rewardList.size() == 0) return;
        for (SignInReward reward: rewardList){
            imageList.add(reward.getRewardPic());
            textList.add(reward.getRewardName());
        }
    }
}

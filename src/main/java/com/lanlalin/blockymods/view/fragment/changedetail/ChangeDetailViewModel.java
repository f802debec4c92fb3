/*
 * Holds the details the user types and submits them. detailsCommand writes each input into a fresh
 * User, and submitDetails sends that User through ChangeDetailModel. On success, the returned
 * details go to other screens through Messenger and are stored in AccountCenter and saved. A tip
 * is then shown and the hosting Activity is closed.
 */
package com.lanlalin.blockymods.view.fragment.changedetail;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class ChangeDetailViewModel extends ViewModel {

    private Context context;
    private User user;
    /**
     * Each value the bound view delivers overwrites the previous one, so only the last input is
     * submitted.
     */
    public  ReplyCommand<String> detailsCommand = new ReplyCommand<>(this::setDetails);

    public ChangeDetailViewModel(Context context) {
        this.context = context;
        // Starts empty, so a submit before any input sends a User whose details were never set.
        user = new User();
    }

    final void setDetails(String details) {
        user.setDetails(details);
    }

    public void submitDetails() {
        new ChangeDetailModel(user).loadData(context, new OnResponseListener<User>() {
            @Override
            public void onSuccess(User result) {
                Messenger.getDefault().send(result, "friend.match.update.user.info.detail");
                AccountCenter.newInstance().detail.set(result.getDetails());
                AccountCenter.putAccountInfo();
                TipToastUtils.showPositiveTip(context, R.string.modify_success);
                TCAgent.onEvent(context, "more_pers_suc");
                Messenger.getDefault().send(4, "token.account");
                // Finishing happens only when the context is an Activity that is not already
                // finishing; otherwise this step is skipped.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                // 错误码提示
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}

/*
 * Handles the reply to a nickname change for one ChangeNameViewModel, using its context for tips,
 * dialogs and navigation. On success it stores the new nickname in AccountCenter, saves it, shows
 * a tip, sends "token.refresh.money" and finishes the Activity. On error it shows a specific tip,
 * a recharge prompt or a generic code message.
 */
package com.lanlalin.blockymods.view.fragment.changename;

import android.app.Activity;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.User;

class ChangeNameResponseListener extends OnResponseListener<User> {

    final ChangeNameViewModel viewModel;

    ChangeNameResponseListener(ChangeNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(User result) {
        onNameChanged(result);
    }

    /**
     * Requires viewModel.context to be an Activity, because it is cast to Activity to close the
     * screen.
     */
    public void onNameChanged(User user) {
        // 修改成功以后提示，并且返回
        AccountCenter.newInstance().nickName.set(user.getNickName());
        AccountCenter.putAccountInfo();
        TipToastUtils.showPositiveTip(viewModel.context, R.string.change_name_success);
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        ((Activity) viewModel.context).finish();
    }

    @Override
    public void onError(int code, String message) {
        // Code 1003 maps to the account_nickname_exist tip, and 5006 to a dialog whose confirm
        // button opens the recharge screen. Any other code is formatted into connect_error_code;
        // for example, 42 is shown inside that message.
        if (code == 1003) {
            TipToastUtils.showNegativeTip(viewModel.context, R.string.account_nickname_exist);
        } else if (code == 5006) {
            new TwoButtonDialog(viewModel.context)
                    .setSureText(R.string.good_goto_recharge)
                    .setDetails(R.string.good_diamonds_not_enough)
                    .setConfirmListener(() -> openRecharge()).show();
        } else {
            // 错误码提示
            TipToastUtils.showNegativeTip(viewModel.context,
                    viewModel.context.getString(R.string.connect_error_code, code));
        }
    }

    /**
     * Opens RechargeFragment through TemplateUtils, with the me_recharge title and the
     * ic_recharge_history icon.
     */
    final void openRecharge() {
        TemplateUtils.startTemplate(viewModel.context, RechargeFragment.class,
                viewModel.context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
    }

    @Override
    public void onServerError(int code) {
        TipToastUtils.showNegativeTip(viewModel.context, HttpUtils.getHttpErrorMsg(viewModel.context, code));
    }
}

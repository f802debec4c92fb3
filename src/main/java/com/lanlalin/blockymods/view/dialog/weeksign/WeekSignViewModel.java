/*
 * View model of the weekly sign-in dialog. It splits the incoming list into the final day, shown
 * on its own, and the remaining days, which go to WeekSignListModel. The close command dismisses
 * the dialog and logs the close. The sign-in command checks the final day's status and, when it is
 * open, requests sign-in through SignInHelper.
 */
package com.lanlalin.blockymods.view.dialog.weeksign;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class WeekSignViewModel extends ViewModel {

    private WeekSignDialog dialog;
    private Context context;

    public WeekSignListModel adapterModel;
    public DailySignInfo lastSignInInfo;

    public ReplyCommand closeCommand = new ReplyCommand(this::closeDialog);
    public ReplyCommand signInCommand = new ReplyCommand(this::onSignIn);

    public WeekSignViewModel(Context context, WeekSignDialog dialog, List<DailySignInfo> signInList) {
        this.context = context;
        this.dialog = dialog;
        // the last entry (day 7) is shown separately from the list
        lastSignInInfo = signInList.get(signInList.size() - 1);
        signInList.remove(signInList.size() - 1);
        adapterModel = new WeekSignListModel(context, R.string.no_data, signInList);
    }

    final void closeDialog(){
        dialog.dismiss();
        TCAgent.onEvent(context, "sign_in_close", "close");
    }

    public boolean isDecorationType() {
        switch (lastSignInInfo.getType()) {
            case "gold":
            case "diamond":
                return false;
            case "decoration":
                return true;
            default:
                return false;
        }
    }

    // status: 0 not started, 1 waiting for sign-in, 2 already signed in
    final void onSignIn() {
        // Same status rules as a day cell: only 1 sends a request.
        switch (lastSignInInfo.getStatus()) {
            case 0:
                TipToastUtils.showNegativeTip(context, R.string.week_sign_in_not_start);
                break;
            case 1:
                requestSignIn();
                break;
            case 2:
                TipToastUtils.showNegativeTip(context, R.string.week_sign_in_has_sign_in);
                break;
            default:
                break;
        }
    }

    private void requestSignIn() {
        SignInHelper signInHelper = new SignInHelper();
        signInHelper.requestSignIn(context, lastSignInInfo.getUrl(),
                isDecorationType() ? lastSignInInfo.getName() : String.valueOf(lastSignInInfo.getQuantity()), 7, lastSignInInfo);
        TCAgent.onEvent(context, "click_sign_in", "7");
    }
}

/*
 * Turns numeric result codes from the Christmas campaign into negative toast tips through
 * TipToastUtils. Code 5006 also opens a two-button dialog whose action opens the recharge screen
 * through goToRecharge. showHttpError takes a separate path and gets its message text from
 * HttpUtils.
 */
package com.lanlalin.blockymods.campaign.christmas.web.error;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasTwoButtonDialog;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;

public class ChristmasErrorHandler {

    public static void showError(Context context, int code){
        // Codes with no case fall to default and show nothing, so a new server code needs its own
        // case to reach the user.
        switch (code){
            case 5006:
                TipToastUtils.showNegativeTip(context,R.string.tribe_not_enough_diamond);
                // For 5006 the toast and the dialog both appear. The listener captures the same
                // context, so recharge opens from the caller's screen.
                new ChristmasTwoButtonDialog(context
                        ,context.getString(R.string.tribe_not_enough_diamond)
                        ,context.getString(R.string.me_recharge))
                        .setOnViewClickListener(()-> goToRecharge(context))
                        .show();
                break;
            case 8002:
                TipToastUtils.showNegativeTip(context,R.string.christmas_not_enough_level);
                break;
            case 8005:
                TipToastUtils.showNegativeTip(context,R.string.campaign_reward_received);
                break;
            case 8006:
                TipToastUtils.showNegativeTip(context,R.string.christmas_over);
                break;
            case 8007:
                TipToastUtils.showNegativeTip(context,R.string.christmas_not_begin);
                break;
            case 8009:
                TipToastUtils.showNegativeTip(context,R.string.christmas_buy_failure);
                break;
            case 8010:
                TipToastUtils.showNegativeTip(context,R.string.christmas_get_failure_lock);
                break;
            case 8011:
                TipToastUtils.showNegativeTip(context,R.string.christmas_level_limit);
                break;
            default:
                break;
        }
    }

    /**
     * Package-private; opens RechargeFragment in a template screen titled me_recharge with the
     * ic_recharge_history icon.
     */
    static void goToRecharge(Context context){
        TemplateUtils.startTemplate(context,
                RechargeFragment.class,
                context.getString(R.string.me_recharge),
                R.mipmap.ic_recharge_history);
    }

    /**
     * Unlike showError, every code here gives a toast; the text for the code comes from
     * HttpUtils.getHttpErrorMsg.
     */
    public static void showHttpError(Context context, int code){
        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
    }
}

/*
 * Backs the header row of an activity's task list; a click reads the action's content as a link of
 * the form kind:target. Content containing "url" opens the target in a browser when one is
 * available. Content containing "activity" routes to the recharge screen, the daily sign-in flow
 * or the wheel screen. Any exception raised while handling the click is caught and logged.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

public class ActivityTaskTopViewModel extends ListItemViewModel<ActivityTaskAction> {

    public ActivityTaskTopViewModel(Context context, ActivityTaskAction action) {
        super(context, action);
    }

    public ActivityTaskAction getAction() {
        return super.getItem();
    }

    public ReplyCommand clickCommand = new ReplyCommand<>(this::handleClick);

    final void handleClick() {
        try {
            String linkInfo = item.getContent();
            if (!TextUtils.isEmpty(linkInfo)) {
                // Takes everything after the first colon. Without a colon indexOf returns -1, so
                // the whole string is used. Example: "activity:wheel" gives "wheel".
                String fun = linkInfo.substring(linkInfo.indexOf(":") + 1);
                // The url check runs first and matches anywhere in the string, so content
                // containing both words takes the browser path.
                if (linkInfo.contains("url")) {
                    if (CommonUtils.isBrowserAvailable(context)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(fun));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else
                        TipToastUtils.showNegativeTip(context, R.string.no_browser);
                } else if (linkInfo.contains("activity")) {
                    switch (fun) {
                        case "recharge":
                            TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
                            // After navigating, closes the hosting screen if the context is an
                            // Activity that is not already finishing.
                            if (context instanceof Activity && !((Activity) context).isFinishing())
                                ((Activity) context).finish();
                            break;

                        case "sign":
                            // The sign-in case leaves the hosting screen open.
                            new MainModel().loadUserSignInFallback(context);
                            break;
                        case "wheel":
                            ActivityNavigator.startWheelActivity(context);
                            if (context instanceof Activity && !((Activity) context).isFinishing())
                                ((Activity) context).finish();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

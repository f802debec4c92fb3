/*
 * Shows a custom toast with a positive or negative icon and a message near the bottom of the
 * screen. Every public method funnels into showTipText or showTipResource. These prepare the
 * shared view, set the text and duration, hook the toast through SafeToastUtil on Android 7.1
 * only, and show it.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.utils.SafeToastUtil;
import com.lanlalin.common.utils.SizeUtil;

/**
 * Unified display toast tool.
 */
public class TipToastUtils {
    /**
     * One Toast and one inflated view are shared by all calls. Each tip rewrites the same view,
     * and the application Context of the first caller stays held for the life of the process.
     */
    private static Toast toast;
    /**
     * Inflated from toast_tip on first use; the two child views below are found in it once and
     * cached.
     */
    private static View toastView;
    private static ImageView tipTypeView;
    private static TextView tipContentView;

    /**
     * Short and long variants pass Toast.LENGTH_SHORT or LENGTH_LONG; positive and negative select
     * the icon.
     */
    public static void showPositiveTip(Context context, int stringRes) {
        showTipResource(context, stringRes, true, Toast.LENGTH_SHORT);
    }

    public static void showPositiveTip(Context context, String tip) {
        showTipText(context, tip, true, Toast.LENGTH_SHORT);
    }

    public static void showNegativeTip(Context context, int stringRes) {
        showTipResource(context, stringRes, false, Toast.LENGTH_SHORT);
    }

    public static void showNegativeTip(Context context, String tip) {
        showTipText(context, tip, false, Toast.LENGTH_SHORT);
    }

    public static void showPositiveLongTip(Context context, int stringRes) {
        showTipResource(context, stringRes, true, Toast.LENGTH_LONG);
    }

    public static void showPositiveLongTip(Context context, String tip) {
        showTipText(context, tip, true, Toast.LENGTH_LONG);
    }

    public static void showNegativeLongTip(Context context, int stringRes) {
        showTipResource(context, stringRes, false, Toast.LENGTH_LONG);
    }

    public static void showTipText(Context context, String tip, boolean isPositiveType, int duration) {
        try {
            prepareToast(context, isPositiveType);
            // Because the view is shared, a new tip rewrites the message of any toast already on
            // screen.
            tipContentView.setText(tip);
            toast.setDuration(duration);
            // N_MR1 is API level 25; the hook runs on each show there, including repeated shows of
            // the same Toast.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                SafeToastUtil.hook(toast);
            }
            toast.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTipResource(Context context, int stringRes, boolean isPositiveType, int duration) {
        try {
            prepareToast(context, isPositiveType);
            tipContentView.setText(context.getString(stringRes));
            toast.setDuration(duration);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                SafeToastUtil.hook(toast);
            }
            toast.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static void prepareToast(Context context, boolean isPositiveType) {
        // The application context is used so the cached view and toast keep no Activity alive.
        context = context.getApplicationContext();
        if (toastView == null) {
            toastView = LayoutInflater.from(context).inflate(R.layout.toast_tip, null);
        }
        if (tipTypeView == null) {
            tipTypeView = toastView.findViewById(R.id.iv_tip_type);
        }
        if (tipContentView == null) {
            tipContentView = toastView.findViewById(R.id.tv_tip_content);
        }

        // The icon is reset on every call, because the shared view keeps the last tip's icon.
        if (isPositiveType) {
            tipTypeView.setImageResource(R.mipmap.ic_tip_positive);
        } else {
            tipTypeView.setImageResource(R.mipmap.ic_tip_negative);
        }

        if (toast == null) {
            toast = new Toast(context);
            toast.setView(toastView);
            // Gravity and the 58 dp bottom offset, converted by SizeUtil.dp2px, are set only when
            // the toast is first created.
            toast.setGravity(Gravity.CENTER|Gravity.BOTTOM, 0, (int)SizeUtil.dp2px(context, 58));
        }
    }
}

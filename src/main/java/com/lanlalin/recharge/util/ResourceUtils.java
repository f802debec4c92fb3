/*
 * Looks a name up as a mipmap resource in the app's own package. It returns 0 when there is no
 * context, when the key is empty, or when no such resource exists.
 */
package com.lanlalin.recharge.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.common.base.app.BaseApplication;

public class ResourceUtils {
    public static int getImageResId(String key) {
        Context ctx = BaseApplication.getContext();
        if (null != ctx && !TextUtils.isEmpty(key)) {
            return ctx.getResources().getIdentifier(key, "mipmap", ctx.getPackageName());
        }
        return 0;
    }
}

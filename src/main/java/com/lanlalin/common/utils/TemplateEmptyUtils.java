package com.lanlalin.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateActivity;

/**
 * Like TemplateUtils, but the fragment fills the screen with no title bar.
 */
public class TemplateEmptyUtils {

    public static void startTemplate(Context context, Class<?> fragmentClass, String title, Bundle bundle) {
        TemplateUtils.start(context, TemplateUtils.intent(context, fragmentClass, title)
                .putExtra(TemplateActivity.EXTRA_ARGUMENTS, bundle)
                .putExtra(TemplateActivity.EXTRA_EMPTY, true));
    }
}

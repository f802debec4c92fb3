package com.lanlalin.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateActivity;

/**
 * Opens a fragment as a screen of its own: TemplateActivity shows it under a title bar with the
 * given title and, optionally, a right icon or text button (whose taps reach
 * TemplateFragment.onRightButtonClick). The bundle becomes the fragment's arguments.
 */
public class TemplateUtils {

    public static void startTemplate(Context context, Class<?> fragmentClass, String title) {
        start(context, intent(context, fragmentClass, title));
    }

    public static void startTemplate(Context context, Class<?> fragmentClass, String title, Bundle bundle) {
        start(context, intent(context, fragmentClass, title).putExtra(TemplateActivity.EXTRA_ARGUMENTS, bundle));
    }

    public static void startTemplate(Context context, Class<?> fragmentClass, String title, int rightIcon) {
        start(context, intent(context, fragmentClass, title).putExtra(TemplateActivity.EXTRA_RIGHT_ICON, rightIcon));
    }

    public static void startTemplate(Context context, Class<?> fragmentClass, String title, String rightText) {
        start(context, intent(context, fragmentClass, title).putExtra(TemplateActivity.EXTRA_RIGHT_TEXT, rightText));
    }

    public static void startTemplateWithFlags(Context context, Class<?> fragmentClass, String title, int flags) {
        start(context, intent(context, fragmentClass, title).addFlags(flags));
    }

    static Intent intent(Context context, Class<?> fragmentClass, String title) {
        return new Intent(context, TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, fragmentClass.getName())
                .putExtra(TemplateActivity.EXTRA_TITLE, title);
    }

    /**
     * A context that is not an activity (the application, a receiver's) starts it in a new task.
     */
    static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

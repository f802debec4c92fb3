/*
 * Static launchers for the more-games screen and the account-modify dialog, which is started as an
 * Activity. Both use setFlags with FLAG_ACTIVITY_NEW_TASK, replacing any other flags, so callers
 * may pass a non-Activity context.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.content.Intent;

import com.lanlalin.blockymods.view.activity.chinamoregame.MoreGameActivity;
import com.lanlalin.blockymods.view.dialog.accountmodify.AccountModifyDialog;

public class ActivityLauncher {

    public static void startMoreGameActivity(Context context) {
        Intent intent = new Intent(context, MoreGameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startAccountModifyDialog(Context context) {
        Intent intent = new Intent(context, AccountModifyDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

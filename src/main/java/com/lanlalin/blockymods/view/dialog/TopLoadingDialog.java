/*
 * An Activity whose only content is a progress bar; it ignores the back key and finishes when the
 * close broadcast arrives through a receiver registered in onCreate and released in onDestroy.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.lanlalin.blockmango.config.GameBroadcastType;
import com.lanlalin.common.utils.CommonHelper;

/**
 * A loading screen over everything (started with ActivityNavigator.startTopLoadingDialog), shown
 * until the game side broadcasts BROADCAST_CLOSE_TOP_LOADING_DIALOG.
 */
public class TopLoadingDialog extends AppCompatActivity {

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast that matches the filter finishes the screen, and the intent's contents
            // are not read.
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        CommonHelper.registerAppReceiver(this, closeReceiver, new IntentFilter(GameBroadcastType.BROADCAST_CLOSE_TOP_LOADING_DIALOG));
    }

    /**
     * Empty body, so the back key does not close the loading screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate before the superclass tears the Activity down.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}

/*
 * A full-screen loading dialog that plays a frame animation and closes itself when a broadcast
 * with its close action arrives. init sets the layout, starts the animation taken from the image
 * background and registers the receiver once; dismiss undoes each of these before closing. The
 * image's background must be an AnimationDrawable, or the cast in init fails.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;

public class LoadingDialog extends FullScreenDialog {

    private AnimationDrawable animationDrawable;
    private LoadingDialogReceiver receiver;
    private Context context;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        this.context = context;
        setContentView(R.layout.dialog_app_loading);
        ImageView imageView = findViewById(R.id.ivLoading);
        animationDrawable = (AnimationDrawable) imageView.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        // The null check prevents a second registration if init runs again while a receiver is
        // held.
        if (receiver == null) {
            receiver = new LoadingDialogReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.fkbl.sandbox.close.loading.dialog");
            CommonHelper.registerAppReceiver(context, receiver, intentFilter);
        }
    }

    public class LoadingDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.fkbl.sandbox.close.loading.dialog":
                    // Only a showing dialog is dismissed; with an Activity context, the activity
                    // must also not be finishing.
                    if (isShowing()) {
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                LoadingDialog.this.dismiss();
                            }
                        } else {
                            LoadingDialog.this.dismiss();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            Messenger.getDefault().unregister(this);
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                // Cleared so that a later dismiss does not unregister the same receiver again,
                // which would throw.
                receiver = null;
            }
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

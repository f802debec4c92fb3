/*
 * Full-screen loading dialog that plays a frame animation and closes itself when the app
 * broadcasts either of two close actions. init() starts the animation and registers the receiver
 * once. dismiss() unregisters the receiver, stops the animation and closes the dialog. The
 * receiver dismisses only while the dialog is showing and its context is not a finishing Activity.
 */
package com.lanlalin.imchat.ui.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.imchat.R;

public class LoadingDialog extends FullScreenDialog {

    private LoadingDialogReceiver loadingDialogReceiver;
    private Context context;
    private AnimationDrawable loadingAnim;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        this.context = context;
        setContentView(R.layout.dialog_app_loading);
        ImageView imageView = (ImageView) findViewById(R.id.ivLoading);
        // The layout's image background must be an AnimationDrawable, or this cast fails.
        loadingAnim = ((AnimationDrawable) imageView.getBackground());
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }
        // The null check keeps the receiver from being registered twice if init runs again.
        if (loadingDialogReceiver == null) {
            loadingDialogReceiver = new LoadingDialogReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("test.lanlalin.blockymods.close.loading.dialog");
            filter.addAction("com.lanlalin.blockymods.close.loading.dialog");
            CommonHelper.registerAppReceiver(context, loadingDialogReceiver, filter);
        }
    }

    @Override
    public void dismiss() {
        // Any exception is printed and swallowed; if an earlier step throws, super.dismiss() is
        // skipped and the dialog stays open.
        try {
            Messenger.getDefault().unregister(this);
            if (loadingDialogReceiver != null) {
                context.unregisterReceiver(loadingDialogReceiver);
                // Cleared so that a later dismiss() doesn't unregister the same receiver again.
                loadingDialogReceiver = null;
            }
            if (loadingAnim.isRunning()) {
                loadingAnim.stop();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class LoadingDialogReceiver extends BroadcastReceiver {

        public LoadingDialogReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case "test.lanlalin.blockymods.close.loading.dialog":
                case "com.lanlalin.blockymods.close.loading.dialog":
                    if (LoadingDialog.this.isShowing()) {
                        // This is the context passed to onReceive; a finishing Activity is left
                        // alone rather than dismissed.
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
}

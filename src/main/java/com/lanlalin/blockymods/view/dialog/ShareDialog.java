/*
 * Full-screen dialog with three share icons and a cancel text. Each icon hands a share request to
 * the SdkManager singleton and then dismisses the dialog, while cancel only dismisses. The views
 * are set up in the init override, not in the constructor.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.constant.ShareConstants;
import com.lanlalin.common.dialog.FullScreenDialog;

/**
 * 分享弹出框
 */
public class ShareDialog extends FullScreenDialog implements View.OnClickListener {

    /**
     * Kept for the share calls. Two of them cast it to Activity, so the dialog must be created
     * with an Activity context.
     */
    private Context hostContext;

    public ShareDialog(@NonNull Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    protected void init( Context context) {
        super.init(context);
        setContentView(R.layout.dialog_share);

        // All four views share this dialog as their listener, and onClick tells them apart by id.
        findViewById(R.id.ivGoogle).setOnClickListener(this);
        findViewById(R.id.ivTwitter).setOnClickListener(this);
        findViewById(R.id.ivFacebook).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 要点击的控件
            case R.id.ivGoogle:
                // Each share branch dismisses only after the SdkManager call has returned.
                SdkManager.getInstance().onShareFailed((Activity)hostContext , ShareConstants.shareUrl , "test", Uri.parse(""));
                dismiss();
                break ;
            case R.id.ivTwitter:
                SdkManager.getInstance().onShareWithContextUri(hostContext , ShareConstants.shareUrl , "test", Uri.parse(""));
                dismiss();
                break ;
            case R.id.ivFacebook:
                SdkManager.getInstance().onShareWithUri((Activity)hostContext , "https://play.google.com/store/apps/details?id=com.example.game", "test" , Uri.parse("http://static.example/config/android/image/version_icon_clan.png"));
                dismiss();
                break ;
            case R.id.tvCancel:
                // 取消
                dismiss();
                break ;
        }
    }
}

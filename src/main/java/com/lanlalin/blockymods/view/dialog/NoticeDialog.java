/*
 * Full-screen dialog for a system announcement: a header chosen by the caller, the announcement's
 * title, and its content after CommonUtils.htmlParagraphsToBr converts it. The constructor stores
 * the announcement before building the views, because bindData reads it at once, so it must not be
 * null. Both buttons close the dialog. Confirm first calls the optional listener set through the
 * chainable setListener.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.SystemAnnouncementInfo;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.common.dialog.FullScreenDialog;

public class NoticeDialog extends FullScreenDialog implements View.OnClickListener {

    private TextView dialogTitleView;
    private TextView detailsView;
    private TextView titleView;
    private Button sureButton;
    private Button cancelButton;
    private SystemAnnouncementInfo announcementInfo;
    private OneButtonDialogListener listener;

    public NoticeDialog(@NonNull Context context, String title, SystemAnnouncementInfo systemAnnouncementInfo) {
        super(context);
        // Must come before initView, since bindData dereferences this field during construction.
        this.announcementInfo = systemAnnouncementInfo;
        initView(title);
    }

    private void initView(String title) {
        setContentView(R.layout.dialog_notice);
        dialogTitleView = (TextView) findViewById(R.id.tvDialogTitle);
        detailsView = (TextView) findViewById(R.id.tvDetails);
        titleView = (TextView) findViewById(R.id.tvTitle);
        sureButton = (Button) findViewById(R.id.btnSure);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        bindData(title);
    }

    private void bindData(String title) {
        dialogTitleView.setText(title);
        titleView.setText(announcementInfo.getTitle());
        detailsView.setText(CommonUtils.htmlParagraphsToBr(announcementInfo.getContent()));
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public NoticeDialog setListener(OneButtonDialogListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                // Checking isShowing first means a tap on a dialog that is no longer showing does
                // nothing.
                if(isShowing()){
                    dismiss();
                }
                break;
            case R.id.btnSure:
                // The listener runs before the dismiss, the reverse of NotWifiDialog, which
                // dismisses first; with no listener the tap just closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
                if(isShowing()){
                    dismiss();
                }
                break;
        }
    }

    public interface OneButtonDialogListener {
        void onClick();
    }
}

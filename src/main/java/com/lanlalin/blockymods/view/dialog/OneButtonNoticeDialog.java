/*
 * Full-screen single-button notice with a title, message and confirm label, each set from a
 * literal string through chainable setters after construction. A tap on the background view rlBg
 * dismisses with no callback. The confirm button calls the listener field when it is non-null and
 * then dismisses.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class OneButtonNoticeDialog extends FullScreenDialog implements View.OnClickListener {

    private TextView detailsView;
    private Button sureButton;
    private TextView titleView;
    private onClickListener listener;
    private Context appContext;

    public OneButtonNoticeDialog(@NonNull Context context) {
        super(context);
        this.appContext = context;
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_tribe_notice_one_button);
        detailsView = (TextView) findViewById(R.id.tvDetails);
        sureButton = (Button) findViewById(R.id.btnSure);
        titleView = (TextView) findViewById(R.id.tvTitle);
        findViewById(R.id.rlBg).setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    public OneButtonNoticeDialog setTitle(String tile) {
        titleView.setText(tile);
        return this;
    }

    /**
     * Takes the label text itself, not a resource id as OneButtonLoginDialog's version does.
     */
    public OneButtonNoticeDialog setSureButtonText(String id) {
        sureButton.setText(id);
        return this;
    }

    public OneButtonNoticeDialog setDetails(String notice) {
        detailsView.setText(notice);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Background taps close the dialog without going through the confirm branch.
            case R.id.rlBg:
                this.dismiss();
                break;
            case R.id.btnSure:
                if (listener != null) {
                    listener.onClick();
                }
                this.dismiss();
                break;
        }
    }

    public interface onClickListener {
        void onClick();
    }
}

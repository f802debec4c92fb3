/*
 * Full-screen single-button dialog with a title and message, where a tap on the background view
 * rlBg also closes it. The text setters resolve string resource ids through the context given to
 * the constructor and return this for chaining, as setListener does. Confirm runs the listener, if
 * set, before dismissing. A background tap dismisses without calling it.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class OneButtonLoginDialog extends FullScreenDialog implements View.OnClickListener {

    private TextView detailsView;
    private Button sureButton;
    private TextView titleView;
    private onClickListener listener;
    /**
     * The constructor's context, kept so the text setters can turn resource ids into strings.
     */
    private Context appContext;

    public OneButtonLoginDialog(@NonNull Context context) {
        super(context);
        this.appContext = context;
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_login_one_button);
        detailsView = (TextView) findViewById(R.id.tvDetails);
        sureButton = (Button) findViewById(R.id.btnSure);
        titleView = (TextView) findViewById(R.id.tvTitle);
        findViewById(R.id.rlBg).setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    public OneButtonLoginDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Expects a string resource id; getString throws if the id does not exist.
     */
    public OneButtonLoginDialog setSureButtonText(int id) {
        sureButton.setText(appContext.getString(id));
        return this;
    }

    public OneButtonLoginDialog setDetailsText(int id) {
        detailsView.setText(appContext.getString(id));
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A background tap closes the dialog without the listener, so only the confirm button
            // triggers the callback.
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

    public OneButtonLoginDialog setListener(onClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface onClickListener {
        void onClick();
    }
}

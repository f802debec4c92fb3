/*
 * Full-screen confirm dialog with cancel and confirm buttons and HTML detail text. Setters return
 * the dialog so calls can be chained. Both buttons close it, and only confirm notifies the
 * listener, after dismissing.
 */
package com.lanlalin.imchat.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.imchat.R;

public class TeamDialog extends FullScreenDialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnSure;
    private TextView tvTitle;
    private TextView tvDetails;

    private OnTeamBackDialogClickListener listener;

    public TeamDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_team_back);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDetails = (TextView) findViewById(R.id.tvDetails);
        btnSure = (Button) findViewById(R.id.btnSure);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    public TeamDialog setListener(OnTeamBackDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Parses the text as HTML, so tags such as bold render styled; the views exist because the
     * constructor has already run initView().
     */
    public TeamDialog setDetailText(String text) {
        tvDetails.setText(Html.fromHtml(text));
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            this.dismiss();
        } else if (id == R.id.btnSure) {
            // Dismissed before the callback, so the listener runs with the dialog already closing.
            this.dismiss();
            // Without a listener, confirm behaves the same as cancel.
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    public interface OnTeamBackDialogClickListener {
        void onClick();
    }

}

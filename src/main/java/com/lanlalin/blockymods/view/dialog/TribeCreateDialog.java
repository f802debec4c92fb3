/*
 * Full-screen two-button dialog showing a title from a string resource, details rendered from HTML
 * and a plain trailing text. The constructor builds the views, so the chainable setters can be
 * called straight after it. Confirm and cancel both dismiss first and then call their listener if
 * one is set.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class TribeCreateDialog extends FullScreenDialog implements View.OnClickListener{

    /**
     * A separate type from the same-named interfaces in TwoButtonDialog and ReportDialog, so
     * listeners of those types cannot be passed here.
     */
    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }

    public interface CancelClickListener {
        void onCancel();
    }

    private TextView titleView;

    private TextView detailsView;

    private TextView detailsEndView;

    private Button sureButton;

    private Button cancelButton;

    private OnTwoButtonDialogClickListener confirmListener;

    private CancelClickListener cancelListener;

    private Context hostContext;

    public TribeCreateDialog(@NonNull Context context) {
        super(context);
        hostContext = context;
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_tribe_create);

        titleView = (TextView) findViewById(R.id.tvTitle);

        detailsView = (TextView) findViewById(R.id.tvDetails);

        detailsEndView = (TextView) findViewById(R.id.tvDetailsEnd);

        sureButton = (Button) findViewById(R.id.btnSure);

        cancelButton = (Button) findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(this);

        sureButton.setOnClickListener(this);
    }

    public TribeCreateDialog setConfirmListener(OnTwoButtonDialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TribeCreateDialog setDetailsEnd(String details){
        // Shown as plain text, unlike setDetails, which parses its argument as HTML.
        detailsEndView.setText(details);
        return this;
    }

    public TribeCreateDialog setDetails(String details){
        // Html.fromHtml turns tags such as <b> into styling instead of showing them as text.
        detailsView.setText(Html.fromHtml(details));
        return this;
    }

    public TribeCreateDialog setTitleRes(int title){
        titleView.setText(title);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSure:
                // Dismissed before the listener runs; with no listener set, the button just closes
                // the dialog.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
                break;
            case R.id.btnCancel:
                dismiss();
                if (cancelListener != null){
                    cancelListener.onCancel();
                }
                break;
        }
    }
}

/*
 * Full-screen dialog with a title, a details text, and confirm and cancel buttons. initView runs
 * in the constructor, so the chainable setters can set texts and listeners right after
 * construction. Each button dismisses the dialog and then calls its listener if one was set. Its
 * OnTwoButtonDialogClickListener is the type that SwitchAccountContinueListener implements.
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

/**
 * 双按钮弹出框
 */
public class TwoButtonDialog extends FullScreenDialog implements View.OnClickListener{

    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }

    public interface CancelClickListener {
        void onCancel();
    }

    private TextView titleView;

    private TextView detailsView;

    private Button sureButton;

    private Button cancelButton;

    private OnTwoButtonDialogClickListener confirmListener;

    private CancelClickListener cancelListener;

    public TwoButtonDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_two_button);

        titleView = (TextView) findViewById(R.id.tvTitle);

        detailsView = (TextView) findViewById(R.id.tvDetails);

        sureButton = (Button) findViewById(R.id.btnSure);

        cancelButton = (Button) findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(this);

        sureButton.setOnClickListener(this);
    }

    public TwoButtonDialog setConfirmListener(OnTwoButtonDialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TwoButtonDialog setCancelListener(CancelClickListener listener){
        this.cancelListener = listener;
        return this;
    }

    /**
     * The int overload takes a string resource id and shows that text as is; the String overload
     * below parses HTML.
     */
    public TwoButtonDialog setDetails(int details){
        detailsView.setText(details);
        return this;
    }

    public TwoButtonDialog setDetails(String details){
        // Markup such as <br> or <b> becomes formatting, so the tags are not shown literally.
        detailsView.setText(Html.fromHtml(details));
        return this;
    }

    public TwoButtonDialog setTitleRes(int title){
        titleView.setText(title);
        return this;
    }

    /**
     * Plain text with no HTML parsing, unlike setDetails(String).
     */
    public TwoButtonDialog setTitle(String title){
        titleView.setText(title);
        return this;
    }

    /**
     * Both button text setters take string resource ids only.
     */
    public TwoButtonDialog setSureText(int text){
        sureButton.setText(text);
        return this;
    }

    public TwoButtonDialog setCancelText(int text){
        cancelButton.setText(text);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSure:
                // Dismissal comes first for both buttons, so the dialog is already closing when
                // the listener runs.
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

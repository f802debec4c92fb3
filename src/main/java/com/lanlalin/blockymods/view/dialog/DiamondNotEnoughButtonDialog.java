/*
 * A full-screen dialog built on the two-button layout with an optional watch-video button, set up
 * by chained setters after construction. Each of the three buttons dismisses the dialog first and
 * then calls its own listener when one is set. The setters write to views looked up in initView,
 * which the constructor calls before returning.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class DiamondNotEnoughButtonDialog extends FullScreenDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView detailsView;
    private Button sureButton;
    private Button cancelButton;
    /**
     * An ImageView rather than a Button, but its clicks go through the same onClick as the
     * buttons.
     */
    private ImageView videoButton;
    private View videoLayout;
    private OnTwoButtonDialogClickListener listener;
    /**
     * Called by the cancel button only when non-null.
     */
    private OnCancelClickListener cancelListener;
    private OnVideoClickListener videoListener;

    public DiamondNotEnoughButtonDialog(@NonNull Context context) {
        super(context);

        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_two_button);

        titleView = findViewById(R.id.tvTitle);
        detailsView = findViewById(R.id.tvDetails);
        sureButton = findViewById(R.id.btnSure);
        cancelButton = findViewById(R.id.btnCancel);
        videoButton = findViewById(R.id.btnVideo);
        videoLayout = findViewById(R.id.vVideo);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
    }

    public DiamondNotEnoughButtonDialog setListener(OnTwoButtonDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public DiamondNotEnoughButtonDialog setVideoListener(OnVideoClickListener listener) {
        this.videoListener = listener;
        return this;
    }

    /**
     * Takes a string resource id rather than text; TextView.setText(int) looks up the string.
     */
    public DiamondNotEnoughButtonDialog setMessage(int message) {
        detailsView.setText(message);
        return this;
    }

    /**
     * Also a resource id, used as the sure button's label.
     */
    public DiamondNotEnoughButtonDialog setSureText(int text) {
        sureButton.setText(text);
        return this;
    }

    /**
     * Shows or hides the video button and its container together so neither is left visible alone;
     * GONE also frees their layout space.
     */
    public DiamondNotEnoughButtonDialog setVideoVisible(boolean visible) {
        if (visible) {
            videoButton.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoButton.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses before its callback; a click from a view with any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.btnSure:
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
                break;
            case R.id.btnVideo:
                dismiss();
                if (videoListener != null) {
                    videoListener.onVideo();
                }
                break;
        }
    }

    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }

    public interface OnVideoClickListener {
        void onVideo();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}

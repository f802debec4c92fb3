/*
 * A full-screen confirmation dialog for a nickname change that shows the diamond cost from a
 * ModifyNameFreeResponse and hides the cost row when the change is free. Cancel just dismisses;
 * sure dismisses and then calls the listener, if any.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ModifyNameFreeResponse;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChangeNicknameDialog extends FullScreenDialog implements View.OnClickListener {

    private OnTwoButtonDialogClickListener listener;
    private ModifyNameFreeResponse response;

    public ChangeNicknameDialog(@NonNull Context context, ModifyNameFreeResponse response) {
        super(context);
        // Stored before initView runs, because initView reads it; a null response fails there.
        this.response = response;

        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_change_nickname);

        TextView tvDiamond = findViewById(R.id.tvDiamond);
        Button btnSure = findViewById(R.id.btnSure);
        Button btnCancel = findViewById(R.id.btnCancel);
        LinearLayout llDiamond = findViewById(R.id.llDiamond);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        // The quantity text is filled in either way, so when isFree is true the row stays hidden
        // whatever the quantity.
        llDiamond.setVisibility(response.isFree() ? View.GONE : View.VISIBLE);
        tvDiamond.setText(String.valueOf(response.getQuantity()));
    }

    public ChangeNicknameDialog setListener(OnTwoButtonDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnSure:
                // Dismiss runs before the listener, so the listener acts after the dialog has
                // begun closing.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
                break;
        }
    }

    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }
}

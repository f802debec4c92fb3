/*
 * Full-screen confirmation with confirm and cancel buttons plus a checkbox, all wired in the
 * constructor, so it can be shown right after construction. A confirm callback is attached through
 * the chainable setClickListener. Cancel only dismisses. Confirm dismisses and then runs the
 * callback. Every checkbox change is saved at once through SharedUtils.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.SharedUtils;

public class NotWifiDialog extends FullScreenDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Optional; while null, confirm just dismisses.
     */
    private OnTwoButtonDialogClickListener clickListener;

    public NotWifiDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_not_wifi);
        Button sureButton = (Button) findViewById(R.id.btnSure);
        Button cancelButton = (Button) findViewById(R.id.btnCancel);
        CheckBox checkBox = (CheckBox) findViewById(R.id.cbWifi);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    public NotWifiDialog setClickListener(OnTwoButtonDialogClickListener clickListener) {
        this.clickListener = clickListener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnSure:
                this.dismiss();
                if (clickListener != null) {
                    clickListener.onClick();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes the new checked state under this key on each toggle, using the context field from
        // the base dialog; if the box is never touched, nothing is written.
        SharedUtils.putBoolean(context, "is.show.no.wifi", isChecked);
    }

    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }
}

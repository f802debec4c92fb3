/*
 * Full-screen two-button dialog whose views are wired in the constructor. Cancel and confirm each
 * dismiss the dialog first and then call their own callback, cancelListener for cancel and
 * listener for confirm, skipping it when null.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class PerfectUserInfoTwoButtonDialog extends FullScreenDialog implements View.OnClickListener{

    private TextView detailsView;
    private Button sureButton;
    private Button cancelButton;
    private OnTwoButtonDialogClickListener listener;
    private CancelListener cancelListener;

    public PerfectUserInfoTwoButtonDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_perfect_user_info_two_button);
        detailsView = (TextView) findViewById(R.id.tvDetails);
        sureButton = (Button) findViewById(R.id.btnSure);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCancel:
                // Because the dismiss comes before the callback, a callback that opens another
                // dialog does so after this one has closed.
                this.dismiss();
                if(cancelListener != null){
                    cancelListener.onCancel();
                }
                break;
            case R.id.btnSure:
                this.dismiss();
                if(listener != null){
                    listener.onClick();
                }
                break;
        }
    }

    /**
     * Separate interfaces keep the confirm and cancel callbacks independent, so either can be left
     * unset.
     */
    public interface OnTwoButtonDialogClickListener{
        void onClick();
    }

    public interface CancelListener {
        void onCancel();
    }
}

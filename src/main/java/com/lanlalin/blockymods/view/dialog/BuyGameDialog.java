/*
 * A full-screen dialog whose cancel and sure buttons both dismiss it first and then call the
 * matching listener, if one is set.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class BuyGameDialog extends FullScreenDialog implements View.OnClickListener {
    private OnTwoButtonDialogClickListener confirmListener;
    private OnCancelClickListener cancelListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCancel:
                // Both branches dismiss before notifying, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (cancelListener != null){
                    cancelListener.onCancel();
                }
                break;
            case R.id.btnSure:
                dismiss();
                if (confirmListener != null){
                    confirmListener.onClick();
                }
                break;
        }
    }

    /**
     * Protected, so instances come only from this package or a subclass.
     */
    protected BuyGameDialog(Context context) {
        super(context);
    }

    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}

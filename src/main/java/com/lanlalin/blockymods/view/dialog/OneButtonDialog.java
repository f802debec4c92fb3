/*
 * Full-screen message dialog with a single confirm button. Views are looked up in the constructor,
 * so the chainable setters for message, button label and listener work straight after
 * construction. A tap on the button runs the listener, if any, and then dismisses.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;

public class OneButtonDialog extends FullScreenDialog implements View.OnClickListener {

    private TextView detailsView;
    private Button sureButton;
    private OneButtonDialogListener listener;

    public OneButtonDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_one_button);
        detailsView = (TextView) findViewById(R.id.tvDetails);
        sureButton = (Button) findViewById(R.id.btnSure);
        sureButton.setOnClickListener(this);
    }

    /**
     * Takes a string resource id, not literal text; of the message setters, setDetails takes
     * literal text and setDetailsText a resource id.
     */
    public OneButtonDialog setSureButtonText(int stringRes) {
        sureButton.setText(stringRes);
        return this;
    }

    public OneButtonDialog setDetails(String details) {
        detailsView.setText(details);

        return this;
    }

    public OneButtonDialog setDetailsText(int stringRes) {
        detailsView.setText(stringRes);

        return this;
    }

    public OneButtonDialog setListener(OneButtonDialogListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button has this listener attached, so it is the only id this switch
        // handles.
        switch (v.getId()) {
            case R.id.btnSure:
                if (listener != null) {
                    listener.onClick();
                }
                this.dismiss();
                break;
        }
    }

    public interface OneButtonDialogListener {
        void onClick();
    }
}

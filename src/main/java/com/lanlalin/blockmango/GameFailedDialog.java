/*
 * Shows a full-screen error dialog with a transparent background whose single button either runs a
 * listener supplied by the caller or kills the app process. The text setters and
 * setOnClickListener return the dialog, so they can be chained before show.
 */
package com.lanlalin.blockmango;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Process;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.R;

public class GameFailedDialog extends Dialog implements View.OnClickListener{
    private TextView tvText;
    private Button btnBack;
    private Context context;
    private View.OnClickListener onClickListener;

    /**
     * The Context must be an Activity, since show and dismiss cast it to check isFinishing.
     */
    public GameFailedDialog(@NonNull final Context context) {
        super(context, R.style.FullScreenTheme);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        this.context = context;
        init(context);
        initView();
    }

    private void init(Context context) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.cloudDialogWindowAnim);
        }
    }

    private void initView(){
        setContentView(com.lanlalin.game.R.layout.dialog_game_failed);
        tvText = (TextView) findViewById(com.lanlalin.game.R.id.tvText);
        btnBack = (Button)findViewById(com.lanlalin.game.R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    public GameFailedDialog setText(String errorMessage) {
        tvText.setText(errorMessage);
        return this;
    }

    /**
     * Resolves the resource through the stored context.
     */
    public GameFailedDialog setText(int sourceId) {
        tvText.setText(context.getResources().getText(sourceId));
        return this;
    }

    public GameFailedDialog setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, pressing the button ends the whole process.
        if(onClickListener == null){
            Process.killProcess(Process.myPid());
        }else {
            onClickListener.onClick(v);
        }
    }

    @Override
    public void show() {
        // Showing or dismissing is skipped once the activity is finishing, so calls made during
        // teardown do nothing.
        if(context!=null && !(((Activity)context).isFinishing())) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if(context!=null && !(((Activity)context).isFinishing())) {
            super.dismiss();
        }
    }
}

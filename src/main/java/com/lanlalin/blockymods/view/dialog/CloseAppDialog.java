/*
 * A full-screen dialog whose only wired button ends the app's own process and records an analytics
 * event, and whose back press is swallowed.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.os.Process;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

/**
 * 确认按钮结束应用进程，返回键无效
 */
public class CloseAppDialog extends FullScreenDialog implements View.OnClickListener {

    private TextView detailsView;
    private Button confirmButton;
    private Context context;

    public CloseAppDialog(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_close_app);

        detailsView = findViewById(R.id.tvDetails);
        confirmButton = findViewById(R.id.btnSure);

        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // Ends this app's process, found by its own pid.
                Process.killProcess(Process.myPid());
                TCAgent.onEvent(context, "memory_not_enough");
                break;
        }
    }

    /**
     * Empty override, so a back press neither dismisses nor cancels the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}

/*
 * Full-screen dialog that formats the user id, stop reason and stop time of a ReportInfo into
 * three string resources. Its confirm and cancel buttons dismiss it and then call an optional
 * listener. The back key does not dismiss it: one press shows an exit tip, and two presses within
 * one second kill the app process.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ReportInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ReportDialog extends FullScreenDialog implements View.OnClickListener{

    public interface OnTwoButtonDialogClickListener {
        void onClick();
    }

    public interface CancelClickListener {
        void onCancel();
    }

    private TextView titleView;

    private TextView reasonView;

    private TextView timeView;

    private Button sureButton;

    private Button cancelButton;

    private OnTwoButtonDialogClickListener confirmListener;

    private CancelClickListener cancelListener;

    /**
     * Uptime in milliseconds of the last two back presses, oldest first; both start at zero.
     */
    private long[] clickTimes = new long[2];

    public ReportDialog(@NonNull Context context, ReportInfo info) {
        super(context);
        // initView has to run before bindInfo, which writes into the views it looks up.
        initView();
        bindInfo(info);
    }

    public void initView() {
        setContentView(R.layout.dialog_report);

        titleView = (TextView) findViewById(R.id.tvTitle);

        reasonView = (TextView) findViewById(R.id.tvReason);

        timeView = (TextView) findViewById(R.id.tvTime);

        sureButton = (Button) findViewById(R.id.btnSure);

        cancelButton = (Button) findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(this);

        sureButton.setOnClickListener(this);
    }

    private void bindInfo(ReportInfo info){
        // context comes from FullScreenDialog, and each value is passed as the format argument of
        // its string resource.
        titleView.setText(context.getString(R.string.report_tip,info.getUserId()));
        reasonView.setText(context.getString(R.string.report_reason,info.getStopReason()));
        timeView.setText(context.getString(R.string.report_date,info.getStopToTime()));
    }

    public ReportDialog setConfirmListener(OnTwoButtonDialogClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ReportDialog setCancelListener(CancelClickListener listener){
        this.cancelListener = listener;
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
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Shifts out the older press time and records now at the end. Presses at uptime 5000 and
        // 5600 leave [5000, 5600]; 5600 minus 5000 is 600, under 1000, so the process is killed.
        // The first press compares against the initial zero, so it exits only if uptime is under
        // one second.
        System.arraycopy(clickTimes,1,clickTimes,0,clickTimes.length-1);
        clickTimes[clickTimes.length-1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - clickTimes[0] < 1000) {
            //两次返回间隔在1秒以内就退出
            Process.killProcess(Process.myPid());
        } else {
            //提示用户再按一次退出
            TipToastUtils.showPositiveTip(context,R.string.exit);
        }
    }
}

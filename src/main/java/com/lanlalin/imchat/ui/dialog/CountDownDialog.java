/*
 * Shows an elapsed-time counter that counts up once per second from 00:00 while the dialog is
 * open, with a cancel button. start() installs the listener, replaces any running timer and resets
 * the count. The timer thread posts each update to the UI thread, and dismiss() cancels the timer
 * so updates stop. The cancel button notifies the listener first and then dismisses.
 */
package com.lanlalin.imchat.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.imchat.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownDialog extends FullScreenDialog implements View.OnClickListener {
    private Timer timer;

    /**
     * Kept because the timer posts its updates through it, so it must be an Activity or the first
     * tick throws ClassCastException.
     */
    private Context context;
    private TextView tvCountDown;
    private Button btnCancel;

    /**
     * Seconds elapsed; each tick shows the current value before incrementing, so the first text
     * shown is 00:00.
     */
    private long ticks = 0;

    private CountDownDialogListener listener;

    public CountDownDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setContentView(R.layout.dialog_game_count_down);
        tvCountDown = (TextView) findViewById(R.id.tvCountDown);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        stopTimer();
        super.dismiss();
    }

    /**
     * Stopping first keeps a second start() from leaving two timers writing to the same view.
     */
    public void start(CountDownDialogListener dialogListener) {
        listener = dialogListener;
        stopTimer();
        ticks = 0;
        startTimer();
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        // A cancelled Timer can't be rescheduled, so each start creates a new one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCountDown.setText(context.getString(R.string.dialog_enter_game_timer, formatTick()));
                        ticks++;
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 结束计时器
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private String formatTick() {
        // For 75 ticks this gives 1 minute and 15 seconds, shown as "01:15".
        long minutes = ticks / 60;
        long seconds = ticks % 60;
        return String.format("%s:%s", formatTen(minutes), formatTen(seconds));
    }

    private String formatTen(long time) {
        // Pads only single digits, so 100 minutes or more show three digits.
        return time < 10 ? "0" + String.valueOf(time) : String.valueOf(time);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClickCancel();
        }
        this.dismiss();
    }

    public interface CountDownDialogListener {
        /**
         * 点击取消
         */
        void onClickCancel();
    }

}

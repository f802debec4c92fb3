/*
 * Shows the remaining time as HH:MM:SS and keeps at most one CountDownTimer per view. setTime
 * cancels the running timer before starting a new one. closeTimer cancels it without calling the
 * listener, because a cancelled CountDownTimer never reaches onFinish.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Text that counts down from a number of seconds (HH:MM:SS) and tells its listener when it ends.
 */
public class TimeCountDownView extends AppCompatTextView {
    private CountDownTimer countDownTimer;

    public interface OnCountDownListener {
        void onCountDownFinish();
    }

    public TimeCountDownView(Context context) {
        super(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int seconds, OnCountDownListener listener) {
        closeTimer();
        // Shown at once, so the text is right before the first tick arrives.
        show(seconds);
        // The long multiply keeps large counts from overflowing int milliseconds.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division truncates: with 4999 ms left, the text shows 00:00:04.
                show((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Writes zero explicitly, because the last tick can fire with up to a second still
                // left.
                show(0);
                if (listener != null) listener.onCountDownFinish();
            }
        };
        countDownTimer.start();
    }

    public void closeTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void show(int seconds) {
        // 3725 s shows 01:02:05. Hours have no cap, so 360000 s shows 100:00:00.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}

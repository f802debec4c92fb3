package com.lanlalin.common.binding.adapter;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.command.ResponseCommand;

public final class ViewBindingAdapters {
    /** A throttled click is dropped when it comes this soon after the last one run. */
    private static final long THROTTLE_MILLIS = 1000;

    private ViewBindingAdapters() {
    }

    /** Runs command on a click; with isThrottleFirst, clicks within a second of it are dropped. */
    @BindingAdapter(value = {"clickCommand", "isThrottleFirst"}, requireAll = false)
    public static void clickCommand(View view, final ReplyCommand command, final boolean isThrottleFirst) {
        if (command == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastRun = -THROTTLE_MILLIS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                if (isThrottleFirst && now - lastRun < THROTTLE_MILLIS) {
                    return;
                }
                lastRun = now;
                command.execute();
            }
        });
    }

    /** Passes each touch to command, whose answer says whether it was used. */
    @BindingAdapter("onTouchCommand")
    public static void onTouchCommand(View view, final ResponseCommand<MotionEvent, Boolean> command) {
        view.setOnTouchListener(command == null ? null : (View.OnTouchListener) (v, event) -> {
            Boolean used = command.execute(event);
            return used != null && used;
        });
    }

    /** Starts the animation animRes after delay milliseconds when start is true. */
    @BindingAdapter(value = {"animRes", "animDelay", "animate"}, requireAll = false)
    public static void onAnimate(View view, int animRes, int delay, boolean start) {
        if (start) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
            animation.setStartOffset(delay);
            view.startAnimation(animation);
        }
    }

    /** Starts the animation animRes when isAnimate is true. */
    @BindingAdapter(value = {"animRes", "isAnimate"}, requireAll = false)
    public static void onIsAnimate(View view, int animRes, boolean isAnimate) {
        onAnimate(view, animRes, 0, isAnimate);
    }

    /** Colours the background, keeping its shape when it is a shape drawable. */
    @BindingAdapter("backgroundColor")
    public static void backgroundColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }
}

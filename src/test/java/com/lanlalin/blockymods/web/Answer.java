package com.lanlalin.blockymods.web;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.common.base.web.OnResponseListener;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Test helper: what a request handed its listener, waited for while the main looper runs.
 */
public class Answer<T> extends OnResponseListener<T> {
    public T data;
    public int code;
    public String message;
    public int serverError;
    private boolean done;

    @Override
    public void onSuccess(T data) {
        this.data = data;
        done = true;
    }

    @Override
    public void onError(int code, String message) {
        this.code = code;
        this.message = message;
        done = true;
    }

    @Override
    public void onServerError(int code) {
        serverError = code;
        done = true;
    }

    public Answer<T> await() {
        await(() -> done);
        return this;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        AppStart.await(condition, 10000);
    }

    /** The text of the latest toast (TipToastUtils shows it in its own view), or null. */
    public static String latestTip() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}

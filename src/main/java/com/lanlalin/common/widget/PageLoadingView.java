package com.lanlalin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands over a list while it has no rows: a spinner while it loads, else the empty text.
 */
public class PageLoadingView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView emptyTextView;

    public PageLoadingView(Context context) {
        this(context, null);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        emptyTextView = new TextView(context);
        emptyTextView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(emptyTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the spinner. */
    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        emptyTextView.setVisibility(GONE);
    }

    /** Shows text in place of the rows. */
    public void showEmpty(String text) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        emptyTextView.setText(text);
        emptyTextView.setVisibility(VISIBLE);
    }

    /** Gets out of the way of the rows. */
    public void hide() {
        setVisibility(GONE);
    }
}

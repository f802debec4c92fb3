/*
 * Applies text colour, text size and the cycle setting to each NumberPicker it builds, clamping
 * the start value into min..max (40 in 1..31 gives 31).
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Small replacement for AndroidPicker's wheel picker (not served): holds the look the callers set
 * and applies it to Android's NumberPicker wheels, shown in a dialog with cancel and submit.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    /**
     * offset, lineSpaceMultiplier and dividerVisible are stored but never read in this stub,
     * whereas AndroidPicker's wheel uses them for visible items, line spacing and the divider.
     */
    protected int offset = 3;
    protected int textSize = 16;
    protected float lineSpaceMultiplier = 2f;
    protected int textColor = Color.BLACK;
    protected int cancelTextColor = Color.BLACK;
    protected int submitTextColor = Color.BLACK;
    protected boolean dividerVisible = true;
    protected boolean cycleDisable;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setDividerVisible(boolean visible) {
        this.dividerVisible = visible;
    }

    public void setCycleDisable(boolean disable) {
        this.cycleDisable = disable;
    }

    /** A wheel over min..max with the set look; cycling only when not disabled. */
    protected NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                EditText text = (EditText) wheel.getChildAt(i);
                text.setTextColor(textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
        return wheel;
    }

    /** Shows the dialog; onSubmit runs when the submit button is pressed. */
    protected void showDialog(android.view.View content, Runnable onSubmit) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> onSubmit.run())
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(submitTextColor);
    }

    public abstract void show();
}

/*
 * Stacks four children top to bottom, centred horizontally, and starts in state 0. Each setter
 * then changes one child. setState also fades or restores the whole item.
 */
package com.lanlalin.blockymods.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;

/**
 * One day of the week sign-in: the day's title, the gift icon (by type, as DisplayResourceUtils draws it) and
 * count, and its state (0 not reached, 1 can be claimed, 2 claimed).
 */
public class SignInItemView extends LinearLayout {
    private final TextView titleText;
    private final ImageView giftImage;
    private final TextView giftText;
    private final TextView stateText;

    public SignInItemView(Context context) {
        this(context, null);
    }

    public SignInItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        giftImage = new ImageView(context);
        giftText = new TextView(context);
        stateText = new TextView(context);
        addView(titleText);
        addView(giftImage);
        addView(giftText);
        addView(stateText);
        // Sets the initial text and fading before any caller has picked a state.
        setState(0);
    }

    public void setType(int type) {
        // The icon comes only from the type, through DisplayResourceUtils.
        giftImage.setImageDrawable(DisplayResourceUtils.getSignInItemIcon(type));
    }

    public void setGiftCount(int count) {
        // A count of 3 shows as "x3".
        giftText.setText("x" + count);
    }

    public void setTitleText(int resId) {
        titleText.setText(resId);
    }

    public void setState(int state) {
        // States 2 and 1 pick their own texts. Every other value, including 0 and unknown ones
        // such as 3, shows the not-reached text.
        stateText.setText(state == 2 ? R.string.sign_in_has_get : state == 1 ? R.string.sign_in_get : R.string.sign_in_no_power);
        // Only state 0 is faded to half opacity, so an unknown value like 3 shows the not-reached
        // text at full opacity.
        setAlpha(state == 0 ? 0.5f : 1f);
    }
}

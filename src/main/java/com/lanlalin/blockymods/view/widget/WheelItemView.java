/*
 * One cell of the reward wheel. It shows a RewardInfo's picture and, for gold or diamond rewards,
 * a short text label. It reacts to RewardFocusListener calls: onRunning toggles a running
 * highlight, and onFocus shows a target highlight and blinks it. The isMutilFocus flag stays true
 * until that blink ends or is cancelled. setReward must be called before getRewardId, which reads
 * the stored reward.
 */
package com.lanlalin.blockymods.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.RewardInfo;
import com.lanlalin.blockymods.interfaces.RewardFocusListener;

/**
 * 转盘中item view
 */
public class WheelItemView extends FrameLayout implements RewardFocusListener {

    private ImageView pic;
    private TextView name;
    private View blankView;
    private View runBackground;
    private View targetBackground;
    private RewardInfo rewardInfo;
    private boolean isMutilFocus;
    /**
     * Holds the last blink animator started, so onDetachedFromWindow can cancel it.
     */
    private ObjectAnimator focusAnimator;

    public WheelItemView(@NonNull Context context) {
        this(context, null);
    }

    public WheelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.item_wheel, this);
        pic = (ImageView) findViewById(R.id.image_count);
        name = (TextView) findViewById(R.id.text_price);
        runBackground = findViewById(R.id.view_run_status);
        targetBackground = findViewById(R.id.view_target);
        blankView = findViewById(R.id.view_blank);
    }

    @Override
    public void onRunning(boolean isRunning) {
        // findViewById may return null if the layout lacks the view, hence the checks before use.
        if (runBackground != null) {
            runBackground.setVisibility(isRunning ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onFocus(boolean isMutilFocus) {
        this.isMutilFocus = isMutilFocus;
        if (targetBackground != null) {
            targetBackground.setVisibility(isMutilFocus ? View.VISIBLE : View.INVISIBLE);

            if (isMutilFocus) {
                // Alpha goes from 0 to 1 over 200 ms and repeats twice, so the highlight blinks
                // three times, about 600 ms in all, before the end callback hides it.
                ObjectAnimator animator = ObjectAnimator.ofFloat(targetBackground, "alpha", 0f, 1f);
                animator.setDuration(200);
                animator.setRepeatCount(2);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        targetBackground.setVisibility(View.INVISIBLE);
                        // The flag is cleared on both cancel and end, so isMutilFocus reports true
                        // only while the blink is still playing.
                        WheelItemView.this.isMutilFocus = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        targetBackground.setVisibility(View.INVISIBLE);
                        WheelItemView.this.isMutilFocus = false;
                    }
                });
                focusAnimator = animator;
                animator.start();
            }
        }
    }

    @Override
    public void setReward(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
        bindData();
    }

    @Override
    public int getRewardId() {
        return rewardInfo.getRewardId();
    }

    private void bindData() {
        Glide.with(this)
                .load(rewardInfo.getPic())
                .into(pic);

        // The reward type must be non-null. Any type other than gold or diamond hides both the
        // label and the blank spacer.
        if (rewardInfo.getRewardType().equals("gold") || rewardInfo.getRewardType().equals("diamond")) {
            name.setVisibility(View.VISIBLE);
            // Only the first space-separated word of the name is shown; for example, "500 gold"
            // displays as "500".
            name.setText(rewardInfo.getRewardName().split(" ")[0]);
            blankView.setVisibility(View.VISIBLE);
        }
        else {
            name.setVisibility(View.GONE);
            blankView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isMutilFocus() {
        return isMutilFocus;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the animator runs the listener set in onFocus, which hides the target and
        // clears the focus flag, so a detached cell stops animating.
        targetBackground.clearAnimation();
        if (focusAnimator != null) {
            focusAnimator.cancel();
            focusAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}

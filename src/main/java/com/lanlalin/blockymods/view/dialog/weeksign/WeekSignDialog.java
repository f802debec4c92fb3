/*
 * Full-screen dialog for the weekly sign-in. It inflates the bound layout with a
 * WeekSignViewModel, plays an enter animation plus a point animation, and listens for the close
 * token that SignInHelper sends after a successful sign-in. Dismissal has two phases: dismiss
 * unregisters from the messenger and plays the exit animation, and the real dismiss runs only once
 * that animation ends. The exiting flag keeps this sequence from starting twice.
 */
package com.lanlalin.blockymods.view.dialog.weeksign;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.WeekSignDialogBinding;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class WeekSignDialog extends FullScreenDialog {

    private WeekSignDialogBinding binding;
    private Context context;
    private AnimationDrawable pointAnimation;
    private List<DailySignInfo> signInList;
    /**
     * Set once dismissal starts and never cleared, so later dismiss and back-press calls skip the
     * exit animation.
     */
    private boolean exiting;

    public WeekSignDialog(@NonNull Context context, List<DailySignInfo> signInList) {
        super(context);
        this.context = context;
        this.signInList = signInList;
        initView();
        TCAgent.onEvent(context, "sign_in_time");
    }

    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_week_sign, null, false);
        binding.setViewModel(new WeekSignViewModel(context, this, signInList));
        // The content view must be set before findViewById, and iv_point's background must be an
        // AnimationDrawable or the cast fails.
        setContentView(binding.getRoot());
        pointAnimation = (AnimationDrawable) ((ImageView) findViewById(R.id.iv_point)).getBackground();
        startEnterAnimation();
        registerMessenger();
    }

    public void registerMessenger() {
        Messenger.getDefault().register(this, "token.close.week.dialog", this::dismiss);
    }

    private void startEnterAnimation(){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.week_sign_dialog_enter_anim);
        // Keeps the final animation frame after it ends, so the root doesn't snap back before the
        // deferred dismiss.
        animation.setFillAfter(true);
        binding.rootLayout.startAnimation(animation);
        startPointAnimation();
    }

    private void startExitAnimation(){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.week_sign_dialog_exit_anim);
        animation.setFillAfter(true);
        binding.rootLayout.startAnimation(animation);
        stopPointAnimation();
    }

    private void startPointAnimation() {
        // The running checks make starting or stopping idempotent when enter and exit animations
        // are triggered more than once.
        if (!pointAnimation.isRunning()) {
            pointAnimation.start();
        }
    }

    private void stopPointAnimation() {
        if (pointAnimation.isRunning()) {
            pointAnimation.stop();
        }
    }

    @Override
    public void dismiss() {
        // Unregistering runs before the exiting check, so even repeated calls leave no messenger
        // registration behind.
        Messenger.getDefault().unregister(this);
        if (exiting) {
            return;
        }
        exiting = true;
        startExitAnimation();
        // getAnimation returns the exit animation that startExitAnimation just set on the root
        // layout.
        binding.rootLayout.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismiss until after the animation listener callback
                // returns.
                binding.rootLayout.post(() -> WeekSignDialog.super.dismiss());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TCAgent.onEvent(context, "sign_in_close", "back");
        // If super.onBackPressed reached the overridden dismiss, exiting is already true and the
        // exit animation isn't started a second time.
        if (!exiting) {
            startExitAnimation();
        }
    }
}

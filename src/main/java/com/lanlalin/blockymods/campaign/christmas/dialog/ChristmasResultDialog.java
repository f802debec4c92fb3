/*
 * Shows the result of a Christmas experience award for a ChristmasLevel: the level, the experience
 * gained, a tip and a progress bar. It then moves through timed stages and closes itself.
 * refreshView picks the path. At level 100 or above, or for status 0 or 2, the bar is set once and
 * the closing chain starts after 3 s. For status 1, it prepares the sounds and, after 400 ms,
 * animates experience from the current total to the new one, wrapping the bar and raising the
 * shown level at each threshold. These paths end in one chain on the main thread: complete state,
 * then limit state 800 ms later, then 500 ms later cancel, which releases both media players.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasResultDialogBinding;
import com.lanlalin.blockymods.utils.FrameAnimator;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.tendcloud.tenddata.TCAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ChristmasResultDialog extends FullScreenDialog {

    public ObservableField<String> levelText = new ObservableField<>();
    public ObservableField<String> expGainText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>("");
    /**
     * During the animation, progress stays within 0 up to progressMax because onExpAnimationUpdate
     * takes the value modulo getUpExp.
     */
    public ObservableField<Integer> progressMax = new ObservableField<>(100);
    public ObservableField<Integer> progress = new ObservableField<>(0);

    public ObservableField<Boolean> levelUpVisible = new ObservableField<>(false);
    public ObservableField<Boolean> completeVisible = new ObservableField<>(false);
    public ObservableField<Boolean> limitVisible = new ObservableField<>(false);

    private ChristmasLevel level;
    private ChristmasResultDialogBinding binding;
    /**
     * Number of thresholds crossed so far in the animation. It is added to getCurLv for the shown
     * level, and checked at the end to decide on the upgrade effects.
     */
    private int levelsGained = 0;
    private final int maxProgress = 100;

    /**
     * Both players are created by the play methods, started later by the start helpers, and
     * released and set to null in cancel.
     */
    private MediaPlayer expSoundPlayer;
    private MediaPlayer upgradeSoundPlayer;

    public ChristmasResultDialog(@NonNull Context context, ChristmasLevel level) {
        super(context);
        this.level = level;
        initView();
        refreshView();
    }

    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_christmas_result, null, false);
        binding.setViewModel(this);
        this.setContentView(binding.getRoot());
    }

    public void refreshView() {
        // At or above level 100, the bar is full and the gain reads +0, whatever the status.
        if (level.getCurLv() >= 100) {
            progressMax.set(100);
            progress.set(100);
            levelText.set(context.getString(R.string.christmas_buy_upgrade_lv, level.getCurLv()));
            expGainText.set("+0");
            tipText.set(context.getString(R.string.christmas_level_limit));
            scheduleDelayedAction(3000);
        } else {
            progressMax.set(level.getUpExp());
            levelText.set(context.getString(R.string.christmas_buy_upgrade_lv, level.getCurLv()));
            expGainText.set(level.getStringAddExp());
            // Statuses other than 0, 1 and 2 set no progress and schedule no closing chain.
            switch (level.getStatus()) {
                case 0:
                    TCAgent.onEvent(context, "exp_win_time_no");
                    tipText.set(context.getString(R.string.christmas_task_not_complete));
                    progress.set(level.getCurExp());
                    scheduleDelayedAction(3000);
                    break;
                // Both players are prepared now and started later by the animation: the experience
                // sound when it begins, and the upgrade sound only when a level was gained.
                case 1:
                    TCAgent.onEvent(context, "exp_win_time_have", String.valueOf(level.getAddExp()));
                    playExpSound();
                    playUpgradeSound();
                    scheduleExpAnimation();
                    break;
                case 2:
                    TCAgent.onEvent(context, "exp_win_time_max");
                    tipText.set(context.getString(R.string.christmas_task_complete_but_limit));
                    progress.set(level.getCurExp());
                    scheduleDelayedAction(3000);
                    break;
            }

        }

        // Recorded for every dialog, after the event for its path.
        TCAgent.onEvent(context, "exp_win_time_total");
    }

    private void playExpSound() {
        try {
            // The asset is read through its descriptor with offset and length because assets sit
            // inside the APK. prepareAsync prepares the player in the background, and the
            // descriptor is closed once the data source is set.
            AssetFileDescriptor afd = context.getAssets().openFd("christmas_get_exp.mp3");
            expSoundPlayer = new MediaPlayer();
            expSoundPlayer.setDataSource(
                afd.getFileDescriptor(),
                afd.getStartOffset(),
                afd.getLength()
            );
            expSoundPlayer.setVolume(1.0f, 1.0f);
            expSoundPlayer.prepareAsync();
            afd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playUpgradeSound() {
        try {
            // Prepared only when the target level is above the current one, so startUpgradeSound
            // does nothing otherwise.
            if (level.getToLv() > level.getCurLv()) {
                AssetFileDescriptor afd = context.getAssets().openFd("christmas_upgrade.mp3");
                upgradeSoundPlayer = new MediaPlayer();
                upgradeSoundPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
                );
                upgradeSoundPlayer.setVolume(1.0f, 1.0f);
                upgradeSoundPlayer.prepareAsync();
                afd.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These start and stop helpers do nothing when their player was never created or has been
     * released.
     */
    private void startUpgradeSound() {
        if (upgradeSoundPlayer != null) {
            upgradeSoundPlayer.start();
        }
    }

    private void stopUpgradeSound() {
        if (upgradeSoundPlayer != null && upgradeSoundPlayer.isPlaying()) {
            upgradeSoundPlayer.stop();
        }
    }

    private void startExpSound() {
        if (expSoundPlayer != null) {
            expSoundPlayer.start();
        }
    }

    private void stopExpSound() {
        if (expSoundPlayer != null && expSoundPlayer.isPlaying()) {
            expSoundPlayer.stop();
        }
    }

    /**
     * The 400 ms pause comes before the sound and the animation. The callback is delivered on the
     * main thread because it drives the animator and the bound fields.
     */
    private void scheduleExpAnimation() {
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startExpAnimation);
    }

    /**
     * Animates the raw experience total from getCurExp to getCurExp plus getAddExp over one
     * second; onExpAnimationUpdate folds those totals into the bar.
     */
    final void startExpAnimation(Long tick) {
        startExpSound();
        ValueAnimator animator = ValueAnimator
                .ofInt(level.getCurExp(), level.getCurExp() + level.getAddExp())
                .setDuration(1000);
        animator.addUpdateListener(ChristmasResultDialog.this::onExpAnimationUpdate);
        animator.start();
    }

    /**
     * Example: upExp 100, curExp 80, addExp 50 animates 80 to 130. At 100 the quotient 1 exceeds
     * levelsGained 0, so the shown level becomes curLv plus 1, and the bar then shows the value
     * modulo 100, so 130 gives 30.
     */
    private void onExpAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        if (animatedValue >= level.getUpExp()) {
            if (animatedValue / level.getUpExp() > levelsGained) {
                levelsGained++;
                levelText.set(context.getString(R.string.christmas_buy_upgrade_lv, level.getCurLv() + levelsGained));
            }
            animatedValue %= level.getUpExp();
        }
        progress.set(animatedValue);

        // The end is found by comparing the unwrapped animated value with the target total,
        // because progress itself was wrapped above.
        if ((int) valueAnimator.getAnimatedValue() == level.getCurExp() + level.getAddExp()) {
            stopExpSound();
            // level has been upgrade
            if (levelsGained > 0) {
                // The upgrade sound, the frame animation on the level image and the level-up
                // marker all need at least one crossed threshold.
                startUpgradeSound();
                new FrameAnimator(context, binding.levelImage, R.array.christmasLevel, 30, 1000);
                levelUpVisible.set(true);
            }
            // After the animated path the chain starts 2 s later, compared with 3 s for the paths
            // without animation.
            scheduleDelayedAction(2000);
        }
    }

    /**
     * Subscriptions are not stored. Because closeAfterDelay checks isShowing, a chain that fires
     * after the dialog has already closed does not cancel it again.
     */
    private void scheduleDelayedAction(long delayed) {
        Observable.timer(delayed, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCompleteState);

    }

    /**
     * From here the dialog closes 1300 ms later: 800 ms to the limit state, then 500 ms to
     * closeAfterDelay.
     */
    private void showCompleteState(Long tick) {
        stopUpgradeSound();
        completeVisible.set(true);

        Observable.timer(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLimitState);
    }

    final void showLimitState(Long tick) {
        limitVisible.set(true);
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::closeAfterDelay);
    }

    final void closeAfterDelay(Long tick) {
        if (this.isShowing()) {
            this.cancel();
        }
    }

    /**
     * Releases both players first, so the sounds stop even if the dialog is already hidden, and
     * later start or stop calls find null. super.cancel runs only while the dialog is showing, and
     * any exception is printed rather than thrown.
     */
    @Override
    public void cancel() {
        try {
            if (expSoundPlayer != null) {
                expSoundPlayer.release();
                expSoundPlayer = null;
            }

            if (upgradeSoundPlayer != null) {
                upgradeSoundPlayer.release();
                upgradeSoundPlayer = null;
            }
            if (context != null && isShowing()) {
                super.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

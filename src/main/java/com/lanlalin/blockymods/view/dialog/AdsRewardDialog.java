/*
 * Shows a full-screen reward-ad prompt that binds itself as the layout's view model, with three
 * ReplyCommands routing taps to watchAd or close. The constructor inflates the layout, starts an
 * endless spin on the flash image, switches loading on and logs an AdjustUtil event. Watching
 * plays a reward video only when the sign-in info still has ad quantity and a video is loaded.
 * Closing notifies the optional listener and then cancels.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AdsRewardBinding;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class AdsRewardDialog extends FullScreenDialog{

    public ReplyCommand closeCommand = new ReplyCommand(AdsRewardCloseAction.create(this));
    public ReplyCommand watchCommand = new ReplyCommand(AdsRewardWatchAction.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand(AdsRewardCancelAction.create(this));

    public ObservableField<Boolean> loadingVisible = new ObservableField<Boolean>(false);
    private AdsRewardBinding binding;
    private OnViewClickListener listener;

    public DailySignInfo signInfo;
    public AdsRewardDialog(@NonNull Context context, DailySignInfo info) {
        super(context);
        this.signInfo = info;
        // Inflation must come first, because startRotation reads binding.flashImage and binding is
        // null until inflateLayout assigns it.
        this.inflateLayout();
        this.startRotation(binding.flashImage);
        this.showLoading();
        AdjustUtil.trackEvent("ADJUST_EVENT_TOKEN");
     }

    protected void inflateLayout(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_ads_reward, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void showLoading(){
        loadingVisible.set(true);
    }

    public AdsRewardDialog setListener(OnViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void startRotation(View view) {
        // The pivot is the view centre (0.5 of its own width and height). One full turn takes 5000
        // ms, a repeat count of -1 loops forever, and the linear interpolator keeps the speed
        // constant.
        RotateAnimation a = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(5000);
        a.setRepeatCount(-1);
        a.setInterpolator(new LinearInterpolator());
        view.startAnimation(a);
    }

    final void watchAd() {

        // Both conditions gate the video. With zero ad quantity left, or no loaded video, the user
        // gets the ads_is_loading tip and the dialog stays open.
        if(signInfo.getAdQuantity() <= 0 || !AdsChannelController.newInstance().isVideoLoaded()) {
            TipToastUtils.showNegativeTip(context,R.string.ads_is_loading);
            return;
        }
        AdsChannelController.newInstance().showRewardVideo(1);

        // The dialog is dismissed here rather than cancelled, so the setListener listener is not
        // called on this path.
        if (isShowing()) {
            this.dismiss();

        }
    }

    final void close() {
        // The listener runs first, then cancel(), which also fires any cancel listener before
        // dismissing. The isShowing check skips cancel when the dialog is already closed.
        if (listener != null) {
            listener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }

}

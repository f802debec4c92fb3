/*
 * Shows a full-screen reward dialog for a dress-shop ad. The constructor stores the ad info,
 * inflates the data-bound layout with the dialog itself as its variable, and starts an endless
 * spin on the flash image. Requesting the ad sends a broadcast that carries the ad info as an
 * extra, then closes the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogAdsDressRewardBinding;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class AdsDressRewardDialog extends FullScreenDialog {

    public ReplyCommand showAdCommand = new ReplyCommand(ShowAdDialogAction.create(this));

    public ReplyCommand closeCommand = new ReplyCommand(DismissDialogAction.create(this));

    public DressAdsInfo adsInfo;

    public AdsDressRewardDialog(@NonNull Context context, DressAdsInfo adsInfo) {
        super(context);
        this.adsInfo = adsInfo;
        initView();
    }

    public void initView() {
        DialogAdsDressRewardBinding rewardBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_ads_dress_reward,
                null, false);
        // The layout reads the two commands and adsInfo straight from this dialog instance.
        rewardBinding.setDialog(this);
        setContentView(rewardBinding.getRoot());
        startRotateAnimation(rewardBinding.ivFlash);
    }

    /**
     * Does nothing when adsInfo is null, and the dialog then stays open; otherwise the dialog is
     * dismissed only after the broadcast has been sent.
     */
    final void sendShowAdBroadcast() {
        if (adsInfo != null) {
            Intent intent = new Intent("com.lanlalin.game.dress.shop.show.ad");
            intent.putExtra("game.shop.ad.info", adsInfo);
            context.sendBroadcast(intent);

            dismiss();
        }
    }

    private void startRotateAnimation(View view) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f/0.5f turns the view about its own
        // centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(5000);
        // -1 is Animation.INFINITE, and the linear interpolator keeps one full turn per 5000 ms at
        // a constant speed.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }
}

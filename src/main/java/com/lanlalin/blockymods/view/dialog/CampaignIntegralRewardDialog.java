/*
 * Shows a full-screen reward popup with a spinning flash image; its list of reward rows is built
 * in code. The constructor inflates the binding, binds the dialog itself as the view model and
 * starts an endless rotation on flashIcon. Callers then chain calls to addRewards or addReward.
 * Each call inflates a row, loads its image with Glide, sets its name and appends it to
 * rewardLayout. The close command runs an optional listener and then cancels the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignIntegralRewardDialogBinding;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

import java.util.List;

public class CampaignIntegralRewardDialog extends FullScreenDialog{
    /**
     * Exposed to the binding; its action forwards to onCloseClick.
     */
    public ReplyCommand closeCommand = new ReplyCommand(IntegralRewardDismissAction.of(this));
    private CampaignIntegralRewardDialogBinding binding;
    private OnViewClickListener clickListener;

    public CampaignIntegralRewardDialog(@NonNull Context context) {
        super(context);
        // initView must come first, because startRotateAnimation reads binding.flashIcon.
        initView();
        startRotateAnimation(binding.flashIcon);
    }

    protected void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_campaign_get_integral_reward, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());

    }

    /**
     * Adds rewardCount rows, each taking the image at its index from imgUrl and the name at the
     * same index from goodsIds. A null goodsIds gives empty names. If either list is shorter than
     * rewardCount, the exception is caught and printed and the rows already added stay. For
     * example, rewardCount 3 with two URLs gives two rows. A count of zero or less adds nothing.
     */
    public CampaignIntegralRewardDialog addRewards(int rewardCount, List<String> imgUrl, List<String> goodsIds){
        int count =0;
        try {
            while (count <rewardCount) {
                View view = getLayoutInflater().inflate(R.layout.dialog_item_campaign_reward, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.ivRewardGoods);
                TextView tv = (TextView) view.findViewById(R.id.tvRewardName);
                Glide.with(context).load(imgUrl.get(count)).into(imageView);
                tv.setText(goodsIds == null? "" : goodsIds.get(count));
                binding.rewardLayout.addView(view);
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  this;
    }

    /**
     * Appends a single row. This overload loads the image from a String such as a URL; the
     * overload below takes a resource id.
     */
    public CampaignIntegralRewardDialog addReward(String image, String name){
        try {
                View view = getLayoutInflater().inflate(R.layout.dialog_item_campaign_reward, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.ivRewardGoods);
                TextView tv = (TextView) view.findViewById(R.id.tvRewardName);
                Glide.with(context).load(image).into(imageView);
                tv.setText(name);
                binding.rewardLayout.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  this;
    }

    /**
     * Same as the String overload, except that Glide loads image as a drawable resource id.
     */
    public CampaignIntegralRewardDialog addReward(int image, String name){
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_item_campaign_reward, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivRewardGoods);
            TextView tv = (TextView) view.findViewById(R.id.tvRewardName);
            Glide.with(context).load(image).into(imageView);
            tv.setText(name);
            binding.rewardLayout.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  this;
    }

    public CampaignIntegralRewardDialog setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }

    private void startRotateAnimation(View view) {
        // Pivots at the view's centre (0.5 of its own width and height) and makes one full turn
        // every 5000 ms at constant speed. A repeat count of -1 (Animation.INFINITE) repeats it
        // without end.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(-1);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    final void onCloseClick() {
        // The listener runs before the close and also when the dialog is already hidden. Closing
        // uses cancel rather than dismiss, so an OnCancelListener would also fire.
        if (clickListener!=null){
            clickListener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }
}

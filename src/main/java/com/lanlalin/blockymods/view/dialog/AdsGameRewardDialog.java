/*
 * An activity shown as a dialog that displays one gold reward over a flash image that spins
 * without end. The amount comes from the long intent extra "game.ad.reward", or 0 if it is absent.
 * onCreate must call initBinding first, because addRewardItem and startRotation both read the
 * binding. The layout reaches closeCommand through the binding variable set in initBinding; that
 * command broadcasts a money-refresh message and then finishes the activity.
 */
package com.lanlalin.blockymods.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AdsGameRewardBinding;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class AdsGameRewardDialog extends BaseRxAppCompatActivity {

    private AdsGameRewardBinding binding;

    /**
     * Bound command whose lambda defers to refreshMoneyAndClose, so the close logic runs only when
     * the layout fires the command.
     */
    public ReplyCommand closeCommand = new ReplyCommand<>(() -> refreshMoneyAndClose());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();

        // The amount is shown as plain decimal text, so an extra of 150 shows "150".
        addRewardItem(R.mipmap.ic_gold, String.valueOf(getIntent().getLongExtra("game.ad.reward", 0)));

        startRotation(binding.flashImage);
    }

    protected void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.dialog_ads_game_reward,null,false);
        binding.setDialog(this);
        this.setContentView(binding.getRoot());
    }

    /**
     * 添加一项item
     *
     * @param rewardResId 图片的资源id
     * @param rewardName　奖励的名字
     */
    public void addRewardItem(int rewardResId, String rewardName) {
        // Any failure while inflating the row or loading the image is printed and swallowed, so
        // the activity still opens without the reward row.
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_item_campaign_reward, null);
            ImageView rewardImage = view.findViewById(R.id.ivRewardGoods);
            TextView rewardTextView = view.findViewById(R.id.tvRewardName);
            //set reward image
            Glide.with(this).load(rewardResId).into(rewardImage);
            //set reward name
            rewardTextView.setText(rewardName);
            //add reward item
            binding.rewardLayout.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置旋转动画
     */
    private void startRotation(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 5000 ms, repeated forever at constant speed because of the linear
        // interpolator, pivoting on the view's own centre.
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    final void refreshMoneyAndClose() {
        // Receivers registered for this token reload the balance; the isFinishing check avoids a
        // second finish if the command fires again while closing.
        Messenger.getDefault().sendNoMsg("token.refresh.money");
        if (!isFinishing()) {
            finish();
        }
    }
}

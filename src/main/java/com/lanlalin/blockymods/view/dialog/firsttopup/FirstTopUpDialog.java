/*
 * Shows a full-screen first top-up offer that binds itself as the layout's view model and splits
 * the server's reward list into the first three rewards and the rest, each fed to its own list
 * model. The constructor splits the rewards, inflates the layout and then starts the enter
 * animation, which needs the binding created by initView. The close and top-up buttons reach
 * close() and goToTopUp() through ReplyCommand wrappers. A per-user SharedUtils flag, keyed by the
 * user id, sets the button label and decides whether tapping opens the recharge screen or only
 * shows a tip.
 */
package com.lanlalin.blockymods.view.dialog.firsttopup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogFirstTopUpBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FirstTopUp;
import com.lanlalin.blockymods.entity.FirstTopUpList;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListLayout;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class FirstTopUpDialog extends FullScreenDialog {
    private DialogFirstTopUpBinding binding;

    public TribeTaskListLayout tribeTask = new TribeTaskListLayout();

    /**
     * Field initializers run after super(context) returns, so context here is whatever the
     * superclass constructor left in it; initView may replace this default label.
     */
    public ObservableField<String> buttonText = new ObservableField<>(context.getString(R.string.first_top_up_now));
    public FirstTopUpRewardListModel firstRewardsModel;
    public FirstTopUpRewardListModel restRewardsModel;

    public ReplyCommand closeCommand = new ReplyCommand(CloseCommand.create(this));
    public ReplyCommand topUpCommand = new ReplyCommand(TopUpCommand.create(this));

    public FirstTopUpDialog(@NonNull Context context,FirstTopUp firstTopUp) {
        super(context);
        List<FirstTopUpList> currentFirstTopUpList = firstTopUp.getRewardList();
        List<FirstTopUpList> firstRewards = new ArrayList<FirstTopUpList>();
        List<FirstTopUpList> restRewards = new ArrayList<FirstTopUpList>();
        // The position decides the group: with five rewards, indices 0 to 2 go to firstRewards and
        // 3 to 4 to restRewards; with two rewards, restRewards stays empty.
        for (int i = 0, size = currentFirstTopUpList.size(); i < size; i++) {
            if(i<3){
                firstRewards.add(currentFirstTopUpList.get(i));
            }else{
                restRewards.add(currentFirstTopUpList.get(i));
            }
        }
        firstRewardsModel = new FirstTopUpRewardListModel(context, R.string.no_data,firstRewards);
        restRewardsModel = new FirstTopUpRewardListModel(context, R.string.no_data,restRewards);
        initView(context);
        startEnterAnimation();
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_first_top_up, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        // The key is "is.first.top.up." plus the current user id, and a missing key reads as
        // false, so the default label stays.
        if(SharedUtils.getBoolean(context,"is.first.top.up."+AccountCenter.newInstance().userId.get(),false)){
            buttonText.set(context.getString(R.string.first_top_up_has));
        }
    }

    /**
     * Acts only while the dialog is showing; the analytics event below still fires on every call.
     */
    final void goToTopUp() {
        if (isShowing()) {
            // When the flag is unset, this opens RechargeFragment with "is.first.top" set to true
            // and closes the dialog; when it is set, it only shows a tip and the dialog stays
            // open.
            if(!SharedUtils.getBoolean(context,"is.first.top.up."+AccountCenter.newInstance().userId.get(),false)){
                //进入充值界面
                Bundle bundle = new Bundle();
                bundle.putBoolean("is.first.top",true);
                TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), bundle);
                dismiss();
            }else{
                TipToastUtils.showPositiveTip(context,context.getString(R.string.first_top_up_has_email_box));
            }
        }
        TCAgent.onEvent(context,"click_gotopup");
    }

    final void close() {
        if (isShowing()) {
            dismiss();
        }
    }


    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.week_sign_dialog_enter_anim);
        // Fill-after keeps the root layout in the animation's final state once it ends.
        animation.setFillAfter(true);
        binding.rootLayout.startAnimation(animation);
    }

    private void startExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.week_sign_dialog_exit_anim);
        animation.setFillAfter(true);
        binding.rootLayout.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // The exit animation starts after the superclass dismiss, on the same root layout as the
        // enter animation.
        super.dismiss();
        startExitAnimation();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as dismiss: the superclass handling first, then the
        // exit animation.
        super.onBackPressed();
        startExitAnimation();
    }
}

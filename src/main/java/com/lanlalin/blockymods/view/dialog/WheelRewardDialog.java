/*
 * Presents the results of one or more wheel draws one at a time, binding itself to
 * dialog_wheel_reward. The constructor takes the draw count and a completion callback;
 * setSingleReward or setMultiReward then loads the first reward into the bound fields. nextCommand
 * steps through rewardList via advance, and closeCommand opens the wheel shop. Either command
 * dismisses and runs the callback when the last reward is showing.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ExchangeDialogBinding;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.entity.SinglePlayReward;
import com.lanlalin.blockymods.interfaces.VoidCallback;
import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopDialog;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;

import java.util.ArrayList;
import java.util.List;

public class WheelRewardDialog extends FullScreenDialog {

    public ReplyCommand nextCommand = new ReplyCommand(WheelRewardNextAction.create(this));
    public ReplyCommand closeCommand = new ReplyCommand(WheelRewardCloseAction.create(this));

    public ObservableField<Boolean> exchangeShown = new ObservableField<>(false);
    public ObservableField<Boolean> blockButtonShown = new ObservableField<>(false);

    // this textView is common;
    public ObservableField<String> rewardPic = new ObservableField<>();
    public ObservableField<String> rewardTitle = new ObservableField<>();

    // this four filed is only for exchange;
    public ObservableField<String> beforePic = new ObservableField<>();
    public ObservableField<String> beforeTitle = new ObservableField<>();

    // this two field is behind the arrow;
    public ObservableField<String> nowPic = new ObservableField<>(" ");
    public ObservableField<String> nowTitle = new ObservableField<>();

    public ObservableField<Integer> levelIndex = new ObservableField<>(0);
    // this field is the tip text,is not fixed;
    public ObservableField<String> tipText = new ObservableField<>();

    private Context hostContext;
    private VoidCallback callback;

    private List<SinglePlayReward> rewardList = new ArrayList<SinglePlayReward>();
    /**
     * position only affects levelIndex for non-VIP exchanges: 0 gives index 0 and any other value
     * gives 1.
     */
    private int position;
    private String rewardType;
    private String rewardName;
    private ExchangeDialogBinding binding;
    /**
     * total is the draw count from the constructor and remaining counts down from it, so total -
     * remaining is the index of the next reward to show.
     */
    private int total;
    private int remaining;
    private MutilPlayRewards multiRewards;


    public WheelRewardDialog(@NonNull Context context, int number, VoidCallback callback) {
        super(context);
        this.hostContext = context;
        this.callback = callback;
        this.remaining = number;
        this.total = number;
        inflateLayout();
    }

    private void inflateLayout(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(hostContext),
                R.layout.dialog_wheel_reward, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public void advance() {
        // Worked case with 3 rewards: index 0 shows first. The first advance leaves remaining at 2
        // and shows index 3-2 = 1, the next shows index 2, and the third reaches 0, dismisses and
        // runs the callback.
        remaining--;
        // rewardType still belongs to the reward being left, so the block message is sent for the
        // reward just viewed.
        if("block".equals(rewardType)) {
            Messenger.getDefault().sendNoMsg("token.add.one.block");
        }
        if(remaining <= 0) {
            this.dismiss();
            callback.execute();
        }else {
            // Indexes come from rewardList, which only setMultiReward fills, so a single-reward
            // dialog relies on a count of 1 to finish without reading the list.
            applyReward(rewardList.get(total-remaining));
        }

    }

    public void showRewardDetail() {
        // An exact match on "Gold Block" opens WheelShopDialog with 0. Any other name, including
        // null, opens it with 1.
        if("Gold Block".equals(rewardName)) {
            new WheelShopDialog(hostContext, 0).show();
        }else {
            new WheelShopDialog(hostContext, 1).show();
        }
        // remaining is not decremented here. The sequence ends only when the last reward is
        // showing; otherwise this dialog stays open.
        if(remaining == 1) {
            this.dismiss();
            callback.execute();
        }
    }

    public WheelRewardDialog setSingleReward(SinglePlayReward singleReward, int position) {
        this.position = position;
        applyReward(singleReward);
        return this;
    }

    public WheelRewardDialog setMultiReward(MutilPlayRewards multiRewards, int position) {
        this.position = position;
        this.multiRewards = multiRewards;
        // rewardList is appended to rather than cleared, and reordered so that non-block rewards
        // come before block ones.
        sortRewards(multiRewards.getDrawList());
        applyReward(rewardList.get(0));
        return this;
    }

    private void applyReward(SinglePlayReward reward) {
        // A null reward dismisses the dialog without running the callback.
        if(reward == null) {
            this.dismiss();
        }else {
            // An isTransform of exactly 1 selects the exchange view with before and now sides. Any
            // other value shows a plain reward.
            if(reward.getIsTransform() == 1) {
                exchangeShown.set(true);
                // VIP exchanges show the old and new VIP tier with days on both sides of the
                // arrow, and set levelIndex to 2.
                if ("vip".equals(reward.getRewardType())) {
                    beforeTitle.set(App.getContext().getResources().getString(R.string.wheel_exchange_vip_text, vipName(reward.getBefore().getVip()), String.valueOf(reward.getBefore().getDays())));
                    beforePic.set(reward.getBefore().getPic());
                    levelIndex.set(2);
                    nowPic.set(reward.getNow().getPic());
                    nowTitle.set(App.getContext().getResources().getString(R.string.wheel_exchange_vip_text, vipName(reward.getNow().getVip()), String.valueOf(reward.getNow().getDays())));
                    tipText.set(hostContext.getString(R.string.wheel_vip_exchange_tip,vipName(reward.getBefore().getVip()),reward.getRewardName(),vipName(reward.getNow().getVip())));

                } else {
                    // Other exchanges show the original reward and its lucky-value conversion.
                    // nowPic is not set in this branch, so it keeps its previous value, initially
                    // a single space.
                    beforeTitle.set(reward.getRewardName());
                    beforePic.set(reward.getPic());
                    levelIndex.set(position == 0 ? 0 : 1);
                    nowTitle.set(App.getContext().getResources().getString(R.string.wheel_exchange_to_lucky_value, String.valueOf(reward.getLuckyValue())));
                    tipText.set(hostContext.getString(R.string.wheel_congratulations_text2));
                }
            }else {
                exchangeShown.set(false);
                rewardPic.set(reward.getPic());
                rewardTitle.set(reward.getRewardName());
                tipText.set(hostContext.getString(R.string.wheel_congratulations_text1));
            }

            rewardType = reward.getRewardType();
            rewardName = reward.getRewardName();
            // The block button appears only for a plain reward whose type is exactly "block".
            // Exchanged rewards always hide it.
            if(!exchangeShown.get()) {
                if("block".equals(rewardType)) {
                    blockButtonShown.set(true);
                }else {
                    blockButtonShown.set(false);
                }
            }else {
                blockButtonShown.set(false);
            }
        }
    }

    private String vipName(int vipType) {
        String vipName;
        // Tier 1 maps to VIP, 2 to VIP+ and 3 to MVP. Any other value falls back to VIP.
        switch (vipType) {
            case 1:
                vipName = "VIP";
                break;
            case 2:
                vipName = "VIP+";
                break;
            case 3:
                vipName = "MVP";
                break;
            default:
                vipName = "VIP";
                break;
        }
        return vipName;
    }

    private void sortRewards(List<SinglePlayReward> rewards) {
        if(rewards == null || rewards.size() == 0) return;
        // Example: [block A, vip B, block C, coin D] becomes [B, D, A, C], with each group keeping
        // its original order.
        List<SinglePlayReward> normal = new ArrayList<SinglePlayReward>();
        List<SinglePlayReward> block = new ArrayList<SinglePlayReward>();
        for (SinglePlayReward reward : rewards) {
            if ("block".equals(reward.getRewardType())) {
                block.add(reward);
            } else {
                normal.add(reward);
            }
        }
        rewardList.addAll(normal);
        rewardList.addAll(block);
    }
}

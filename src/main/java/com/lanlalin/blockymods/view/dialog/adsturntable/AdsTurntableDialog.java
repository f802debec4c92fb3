/*
 * Full-screen dialog that runs a reward spin gated by an ad. rewardCommand plays a rewarded video
 * when one is loaded. When a message on the "ads.turntable.get.reward" token arrives, startSpin
 * locks scrolling, starts a long scroll toward the end of the endless strip and asks the server
 * for the reward id. The reply sets rewardIndex and sends the scroll to a position for that
 * reward. AdsTurntableScrollListener then sees the list go idle, unlocks scrolling and shows the
 * reward.
 */
package com.lanlalin.blockymods.view.dialog.adsturntable;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AdsTurntableBinding;
import com.lanlalin.blockymods.entity.AdsTurntableInfo;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.blockymods.web.error.GameErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;

import java.util.List;

public class AdsTurntableDialog extends FullScreenDialog {
    private AdsTurntableBinding binding;
    private AdsLinearLayoutManager layoutManager;
    OnViewClickListener rewardClickListener;
    /**
     * False while a spin runs. The scroll listener acts on idle only while this is false, and then
     * sets it back to true.
     */
    public ObservableField<Boolean> canScroll = new ObservableField<>(true);
    public ReplyCommand dismissCommand = new ReplyCommand(() -> closeDialog());
    public ReplyCommand rewardCommand = new ReplyCommand(() -> showRewardAd());
    /**
     * The last adapter position, since the adapter reports Integer.MAX_VALUE items, so the first
     * scroll of a spin has far to run.
     */
    private int startPosition = Integer.MAX_VALUE - 1;
    /**
     * Index into infos counted from 1 for the won reward. It is -1 before a reply and 0 when no
     * info id matched.
     */
    int rewardIndex = -1;
    private String placement;
    List<AdsTurntableInfo> infos;

    public AdsTurntableDialog(@NonNull Context context, List<AdsTurntableInfo> adsTurntableInfo, String placement) {
        super(context);
        this.placement = placement;
        this.infos = adsTurntableInfo;
        initView();
        initList();
        registerMessenger();
        AdjustUtil.gameVisibleTurntableTrackEvent(placement);
    }

    protected void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ads_turntable, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void initList() {
        layoutManager = new AdsLinearLayoutManager(context, AdsLinearLayoutManager.HORIZONTAL, false);
        binding.rewardList.setLayoutManager(layoutManager);
        binding.rewardList.setAdapter(new AdsTurntableAdapter(context, infos));
        binding.rewardList.addOnScrollListener(new AdsTurntableScrollListener(this));
    }



    public void registerMessenger(){
        Messenger.getDefault().register(this, "ads.turntable.get.reward", ()-> {
            startSpin();
        });
    }

     final void startSpin(){
        if(!TextUtils.isEmpty(placement)) {
            // 请求奖券排号
            spinToReward();
        }
    }

    private void spinToReward(){
        canScroll.set(false);
        // Resetting to -1 stops a reward from an earlier spin being shown if this request fails.
        rewardIndex = -1;
        layoutManager.setSlowSpeed();
        binding.rewardList.smoothScrollToPosition(startPosition);
        GameWebApi.getGameTimestamp(context, placement, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((Long) o);
            }

            public void handleSuccess(Long rewardTimestamp){
                rewardIndex = findRewardIndex(rewardTimestamp);
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition() + 1;
                // firstVisibleItem is one past the first fully visible item. f + n - f % n is the
                // next multiple of n above f, and a further n is added, so the target lies at
                // least one lap ahead and position % n equals rewardIndex % n. For example, with n
                // = 5 and first visible 9: f = 10 and position = 15 + 5 + rewardIndex.
                int position = (infos.size() + firstVisibleItem) + (infos.size() -(firstVisibleItem % infos.size())) + rewardIndex -1 + 1;
                binding.rewardList.smoothScrollToPosition(position);
            }

            @Override
            public void onError(int code, String message) {
                // On failure the wheel comes to rest one item ahead. rewardIndex stays -1, so the
                // listener unlocks scrolling without showing a reward.
                binding.rewardList.smoothScrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() + 1);
                GameErrorHandler.showError(context, code);
            }

            @Override
            public void onServerError(int serverError) {
                binding.rewardList.smoothScrollToPosition(layoutManager.findFirstCompletelyVisibleItemPosition() + 1);
                GameErrorHandler.showServerError(context, serverError);
            }

        });
    }

    final void scrollToStart(){
        binding.rewardList.scrollToPosition(0);
    }

    private int findRewardIndex(Long rewardTimestamp){
        int position = 0;
        for (int i = 0; i < infos.size(); i++) {
            // Compares the server's long value with each info id, and the first match wins. For
            // example, a match at index 2 returns 3.
            if(infos.get(i).getId() == rewardTimestamp.longValue()){
                position = i + 1;
                break;
            }
        }
        return position;
    }

    final void  showRewardAd(){
        if (AdsChannelController.newInstance().isVideoLoaded()) {
            AdsChannelController.newInstance().showRewardVideo(3, placement);
        } else {
            TipToastUtils.showNegativeTip(context, R.string.ads_is_loading);
        }
    }

    public AdsTurntableDialog setOnRewardListener(OnViewClickListener listener){
        rewardClickListener = listener;
        return this;
    }

    public void closeDialog() {
        // Unregisters only while showing. Closing a dialog that is not showing does nothing.
        if(this.isShowing()){
            Messenger.getDefault().unregister(this);
            this.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including through closeDialog, since cancel goes on to dismiss.
        // So the unregister and the "token.is.show.ads" broadcast happen whichever way the dialog
        // closes.
        super.dismiss();
        Messenger.getDefault().unregister(this);
        Messenger.getDefault().sendNoMsg("token.is.show.ads");
    }
}

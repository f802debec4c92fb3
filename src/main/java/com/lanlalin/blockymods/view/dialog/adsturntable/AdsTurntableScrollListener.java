/*
 * Ends a turntable spin. When the list goes idle while scrolling is locked, it unlocks scrolling.
 * If the server matched a reward, it also notifies the dialog's reward listener and shows a reward
 * dialog with that item's image, whose button scrolls the strip back to position 0.
 */
package com.lanlalin.blockymods.view.dialog.adsturntable;

import android.support.v7.widget.RecyclerView;

import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;

class AdsTurntableScrollListener extends RecyclerView.OnScrollListener {
    final AdsTurntableDialog dialog;

    AdsTurntableScrollListener(AdsTurntableDialog adsTurntableDialog){
        dialog = adsTurntableDialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(dialog.canScroll.get() || newState != RecyclerView.SCROLL_STATE_IDLE){
            return;
        }
        dialog.canScroll.set(true);
        if(dialog.rewardIndex > 0){
            if(dialog.rewardClickListener != null){
                dialog.rewardClickListener.onClick();
            }
            // rewardIndex counts from 1, so rewardIndex 3 shows the image of infos[2].
            new CampaignIntegralRewardDialog(dialog.getContext()).addReward(dialog.infos.get(dialog.rewardIndex - 1).getPicUrl(), null).setOnViewClickListener(() -> scrollToStart()).show();
        }
    }

    final void scrollToStart(){
        dialog.scrollToStart();
    }
}

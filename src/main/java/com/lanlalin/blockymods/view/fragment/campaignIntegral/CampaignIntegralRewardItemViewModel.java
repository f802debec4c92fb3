/*
 * Backs one selectable reward in a tier's list and keeps at most one chosen item per tier through
 * a map that every item shares. Selecting an item writes its id under the tier name and broadcasts
 * the tier name. Each item of that tier that is selected but no longer matches the map then
 * deselects itself. Deselecting removes the tier's entry. Items register for the broadcast when
 * built and unregister in onDestroy.
 */
package com.lanlalin.blockymods.view.fragment.campaignIntegral;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.entity.CampaignRewardList;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class CampaignIntegralRewardItemViewModel extends ListItemViewModel {
    public ObservableField<Boolean> selected;
    /**
     * Field initializers run before the constructor body, so this command holds the item before
     * its fields are set, but it reads them only when clicked.
     */
    public ReplyCommand clickCommand = new ReplyCommand<>(ToggleRewardAction.create(this));

    public ObservableMap<String, Long> rewardMap;

    private String rewardType;

    public CampaignIntegralRewardItemViewModel(Context context, CampaignRewardList item,
                                               ObservableMap<String, Long> rewardMap, String rewardType) {
        super(context, item);
        selected = new ObservableField<>(false);
        this.rewardMap = rewardMap;
        this.rewardType = rewardType;
        registerMessenger();
    }

    @Override
    public Object getItem() {
        return getRewardItem();
    }

    private void registerMessenger() {
        try {
            Messenger.getDefault().register(this, "token.campaign.remove.integral.reward", String.class, this::onRewardRemoved);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onRewardRemoved(String type) {
        // The id check spares the item that sent the broadcast, because its id is the one now in
        // the map. Example: items 7 and 9 in primary with 7 selected; selecting 9 stores 9, and
        // item 7 sees 7 != 9 and clears itself.
        if (rewardType.equals(type) && selected.get()
                && ((CampaignRewardList) item).getId() != rewardMap.get(rewardType)) {
            selected.set(false);
        }
    }

    @SuppressWarnings("unchecked")
    public void toggleSelect() {
        selected.set(!selected.get());
        if (selected.get()) {
            rewardMap.put(rewardType, (long) ((CampaignRewardList) item).getId());
            Messenger.getDefault().send(rewardType, "token.campaign.remove.integral.reward");
        } else {
            rewardMap.remove(rewardType);
        }
    }

    public CampaignRewardList getRewardItem() {
        return (CampaignRewardList) super.getItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}

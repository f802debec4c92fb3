/*
 * DataListModel source for the Christmas reward track, with one view type bound to
 * item_christmas_reward. onLoad asks the server for rewards, passing the number of items already
 * held. It sets the caller's hasPayReward flag from the first returned item, sends a relative
 * scroll message toward the current reward, and hands the data to the listener. scrollIndex keeps
 * the last position scrolled to, so successive loads send only the difference. The refresh and
 * insert keys are the buy-introduce tokens that ChristmasModel and ChristmasProductItemViewModel
 * also broadcast.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ChristmasRewardListModel extends DataListModel {

    /**
     * Caller-owned flag, rewritten on every successful load.
     */
    private ObservableField<Boolean> hasPayReward;
    /**
     * Last row scrolled to. It starts at 0 and is used to turn absolute targets into deltas.
     */
    private int scrollIndex;

    public ChristmasRewardListModel(Context context, int pageSize, ObservableField<Boolean> hasPayReward) {
        super(context, pageSize);
        this.hasPayReward = hasPayReward;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        itemBinding.set(BR.ChristmasItemViewModel, R.layout.item_christmas_reward);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((ChristmasAllRewardInfo) item);
    }

    public ListItemViewModel<ChristmasAllRewardInfo> createItemViewModel(ChristmasAllRewardInfo item) {
        return new ChristmasItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The current item count is passed as the request argument, so the first load sends 0.
        ActivityWebApi.getChristmasAllRewards(context, getData().size(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                applyRewards((List<ChristmasAllRewardInfo>) o);
            }

            public void applyRewards(List<ChristmasAllRewardInfo> data) {
                // The flag is true only when the first item's pay reward has status 1. An empty
                // list sets it to false.
                if (data.size() > 0 && data.get(0).getPayReward().getStatus() == 1) {
                    hasPayReward.set(true);
                } else {
                    hasPayReward.set(false);
                }

                scrollToCurrentReward(data);
                listener.onSuccess(data);
            }

            @Override
            public void onError(int code, String message) {
                ChristmasErrorHandler.showError(context, code);
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                ChristmasErrorHandler.showHttpError(context, code);
                listener.onServerError(code);
            }
        });
    }

    // Scrolls to the first claimable reward, or to the one before the first locked reward.
    private void scrollToCurrentReward(List<ChristmasAllRewardInfo> data) {
        // Any exception while reading items, such as a missing reward, is printed and ends the
        // scan. Rows where neither branch matches are passed over, and if none match, no scroll is
        // sent.
        try {
            for (int i = 0; i < data.size(); i++) {
                int status = data.get(i).getFreeReward().getStatus();
                int payStatus = data.get(i).getPayReward().getStatus();

                // Either reward having status 2 makes that row the target. For example, with
                // scrollIndex 0 and row 3 matching, the message is 3 and scrollIndex becomes 3.
                if (status == 2 || payStatus == 2) {
                    if (scrollIndex != i) {
                        Messenger.getDefault().send(i - scrollIndex, "token.christmas.reward.scroll");
                        scrollIndex = i;
                    }
                    return;
                }

                // A free reward with status 0 makes the previous row the target. For example, with
                // scrollIndex 3 and row 5 matching, the message is 1 and scrollIndex becomes 4. A
                // match at row 0 gives a target of -1.
                if (status == 0) {
                    if (scrollIndex != i - 1) {
                        Messenger.getDefault().send(i - scrollIndex - 1, "token.christmas.reward.scroll");
                        scrollIndex = i - 1;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.christmas.buy.introduce";
    }

    @Override
    public String getInsertToken() {
        return "token.insert.christmas.buy.introduce";
    }
}

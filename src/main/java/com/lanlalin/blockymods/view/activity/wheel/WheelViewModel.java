/*
 * Gathers the wheel screen's data access: banner images, turntable info, single and multiple
 * spins, and a random name loaded through ChestRepository. The fetch methods pass the caller's
 * context, coin type and listener straight to ActivityWebApi. loadGoldCount is the one method that
 * handles its own response: on success it writes a capped count into an observable field, and on
 * either kind of failure it shows a toast.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.activity.ChestRepository;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.entity.SinglePlayReward;
import com.lanlalin.blockymods.entity.TurntableInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;

public class WheelViewModel {
    /**
     * Used by showChestDialog and loadGoldCount; the fetch methods take their own context instead.
     */
    private Context context;

    public WheelViewModel(Context context) {
        this.context = context;
    }

    /**
     * Appends two banner resource ids in order without clearing the list, so calling this twice
     * leaves four entries.
     */
    public void addBanners(ObservableList<Integer> bannerRes) {
        bannerRes.add(Integer.valueOf(R.mipmap.banner_wheel_1));
        bannerRes.add(Integer.valueOf(R.mipmap.banner_wheel_2));
    }

    public void fetchTurntableInfo(Context context, String coinType, OnResponseListener<TurntableInfo> listener) {
        ActivityWebApi.getTurntableInfo(context, coinType, listener);
    }

    public void fetchSinglePlayRewards(Context context, String coinType, OnResponseListener<SinglePlayReward> listener) {
        ActivityWebApi.spinSinglePlayTurntable(context, coinType, listener);
    }

    public void fetchMutilPlayRewards(Context context, String coinType, OnResponseListener<MutilPlayRewards> listener) {
        ActivityWebApi.spinMultiPlayTurntable(context, coinType, listener);
    }

    public void showChestDialog(ObservableField<String> name) {
        new ChestRepository().loadRandomName(this.context, name);
    }

    public void loadGoldCount(ObservableField<String> goldCount) {
        // Queries turntable info for the "gold" coin type using the stored context.
        ActivityWebApi.getTurntableInfo(this.context, "gold", new OnResponseListener<TurntableInfo>() {
            @Override
            public void onSuccess(TurntableInfo turntableInfo) {
                showTotalBlock(turntableInfo);
            }

            // Counts of 99 and above are shown as "99+"
            public void showTotalBlock(TurntableInfo turntableInfo) {
                // For example, a total of 98 sets "98", while 99 or 150 both set "99+".
                if (turntableInfo.getTotalBlock() >= 99) {
                    goldCount.set("99+");
                } else {
                    goldCount.set(String.valueOf(turntableInfo.getTotalBlock()));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Shows the error code through the connect_error_code string; goldCount keeps its
                // previous value.
                TipToastUtils.showNegativeTip(WheelViewModel.this.context, WheelViewModel.this.context.getString(R.string.connect_error_code, Integer.valueOf(code)));
            }

            @Override
            public void onServerError(int errorCode) {
                // Server errors are turned into a message by HttpUtils rather than shown as the
                // raw code.
                TipToastUtils.showNegativeTip(WheelViewModel.this.context, HttpUtils.getHttpErrorMsg(WheelViewModel.this.context, errorCode));
            }
        });
    }
}

/*
 * Holds the app's campaign entry points in one lazily created instance. Availability comes from
 * the AppInfoCenter app config: the activity must be switched on and its version code must be at
 * most 608. The turntable icon is set by asking ActivityWebApi for the turntable status and
 * putting a red-point or plain mipmap into the caller's ObservableField. openWheel marks that icon
 * stale, so the next refreshIconIfNeeded call fetches it again once. Christmas results open in a
 * dialog; a cancel of that dialog and every failure path end with the caller's listener receiving
 * null.
 */
package com.lanlalin.blockymods.campaign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.activity.ChestActivity;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasActivity;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasResultDialog;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.TurntableStatus;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.activity.campaign.CampaignActivity;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.ErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;

public class CampaignManager {

    /**
     * Created on the first getInstance call; nothing in this class clears it.
     */
    private static CampaignManager instance;

    /**
     * Set by openWheel and cleared by refreshIconIfNeeded once it has re-requested the icon, so
     * each wheel visit leads to at most one refetch.
     */
    private boolean needRefresh = false;

    private CampaignManager(){

    }

    public static CampaignManager getInstance(){
        if(instance == null){
            instance = new CampaignManager();
        }
        return instance;
    }

    public void bindActivityAvailable(Context context, ObservableField<Boolean> field) {
        field.set(isActivityAvailable());
    }

    public void bindTurntableIcon(Context context, ObservableField<Integer> field) {
        // When the campaign is unavailable, no request is made and the field keeps its current
        // value.
        if(isActivityAvailable()) {

            ActivityWebApi.getTurntableStatus(context, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    updateIcon((TurntableStatus) o);
                }

                private void updateIcon(TurntableStatus turntableStatus) {
                    if (turntableStatus != null) {
                        // Example: an isFree of 1 or more picks the red-point logo, and 0 or below
                        // picks the plain one. A null status leaves the field as it was.
                        int iconId = (turntableStatus.getIsFree() > 0) ? R.mipmap.ic_turntable_red_point_logo : R.mipmap.ic_turntable_logo;
                        field.set(iconId);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // Error codes go to ErrorHandler, and the field keeps its previous icon.
                    ErrorHandler.onError(context, code);
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });

        }
    }

    public void refreshIconIfNeeded(Context context, ObservableField<Integer> field){
        // The flag is cleared as soon as the request starts, not when it succeeds, so a failed
        // fetch is not repeated by the next call.
        if(this.needRefresh){
            bindTurntableIcon(context, field);
            needRefresh = false;
        }
    }

    /**
     * Unlike refreshIconIfNeeded, this fetches whatever needRefresh holds and does not change the
     * flag.
     */
    public void refreshTurntableIcon(Context context, ObservableField<Integer> field){
        this.bindTurntableIcon(context, field);
    }

    public void openWheel(final Context context, boolean free) {
        ActivityNavigator.startWheelActivity(context);
        TCAgent.onEvent(context, "click_wheel_home");
        TCAgent.onEvent(context, "click_wheel_all");

        // Marks the icon stale so the next refreshIconIfNeeded call refetches the turntable status
        // after the wheel screen.
        this.needRefresh = true;

    }

    /**
     * Opens the campaign the app config turns on: the event campaign, else the chest (also the
     * hallowmas one), else christmas while the activity runs; isMain tells christmas that its "go to
     * game" returns to the main screen's games. With none on, nothing opens.
     */
    public void showCampaign(Context context, boolean isMain) {
        AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
        if (appConfig.isShowCampaign()) {
            context.startActivity(new Intent(context, CampaignActivity.class));
        } else if (appConfig.isShowChest() || appConfig.isShowHallowmasChest()) {
            context.startActivity(new Intent(context, ChestActivity.class));
        } else if (isActivityAvailable()) {
            context.startActivity(new Intent(context, ChristmasActivity.class).putExtra("christmas.is.main", isMain));
        }
    }

    private boolean isActivityAvailable() {
        AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
        // All three conditions must hold. For example, a config that shows the activity with
        // version code 609 is unavailable, while 608 or lower is available.
        return appConfig != null && appConfig.isShowActivity() && 608 >= appConfig.getActivityVersionCode();
    }

    public void showChristmasResult(Context variableType, Serializable parameters, OnDataListener dataListener) {
        if(isActivityAvailable()) {
            try {
                // A parameter that is not a ChristmasLevel throws ClassCastException here, and the
                // catch turns it into the same null success as the other paths.
                ChristmasLevel christmasLevel = (ChristmasLevel) parameters;
                if (christmasLevel != null) {
                    ChristmasResultDialog dialog = new ChristmasResultDialog(variableType, christmasLevel);
                    // The listener fires only when the dialog is cancelled, so the caller gets its
                    // null result only at that point.
                    dialog.setOnCancelListener(CampaignCancelListener.create(dataListener));
                    dialog.show();
                } else {
                    dataListener.onSuccess(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dataListener.onSuccess(null);
            }
        } else {
            dataListener.onSuccess(null);
        }
    }

    /**
     * Reports success with null data, whichever dialog was cancelled.
     */
    static void notifyCancelled(OnDataListener listener, DialogInterface dialog) {
        listener.onSuccess(null);
    }
}

/*
 * Hosts the tribe shop screen. When the view model is requested, createViewModel broadcasts a
 * close-loading-dialog intent, registers a receiver for shop-list refresh broadcasts and then
 * builds TribeShopViewModel with this activity and its binding. The receiver turns each refresh
 * broadcast into a RefreshMsg on the shared Messenger, under the token that TribeShopPageListModel
 * returns as its refresh token. Resume and pause report sessions and an entry event to the
 * analytics SDKs. Destruction unregisters the receiver and then ends the whole process.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityTribeShopBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * 部落商店
 */

public class TribeShopActivity extends BaseActivity<ActivityTribeShopBinding, TribeShopViewModel> {

    private TribeShopReceiver receiver;

    protected void bindViewModel(ActivityTribeShopBinding binding, TribeShopViewModel viewModel) {
        attachViewModel(binding, viewModel);
    }

    @Override
    protected TribeShopViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tribe_shop;
    }

    protected TribeShopViewModel createViewModel() {
        Intent intent        = new Intent("com.fkbl.sandbox.close.loading.dialog");
        sendBroadcast(intent);
        // The receiver is kept in a field so onDestroy can unregister it and drop the reference.
        receiver = new TribeShopReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fkbl.sandbox.refresh.tribe.shop.list");
        CommonHelper.registerAppReceiver(this, receiver, intentFilter);
        return new TribeShopViewModel(this, binding);
    }

    protected void attachViewModel(ActivityTribeShopBinding binding, TribeShopViewModel viewModel) {
        binding.setTribeShopViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // An unregister failure is printed and ignored, so destruction still reaches the
            // process kill.
            try {
                unregisterReceiver(receiver);
            }catch (Exception e){
                e.printStackTrace();
            }
            receiver = null;
        }
        //结束当前进程
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        TCAgent.onEvent(this, "clan_enter_stop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public class TribeShopReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action is handled; any other action reaching this receiver is
            // ignored.
            if(intent.getAction().equals("com.fkbl.sandbox.refresh.tribe.shop.list")){
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.shop.list");
            }
        }
    }

}

/*
 * Hosts the dress shop screen: it creates the DressShopViewModel, binds it to the layout and keeps
 * the account's money in step with purchases. getViewModel broadcasts a close-loading-dialog
 * action before building the view model. bindViewModel sets the binding variable, wires the back
 * button and registers RefreshReceiver. On a refresh-shop broadcast the receiver reloads the view
 * model and subtracts the purchase cost from the account totals. Destroying the activity
 * unregisters the receiver and then kills the app process.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Process;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityDressShopBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.umeng.analytics.MobclickAgent;

public class DressShopActivity extends BaseActivity implements View.OnClickListener {
    private RefreshReceiver refreshReceiver;
    private DressShopViewModel viewModel;

    private class RefreshReceiver extends BroadcastReceiver {

         @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.fkbl.sandbox.refresh.shop.list":
                    // The broadcast must carry a BuyDressResponse under "changeGoldDiamonds";
                    // without it the subtractions below dereference null.
                    BuyDressResponse buyDressResponse = (BuyDressResponse) intent.getSerializableExtra("changeGoldDiamonds");
                    viewModel.refresh();
                    // The cost is subtracted from the current value, for example 100 diamonds with
                    // 30 needed leaves 70.
                    AccountCenter.newInstance().diamonds.set(AccountCenter.newInstance().diamonds.get() - buyDressResponse.getDiamondsNeed());
                    AccountCenter.newInstance().golds.set(AccountCenter.newInstance().golds.get() - buyDressResponse.getGoldsNeed());
                    break;
            }
        }
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        setupBinding((ActivityDressShopBinding) binding, (DressShopViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {

        return initViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dress_shop;
    }


    protected DressShopViewModel initViewModel() {
        //发广播关闭加载对话框
        Intent intent = new Intent("com.fkbl.sandbox.close.loading.dialog");
        sendBroadcast(intent);
        viewModel = new DressShopViewModel(this, (ActivityDressShopBinding) binding);
        return viewModel;
    }


    protected void setupBinding(ActivityDressShopBinding binding, DressShopViewModel viewModel) {
        binding.setViewModel(viewModel);
        binding.ibBack.setOnClickListener(this);
        // The null check keeps the receiver registered only once if binding setup runs again.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.fkbl.sandbox.refresh.shop.list");
            CommonHelper.registerAppReceiver(this, refreshReceiver, intentFilter);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng session calls are paired: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any click handled here closes
        // the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            // A failed unregister is only logged, so teardown still reaches the process kill.
            try {
                unregisterReceiver(refreshReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshReceiver = null;
        }
        // This ends the whole process hosting this activity, so every other component running in
        // it stops as well.
        Process.killProcess(Process.myPid());
    }
}

/*
 * Hosts the wheel screen on top of BaseActivity, using layout activity_wheel. getViewModel builds
 * a WheelScreenViewModel and keeps it in a field, and bindViewModel casts the generic binding and
 * model and attaches the model to the binding. onDestroy releases the kept model, then broadcasts
 * a message with no payload on token.refresh.red.point.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityWheelBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class WheelActivity extends BaseActivity {
    /**
     * Only createViewModel sets this field, and onDestroy dereferences it, so getViewModel must
     * have run before the activity is destroyed.
     */
    private WheelScreenViewModel viewModel;

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel model) {
        bindBinding((ActivityWheelBinding) viewDataBinding, (WheelScreenViewModel) model);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event each time this screen is created.
        TCAgent.onEvent(this, "enter_wheelandro");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wheel;
    }

    protected WheelScreenViewModel createViewModel() {
        this.viewModel = new WheelScreenViewModel(this);
        return this.viewModel;
    }

    protected void bindBinding(ActivityWheelBinding binding, WheelScreenViewModel model) {
        binding.setViewModel(model);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.viewModel.release();
        Messenger.getDefault().sendNoMsg("token.refresh.red.point");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

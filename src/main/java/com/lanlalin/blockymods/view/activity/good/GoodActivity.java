/*
 * Shows one shop decoration. BaseActivity gets the layout from this class, builds GoodViewModel
 * from the ShopDecorationInfo in the intent extra "shop.decoration.info", and hands the binding
 * and model to bindModel. The back button is the only view given this click listener, and a click
 * finishes the screen. Destroying the screen also ends the app process.
 */
package com.lanlalin.blockymods.view.activity.good;

import android.databinding.ViewDataBinding;
import android.os.Process;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityGoodBinding;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

@Deprecated
public class GoodActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        bindModel((ActivityGoodBinding) viewDataBinding, (GoodViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good;
    }

    protected GoodViewModel createViewModel() {
        // The extra may be missing. GoodViewModel then skips all of its setup.
        ShopDecorationInfo decorationInfo = (ShopDecorationInfo) getIntent().getSerializableExtra("shop.decoration.info");
        return new GoodViewModel(this, decorationInfo);
    }

    protected void bindModel(ActivityGoodBinding binding, GoodViewModel viewModel) {
        binding.setViewModel(viewModel);
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole process once this screen is destroyed
        Process.killProcess(Process.myPid());
    }
}

/*
 * Shows the purchase screen for a single product. The product arrives in the fragment arguments,
 * is wrapped in a PayViewModel and is bound to the fragment_pay layout through the generated
 * PayBinding. Each call to getViewModel builds a fresh view model. Resume and pause are forwarded
 * to MobclickAgent so that analytics can time the session.
 */
package com.lanlalin.blockymods.view.fragment.pay;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.PayBinding;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class PayFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts hold only when the binding comes from fragment_pay and the view model comes
        // from createViewModel; any other pairing throws ClassCastException.
        bindLayout((PayBinding) binding, (PayViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    protected PayViewModel createViewModel() {
        // The arguments must be non-null, and they need a ProductEntity under this key; if the key
        // is missing, entity is null and the PayViewModel constructor fails when it reads the
        // product.
        ProductEntity entity = (ProductEntity) getArguments().getSerializable("diamond.product.info");
        return new PayViewModel(context, entity);
    }

    protected void bindLayout(PayBinding binding, PayViewModel viewModel) {
        binding.setViewModel(viewModel);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be paired with the onPause call below, using the same context.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}

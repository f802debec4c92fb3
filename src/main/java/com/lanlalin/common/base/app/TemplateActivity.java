/*
 * Builds a screen around one fragment chosen by intent extras. BaseActivity's onCreate first asks
 * getLayoutId, which picks the bare layout when EXTRA_EMPTY is true, then calls bindViewModel.
 * That call fills the title bar only for the titled layout, then finds or creates the fragment and
 * keeps it in the fragment field. The left and right bar buttons, the back key and incoming
 * activity results are then passed to that field.
 */
package com.lanlalin.common.base.app;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.lanlalin.common.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.databinding.ActivityTemplateBinding;

/**
 * Hosts one fragment, named in the intent by TemplateUtils or TemplateEmptyUtils, under a title
 * bar with a back button, the title and an optional right icon or text button (activity_template),
 * or alone (activity_template_empty). The bar's buttons and the back key go to the fragment when
 * it is a TemplateFragment.
 */
public class TemplateActivity extends BaseActivity<ViewDataBinding, ViewModel> {
    public static final String EXTRA_FRAGMENT = "template.fragment";
    public static final String EXTRA_TITLE = "template.title";
    public static final String EXTRA_ARGUMENTS = "template.arguments";
    public static final String EXTRA_RIGHT_ICON = "template.right.icon";
    public static final String EXTRA_RIGHT_TEXT = "template.right.text";
    public static final String EXTRA_EMPTY = "template.empty";

    /**
     * Null until bindViewModel runs, and only a TemplateFragment receives the button and back
     * calls.
     */
    private Fragment fragment;

    @Override
    protected int getLayoutId() {
        return getIntent().getBooleanExtra(EXTRA_EMPTY, false) ? R.layout.activity_template_empty : R.layout.activity_template;
    }

    @Override
    protected ViewModel getViewModel() {
        // With no view model, BaseActivity's null checks skip every resume, pause and destroy
        // call.
        return null;
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The bare layout binds to a different class, so with EXTRA_EMPTY no title bar is set up.
        if (binding instanceof ActivityTemplateBinding) {
            setUpTitleBar((ActivityTemplateBinding) binding);
        }
        // After the activity is recreated, for example on rotation, the fragment manager has
        // already restored the fragment, and adding a new one would stack a second copy.
        fragment = getSupportFragmentManager().findFragmentById(R.id.flTemplateContent);
        if (fragment == null) {
            // EXTRA_FRAGMENT must be the full class name of a Fragment with a public no-argument
            // constructor, or instantiation throws.
            fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT), getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getSupportFragmentManager().beginTransaction().add(R.id.flTemplateContent, fragment).commit();
        }
    }

    private void setUpTitleBar(ActivityTemplateBinding binding) {
        binding.tvTemplateTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.ibTemplateLeft.setOnClickListener(this::onLeftButtonClick);
        // A value of 0 means no icon was given, so the button keeps the visibility set in the
        // layout.
        int rightIcon = getIntent().getIntExtra(EXTRA_RIGHT_ICON, 0);
        if (rightIcon != 0) {
            binding.ibTemplateRight.setImageResource(rightIcon);
            binding.ibTemplateRight.setVisibility(View.VISIBLE);
        }
        String rightText = getIntent().getStringExtra(EXTRA_RIGHT_TEXT);
        if (!TextUtils.isEmpty(rightText)) {
            binding.tvTemplateRight.setText(rightText);
            binding.tvTemplateRight.setVisibility(View.VISIBLE);
        }
        // The icon and the text button share one handler, so a fragment can tell them apart only
        // by the view it receives.
        binding.ibTemplateRight.setOnClickListener(this::onRightButtonClick);
        binding.tvTemplateRight.setOnClickListener(this::onRightButtonClick);
    }

    private void onLeftButtonClick(View view) {
        if (fragment instanceof TemplateFragment) {
            ((TemplateFragment) fragment).onLeftButtonClick(view);
        } else {
            finish();
        }
    }

    private void onRightButtonClick(View view) {
        if (fragment instanceof TemplateFragment) {
            ((TemplateFragment) fragment).onRightButtonClick(view);
        }
    }

    /** Hands the activity's own results (not the fragment's, which carry its index) to the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof TemplateFragment) {
            ((TemplateFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}

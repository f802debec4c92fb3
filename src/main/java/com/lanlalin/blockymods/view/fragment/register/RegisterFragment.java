package com.lanlalin.blockymods.view.fragment.register;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.PageAnimation;
import com.lanlalin.blockymods.databinding.FragmentRegisterBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

/**
 * The account screen's register tab (AccountViewModel swaps it in for tab 1). A visitor sent here
 * for a reward has "visitor.register.reward" in the arguments; it is the type of the register form.
 */
public class RegisterFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        ((FragmentRegisterBinding) viewDataBinding).setViewModel((RegisterViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return new RegisterViewModel(context, getArguments() == null ? 0 : getArguments().getInt("visitor.register.reward"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return new PageAnimation(enter, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}

/*
 * Hosts the login screen. The base TemplateFragment inflates fragment_login, asks getViewModel for
 * a new LoginViewModel and passes both to bindViewModel, which sets the model on the generated
 * binding. Page transitions after the first use PageAnimation, and resume and pause are reported
 * to the analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.login;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.PageAnimation;
import com.lanlalin.blockymods.databinding.FragmentLoginBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class LoginFragment extends TemplateFragment {

    /**
     * Per-instance flag, so only the first animation request for this fragment falls back to the
     * default animation.
     */
    private boolean isFirstAnimation = true;

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        bindLoginViewModel((FragmentLoginBinding) viewDataBinding, (LoginViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createLoginViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * Protected hook, so a subclass can supply its own LoginViewModel; the context field comes
     * from TemplateFragment.
     */
    protected LoginViewModel createLoginViewModel() {
        return new LoginViewModel(context);
    }

    protected void bindLoginViewModel(FragmentLoginBinding binding, LoginViewModel loginViewModel) {
        binding.setViewModel(loginViewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if(isFirstAnimation){
            isFirstAnimation = false;
            anim = super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            // Every later transition, entering or leaving, uses PageAnimation with the enter
            // direction and 0 passed as shown.
            anim = new PageAnimation(enter, 0);
        }
        return anim;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics session covers the time this
        // fragment is resumed.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);

    }
}

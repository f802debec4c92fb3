/*
 * Hosts the make-friend screen: the overridden hooks supply a layout id and a view model, and
 * bindViewModel casts both and sets the view model on the generated binding. Creating the view
 * model also starts two frame animations, one on the tribe image and one on the make-friend image,
 * so the binding must already exist when getViewModel is called. Both entering and leaving use a
 * tab animation, and each resume and pause is reported to an analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.MainTabAnimation;
import com.lanlalin.blockymods.databinding.FragmentMakeFriendBinding;
import com.lanlalin.blockymods.utils.FrameAnimator;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class MakeFriendFragment extends BaseFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindBinding((FragmentMakeFriendBinding) binding, (MakeFriendViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_make_friend;
    }

    /**
     * 创建ViewModel
     *
     */
    protected MakeFriendViewModel createViewModel() {
        // Reads the inherited binding field through the generated binding type, so it needs the
        // layout already inflated; the animator objects are not kept in any field.
        new FrameAnimator(context, ((FragmentMakeFriendBinding) binding).ivTribe, R.array.ic_make_clan, 50, true);
        new FrameAnimator(context, ((FragmentMakeFriendBinding) binding).ivMakeFriend, R.array.ic_make_friend, 40, true);
        return new MakeFriendViewModel(context);
    }

    /**
     * 绑定ViewModel
     *
     */
    protected void bindBinding(FragmentMakeFriendBinding binding, MakeFriendViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return new MainTabAnimation(enter, 2);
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

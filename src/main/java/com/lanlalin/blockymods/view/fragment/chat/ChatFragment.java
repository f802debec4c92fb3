/*
 * Chat tab fragment. BaseFragment builds it through getLayoutId, getViewModel and bindViewModel,
 * which inflate fragment_chat, create a ChatViewModel and attach it to the binding. The view model
 * receives both the context and this fragment. Every transition uses a new MainTabAnimation built
 * with the enter flag and 3, ignoring the transit and nextAnim arguments. Each resume reports to
 * analytics and sets the conversation click state to 1; pause only reports to analytics.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.MainTabAnimation;
import com.lanlalin.blockymods.databinding.FragmentChatBinding;
import com.lanlalin.blockymods.entity.ConversationClickStateHolder;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

/** 聊天入口 **/
public class ChatFragment extends BaseFragment {
    /** 绑定ViewModel **/
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModelToBinding((FragmentChatBinding) binding, (ChatViewModel) viewModel);
    }

    /** 创建ViewModel **/
    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    /** 获取layoutId **/
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    /** 创建聊天ViewModel **/
    protected ChatViewModel createViewModel() {
        // The fragment itself is passed along with its context, so the view model holds a
        // reference to this instance.
        return new ChatViewModel(context, this);
    }

    /** 绑定聊天ViewModel **/
    protected void bindViewModelToBinding(FragmentChatBinding binding, ChatViewModel viewModel) {
        binding.setViewModel(viewModel);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return new MainTabAnimation(enter, 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        // Runs on every resume, after the base class and the analytics call, so the state is reset
        // each time the tab becomes visible.
        ConversationClickStateHolder.getInstance().setState(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}

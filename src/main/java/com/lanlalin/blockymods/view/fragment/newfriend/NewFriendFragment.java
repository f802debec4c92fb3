/*
 * Hosts the new-friend screen. The TemplateFragment base asks for the layout id and a view model,
 * then passes the binding and model back to bindViewModel, which sets the NewFriendViewModel on
 * the generated binding. Lifecycle hooks report page visits to two analytics SDKs. Leaving the
 * screen, by back press or the left title button, also starts MainActivity when its task is not
 * running.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentNewFriendBinding;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;


public class NewFriendFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts hold only while getLayoutId and createViewModel stay paired with
        // fragment_new_friend.
        bindNewFriendViewModel((FragmentNewFriendBinding) binding, (NewFriendViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_friend;
    }

    protected NewFriendViewModel createViewModel() {
        return new NewFriendViewModel(context);
    }

    protected void bindNewFriendViewModel(FragmentNewFriendBinding binding, NewFriendViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        // The MobclickAgent resume and pause calls are paired across onResume and onPause; the
        // TCAgent event fires on every resume.
        super.onResume();
        MobclickAgent.onResume(context);
        TCAgent.onEvent(context, "chat_new_friend");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void onLeftButtonClick(View v) {
        super.onLeftButtonClick(v);
        // Routed through onBackPressed so the title-bar button gets the same fallback to
        // MainActivity.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The intent carries the push select type extra set to the add-friend value;
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is not an Activity.
        if (!CommonUtils.isTaskRunning(context, "MainActivity")) {
            context.startActivity(new Intent(context, MainActivity.class)
                    .putExtra("rongcloud.push.select.type", "rongcloud.push.select.add.friend")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

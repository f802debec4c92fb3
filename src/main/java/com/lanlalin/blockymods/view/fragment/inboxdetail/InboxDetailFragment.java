/*
 * Hosts the mail detail screen. createViewModel reads the MailInfo passed in the fragment
 * arguments and shows a loading dialog for a type-2 mail that carries extra data. It then builds
 * the InboxDetailScreenViewModel that the binding uses. That view model's game lookup sends the
 * broadcast meant to close the dialog, and resume and pause are reported to MobclickAgent.
 */
package com.lanlalin.blockymods.view.fragment.inboxdetail;

import android.support.v4.app.FragmentActivity;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentInboxDetailBinding;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.common.base.app.TemplateFragment;
import com.umeng.analytics.MobclickAgent;

public class InboxDetailFragment extends TemplateFragment<FragmentInboxDetailBinding, InboxDetailScreenViewModel> {

    @Override
    protected void bindViewModel(FragmentInboxDetailBinding binding, InboxDetailScreenViewModel viewModel) {
        bindInboxDetailViewModel(binding, viewModel);

    }

    @Override
    protected InboxDetailScreenViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inbox_detail;
    }


    protected InboxDetailScreenViewModel createViewModel() {
        MailInfo mailInfo = null;
        if (getArguments() != null) {
            // The caller must store the MailInfo as a Serializable under this key; without
            // arguments mailInfo stays null.
            mailInfo = (MailInfo) this.getArguments().getSerializable("inbox.detail.info");
        }

        //类型为2且带有extra的邮件需要加载游戏信息，先弹出加载框
        if (mailInfo != null && mailInfo.getExtra() != null && mailInfo.getType() == 2) {
            FragmentActivity activity = getActivity();
            // getActivity returns null when the fragment is not attached; no dialog is shown then.
            if (activity != null) {
                new LoadingDialog(activity).show();
            }
        }

        return new InboxDetailScreenViewModel(context, mailInfo);
    }

    protected void bindInboxDetailViewModel(FragmentInboxDetailBinding binding, InboxDetailScreenViewModel viewModel) {
        binding.setViewModel(viewModel);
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

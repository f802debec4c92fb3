/*
 * Hosts the inbox screen. It inflates fragment_inbox, builds an InboxViewModel from the fragment's
 * context and gives it to the data binding, so the mail list and its refreshes live in the view
 * model. The title bar's right button opens the confirmation for deleting received mails, and
 * resume and pause are reported to MobclickAgent.
 */
package com.lanlalin.blockymods.view.fragment.inbox;

import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentInboxBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.umeng.analytics.MobclickAgent;

public class InboxFragment extends TemplateFragment<FragmentInboxBinding, InboxViewModel>{

    @Override
    protected void bindViewModel(FragmentInboxBinding binding, InboxViewModel viewModel) {
        bindInboxViewModel(binding, viewModel);
    }

    @Override
    protected InboxViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inbox;
    }

    /**
     * Overridable factory that getViewModel calls, so every getViewModel call builds a new view
     * model with its own InboxListModel.
     */
    protected InboxViewModel createViewModel() {
        return new InboxViewModel(context);
    }

    protected void bindInboxViewModel(FragmentInboxBinding binding, InboxViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // The base handling runs first, and then the confirmation dialog opens; deletion only
        // starts once the user confirms.
        viewModel.showDeleteConfirm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call below so each visit to this page is measured
        // as one session.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}

/*
 * Hosts the question screen using the same template pattern as the other fragments. getViewModel
 * builds a QuestionViewModel that takes no inputs, and bindViewModel casts the binding and sets
 * that model on it. Resume and pause are reported to MobclickAgent.
 */
package com.lanlalin.blockymods.view.fragment.question;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentQuestionBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class QuestionFragment extends TemplateFragment {


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindModel((FragmentQuestionBinding) binding, (QuestionViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    protected QuestionViewModel createViewModel(){
        return new QuestionViewModel();
    }
    protected void bindModel(FragmentQuestionBinding binding, QuestionViewModel model){
        binding.setViewModel(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only session timing is reported here; unlike the recharge and propaganda screens, no
        // page-entry event is sent.
        MobclickAgent.onResume(context);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}

package com.lanlalin.common.base.app;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * A fragment shown inside TemplateActivity (see TemplateUtils.startTemplate): the activity's title
 * bar buttons and the back key come here. By default the left button and back close the screen
 * and the right button does nothing.
 */
public abstract class TemplateFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseFragment<B, VM> {

    public void onLeftButtonClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onRightButtonClick(View view) {
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

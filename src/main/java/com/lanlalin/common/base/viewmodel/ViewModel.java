package com.lanlalin.common.base.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * Base of every screen's view model. It is observable, so a binding can watch it, and it follows
 * the lifecycle of the screen that created it: BaseActivity and BaseFragment call onResume,
 * onPause and onDestroy, where a view model stops its timers and unregisters from Messenger.
 */
public class ViewModel extends BaseObservable {
    protected Context context;

    public ViewModel() {
    }

    public ViewModel(Context context) {
        this.context = context;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

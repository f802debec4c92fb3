/*
 * Base activity that keeps the screen in sticky immersive fullscreen. It hides the status and
 * navigation bars at creation, whenever the system makes them visible again, and each time the
 * window regains focus.
 */
package com.lanlalin.blockymods.view.activity.base;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

public abstract class HideNavigationActivity<VM extends ViewModel, D extends ViewDataBinding> extends BaseActivity<D, VM> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window and decor view already exist.
        setupFullscreen();
    }

    private void setupFullscreen() {
        try{
            hideSystemUi();
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    visibility -> {
                        // The listener sees the fullscreen flag cleared when the bars are shown,
                        // and puts the flags back.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            hideSystemUi();
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void hideSystemUi() {
        // The version check limits this to API 19 and up, where SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // exists; on older devices the call does nothing.
        if (getWindow() != null && getWindow().getDecorView() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            hideSystemUi();
        }

    }
}

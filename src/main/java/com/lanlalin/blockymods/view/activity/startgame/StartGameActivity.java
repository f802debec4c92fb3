/*
 * Hosts the game start screen. Its view model is built with a flag from the launching intent, and
 * binding attaches it and starts the logo frame animation. A quick double back press sends the
 * close-app message and finishes this activity. Resume and pause are reported to analytics.
 */
package com.lanlalin.blockymods.view.activity.startgame;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityStartGameBinding;
import com.lanlalin.blockymods.utils.FrameAnimator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.activity.base.HideNavigationActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class StartGameActivity extends HideNavigationActivity {

    static {
        // Set in a static block so vector drawables from resources are enabled before any instance
        // inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private long[] recentBackPressTimes = new long[2];

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        initBinding((ActivityStartGameBinding) binding, (StartGameViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return setupFullscreen();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_game;
    }

    protected StartGameViewModel setupFullscreen() {
        // A missing extra counts as false.
        return new StartGameViewModel(this, getIntent().getBooleanExtra("is.open.login.dialog", false));
    }

    protected void initBinding(ActivityStartGameBinding binding, StartGameViewModel startGameViewModel) {
        binding.setViewModel(startGameViewModel);
        initLogoAnimation();
    }

    private void initLogoAnimation() {
        // Reads the inherited binding field, not the initBinding parameter. The two numeric
        // arguments differ by build: 20 and 0 for the China build, otherwise 40 and 1000.
        new FrameAnimator(this, ((ActivityStartGameBinding) binding).logoImage, R.array.startGameLogo,
                FlavorConfig.isChinaBuild ? 20 : 40, FlavorConfig.isChinaBuild ? 0 : 1000);
    }

    // Two back presses within one second close the app.
    @Override
    public void onBackPressed() {
        // Same two-slot trace as the start screen: presses at 3000 and 4500 ms differ by 1500, so
        // only a toast shows. A third press at 4900 leaves 4500 and 4900, 400 apart, so the
        // message is sent and the activity finishes.
        System.arraycopy(this.recentBackPressTimes, 1, this.recentBackPressTimes, 0,
                this.recentBackPressTimes.length - 1);
        this.recentBackPressTimes[this.recentBackPressTimes.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - this.recentBackPressTimes[0] < 1000L) {
            Messenger.getDefault().sendNoMsg("token.close.app");
            finish();
        } else {
            TipToastUtils.showPositiveTip(this, R.string.exit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // This event fires on every resume, including returns from other screens.
        TCAgent.onEvent(this, "enter_blockmango_page");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

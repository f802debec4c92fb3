/*
 * Runs the launch screen. Building the view model first sends a device record tagged with the
 * Android id, then constructs StartViewModel, which drives the rest of startup. Binding attaches
 * that view model and makes sure an icon folder exists on external storage. The activity also
 * reports resume and pause to analytics and keeps the timing state for back presses.
 */
package com.lanlalin.blockymods.view.activity.start;

import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityStartBinding;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.activity.base.HideNavigationActivity;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.CommonHelper;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class StartActivity extends HideNavigationActivity {

    /**
     * Times of the last two back presses, oldest first; both start at zero.
     */
    private long[] recentBackPressTimes = new long[2];

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        initBinding((ActivityStartBinding) binding, (StartViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return setupFullscreen();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    protected StartViewModel setupFullscreen() {
        MainModel mainModel = new MainModel();
        mainModel.sendRecord(this, "android", CommonHelper.getAndroidId(this));
        return new StartViewModel(this);
    }

    protected void initBinding(ActivityStartBinding binding, StartViewModel startViewModel) {
        binding.setViewModel(startViewModel);
        createIconDirectory();
    }

    // Two back presses within one second kill the process.
    @Override
    public void onBackPressed() {
        // Shift out the oldest time and append now, so index 0 holds the previous press. Example:
        // presses at 5000 and 5600 ms give 5600 - 5000 = 600, under 1000, so the process is
        // killed. A lone first press compares against 0 and only exits if uptime is below one
        // second.
        System.arraycopy(this.recentBackPressTimes,1,this.recentBackPressTimes,0,
                this.recentBackPressTimes.length -1);
        this.recentBackPressTimes[this.recentBackPressTimes.length -1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - this.recentBackPressTimes[0] < 1000L) {
            Process.killProcess(Process.myPid());
        }else {
            TipToastUtils.showPositiveTip(this, R.string.exit);
        }
    }

    private void createIconDirectory() {
        try {
            // mkdirs also creates missing parent folders. Any exception is printed and startup
            // carries on.
            File dir = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon/");
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking is paired with onPause. The start event fires on every
        // resume, not only the first.
        MobclickAgent.onResume(this);
        TCAgent.onEvent(this, "home_startapp");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

/*
 * Hosts the main screen: it builds a ChinaMainViewModel, binds it to the data-bound layout through
 * the base activity's hooks, logs a "home_view" analytics event on each resume and reshows the
 * visitor dialog when relaunched with a new intent. Back exits only on a second press within one
 * second, and a result for request 10001 carrying data broadcasts a money refresh message.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityChinaMainBinding;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class ChinaMainActivity extends BaseActivity {

    // Timestamps of the last two back presses, used to detect a quick double press
    private long[] backPressTimes = new long[2];

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindBinding((ActivityChinaMainBinding) binding, (ChinaMainViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_china_main;
    }

    /**
     * Subclasses may override this and bindBinding, but the casts in bindViewModel and onNewIntent
     * still need a ChinaMainViewModel.
     */
    protected ChinaMainViewModel createViewModel() {
        return new ChinaMainViewModel(this);
    }

    protected void bindBinding(ActivityChinaMainBinding binding, ChinaMainViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    /**
     * The cast holds only while createViewModel returns a ChinaMainViewModel, as bindViewModel also
     * assumes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((ChinaMainViewModel) viewModel).showVisitorDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(this, "home_view");
    }

    @Override
    public void onBackPressed() {
        // Shifts the previous timestamp into slot 0 before recording now, so presses at 5000 and
        // 5600 give [5000, 5600] and a 600 ms gap that exits.
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
        backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
        // On the first press slot 0 still holds 0, so the gap is the full uptime.
        if (SystemClock.uptimeMillis() - backPressTimes[0] < 1000L) {
            finish();
        } else {
            TipToastUtils.showPositiveTip(this, R.string.exit);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (data != null && viewModel != null) {
                // Sends no payload; listeners registered for this token do the refresh.
                Messenger.getDefault().sendNoMsg("token.refresh.money");
            }
        }
    }
}

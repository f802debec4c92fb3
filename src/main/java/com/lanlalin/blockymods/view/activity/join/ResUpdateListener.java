/*
 * Passes GameResUpdater progress to the view model reached through the ResInfoListener. On success
 * it continues with requestDispatch; on failure it shows a dialog that finishes the activity.
 */
package com.lanlalin.blockymods.view.activity.join;

import android.view.View;

import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.blockmango.GameResUpdater;
import com.lanlalin.blockymods.R;

class ResUpdateListener implements GameResUpdater.GameResUpdaterListener {

    final ResInfoListener resInfoListener;

    ResUpdateListener(ResInfoListener resInfoListener) {
        this.resInfoListener = resInfoListener;
    }

    @Override
    public void onProgress(double progress, double bytes, double time) {
        // The bar takes the truncated value while the text shows the raw double. For example, 42.7
        // gives a bar at 42 and the text "42.7".
        resInfoListener.viewModel.progress.set((int) progress);
        resInfoListener.viewModel.message.set(resInfoListener.viewModel.activity.getString(R.string.download_progress, String.valueOf(progress)));
    }

    @Override
    public void onSucces() {
        // Same completion steps as the no-download path in ResInfoListener.
        resInfoListener.viewModel.requestDispatch();//加载数据
        resInfoListener.viewModel.progress.set(100);
        resInfoListener.viewModel.message.set(resInfoListener.viewModel.activity.getString(R.string.download_map_successfull));
    }


    @Override
    public void onFailed() {
        new GameFailedDialog(resInfoListener.viewModel.activity)
                .setText(R.string.download_map_failed)
                .setOnClickListener(this::closeOnClick)
                .show();
        // Marks the load failed; tapping the dialog finishes the activity.
        resInfoListener.viewModel.failed.set(true);
    }

    final void closeOnClick(View view) {
        resInfoListener.viewModel.activity.finish();
    }
}

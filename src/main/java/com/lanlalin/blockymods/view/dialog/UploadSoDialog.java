/*
 * Offers a resource update that downloads through the bound DownloadService, using the URL and
 * signature from the launching Intent, and then restarts the app. Clicks call the service binder
 * to start or cancel the download. Progress, success and failure come back as Messenger messages
 * registered by SoViewModel. Each show/on method sets the visibility of the title, the details,
 * the progress bar and all four buttons, so each call fully replaces the previous layout. Closing
 * or restarting ends the whole process rather than just this activity.
 */
package com.lanlalin.blockymods.view.dialog;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.AppUploadSoDialogBinding;
import com.lanlalin.blockymods.entity.DownloadProgress;
import com.lanlalin.blockymods.utils.breakpoint.DownloadService;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class UploadSoDialog extends AppCompatActivity implements View.OnClickListener
{
    private AppUploadSoDialogBinding binding;
    private String soUrl;
    private String signature;
    private SoViewModel viewModel;
    /**
     * Null until onServiceConnected runs; the start and cancel cases check it before use.
     */
    private DownloadService.DownloadBinder downloadBinder;
    private ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            //here is empty
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_app_upload_so);
        // SoViewModel reads no extras, so it can be built before soUrl and signature are set
        // below.
        viewModel = new SoViewModel();
        binding.setViewModel(viewModel);
        binding.btnCancel.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnUpload.setOnClickListener(this);
        binding.btnRestart.setOnClickListener(this);

        // Both are read before bindDownloadService, and they are used only when the upload button
        // is clicked.
        soUrl = getIntent().getStringExtra("upload.so.url");
        signature = getIntent().getStringExtra("upload.so.signature");

        bindDownloadService();
    }

    private void bindDownloadService()
    {
        Intent intent = new Intent(this, DownloadService.class);
        // The binder is delivered later to connection.onServiceConnected; a permission check for
        // write storage follows with request code 1.
        bindService(intent, connection, BIND_AUTO_CREATE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Left empty so the Back key cannot dismiss the update prompt.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnClose:
                // Kills the whole app process, not just this activity.
                Process.killProcess(Process.myPid());
                break;
            case R.id.btnCancel:
                // Before the service connects, a cancel click does nothing.
                if (downloadBinder != null)
                {
                    downloadBinder.cancelDownload();
                    showCancelledState();
                }
                break;
            case R.id.btnUpload:
                if (downloadBinder != null)
                {
                    // signature may be null if the extra was absent; it is passed on to the
                    // service unchanged.
                    downloadBinder.startDownload(soUrl, signature);
                    viewModel.progressText.set(getString(R.string.upload_so_progress_text, "0", "0"));
                    showUpdating();
                }
                // Logged even when the binder is still null and nothing started.
                TCAgent.onEvent(this, "click_update_so");
                break;
            case R.id.btnRestart:
                // Builds this app's own launch intent. When the package manager returns none, only
                // the analytics event runs.
                Intent intent = getPackageManager().
                        getLaunchIntentForPackage(getPackageName());
                if (intent != null)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The process is killed right after the launch, so the app comes back in a
                    // fresh process.
                    Process.killProcess(Process.myPid());
                }
                TCAgent.onEvent(this, "click_restart");
                break;
        }
    }

    public class SoViewModel extends ViewModel
    {
        public ObservableField<Integer> percent = new ObservableField<>();
        /**
         * The initial tip text; showCancelledState restores the same string.
         */
        public ObservableField<String> progressText = new ObservableField<>(getString(R.string.update_so_text_tip));

        public SoViewModel()
        {
            registerMessages();
        }

        private void registerMessages()
        {
            Messenger.getDefault().register(this, "token.so.download.progress",
                    DownloadProgress.class, progress -> onProgress(progress));
            Messenger.getDefault().register(this, "token.so.download.success",
                    () -> onUpdateSuccess());
            Messenger.getDefault().register(this, "token.so.download.failed",
                    () -> onUpdateFailed());
        }

        void onProgress(DownloadProgress entity)
        {
            // The layout change is posted to the UI thread, while the observable fields are set
            // directly on the calling thread.
            Runnable run = () -> showUpdating();
            runOnUiThread(run);
            setProgress(entity.getProgress(), entity.getTotalSize(), entity.getCurrentSize());
        }

        /**
         * update progress UI
         *
         * @param currentPercent current percent
         * @param total          total size
         * @param current        currently downloaded
         */
        private void setProgress(int currentPercent, long total, long current)
        {
            percent.set(currentPercent);
            String currentFormatValue = formatSize(current);
            String totalFormatValue = formatSize(total);
            progressText.set(getString(R.string.upload_so_progress_text,
                    currentFormatValue, totalFormatValue));
        }

        /**
         * format size
         *
         * @param size size
         * @return formatted size
         */
        private String formatSize(long size)
        {
            // Same thresholds as toScaledSize: 1023 gives 1023.0B and 2621440 gives 2.5M.
            String result = "";
            double formatValue = toScaledSize(size);
            if (size < 1024)
            {
                result = formatValue + "B";
            } else if (size >= 1024 && size < 1048576)
            {
                result = formatValue + "K";
            } else if (size >= 1048576)
            {
                result = formatValue + "M";
            }
            return String.valueOf(result);
        }

        /**
         * get the result of size
         *
         * @param size size
         * @return size
         */
        private double toScaledSize(long size)
        {
            double result = 0;
            if (size < 1024)
            {
                return size;
            }
            if (size >= 1024 && size < 1048576)
            {
                // One truncated decimal: 1536*10/1024 = 15, then 15/10.0 = 1.5; the megabyte
                // branch works the same with 1048576.
                result = size * 10L / 1024 / 10.0;
            } else if (size >= 1048576)
            {
                result = size * 10L / 1048576 / 10.0;
            }
            return result;
        }
    }

    /**
     * Returns to the offer layout with upload and close buttons and resets the text, so the same
     * URL can be started again.
     */
    private void showCancelledState()
    {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvDetails.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnUpload.setVisibility(View.VISIBLE);
        binding.btnClose.setVisibility(View.VISIBLE);
        binding.btnRestart.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.GONE);
        viewModel.progressText.set(getString(R.string.update_so_text_tip));
        binding.tvDetails.setText(R.string.txt_resource_update_content);
    }

    private void showUpdating()
    {
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvDetails.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnUpload.setVisibility(View.GONE);
        binding.btnClose.setVisibility(View.GONE);
        binding.btnRestart.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Only the restart button remains, which relaunches the app with the updated resources in a
     * fresh process.
     */
    public void onUpdateSuccess()
    {
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvDetails.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnUpload.setVisibility(View.GONE);
        binding.btnClose.setVisibility(View.GONE);
        binding.btnRestart.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.GONE);
        binding.tvDetails.setText(R.string.update_so_success_text);
        TCAgent.onEvent(this, "so_update_suc");
    }

    /**
     * All four buttons are hidden and Back is ignored, so this layout leaves the user with no
     * button to press.
     */
    public void onUpdateFailed()
    {
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvDetails.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnUpload.setVisibility(View.GONE);
        binding.btnClose.setVisibility(View.GONE);
        binding.btnRestart.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.GONE);
        binding.tvDetails.setText(R.string.update_so_failed_text);
        TCAgent.onEvent(this, "so_update_failed");
    }
}

/*
 * Shows a full-screen prompt that downloads an APK through the bound DownloadService and then
 * hands the file to the system package installer. onCreate reads the URL, force-update flag,
 * details and picture URL from the launching Intent before it builds ApkViewModel, whose
 * constructor copies those fields into observables for the layout. Button clicks start or cancel
 * the download through the service binder. Progress, success and failure come back as Messenger
 * messages, which the view model routes to the show* methods. Each of those methods sets the
 * visibility of every status view and button, and success starts installApk at once.
 */
package com.lanlalin.blockymods.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.UploadApkDialogBinding;
import com.lanlalin.blockymods.entity.DownloadProgress;
import com.lanlalin.blockymods.utils.breakpoint.DownloadService;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.IOException;

public class UploadApkDialog extends AppCompatActivity implements View.OnClickListener
{
    private UploadApkDialogBinding binding;
    private String apkUrl;
    /**
     * When true, the cancelled state keeps the retry button hidden; the value is also copied into
     * ApkViewModel.forceUpdate for the layout.
     */
    private boolean forceUpdate;
    private String details;
    private String picUrl;
    private ApkViewModel viewModel;
    /**
     * Stays null until onServiceConnected runs, and the click handlers check it, so a start or
     * cancel click that arrives before the service connects leaves the download untouched.
     */
    private DownloadService.DownloadBinder downloadBinder;
    /**
     * requestStoragePermission asks for both entries together, with request code 1.
     */
    private static String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The request is not awaited: the extras, the layout and the service binding below all go
        // ahead whether or not the user grants it.
        requestStoragePermission(this);
        apkUrl = getIntent().getStringExtra("upload.so.url");
        forceUpdate = getIntent().getBooleanExtra("is.force.update", false);
        details = getIntent().getStringExtra("upload.details");
        picUrl = getIntent().getStringExtra("upload.pic.url");
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_app_upload_apk);
        // Must come after the extras are read, because the ApkViewModel constructor copies
        // details, forceUpdate and picUrl from this activity's fields.
        viewModel = new ApkViewModel();
        binding.setState(viewModel);
        binding.cancelButton.setOnClickListener(this);
        binding.retryButton.setOnClickListener(this);
        binding.uploadButton.setOnClickListener(this);
        binding.restartButton.setOnClickListener(this);
        binding.installButton.setOnClickListener(this);

        bindDownloadService();
        TCAgent.onEvent(this, "update_win_com");
    }

    private void bindDownloadService()
    {
        Intent intent = new Intent(this, DownloadService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binder arrives later
        // through connection.onServiceConnected, and onDestroy releases this binding.
        bindService(intent, connection, BIND_AUTO_CREATE);
        // Repeats the write-permission check already made by requestStoragePermission in onCreate,
        // again with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Left empty so the Back key does nothing; the dialog closes through finish in onClick
     * instead.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the R.id constants; a view whose id matches none of the cases falls
        // through without effect.
        switch (v.getId())
        {
            case R.id.btnClose:
                finish();
                // finish only schedules the teardown, so the Messenger broadcast and the analytics
                // event below still run.
                Messenger.getDefault().sendNoMsg("token.is.need.update");
                TCAgent.onEvent(this, "click_apk_update_exit");
                break;
            case R.id.btnCancel:
                // Cancel needs the binder; before the service connects, a click here changes
                // nothing, not even the layout.
                if (downloadBinder != null)
                {
                    downloadBinder.cancelDownload();
                    showCancelledState();
                }
                break;
            case R.id.btnUpload:
                if (downloadBinder != null)
                {
                    // Passes null as the second argument, where UploadSoDialog passes the
                    // signature extra.
                    downloadBinder.startDownload(apkUrl, null);
                    // Shows 0 of 0 until the first progress message replaces the text with real
                    // sizes.
                    viewModel.progressText.set(getString(R.string.upload_so_progress_text, "0", "0"));
                    showDownloadingState();
                }
                // Runs even when the binder is still null and no download was started.
                SharedUtils.putInt(this, "save.cdn.download.app.version", 608);
                TCAgent.onEvent(this, "click_download_apk");
                break;
            case R.id.btnRestart:
                if (downloadBinder != null)
                {
                    downloadBinder.startDownload(apkUrl, null);
                    viewModel.progressText.set(getString(R.string.upload_so_progress_text, "0", "0"));
                    showDownloadingState();
                }
                break;
            case R.id.btnInstall:
                // installApk does nothing when the downloaded file is not on disk yet.
                installApk();
                TCAgent.onEvent(this, "click_install");
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the binding made in bindDownloadService.
        unbindService(connection);
    }

    /**
     * Observable state for the data-bound layout; it is filled from the outer activity's fields at
     * construction and then updated by download messages from Messenger.
     */
    public class ApkViewModel extends ViewModel
    {
        public ObservableField<Integer> percent = new ObservableField<>();
        public ObservableField<String> progressText = new ObservableField<>("");
        public ObservableField<String> details = new ObservableField<>();
        public ObservableField<Boolean> forceUpdate = new ObservableField<>(false);
        /**
         * Stays null, not false, unless a non-empty picture URL was supplied.
         */
        public ObservableField<Boolean> hasPicture = new ObservableField<>();
        public ObservableField<String> picUrl = new ObservableField<>();

        public ApkViewModel()
        {
            registerMessages();
            details.set(UploadApkDialog.this.details);
            forceUpdate.set(UploadApkDialog.this.forceUpdate);
            if (UploadApkDialog.this.picUrl != null && !"".equals(UploadApkDialog.this.picUrl))
            {
                this.picUrl.set(UploadApkDialog.this.picUrl);
                hasPicture.set(true);
            }
        }

        private void registerMessages()
        {
            Messenger.getDefault().register(this, "token.so.download.progress",
                    DownloadProgress.class, progress -> onProgress(progress));
            Messenger.getDefault().register(this, "token.so.download.success",
                    () -> showDownloadSuccess());
            Messenger.getDefault().register(this, "token.so.download.failed",
                    () -> showDownloadFailed());
        }

        /**
         * Runs for every progress message. It reapplies the downloading layout, which also logs
         * the download_win event each time, and then refreshes the bar and the size text.
         */
        void onProgress(DownloadProgress entity)
        {
            showDownloadingState();
            updateProgress(entity.getProgress(), entity.getTotalSize(), entity.getCurrentSize());
        }

        /**
         * update progress UI
         *
         * @param currentPercent current percent
         * @param total          total size
         * @param current        currently downloaded
         */
        private void updateProgress(int currentPercent, long total, long current)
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
            String result;
            // The suffix uses the same thresholds as toScaledSize, so the value and the unit
            // agree: 512 gives 512.0B, 1536 gives 1.5K and 5000000 gives 4.7M.
            double formatValue = toScaledSize(size);
            if (size < 1024)
            {
                result = formatValue + "B";
            } else if (size >= 1024 && size < 1048576)
            {
                result = formatValue + "K";
            } else
            {
                result = formatValue + "M";
            }
            return result;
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
                // Counts below 1024, including zero and negative values, are returned unscaled as
                // bytes.
                return size;
            }
            if (size >= 1024 && size < 1048576)
            {
                // Multiplying by 10 before the integer division keeps one decimal, truncated
                // rather than rounded: 1536*10/1024 = 15, then 15/10.0 = 1.5.
                result = size * 10L / 1024 / 10.0;
            } else if (size >= 1048576)
            {
                // Example: 5000000*10/1048576 = 47 (47.68 truncated), then 47/10.0 = 4.7.
                result = size * 10L / 1048576 / 10.0;
            }
            return result;
        }
    }

    /**
     * Restores the pre-download layout after a cancel, so the upload button can start the download
     * again.
     */
    private void showCancelledState()
    {
        binding.detailText.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.uploadButton.setVisibility(View.VISIBLE);
        if (forceUpdate)
            binding.retryButton.setVisibility(View.GONE);
        else
            binding.retryButton.setVisibility(View.VISIBLE);
        binding.restartButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.installButton.setVisibility(View.GONE);
    }

    /**
     * Shows the progress layout with only the cancel button. It runs after a start click and again
     * on every progress message, so the analytics event fires repeatedly.
     */
    private void showDownloadingState()
    {
        binding.detailText.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.uploadButton.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.restartButton.setVisibility(View.GONE);
        binding.installButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.VISIBLE);
        TCAgent.onEvent(this, "download_win");
    }

    /**
     * Runs on the success message. It switches to the install layout and launches the installer
     * immediately; the visible install button calls installApk again if needed.
     */
    public void showDownloadSuccess()
    {
        binding.detailText.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.uploadButton.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.restartButton.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.installButton.setVisibility(View.VISIBLE);
        binding.statusText.setText(R.string.update_so_success);
        TCAgent.onEvent(this, "apk_download_suc");
        installApk();
    }

    /**
     * Leaves only the restart button visible, and that button calls startDownload again with the
     * same URL.
     */
    public void showDownloadFailed()
    {
        binding.detailText.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.uploadButton.setVisibility(View.GONE);
        binding.retryButton.setVisibility(View.GONE);
        binding.restartButton.setVisibility(View.VISIBLE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.installButton.setVisibility(View.GONE);
        binding.statusText.setText(R.string.update_so_failed_text);
        TCAgent.onEvent(this, "apk_download_failed");
    }

    /**
     * Static so other activities can call it; it asks for read and write storage together whenever
     * write access is missing.
     */
    public static void requestStoragePermission(Activity activity)
    {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

    private void installApk()
    {
        // apkUrl must be non-null and contain a '/': lastIndexOf returns -1 otherwise, and
        // substring(-1) throws. The slash kept at the front of the child name is absorbed by
        // File(parent, child), so ".../game.apk" resolves to game.apk inside the download
        // directory.
        File file = new File(CommonHelper.getApkOrSoDownloadPath(this), apkUrl.substring(apkUrl.lastIndexOf("/")));
        // A missing file or a directory at that path ends the method silently: no installer is
        // launched and no event is logged.
        if (file.isFile())
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                // FileProvider throws IllegalArgumentException if the file is not under a path
                // configured for this authority.
                Uri uri = FileProvider.getUriForFile(this, "com.fkbl.sandbox.FileProvider", file);
                // The read grant lets the installer open the content URI; NEW_TASK is required
                // because the activity is started from the application context.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else
            {
                // On older versions the installer reads the file path directly, so file
                // permissions are set first.
                makeExecutable(file);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Both branches set FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs for
            // startActivity.
            getApplicationContext().startActivity(intent);
            TCAgent.onEvent(this, "download_success", String.valueOf(Build.VERSION.SDK_INT));
        }
    }

    private void makeExecutable(File file)
    {
        // Mode 644 gives the owner read and write access and gives group and others read access.
        String[] command = {"chmod", "644", file.getPath()};
        ProcessBuilder builder = new ProcessBuilder(command);
        try
        {
            // The process is started but not waited on, so chmod may still be running when
            // installApk fires the intent; an IOException is only printed.
            builder.start();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}

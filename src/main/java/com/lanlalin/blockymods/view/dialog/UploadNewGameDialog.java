/*
 * Downloads a game resource archive with RxDownload as soon as the full-screen dialog opens,
 * unpacks it, tells the rest of the app through Messenger, and then closes. Each download Status
 * reaches onStatusChanged on the main thread, which updates GameViewModel and picks the
 * downloading, failed or success layout. When a signature extra is present, the archive is checked
 * by MD5 and unzipped into a media subdirectory. Without one, an engine zip named from the engine
 * version is unzipped. This activity, acting as UnzipListener, then receives progress, errors and
 * completion.
 */
package com.lanlalin.blockymods.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogNewGameDownloadBinding;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.cache.FileUtils;
import com.lanlalin.gameblocky.cache.ResourceCounter;
import com.lanlalin.gameblocky.resource.unzip.UnzipListener;
import com.lanlalin.gameblocky.resource.unzip.UnzipTaskBuilder;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.helper.UtilsKt;

public class UploadNewGameDialog extends AppCompatActivity implements View.OnClickListener, UnzipListener
{
    private String soUrl;
    private String signature;
    private DialogNewGameDownloadBinding binding;
    private GameViewModel viewModel;
    /**
     * Holds the status subscription so onDestroy can dispose it.
     */
    private Disposable downloadDisposable;
    private static String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestStoragePermission(this);
        soUrl = getIntent().getStringExtra("upload.so.url");
        signature = getIntent().getStringExtra("upload.so.signature");
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_new_game_download);
        // Must follow setContentView: the GameViewModel constructor calls showDownloading, which
        // changes views held by binding.
        viewModel = new GameViewModel();
        binding.setViewModel(viewModel);
        binding.btnCancel.setOnClickListener(this);

        // Runs only after soUrl and viewModel are set, since every status goes to
        // viewModel.setStatusProgress.
        startDownload();
        TCAgent.onEvent(this, "res_dialog_show_times");
    }

    private void startDownload()
    {
         // Statuses are observed on the main thread, so onStatusChanged can change views directly.
         downloadDisposable = RxDownload.INSTANCE.create(soUrl, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onStatusChanged(status));
    }

    void onStatusChanged(Status it) throws Exception
    {
        viewModel.setStatusProgress(it);
        // Status types other than these three only update the progress numbers.
        if (it instanceof Normal)
        {
            showDownloading();
        } else if (it instanceof Failed)
        {
            onDownloadFailed();
        } else if (it instanceof Succeed)
        {
            onDownloadSuccess();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnCancel:
                // Closing does not wait for the download; onDestroy disposes the subscription.
                finish();
                break;
        }
    }

    public class GameViewModel extends ViewModel
    {
        public ObservableField<Integer> percent = new ObservableField<>();
        public ObservableField<String> progressText = new ObservableField<>("");
        public ObservableField<String> title = new ObservableField<>();

        public GameViewModel()
        {
            title.set(getString(R.string.prepare_map_resources));
            showDownloading();
        }

        void setStatusProgress(Status status)
        {
            // Skips updates until the total size is known, which also avoids dividing by zero.
            // Example: 250 of 1000 bytes sets percent to 25.
            if (status.getTotalSize() != 0)
            {
                percent.set((int) (status.getDownloadSize() * 100 / status.getTotalSize()));
                progressText.set(getString(R.string.upload_progress_text, status.percent()));
            }
        }

        void setProgress(int currentPercent, long total, long current)
        {
            // Without a signature the unzip shows a file count, with current clamped to total: 120
            // of 100 is shown as 100/100.
            if (signature == null)
            {
                percent.set(currentPercent);
                String currentFormatValue = String.valueOf(current >= total ? total : current);
                String totalFormatValue = String.valueOf(total);
                progressText.set(getString(R.string.upload_so_progress_text,
                        currentFormatValue, totalFormatValue));
            } else
            {
                // With a signature only a fixed text is shown, and percent keeps its last value.
                progressText.set(getString(R.string.upload_progress_text_no_progress));
            }
        }

    }

    private void showDownloading()
    {
        binding.tvProgressText.setVisibility(View.VISIBLE);
        binding.tvMessage.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(R.string.downloading);
    }

    private void onDownloadSuccess()
    {
        TCAgent.onEvent(this, "res_download_success");
        binding.progressBar.setProgress(100);
        binding.tvProgressText.setVisibility(View.VISIBLE);
        binding.tvMessage.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        // Reset so the bar starts the unzip phase from zero.
        viewModel.percent.set(0);
        binding.tvTitle.setText(R.string.unzipping);
        if (signature != null)
        {
            // The +1 drops the slash, so ".../maps/a.zip" gives "a.zip"; a URL without a slash
            // yields the whole string, because lastIndexOf returns -1.
            String fileName = soUrl.substring(soUrl.lastIndexOf("/")+1);
            // Checks the MD5 of the downloaded file in the app_download directory under the engine
            // resource root against the signature extra.
            if (FileUtils.verifyFileMd5(signature, EngineEnv.getInstance().getResRootPath(false) +
                    "app_download/", fileName))
            {
                new UnzipTaskBuilder(this, fileName, this)
                        .setSubDir("app_resources/Media")
                        .start();
            } else
            {
                // On a mismatch the mission is deleted and then stopped. The failure is reported
                // with code 4, which showUnzipError has no case for, so the generic message is
                // used.
                RxDownload.INSTANCE.delete(soUrl, true).subscribe(it -> stopDownload(it));
                onUnzipFailed(4, R.string.unzip_failed_other);
            }
        } else
        {
            // The file count from ResourceCounter becomes the total that onProgress divides by.
            new UnzipTaskBuilder(this, "v2_" + EngineEnv.getInstance().getV2EngineVersion() + ".zip", this)
                    .setTotal(ResourceCounter.countFiles(this, "resourcesv2"))
                    .start();
        }
    }

    void stopDownload(Object it) throws Exception
    {
        // The stop result is subscribed to but ignored.
        RxDownload.INSTANCE.stop(soUrl).subscribe();
    }

    @Override
    public void onComplete()
    {
        onUnzipSuccess();
    }

    @Override
    public void onError(int status)
    {
        // Switches to the UI thread because showUnzipError changes views; onComplete calls through
        // without switching.
        runOnUiThread(() -> showUnzipError(status));
    }

    final void showUnzipError(int status)
    {
        int msgId = R.string.unzip_failed_other;
        // Code 1 maps to the missing-file message, 2 to the low-memory message, and any other code
        // to the generic message; the code itself is passed on for the event.
        switch (status)
        {
            case 1:
                msgId = R.string.unzip_failed_no_file;
                break;
            case 2:
                msgId = R.string.memory_not_enough;
                break;
        }
        onUnzipFailed(status, msgId);
    }

    @Override
    public void onProgress(int current, int total)
    {
        // Integer percent: 30 of 120 gives 25. A total of zero would throw ArithmeticException.
        viewModel.setProgress(current * 100 / total, total, current);
    }

    public void onUnzipSuccess()
    {
        if (signature != null)
        {
            Messenger.getDefault().sendNoMsg("token.download.success.enter.party");
        } else
        {
            TCAgent.onEvent(this, "res_unzip_success");
            // Stores the engine version that was just unpacked under the cache key.
            SharedUtils.putLong(this, "new.game.env.cache", EngineEnv.getInstance().getV2EngineVersion());
            Messenger.getDefault().sendNoMsg("token.download.success.enter.game");
        }
        // Closes the dialog in both branches, after the Messenger token has been sent.
        finish();
    }

    public void onDownloadFailed()
    {
        binding.tvProgressText.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.tvMessage.setText(R.string.update_so_failed_text);
        // deleteAll clears every mission RxDownload tracks, not only soUrl.
        RxDownload.INSTANCE.deleteAll(true).subscribe();
        TCAgent.onEvent(this, "res_download_failed");
    }

    public void onUnzipFailed(int now, int msgId)
    {
        binding.tvProgressText.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.tvMessage.setText(msgId);
        // Logs the numeric status with the event: 4 for an MD5 mismatch, otherwise the code from
        // onError.
        TCAgent.onEvent(this, "res_unzip_failed", String.valueOf(now));
    }

    public static void requestStoragePermission(Activity activity)
    {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops status delivery, so no handler touches views after the activity is destroyed.
        UtilsKt.dispose(downloadDisposable);
    }
}

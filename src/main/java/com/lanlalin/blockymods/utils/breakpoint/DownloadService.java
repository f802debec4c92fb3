/*
 * A bound client drives the service through DownloadBinder: startDownload cancels any running
 * call, makes a new OkHttp Call, keeps it in the binder and runs download on a fresh thread, while
 * cancelDownload cancels whatever call is kept. download streams the body to disk, checks and
 * unzips a resource, and every message it sends goes out through tell or main.post, so the worker
 * thread never sends one itself.
 */
package com.lanlalin.blockymods.utils.breakpoint;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lanlalin.blockymods.entity.DownloadProgress;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.gameblocky.cache.FileUtils;
import com.lanlalin.gameblocky.resource.unzip.UnzipListener;
import com.lanlalin.gameblocky.resource.unzip.UnzipTaskBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an update (the app's apk, or a resource zip with its md5) into the download folder
 * (CommonHelper.getApkOrSoDownloadPath), under the last part of its URL. It reports through
 * Messenger: "token.so.download.progress" (DownloadProgress), then "token.so.download.success"
 * or "token.so.download.failed", on the main thread (the dialogs change their views). A resource zip
 * must match its md5 and is then unzipped into the engine resources (app_resources) before success
 * is told.
 */
public class DownloadService extends Service {
    static final String RESOURCE_DIR = "app_resources";

    private final OkHttpClient client = new OkHttpClient();
    private final DownloadBinder binder = new DownloadBinder();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {
        /**
         * The latest started call; volatile so a cancel on one thread sees a call set on another.
         */
        private volatile Call call;

        public void startDownload(final String url, final String md5) {
            // Only one download runs at a time: the previous call is cancelled, so its thread
            // fails, deletes its file and stays silent.
            cancelDownload();
            final Call started = client.newCall(new Request.Builder().url(url).build());
            call = started;
            // The thread gets its own Call rather than reading the field, so a later cancel
            // clearing the field does not change which call it checks.
            new Thread(() -> download(started, url, md5), "DownloadService").start();
        }

        public void cancelDownload() {
            Call current = call;
            // Cleared before cancelling, so a second cancel finds nothing to do.
            call = null;
            if (current != null) {
                current.cancel();
            }
        }
    }

    private void download(Call call, String url, String md5) {
        // Everything after the last slash: for .../files/app.apk the name is app.apk; with no
        // slash lastIndexOf gives -1 and the whole URL is kept.
        String name = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(CommonHelper.getApkOrSoDownloadPath(this));
        File file = new File(dir, name);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            dir.mkdirs();
            long total = body.contentLength();
            long current = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // contentLength is -1 when the length is unknown, which gives 0 here;
                    // otherwise 500 of 2000 bytes gives 25.
                    int percent = total > 0 ? (int) (current * 100 / total) : 0;
                    DownloadProgress progress = new DownloadProgress(percent, total, current);
                    main.post(() -> Messenger.getDefault().send(progress, "token.so.download.progress"));
                }
            }
        } catch (IOException e) {
            file.delete();
            // A cancelled call ends here too; its partial file is deleted and no failure is told.
            if (!call.isCanceled()) {
                tell("token.so.download.failed");
            }
            return;
        }
        // Without an md5 (the apk) the file is done as downloaded, with no check and no unzip.
        if (md5 == null) {
            tell("token.so.download.success");
        } else if (!FileUtils.verifyFileMd5(md5, dir.getAbsolutePath() + "/", name)) {
            file.delete();
            tell("token.so.download.failed");
        } else {
            // Success or failure waits on the unzip; its progress is not reported.
            new UnzipTaskBuilder(this, name, new UnzipListener() {
                @Override
                public void onComplete() {
                    tell("token.so.download.success");
                }

                @Override
                public void onError(int code) {
                    tell("token.so.download.failed");
                }

                @Override
                public void onProgress(int current, int total) {
                }
            }).setSubDir(RESOURCE_DIR).start();
        }
    }

    private void tell(String token) {
        main.post(() -> Messenger.getDefault().sendNoMsg(token));
    }
}

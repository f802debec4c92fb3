/*
 * Compares the commit/version string of the bundled res.version with the installed one, and when
 * they differ recopies the asset tree on a thread that the constructor starts. The new res.version
 * is first written as res.version.tmp and renamed only after the checksums pass and stage 2
 * finishes. A run that stops earlier leaves an installed version that still differs, so the next
 * load copies again. The notify methods turn the volatile counters, written by the loader thread,
 * into Callback calls.
 */
package com.lanlalin.gameblocky.cache;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blocky.entity.ResVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * The start-up check of the engine resources the app ships in its assets (folder
 * EngineEnv.getResAssertName(), with its res.version): unless the installed copy (app_resources)
 * already has that version, it copies every asset there (stage 1), checks each file against
 * Media/checksums.md5 and copies again on a mismatch (up to MAX_COPIES times), then makes the v2
 * copy (stage 2). It runs on its own thread and reports on the main thread through Callback.
 */
public class ResourceLoader {
    static final int MAX_COPIES = 3;

    public interface Callback {
        void onProgressChanged(int currentNum, int totalNum, int stage);

        void onResourceChecked();

        void onMd5Failed();

        void onMd5FailedTimes();

        void showCloseAppDialog();
    }

    public interface LoaderCallback {
        void onFinish();
    }

    private final Activity activity;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String assetDir = EngineEnv.getInstance().getResAssertName();
    private final String targetDir = EngineEnv.getInstance().getResRootPath(false) + "app_resources/";
    /**
     * Written on the loader thread and read on the main thread; volatile makes each new value
     * visible there.
     */
    private volatile int current;
    private volatile int total;
    private volatile int stage = 1;

    public ResourceLoader(Activity activity, String channel, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        // The thread starts at once, so callback must be ready before construction and no other
        // call is needed.
        new Thread(this::load, "ResourceLoader").start();
    }

    private void load() {
        try {
            String bundled = readVersion(assetDir + "/res.version", true);
            // A missing or unreadable bundled version skips all copying and reports success; a
            // missing installed version counts as different.
            if (bundled != null && !bundled.equals(readVersion(targetDir + "res.version", false))) {
                total = ResourceCounter.countFiles(activity, assetDir);
                handler.post(LoadStartTask.create(this));
                int copies = 0;
                // Pass 1 copies. If the check fails, pass 2 reports onMd5FailedTimes and copies
                // again, and so on. After the third failed check, pass 4 reports onMd5FailedTimes,
                // finds copies at 4 above MAX_COPIES and posts the failure without copying.
                do {
                    if (copies > 0) {
                        handler.post(callback::onMd5FailedTimes);
                    }
                    if (++copies > MAX_COPIES) {
                        handler.post(LoadFailureTask.create(this));
                        return;
                    }
                    // Each pass counts from zero again, instead of adding to the last pass's
                    // count.
                    current = 0;
                    copyAssets(assetDir, new File(targetDir));
                } while (!checksumsMatch());
                // From here progress reports carry stage 2.
                stage = 2;
                new ResourceCopier().copyResources();
                // The rename marks the install as complete. It comes last, so any failure before
                // it leaves the installed version unequal to the bundled one.
                if (!new File(targetDir, "res.version.tmp").renameTo(new File(targetDir, "res.version"))) {
                    throw new IOException("cannot write " + targetDir + "res.version");
                }
                current = total;
                handler.post(LoadProgressTask.create(this));
            }
            handler.post(LoadSuccessTask.create(this));
        } catch (IOException e) {
            handler.post(LoadCancelTask.create(this));
        }
    }

    private String readVersion(String path, boolean asset) {
        try (InputStream in = asset ? activity.getAssets().open(path) : new java.io.FileInputStream(path)) {
            ResVersion version = new Gson().fromJson(new java.io.InputStreamReader(in), ResVersion.class);
            // Commit and version joined by a slash, so a change in either one triggers a copy.
            return version == null ? null : version.getCommit() + "/" + version.getVersion();
        } catch (Exception e) {
            return null;
        }
    }

    /** Copies the asset folder into dir; a name without a dot is a folder (as ResourceCounter counts). */
    private void copyAssets(String path, File dir) throws IOException {
        AssetManager assets = activity.getAssets();
        String[] names = assets.list(path);
        if (names == null) {
            return;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        for (String name : names) {
            if (!name.contains(".")) {
                copyAssets(path + "/" + name, new File(dir, name));
                continue;
            }
            File file = new File(dir, name);
            // Only the top-level res.version takes the .tmp name, so the installed version stays
            // the old one until load renames it.
            if (path.equals(assetDir) && name.equals("res.version")) {
                file = new File(dir, name + ".tmp");
            }
            try (InputStream in = assets.open(path + "/" + name); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // Counts files only; folders add nothing.
            current++;
            handler.post(LoadProgressTask.create(this));
        }
    }

    /**
     * Stops at the first file under Media/ whose MD5 differs from its entry in the map; an empty
     * map passes.
     */
    private boolean checksumsMatch() {
        Map<String, String> checksums = FileUtils.loadChecksums(activity);
        for (Map.Entry<String, String> entry : checksums.entrySet()) {
            if (!FileUtils.verifyFileMd5(entry.getValue(), targetDir + "Media/", entry.getKey())) {
                return false;
            }
        }
        return true;
    }

    void notifyLoadStart() {
        // The start is reported as stage 1 at zero, before any file is copied.
        callback.onProgressChanged(0, total, 1);
    }

    void notifyLoadProgress() {
        callback.onProgressChanged(current, total, stage);
    }

    void notifyLoadSuccess() {
        callback.onResourceChecked();
    }

    void notifyLoadFailure() {
        callback.onMd5Failed();
    }

    void notifyLoadCancel() {
        callback.showCloseAppDialog();
    }
}

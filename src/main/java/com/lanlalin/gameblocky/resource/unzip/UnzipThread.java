/*
 * Extracts a zip from the app's download folder into a folder beside the files directory, on its
 * own thread, and reports through an UnzipListener. run calls extract, which checks that the
 * archive exists and prepares the target. unzip then streams each entry to disk, guards entry
 * paths, checks MD5 sums for entries after checksums.md5, and counts files for progress. When the
 * context is an Activity, reports are posted to its UI thread via the small task classes that call
 * the report methods; otherwise the listener runs on this worker thread. Codes: 1 missing archive
 * or no entries, 2 out of memory, 3 I/O failure, 4 checksum mismatch.
 */
package com.lanlalin.gameblocky.resource.unzip;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.gameblocky.cache.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipThread extends Thread {
    private Context context;
    private String downloadPath;
    /**
     * Counts regular files written, not folders. reportProgress reads it, possibly on the UI
     * thread.
     */
    private int extractedCount = 0;
    private UnzipListener listener;
    private String targetDir;
    private int total = 1;
    private String zipName;

    UnzipThread(Context context, String targetZipName, String subDir, UnzipListener listener) {
        this.context = context;
        this.zipName = targetZipName;
        this.listener = listener;
        this.downloadPath = CommonHelper.getApkOrSoDownloadPath(context);
        // Strips "/files" from the files-dir path and appends subDir. For example,
        // "/data/user/0/pkg/files" with subDir "res" gives "/data/user/0/pkg/res". String.replace
        // swaps every "/files" occurrence in the path.
        this.targetDir = context.getFilesDir().getAbsolutePath().replace("/files", "") + "/" + subDir;
    }

    public UnzipThread setTotal(int total) {
        this.total = total;
        return this;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        extract(this.zipName);
    }

    private void extract(String zipPath) {
        try {
            // The zip name is resolved against the download path from CommonHelper. A missing
            // archive reports code 1 before anything is created.
            File zipFile = new File(this.downloadPath + "/" + zipPath);
            if (!zipFile.exists()) {
                postError(1);
                return;
            }
            File dstFile = new File(this.targetDir);
            // An existing target is reused as is. Entries overwrite files of the same name, and
            // other files stay.
            if (dstFile.exists()) {
                File[] listFiles = dstFile.listFiles();
                String absolutePath = dstFile.getAbsolutePath();
                if (listFiles == null) {
                    unzip(zipFile, absolutePath);
                    return;
                } else {
                    unzip(zipFile, absolutePath);
                    return;
                }
            }
            // unzip calls makeDirs on the same path again before opening the archive.
            dstFile.mkdirs();
            unzip(zipFile, dstFile.getAbsolutePath());
        } catch (OutOfMemoryError e) {
            postError(2);
        } catch (IOException e2) {
            postError(3);
        }
    }

    private static void makeDirs(String filePath) {
        File folder = new File(filePath);
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
    }

    /**
     * Resolves an entry name under descDir and throws when its canonical path falls outside. For
     * example, with descDir "/d/res", "../a" becomes "/d/a" and is rejected, reaching extract as
     * code 3. Adding the separator to the prefix stops a sibling such as "/d/res2" from matching
     * "/d/res".
     */
    private static File entryFile(String descDir, String name) throws IOException {
        File file = new File(descDir + File.separator + name);
        String basePath = new File(descDir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(basePath) && !filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return file;
    }

    /**
     * Reads entries in archive order. success turns true on the first entry of either kind, so
     * only an archive with no entries reaches the missing-file report.
     */
    private void unzip(File zipFile, String descDir) throws IOException {
        boolean success = false;
        makeDirs(descDir);
        // Opened before the try, so a failure to open reaches extract as an IOException (code 3).
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        try {
        Map<String, String> checksumsMap = null;
        while (true) {
            ZipEntry zipEntry = inZip.getNextEntry();
            if (zipEntry == null) {
                break;
            }
            String szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // Directory entry names end with "/", which is cut before resolving. For example,
                // "img/" becomes "img".
                String szName2 = szName.substring(0, szName.length() - 1);
                File folder = entryFile(descDir, szName2);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                success = true;
            } else {
                File file = entryFile(descDir, szName);
                // An existing file is deleted and recreated, so the entry fully replaces it.
                if (file.exists()) {
                    file.delete();
                }
                makeDirs(file.getParent());
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                byte[] bytes = new byte[2048];
                try {
                while (true) {
                    int length = inZip.read(bytes);
                    if (length == -1) {
                        break;
                    }
                    out.write(bytes, 0, length);
                    out.flush();
                }
                } catch (IOException e) {
                    out.close();
                    file.delete();
                    throw e;
                }
                out.close();
                // Counted once the file is fully written, before any checksum check.
                this.extractedCount++;
                // Once the checksums.md5 entry is written, the map is loaded through FileUtils.
                // Entries earlier in the archive are never verified.
                if (szName.equals("checksums.md5")) {
                    checksumsMap = FileUtils.loadChecksums(this.context);
                }
                // Skips the checksum file itself, any name containing "appres", and every entry
                // while the map is null or empty. A name absent from the map passes null to
                // verifyFileMd5.
                if (checksumsMap != null && checksumsMap.size() != 0 && !szName.equals("checksums.md5") && !szName.contains("appres")) {
                    if (!FileUtils.verifyFileMd5(checksumsMap.get(szName), descDir + "/", szName)) {
                        if (this.context instanceof Activity) {
                            ((Activity) this.context).runOnUiThread(ChecksumFailedTask.create(this));
                        } else {
                            this.listener.onError(4);
                        }
                        // A mismatch ends extraction at once. No progress or completion follows,
                        // already written files remain, and the finally still closes the stream.
                        return;
                    }
                }
                // One report per regular file. For example, with total 10 the third file reports
                // (3, 10).
                if (this.context instanceof Activity) {
                    ((Activity) this.context).runOnUiThread(ProgressTask.create(this));
                } else {
                    this.listener.onProgress(this.extractedCount, this.total);
                }
                success = true;
            }
        }
        // On the Activity path, success posts CompleteTask and an empty archive posts
        // MissingFileTask. The direct path calls onComplete, or onError(1) followed by onComplete
        // for an empty archive.
        if (this.context instanceof Activity) {
            if (success) {
                ((Activity) this.context).runOnUiThread(CompleteTask.create(this));
            } else {
                ((Activity) this.context).runOnUiThread(MissingFileTask.create(this));
            }
        } else if (success) {
            this.listener.onComplete();
        } else {
            this.listener.onError(1);
            this.listener.onComplete();
        }
        } finally {
            // Also runs on the early return after a checksum failure.
            inZip.close();
        }
    }

    /**
     * Sends the code to onError on the UI thread when the context is an Activity, otherwise on the
     * calling thread.
     */
    private void postError(final int code) {
        if (this.context instanceof Activity) {
            ((Activity) this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(code);
                }
            });
        } else {
            this.listener.onError(code);
        }
    }

    final void reportChecksumError() {
        this.listener.onError(4);
    }

    /**
     * Reads extractedCount when the posted task runs, so it may show a count later than the file
     * that triggered it.
     */
    final void reportProgress() {
        this.listener.onProgress(this.extractedCount, this.total);
    }

    final void reportSuccess() {
        this.listener.onComplete();
    }

    final void reportMissingFile() {
        this.listener.onError(1);
    }
}

/*
 * Downloads a game's resource archive on an AsyncTask background thread, resuming a partial file
 * with an HTTP Range request, and then folds it into the game's stored archive. The constructor
 * registers three Messenger handlers on this instance. Progress messages sent from doInBackground
 * are forwarded to the listener, and the success and failure messages sent by onPostExecute
 * unregister the instance before calling the listener. On success the download either becomes
 * gameName.zip or is merged into the existing one, and the version given to the constructor is
 * then written beside it. Paused or canceled runs only unregister, so the listener hears nothing
 * about them.
 */
package com.lanlalin.blockmango;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.MD5Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 更新地图资源   断点续传
 * 继承AsyncTask
 */

public class GameResUpdater extends AsyncTask<String, Integer, Integer> {

    /**
     * Message keys shared by the send and register calls below; a handler fires only when both
     * sides use the same string.
     */
    private static String MSG_DOWNLOAD_PROGRESS = "MSG_GAMERESDOWNLOAD_PROGRESS";
    private static String MSG_DOWNLOAD_FAILED = "MSG_GAMERESDOWNLOAD_FAILED";
    private static String MSG_DOWNLOAD_SUCESS = "MSG_GAMERESDWONLOAD_SUCESS";

    /**
     * Callbacks arrive through the Messenger handlers. onProgress receives the int percent and the
     * long byte counts widened to double.
     */
    public interface GameResUpdaterListener {

        void onProgress(double progress, double currentSize, double totalSize);
        void onSucces();
        void onFailed();
    }

    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;

    /**
     * Set from other threads by pauseDownload and cancelDownload and polled by the download loop,
     * hence volatile. They take effect only after the next chunk read returns.
     */
    private volatile boolean isCanceled = false;
    private volatile boolean isPaused = false;
    private int lastProgress;
    /**
     * Last path segment of the URL. It is set in doInBackground and read again in onDownloadSusses
     * to locate the downloaded file.
     */
    private String updateFileName;
    /**
     * Expected lowercase MD5 of the download; while it is null, every checksum comparison is
     * skipped.
     */
    private String mSignature = null;
    /**
     * Written to the version file only after a successful merge or rename.
     */
    private int currentVersion = -1;
    private GameResUpdaterListener listener;
    private Context mContext;
    private String downloadUrl;
    private String downLoadGameName;

    public GameResUpdater(Context context, GameResUpdaterListener listener, String downLoadGameName,int version, String downloadUrl) {
        this.listener=listener;
        this.mContext=context;
        this.downloadUrl=downloadUrl;
        this.downLoadGameName = downLoadGameName;
        this.currentVersion=version;
        // Registration happens once, in the constructor, so resuming a paused or canceled download
        // needs a new instance; an AsyncTask also executes only once.
        Messenger.getDefault().register(this, MSG_DOWNLOAD_PROGRESS, DownloadProgress.class, new Action1<DownloadProgress>(){
            @Override
            public void call(DownloadProgress downloadProgress) {
                listener.onProgress(downloadProgress.progress, downloadProgress.currentSize, downloadProgress.totalSize);
            }
        });

        Messenger.getDefault().register(this, MSG_DOWNLOAD_FAILED, new Action0() {
            @Override
            public void call() {
                Messenger.getDefault().unregister(GameResUpdater.this);
                listener.onFailed();
            }
        });

        Messenger.getDefault().register(this, MSG_DOWNLOAD_SUCESS, new Action0() {
            @Override
            public void call() {
                Messenger.getDefault().unregister(GameResUpdater.this);
                onDownloadSusses();
            }
        });
    }

    @Override
    protected Integer doInBackground(String... params) {
        InputStream is = null;
        RandomAccessFile saveFile = null;
        long downloadedLength = 0; //记录已下载的文件长度
        // Example: a URL ending in /files/a.zip saves to <map temp root><game>/a.zip.
        updateFileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        String directory = EngineEnv.getInstance().getMapTempRootPath() + downLoadGameName + "/";
        File file = new File(directory, updateFileName);
        if (file.exists()) {
            //之前已经下载过此文件了
            downloadedLength = file.length();
        }
        long contentLength = getContentLength(downloadUrl);
        if (contentLength == 0) {
            return TYPE_FAILED;
        } else {
            if (contentLength == downloadedLength) {
                //已下载完毕字节
                //检查md5
                try {
                    // A hash mismatch or a hashing error falls through to the ranged request below
                    // instead of returning.
                    if (mSignature == null || mSignature.equals(MD5Util.getFileMD5String(file).toLowerCase()))
                        return TYPE_SUCCESS;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadedLength + "-") //断点续传使用
                    .url(downloadUrl)
                    .build();
            try {
                if (!file.exists()) {
                    new File(directory).mkdirs();
                    file.createNewFile();
                }
                Response response = client.newCall(request).execute();
                // A non-success status deletes the partial file, so the next attempt starts from
                // byte 0.
                if (response != null && !response.isSuccessful()) {
                    response.body().close();
                    file.delete();
                    return TYPE_FAILED;
                }
                if (response != null) {
                    is = response.body().byteStream(); //返回的字节流
                    saveFile = new RandomAccessFile(file, "rw");
                    // Only 206 Partial Content means the server honored the range. Any other
                    // success code carries the whole body, so the file is truncated and writing
                    // restarts at byte 0.
                    if (response.code() != 206) {
                        downloadedLength = 0;
                        saveFile.setLength(0);
                    }
                    saveFile.seek(downloadedLength);
                    byte[] b = new byte[1024];
                    int total = 0;
                    int len;
                    long time = System.currentTimeMillis();
                    while ((len = is.read(b)) != -1) {
                        // Returning on cancel lets the finally block delete the file. Returning on
                        // pause keeps the partial file for a later resume.
                        if (isCanceled) {
                            return TYPE_CANCELED;
                        }
                        if (isPaused) {
                            return TYPE_PAUSED; //自定义状态码 暂停
                        }
                        total += len;
                        saveFile.write(b, 0, len);
                        //计算下载进度
                        int progress = (int) ((total + downloadedLength) * 100 / contentLength);
                        // An update goes out only when more than a second has passed since the
                        // last one, so the final chunk may never produce a 100% event.
                        if (System.currentTimeMillis() - time > 1000) {
                            time = System.currentTimeMillis();
                            DownloadProgress downloadProgress = new DownloadProgress();
                            downloadProgress.progress = progress;
                            downloadProgress.totalSize = contentLength;
                            downloadProgress.currentSize = total + downloadedLength;
                            Messenger.getDefault().send(downloadProgress, MSG_DOWNLOAD_PROGRESS);
                            publishProgress(progress);
                        }
                    }
                    response.body().close();
                    saveFile.close();
                    //检查md5
                    if (mSignature != null) {
                        if (file.exists() && !mSignature.equals(MD5Util.getFileMD5String(file).toLowerCase())) {
                            file.delete();
                            Log.d("Error", "\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25 md5 error");
                            return TYPE_FAILED;
                        }
                        if (file.exists()) {
                            return TYPE_SUCCESS;
                        }
                    } else {
                        if (file.exists()) {
                            return TYPE_SUCCESS;
                        }
                    }
                } else {
                    //没有的报 下载失败
                    return TYPE_FAILED;
                }

            } catch (IOException e) {
                // Any I/O failure discards the partial file instead of keeping it for a resume,
                // and the method ends with TYPE_FAILED.
                e.printStackTrace();
                if (file.isFile()) {
                    file.delete();
                }
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (saveFile != null) {
                        saveFile.close();
                    }
                    if (isCanceled && file != null) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return TYPE_FAILED;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Keeps the highest percent seen, so lastProgress never decreases.
        if (progress > lastProgress) {
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                //下载成功
                Messenger.getDefault().sendNoMsg(MSG_DOWNLOAD_SUCESS);
                break;
            case TYPE_FAILED:
                Messenger.getDefault().sendNoMsg(MSG_DOWNLOAD_FAILED);
                break;
            case TYPE_PAUSED:
                Messenger.getDefault().unregister(this);
                break;
            case TYPE_CANCELED:
                Messenger.getDefault().unregister(this);
                break;
            default:
                break;
        }

    }

    /**
     * 暂停下载
     */
    public void pauseDownload() {
        isPaused = true;
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        isCanceled = true;
    }


    //okhttp  得到网络资源长度
    private long getContentLength(String downloadUrl) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Without an existing gameName.zip the download is renamed into place; otherwise it is merged
     * into that archive, and the downloaded name is deleted afterwards. A failed merge deletes
     * gameName.zip, so getResVersion reports -1 and the next update needs a full archive. On
     * success currentVersion is written beside the archive.
     */
    private void onDownloadSusses(){
        File lastedFile = new File(EngineEnv.getInstance().getMapTempRootPath() + downLoadGameName, downLoadGameName + ".zip");
        boolean isMegered = true;
        String lastedZipName = updateFileName;
        String lastedZipPath = EngineEnv.getInstance().getMapTempRootPath() + downLoadGameName + "/" + lastedZipName;
        if (lastedFile.exists()){
            isMegered = mergeZip(lastedFile.getAbsolutePath(), lastedZipPath);
        } else {
            CommonHelper.renameFile(EngineEnv.getInstance().getMapTempRootPath() +downLoadGameName, lastedZipName, downLoadGameName+".zip");
        }
        new File(lastedZipPath).delete();
        if (!isMegered){
            lastedFile.delete();
            listener.onFailed();
        } else {
            writeStringToFile(String.valueOf(currentVersion), EngineEnv.getInstance().getMapTempRootPath() + "/" + downLoadGameName  +"/version");
            listener.onSucces();
        }
    }

    /**
     * Copies entries of zipFile1 into zipOutput by name only. It skips names present in zipFile2
     * and, when map is given, names missing from it. Metadata such as timestamps is not carried
     * over, and writing the same name twice would make ZipOutputStream throw.
     */
    public void mergeZip(ZipOutputStream zipOutput, ZipFile zipFile1, ZipFile zipFile2, Map<String, String> map) throws Exception {
        Enumeration<? extends ZipEntry> enumeration = zipFile1.entries();
        while (enumeration.hasMoreElements()) {
            ZipEntry zipEntry = enumeration.nextElement();
            if (zipFile2 != null && zipFile2.getEntry(zipEntry.getName()) != null) {
                continue;
            }
            if (map != null && map.get(zipEntry.getName()) == null){
                continue;
            }
            zipOutput.putNextEntry(new ZipEntry(zipEntry.getName()));
            if (!zipEntry.isDirectory()) {
                int readIndex;
                byte buffer[] = new byte[1024];
                InputStream inputStream = zipFile1.getInputStream(zipEntry);
                while ((readIndex = inputStream.read(buffer, 0, 1024)) != -1) {
                    zipOutput.write(buffer, 0, readIndex);
                }
                inputStream.close();
            }
            zipOutput.closeEntry();
        }
    }

    /**
     * Rebuilds the old archive in place. It is renamed to .tmp, and a new file at the old path
     * first receives the old entries still listed in the new archive's checksums.md5 and not
     * replaced by it, then every entry of the new archive. Example: old {a, b, c} and new {a,
     * checksums.md5 listing a and b} give b from the old file, then a and checksums.md5 from the
     * new one; c is dropped. Any exception returns false, and the .tmp copy is deleted in every
     * case.
     */
    public boolean mergeZip(String oldZipPath, String lastedZipPath) {
        boolean isSucces = true;
        String tempPath = oldZipPath + ".tmp";
        ZipOutputStream zipOutput = null;
        ZipFile oldZipFile = null;
        ZipFile lastedZipFile = null;
        try {
            new File(oldZipPath).renameTo(new File(tempPath));
            zipOutput = new ZipOutputStream(new FileOutputStream(oldZipPath));
            oldZipFile = new ZipFile(tempPath);
            lastedZipFile = new ZipFile(lastedZipPath);
            // The checksum list comes from the new archive, so it decides which old files survive.
            InputStream inputStream = lastedZipFile.getInputStream(lastedZipFile.getEntry("checksums.md5"));
            Map<String, String> gameResFilesMd5Reg = getGameResFilesMd5Reg(inputStream);

            mergeZip(zipOutput, oldZipFile, lastedZipFile, gameResFilesMd5Reg);
            oldZipFile.close();

            mergeZip(zipOutput, lastedZipFile, null, null);
            lastedZipFile.close();
            zipOutput.close();
        } catch (Exception e) {
            Log.i("ZipUtil error ", String.valueOf(e.getMessage()));
            isSucces = false;
        } finally {
            try {
                if (zipOutput != null) {
                    zipOutput.close();
                }
            } catch (IOException e) {
            }
            try {
                if (oldZipFile != null) {
                    oldZipFile.close();
                }
            } catch (IOException e) {
            }
            try {
                if (lastedZipFile != null) {
                    lastedZipFile.close();
                }
            } catch (IOException e) {
            }
            new File(tempPath).delete();
        }
        return isSucces;
    }

    /**
     * Uses the same "<hash> *<path>" format as GameResManager. Closing the reader at the end also
     * closes the entry stream.
     */
    private Map<String, String> getGameResFilesMd5Reg(InputStream inputStream) throws Exception {
        Map<String, String> map = new HashMap<>();
        InputStreamReader inputStreamReader = null;
        inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line;
        while ((line = reader.readLine()) != null) {
            String[] split = line.split("\\*");
            map.put(split[1], split[0].replace(" ", ""));
        }
        reader.close();
        inputStreamReader.close();
        return map;
    }

    /**
     * Returns the stream's UTF-8 text, or null if reading fails, and leaves the stream open.
     */
    private String getStringFromInputStream(InputStream inputStream) {
        String str = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            str = outputStream.toString("UTF-8");
            return str;
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * Replaces the file's contents using the platform default charset. Failures are ignored, and a
     * missing version file makes getResVersion report 0.
     */
    private void writeStringToFile(String string, String path){
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(path, false);
            fout.write(string.getBytes());
        } catch (Exception e) {
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Payload of MSG_DOWNLOAD_PROGRESS: a 0–100 percent plus byte counts.
     */
    public class DownloadProgress {

        public int progress;
        public long totalSize;
        public long currentSize;
    }
}

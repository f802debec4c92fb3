/*
 * Asks the server whether a newer resource bundle exists and reports the answer through
 * UpdateCallback. Construction does all the work. It reads the local version from version.json in
 * a private app directory, using 0 when the file is missing or unreadable, and then starts
 * GameWebApi.checkResources. Failed requests are retried; the callback then gets either the
 * server's answer or false once the retries run out. handleMessage, from the Handler base, acts on
 * no message.
 */
package com.lanlalin.blockymods.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanlalin.blocky.entity.ResVersion;
import com.lanlalin.blockymods.entity.ResCheckEntity;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.web.OnResponseListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ResourceUpdater extends Handler {

    private final String tag = ResourceUpdater.class.getSimpleName();
    private Context context;

    private final String resourceDirName = "resources";
    private final String fileName = "updateRes.tar.gz";
    private UpdateCallback callback;
    /**
     * Counts requests made in the current check round; a successful response resets it to 0.
     */
    private int retryCount = 0;
    private int counter = 0;

    public ResourceUpdater(Context context, UpdateCallback callback) {
        // Both fields are assigned before the check starts, because readLocalVersion needs context
        // and the response handlers read callback.
        this.context = context;
        this.callback = callback;
        int localVersion = readLocalVersion();
        checkVersion(localVersion);
    }

    public interface UpdateCallback {
        /**
         * @param result   true the resources can be updated, false it is the latest version
         * @param resUrl   download resource url
         * @param resMd5   resource file md5
         */
        public void onResult(boolean result, String resUrl, String resMd5);
    }

    /**
     * get resource dir path
     *
     * @return resource dir path
     */
    @SuppressLint("WorldWriteableFiles")
    private String getResourceDir() {
        // getDir creates the directory when it does not exist yet, so the returned path is always
        // usable.
        return context.getApplicationContext().getDir(resourceDirName, Context.MODE_PRIVATE).getPath();
    }

    /**
     * get version.json file path
     *
     * @return version.json file path
     */
    private String getVersionFilePath() {
        return getResourceDir() + "/version.json";
    }

    private int readLocalVersion() {
        File verFile = new File(getVersionFilePath());
        if (verFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(verFile);
                // Sizes the buffer from available() and reads the file in a single call.
                byte[] buff = new byte[fis.available()];
                fis.read(buff);
                fis.close();
                String verInfo = new String(buff);
                Log.e(tag, "version info :" + verInfo);
                // A null parse result or any caught exception leads to the return of 0, so the
                // server is then asked with version 0.
                ResVersion version = new Gson().fromJson(verInfo, ResVersion.class);
                if (version != null) return version.getVersion();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonSyntaxException je) {
                je.printStackTrace();
            }
        } else {
            Log.e(tag, "version file not exists");
        }
        return 0;
    }

    private void checkVersion(final int version) {
        // Allows at most three requests per run: retryCount 0, 1 and 2 pass, and 3 stops. If all
        // three fail, the callback reports no update.
        if (retryCount <= 2) {
            retryCount++;
            GameWebApi.checkResources(version, new OnResponseListener<ResCheckEntity>() {
                @Override
                public void onSuccess(ResCheckEntity result) {
                    Gson gson = new Gson();
                    Log.e(tag, gson.toJson(result));
                    retryCount = 0;//reset retry count
                    handleResult(result);
                }

                @Override
                public void onError(int code, String message) {
                    Log.e(tag, "code  " + code + "  msg " + message);
                    // Retries with the same version; retryCount was already raised, so the fourth
                    // entry takes the callback branch.
                    checkVersion(version);
                }

                @Override
                public void onServerError(int code) {
                    Log.e(tag, "code  " + code);
                    checkVersion(version);
                }
            });
        } else if (callback != null) {
            callback.onResult(false, null, null);
        }

    }

    private void handleResult(ResCheckEntity result) {
        // The URL and MD5 are passed on as given, even when isUpdate is false.
        boolean flag = result.isUpdate();
        if (callback != null) {
            callback.onResult(flag, result.getUrl(), result.getMd5());
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    }
}

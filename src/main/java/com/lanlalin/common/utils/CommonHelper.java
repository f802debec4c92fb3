package com.lanlalin.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Device, locale, file and resource helpers of the app.
 */
public class CommonHelper {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * The user's language as the server takes it, such as "en_US".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * The user's language code, such as "en".
     */
    public static String getUserLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * The name of a language code in the user's language, such as "English" for "en".
     */
    public static String getLanguageDetail(String language) {
        return language == null ? "" : new Locale(language).getDisplayLanguage();
    }

    /**
     * The name of a country code in the user's language, such as "France" for "FR".
     */
    public static String getCountryDetail(String country) {
        return country == null ? "" : new Locale("", country).getDisplayCountry();
    }

    /**
     * The id of the resource named prefix + name of the given type ("mipmap", "string", ...).
     */
    public static int getResourcesById(Context context, String prefix, String name, String type) {
        return context.getResources().getIdentifier(prefix + name, type, context.getPackageName());
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The length of a name as the server limits it: a character outside ASCII counts twice.
     */
    public static int countString(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return count;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * Registers a receiver of the app's own broadcasts so that no other app reaches it: not exported
     * from Android 13 on, before that guarded by the app's signature permission
     * DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION (declared in the manifest), which the app's own
     * senders hold.
     */
    public static Intent registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    public static boolean hasWriteExternalStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestWriteStorage(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAvilible(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A device id made up once and kept, for a device that has no Android id.
     */
    public static String createUUId(Context context) {
        String id = SharedUtils.getString(context, "device.uuid");
        if (id == null) {
            id = UUID.randomUUID().toString();
            SharedUtils.putString(context, "device.uuid", id);
        }
        return id;
    }

    /**
     * Where downloaded apks, libraries and resource archives go: the app's private download
     * directory (<data>/app_download/), where the game detail and upload screens look for them.
     */
    public static String getApkOrSoDownloadPath(Context context) {
        return context.getDir("download", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static <T> T formatObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static void renameFile(String dir, String oldName, String newName) {
        new File(dir, oldName).renameTo(new File(dir, newName));
    }

    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * What the view shows, as a bitmap of its size.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves what the view shows as name.png in the pictures folder; false when it can't be written.
     */
    public static boolean screenPic(Context context, String name, View view) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            return getViewBitmap(view).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The rest of the stream as UTF-8 text; the caller closes it.
     */
    public static String inputStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

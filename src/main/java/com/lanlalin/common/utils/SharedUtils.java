/*
 * Reads and writes key-value settings through SharedPreferences: each short overload forwards to
 * its named-file form with the app's default file, which makes the single call on the preferences.
 * Every write uses apply, so later reads see the value at once while the disk write runs in the
 * background. Int values and remove have no named-file form.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: (context, key[, default]) reads and writes the shared file;
 * (context, name, key, value) the named file.
 */
public class SharedUtils {
    /**
     * The file used by every overload that takes no file name; renaming it leaves earlier values
     * behind in the old file.
     */
    private static final String SHARED_NAME = "blockymods.shared";

    /**
     * Private mode keeps the file readable only by this app.
     */
    private static SharedPreferences shared(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        putString(context, SHARED_NAME, key, value);
    }

    public static void putString(Context context, String name, String key, String value) {
        shared(context, name).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key gives null, which createUUId relies on to make and store a new id.
        return getString(context, SHARED_NAME, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getString(context, SHARED_NAME, key, defValue);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        // Reading a key stored with another type, such as a long read as a string, throws
        // ClassCastException rather than returning the default.
        return shared(context, name).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(context, SHARED_NAME, key, value);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        shared(context, name).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, SHARED_NAME, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean(context, SHARED_NAME, key, defValue);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return shared(context, name).getBoolean(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        putLong(context, SHARED_NAME, key, value);
    }

    public static void putLong(Context context, String name, String key, long value) {
        shared(context, name).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, SHARED_NAME, key, 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getLong(context, SHARED_NAME, key, defValue);
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return shared(context, name).getLong(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        shared(context, SHARED_NAME).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0, the same default getLong uses.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return shared(context, SHARED_NAME).getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        // Removes only from the default file; keys written to a named file stay.
        shared(context, SHARED_NAME).edit().remove(key).apply();
    }
}

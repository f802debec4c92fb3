/*
 * Clears and measures several cache folders: an icon folder, two map folders and the chat image
 * and voice folders. Each icon or map folder is checked both under external storage (only when it
 * is mounted) and under the filesystem root. clearCache and getCacheSize each take a type code
 * that selects a group of these folders. They share the folder paths with the private helpers, and
 * FileUtils does the recursive deletes and size sums. A cleared folder is recreated empty, so
 * later writers still find it.
 */
package com.lanlalin.gameblocky.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * <pre>
 *     desc   : 缓存清理
 * </pre>
 */
public class CacheCleaner {

    /**
     * 清空缓存
     *
     * @param cleanType 清空类型
     */
    public static boolean clearCache(Context context, int cleanType) {
        // Type codes: 0 all, 1 both map folders, 2 icons, 3 chat media, 4 map v1 only, 5 map v2
        // only. Any other code returns false without touching disk, and any exception thrown by a
        // helper is caught and also reported as false.
        try {
            switch (cleanType) {
                case 0: //全部清空
                    clearIconCache();
                    clearMapCache();
                    clearMapCacheV2();
                    clearImageAndVoiceCache(context);
                    break;
                case 1: //地图清空
                    clearMapCache();
                    clearMapCacheV2();
                    break;
                case 2: //图标清空
                    clearIconCache();
                    break;
                case 3: //聊天清空
                    clearImageAndVoiceCache(context);
                    break;
                case 4: //地图清空v1
                    clearMapCache();
                    break;
                case 5: //地图清空v2
                    clearMapCacheV2();
                    break;
                default:
                    return false;
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 清空图标缓存
     */
    private static void clearIconCache() throws Exception {
        //删除sd卡中的该目录文件
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // If the recursive delete fails partway, the folder is left partly emptied and is not
            // recreated, and no error is raised.
            File file = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon");
            if (file != null && file.isDirectory()) {
                if (FileUtils.deleteRecursively(file)) {
                    file.mkdirs();
                    Log.i("clearSdCardImageCache", "clear successful");
                }
            }
        }
        //删除根目录下的该目录文件
        File file = new File("/", "Blockmods/Icon");
        if (file != null && file.isDirectory()) {
            if (FileUtils.deleteRecursively(file)) {
                file.mkdirs();
                Log.i("clearImageCache", "clear successful");
            }
        }
    }

    /**
     * 清空地图缓存
     */
    private static void clearMapCache() {
        //删除sd卡中的该目录文件
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = new File(Environment.getExternalStorageDirectory(), "LanlaLin/BlockMan/map");
            if (file != null && file.isDirectory()) {
                if (FileUtils.deleteRecursively(file)) {
                    file.mkdirs();
                    Log.i("clearSdCardMapFileDisk", "clear successful");
                }
            }
        }
        //删除根目录下的该目录文件
        File file = new File("/", "LanlaLin/BlockMan/map");
        if (file != null && file.isDirectory()) {
            if (FileUtils.deleteRecursively(file)) {
                file.mkdirs();
                Log.i("clearMapFileDisk", "clear successful");
            }
        }
    }

    /**
     * 清空地图缓存
     */
    private static void clearMapCacheV2() {
        //删除sd卡中的该目录文件
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Same steps as clearMapCache, but for the v2 map folder.
            File file = new File(Environment.getExternalStorageDirectory(), "SandBoxOL/BlockManv2/map");
            if (file != null && file.isDirectory()) {
                if (FileUtils.deleteRecursively(file)) {
                    file.mkdirs();
                    Log.i("clearSdCardMapFileDisk", "clear successful");
                }
            }
        }
        //删除根目录下的该目录文件
        File file = new File("/", "SandBoxOL/BlockManv2/map");
        if (file != null && file.isDirectory()) {
            if (FileUtils.deleteRecursively(file)) {
                file.mkdirs();
                Log.i("clearMapFileDisk", "clear successful");
            }
        }
    }

    /**
     * 清空聊天图片和语音缓存
     *
     * @param context
     */
    private static void clearImageAndVoiceCache(Context context) {
        // Searches two levels deep: every subfolder of the app's files directory is scanned for
        // child folders named exactly image or voice, and each match is emptied and recreated.
        File file = context.getFilesDir();
        if (file == null || !file.isDirectory()) return;
        File[] dirs = file.listFiles();
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file1 : files) {
                    if (file1.isDirectory() && ("image".equals(file1.getName()) || "voice".equals(file1.getName()))) {
                        if (FileUtils.deleteRecursively(file1)) {
                            file1.mkdir();
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取聊天列表图片和语音缓存大小
     */
    private static long getImageAndVoiceSize(Context context) {
        long ImageAndVoiceSize = 0;
        File file = context.getFilesDir();
        // Sums the same image and voice folders that clearImageAndVoiceCache empties; it returns 0
        // when the files directory is missing.
        if (file == null || !file.isDirectory()) return ImageAndVoiceSize;
        File[] dirs = file.listFiles();
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (File file1 : files) {
                    if (file1.isDirectory() && ("image".equals(file1.getName()) || "voice".equals(file1.getName()))) {
                        ImageAndVoiceSize += FileUtils.getDirectorySize(file1);
                    }
                }
            }
        }
        return ImageAndVoiceSize;
    }

    /**
     * 获取缓存大小 分sd卡和非sd卡两种
     *
     * @param cacheType 缓存类型
     */
    public static long getCacheSize(Context context, int cacheType) {
        // Only types 0–3 are measured; types 4, 5 or any other code fall through the switch and
        // return 0.
        long finalSize = 0;
        File externalFilesDir = null;
        File externalMapFilesDir = null;
        File externalMapV2FilesDir = null;
        // When external storage is not mounted, the external folders stay null and count as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            externalFilesDir = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon");
            externalMapFilesDir = new File(Environment.getExternalStorageDirectory(), "LanlaLin/BlockMan/map");
            externalMapV2FilesDir = new File(Environment.getExternalStorageDirectory(), "SandBoxOL/BlockManv2/map");
        }
        File internalFilesDir = new File("/", "Blockmods/Icon");
        File internalMapFilesDir = new File("/", "LanlaLin/BlockMan/map");
        File internalMapV2FilesDir = new File("/", "SandBoxOL/BlockManv2/map");
        long externalFilesSize = 0;
        long externalMapSize = 0;
        long externalMapV2Size = 0;
        long internalFilesSize = 0;
        long internalMapSize = 0;
        long internalMapV2Size = 0;
        long ImageAndVoiceSize = 0;
        switch (cacheType) {
            case 0:
                externalFilesSize = externalFilesDir != null ? FileUtils.getDirectorySize(externalFilesDir) : 0;
                externalMapSize = externalMapFilesDir != null ? FileUtils.getDirectorySize(externalMapFilesDir) : 0;
                externalMapV2Size = externalMapV2FilesDir != null ? FileUtils.getDirectorySize(externalMapV2FilesDir) : 0;
                // The root-path folders are always measured; getDirectorySize returns 0 for a
                // folder that does not exist.
                internalFilesSize = FileUtils.getDirectorySize(internalFilesDir);
                internalMapSize = FileUtils.getDirectorySize(internalMapFilesDir);
                internalMapV2Size = FileUtils.getDirectorySize(internalMapV2FilesDir);
                ImageAndVoiceSize = getImageAndVoiceSize(context);
                break;
            case 1:
                externalMapSize = externalMapFilesDir != null ? FileUtils.getDirectorySize(externalMapFilesDir) : 0;
                externalMapV2Size = externalMapV2FilesDir != null ? FileUtils.getDirectorySize(externalMapV2FilesDir) : 0;
                internalMapSize = FileUtils.getDirectorySize(internalMapFilesDir);
                internalMapV2Size = FileUtils.getDirectorySize(internalMapV2FilesDir);
                break;
            case 2:
                externalFilesSize = externalMapFilesDir != null ? FileUtils.getDirectorySize(externalFilesDir) : 0;
                internalFilesSize = FileUtils.getDirectorySize(internalFilesDir);

                break;
            case 3:
                ImageAndVoiceSize = getImageAndVoiceSize(context);
                break;
        }
        // Sizes not chosen by the type stay 0. Example: type 1 with external map 300 and v2 map
        // 200 bytes, and both root folders missing, gives 500.
        finalSize = internalFilesSize + externalFilesSize + internalMapSize + externalMapSize + internalMapV2Size + externalMapV2Size + ImageAndVoiceSize;
        return finalSize;
    }

    /**
     * 获取缓存大小 带单位
     *
     * @param cacheType 缓存类型
     */
    public static String getFormattedCacheSize(Context context, int cacheType) {
        String formatSize = "";
        long finalSize = getCacheSize(context, cacheType);
        // A negative total would show as "0"; otherwise Android formats it with units.
        formatSize = FileUtils.formatFileSize(context, finalSize);
        return formatSize;
    }


}

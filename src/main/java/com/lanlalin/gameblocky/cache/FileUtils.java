/*
 * Helpers for files on disk: recursive folder size, human-readable size text, recursive delete,
 * MD5 check of one file, and reading a checksum list stored beside the app's files directory. The
 * methods are static and independent of each other. Most of them catch their own exceptions and
 * return a neutral value such as 0, false or a partial map instead of throwing.
 */
package com.lanlalin.gameblocky.cache;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import com.lanlalin.common.utils.MD5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 文件工具
 * </pre>
 */
public class FileUtils {

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    public static long getDirectorySize(File file) {
        long size = 0;
        try {
            // For a path that is missing or not a folder, listFiles gives null, and the failed
            // length read is caught. The sum so far is returned, which is 0 for a missing folder.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getDirectorySize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param v
     * @return
     */
    public static String formatFileSize(Context context, Long v) {
        // Null or negative sizes give "0" instead of a formatted string.
        if (v == null || v < 0) {
            return "0";
        } else {
            return Formatter.formatFileSize(context, v);
        }
    }

    /**
     * Delete the given directory an all files and directories within it.
     *
     * @return True if all files and directories where successfully deleted. False
     * otherwise.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            // Stops at the first child that cannot be deleted and returns false, leaving the
            // remaining entries in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Runs after the children are gone, because a folder must be empty to be deleted.
        return file.delete();
    }


    /**
     * 检查文件的md5是否正确
     *
     * @param md5      正确的md5
     * @param filePath 文件目录
     * @param fileName 文件名
     * @return 正确为true
     */
    public static boolean verifyFileMd5(String md5, String filePath, String fileName) {
        boolean check = false;
        try {
            // The path is joined without a separator, so filePath must end with one, as in "/dir/"
            // + "a.so".
            try (InputStream fis = new FileInputStream(filePath + fileName)) {
                String libMD5 = MD5Util.getFileMD5String(fis);
                // The comparison is exact and case-sensitive; a missing or unreadable file is
                // caught and returns false.
                if (libMD5.equals(md5)) {
                    check = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }

    /**
     * 加载 checksums.md5 中的文件校验值
     *
     * @param context ActivitContext
     * @return Map
     */
    public static Map<String, String> loadChecksums(Context context) {
        Map<String, String> checksums = new HashMap<>();

        try {
            // Removes every "/files" in the path. For example, "/data/data/pkg/files" becomes
            // "/data/data/pkg/app_resources/Media/checksums.md5".
            String path = context.getFilesDir().getAbsolutePath().replace("/files", "") +
                    "/app_resources/Media/" + "checksums.md5";
            try (InputStream is = new FileInputStream(path);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A line "abc123 *foo.png" maps "foo.png" to "abc123". A later line with the
                    // same name replaces the earlier one.
                    String[] a_line = (line.split("\\*"));
                    checksums.put(a_line[1], a_line[0].replace(" ", ""));
                }
            }
        } catch (Exception e) {
            // A missing file or a line without '*' ends reading here, and the entries read so far
            // are returned.
            Log.e("PrivilegeInfo", e.toString());
        }

        return checksums;
    }
}

/*
 * Counts the files under an asset folder. It prefers the count stored in the folder's res.version
 * JSON. It walks the asset tree instead when that file cannot be opened, read or parsed.
 */
package com.lanlalin.gameblocky.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.lanlalin.blocky.entity.ResVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceCounter {
    public static int countFiles(Context ctx, String path) {
        String[] filelist;
        try {
            // Any exception in this block drops to the recursive count below. That includes a
            // missing file, bad JSON, or a null parse result that fails on getFileCount.
            InputStream is = ctx.getAssets().open(path + "/res.version");
            try {
                String jsonResVersion = readStream(is);
                ResVersion resVersion = new Gson().fromJson(jsonResVersion, ResVersion.class);
                return resVersion.getFileCount();
            } finally {
                is.close();
            }
        } catch (Exception ex) {
            // No usable res.version: count the asset files recursively instead
            int count = 0;
            try {
                filelist = ctx.getResources().getAssets().list(path);
            } catch (IOException e) {
                // An unlistable folder counts as zero, and its parent's total goes on.
                return 0;
            }
            for (String p : filelist) {
                // A name without a dot is taken as a subfolder and recursed into. For example,
                // "img" recurses while "a.png" adds one. A dotted folder would count as a single
                // file.
                if (!p.contains(".")) {
                    count += countFiles(ctx, path + "/" + p);
                } else {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Reads one byte at a time to end of stream and decodes with the platform default charset. The
     * caller closes the stream.
     */
    private static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int datum = is.read();
            if (datum != -1) {
                byteArrayOutputStream.write(datum);
            } else {
                return byteArrayOutputStream.toString();
            }
        }
    }
}

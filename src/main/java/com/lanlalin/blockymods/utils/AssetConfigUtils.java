/*
 * Loads bundled assets through the application's AssetManager and turns them into config objects
 * or text. JSON assets are read whole into a string by readStream and parsed by Gson into lists;
 * the level getters then pick one element by index. Text assets are read line by line and split
 * into arrays, and the name getters pick a random entry from them. Every method catches its own
 * exceptions and returns a fallback instead of throwing: an empty list, null, or an array holding
 * one empty string.
 */
package com.lanlalin.blockymods.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.blockymods.entity.TribeLevelExchange;
import com.lanlalin.blockymods.entity.TribeVipExchange;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AssetConfigUtils {
    public AssetConfigUtils() {

    }

    /**
     * Read the inputstream into a string
     *
     * @param inputStream stream to read
     * @return String
     * @throws java.io.IOException
     */
    public static String readStream(InputStream inputStream) throws IOException {
        // Reads one byte per call until read returns -1 (end of stream), then decodes the bytes
        // with the platform default charset; the stream itself is not closed here.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = inputStream.read();
        while (i != -1) {
            bo.write(i);
            i = inputStream.read();
        }
        return bo.toString();
    }

    public static List<List<Privilege>> getPrivileges() {
        List<List<Privilege>> list;
        try {
            InputStream inputStream = App.getApp().getAssets().open("privilege.json");
            String jsonStr = AssetConfigUtils.readStream(inputStream);
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds nested
            // lists of Privilege objects instead of raw maps.
            list = new Gson().fromJson(jsonStr, new TypeToken<List<List<Privilege>>>() {
            }.getType());
            // Gson returns null for empty input, so a null result falls through to the empty list
            // below.
            if (list != null) {
                return list;
            }
            inputStream.close();
        } catch (Exception ex) {
            Log.e("PrivilegeInfo", ex.toString());
        }
        // Reached on a missing asset, a parse error or a null result, so callers get a non-null
        // list in every case.
        list = new ArrayList<>();
        return list;
    }

    public static TribeVipExchange getVipExchange(int level) {
        TribeVipExchange privilegeExchange = null;
        try {
            InputStream inputStream = App.getApp().getAssets().open("clan_vip_privilege_config.json");
            String jsonStr = AssetConfigUtils.readStream(inputStream);
            List<TribeVipExchange> list = new Gson().fromJson(jsonStr, new TypeToken<List<TribeVipExchange>>() {
            }.getType());
            inputStream.close();
            // level is a zero-based index into the JSON array: a three-entry file serves levels 0
            // to 2. An out-of-range index throws, is caught below, and leaves null as the result.
            privilegeExchange = list.get(level);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return privilegeExchange;
    }

    public static TribeLevelExchange getLevelExchange(int level) {
        TribeLevelExchange levelExchange = null;
        try {
            InputStream inputStream = App.getApp().getAssets().open("clan_attr_config.json");
            String jsonStr = AssetConfigUtils.readStream(inputStream);
            List<TribeLevelExchange> list = new Gson().fromJson(jsonStr, new TypeToken<List<TribeLevelExchange>>() {
            }.getType());
            inputStream.close();
            // Same zero-based lookup as getVipExchange, on clan_attr_config.json; an out-of-range
            // level yields null.
            levelExchange = list.get(level);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return levelExchange;
    }



    /**
     * Reads an asset file and splits it into lines
     * @param localPath asset path
     * @return lines of the file
     */
    public static String[] readAssetLines(String localPath) {
        String message = "";
        try {
            InputStream is = App.getApp().getAssets().open(localPath);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));

            String line;
            message = "";
            while ((line = in.readLine()) != null) {
                // Appending "\n" to each line lets the later split restore the line boundaries.
                message += (line + "\n");
            }
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // split drops trailing empty strings, so blank lines at the end of the file disappear. If
        // the asset could not be read, message stays empty and the result is a one-element array,
        // never null.
        return message.split("\n");
    }


    /**
     * 獲取隨機    first name
     *
     * @return a random first name
     */
    public static String getRandomFirstName() {
        String content = "";
        try {
            InputStream inputStream = App.getApp().getAssets().open("rdm_first_name.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            content = "";
            String line;
            while ((line = in.readLine()) != null) {
                content += line + "\n";
            }
            inputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String[] str = content.split("\n");
        // Math.random() is in [0, 1), so the truncated product is an index from 0 to length-1; for
        // example, 50 names give indexes 0 to 49.
        return str[(int) (Math.random() * str.length)];
    }

    /**
     * Same read-and-pick steps as getRandomFirstName, on rdm_second_name.txt; an unreadable asset
     * yields an empty string.
     */
    public static String getRandomSecondName() {
        String content = "";
        try {
            InputStream inputStream = App.getApp().getAssets().open("rdm_second_name.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            content = "";
            String line;
            while ((line = in.readLine()) != null) {
                content += line + "\n";
            }
            inputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String[] str = content.split("\n");
        return str[(int) (Math.random() * str.length)];
    }
}

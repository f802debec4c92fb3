/*
 * Keeps a game's downloaded resource archive under the map temp root and rebuilds its extracted
 * copy under the map root. getResVersion reads the version file beside the archive, and
 * deleteLocalRes removes both. prepareAndCheckGameRes extracts the archive only after every entry
 * name is shown to resolve inside the target directory, then checks each extracted file against
 * the archive's checksums.md5. Any failed check deletes the extracted directory and the archive,
 * which forces a fresh download.
 */
package com.lanlalin.blockmango;

import android.content.Context;

import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.MD5Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GameResManager {

    private static String TAG = GameResManager.class.getSimpleName();
    private Context context;
    private String gameName;

    public GameResManager(Context context, String gameName) {
        this.context = context;
    }

    /**
     * Returns -1 when the archive is absent and 0 when the version file is empty or unreadable.
     * Otherwise it returns the file's content, which must be a bare integer, because a
     * NumberFormatException from parseInt is not caught here.
     */
    public int getResVersion(String gameName) {
        int version = -1;
        if (new File(EngineEnv.getInstance().getMapTempRootPath() + gameName, gameName + ".zip").exists()) {
            String content = getStringFromFile(EngineEnv.getInstance().getMapTempRootPath() + "/" + gameName + "/version");
            if ("".equals(content)) {
                version = 0;
            } else {
                version = Integer.parseInt(content);
            }
        }
        return version;
    }

    /**
     * Missing files are ignored, since File.delete only returns false. The extracted copy under
     * the map root is left in place.
     */
    public void deleteLocalRes(String gameName) {
        String zipPath = EngineEnv.getInstance().getMapTempRootPath() + gameName+ "/" + gameName + ".zip";
        String versionPath = EngineEnv.getInstance().getMapTempRootPath() + gameName + "/" + "version";
        new File(zipPath).delete();
        new File(versionPath).delete();
    }

    /**
     * When the archive is absent this returns false and deletes nothing. Otherwise the old
     * extracted directory is wiped first so stale files cannot survive. Any exception from the
     * entry checks, unzip, checksum parsing or hashing turns the result into false.
     */
    public boolean prepareAndCheckGameRes(String gameName){
        boolean isAvailable = false;
        String mapResRootPath = EngineEnv.getInstance().getMapRootPath() + gameName;
        String mapTempResPath = EngineEnv.getInstance().getMapTempRootPath() + gameName + "/" + gameName + ".zip";
        if (new File(mapTempResPath).exists()){
            ZipUtil zipUtil = new ZipUtil(mapTempResPath, mapResRootPath);
            CommonHelper.deleteDir(new File(mapResRootPath));
            try {
                File mapResRootDir = new File(mapResRootPath);
                ZipFile zipFile = new ZipFile(mapTempResPath);
                try {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    while (entries.hasMoreElements()) {
                        String entryName = entries.nextElement().getName();
                        if (!isInsideDir(mapResRootDir, entryName)) {
                            throw new IOException("Invalid zip entry: " + entryName);
                        }
                    }
                } finally {
                    zipFile.close();
                }
                zipUtil.unzip();
                // If the archive holds no checksums.md5, the FileInputStream throws and the result
                // is false.
                Map<String, String> gameResFilesMd5Reg = getGameResFilesMd5Reg(mapResRootPath+"/checksums.md5");
                Set<String> strings = gameResFilesMd5Reg.keySet();
                // Starts true, so an empty checksum list passes. Each listed path must lie inside
                // the directory and hash to exactly the recorded string, compared
                // case-sensitively.
                isAvailable = true;
                for(String  key : strings){
                    if (!isInsideDir(mapResRootDir, key)) {
                        isAvailable = false;
                        break;
                    }
                    String path = mapResRootPath + "/" + key;
                    String md5Str = MD5Util.getFileMD5String(new File(path));
                    if(md5Str.compareTo(gameResFilesMd5Reg.get(key)) != 0){
                        isAvailable = false;
                        break;
                    }
                }
            } catch (Exception e){
                isAvailable = false;
            }
            
            if (!isAvailable){
                CommonHelper.deleteDir(new File(mapResRootPath));
                new File(mapTempResPath).delete();
            }
        }
        return isAvailable;
    }

    /**
     * Canonical paths resolve ".." and symlinks. For dir /maps/g, the name "../x" becomes /maps/x
     * and fails. The separator appended to base stops a sibling such as /maps/g2 from matching the
     * prefix /maps/g.
     */
    private boolean isInsideDir(File dir, String name) throws IOException {
        String base = dir.getCanonicalPath();
        String target = new File(dir, name).getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * Reads the whole file as UTF-8. A missing file or any read error yields "" instead of
     * throwing.
     */
    private String getStringFromFile(String path) {
        String str = "";
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(path);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fin.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            str = outputStream.toString("UTF-8");
            return str;
        } catch (Exception e) {

        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                }
            }
        }
        return str;
    }

    /**
     * Each line has the form "<hash> *<path>", so "ab12 *img/a.png" maps img/a.png to ab12 once
     * spaces are removed. A blank line, or one without '*', throws ArrayIndexOutOfBoundsException.
     * A repeated path keeps its last hash.
     */
    private Map<String, String> getGameResFilesMd5Reg(String path) throws Exception {
        Map<String, String> map = new HashMap<>();
        FileInputStream inputStream = new FileInputStream(path);
        try {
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
        } finally {
            inputStream.close();
        }
        return map;
    }
}

/*
 * Holds one process-wide set of engine settings. An engine type of 1 or 2 picks a name suffix and
 * a runtime library, and the suffix picks the resource, map and config directories. init must run
 * first, because every path method reads the stored Context. Each change of type rereads
 * engineVersion.json from the chosen resource root and saves the number to shared preferences, and
 * the version getters read it back from there. loadSO loads the native runtimes, then loads the
 * game library from the resource root; if that fails, it adds that directory to the class loader's
 * native search path through reflection.
 */
package com.lanlalin.blockmango;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.lanlalin.common.utils.SharedUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

public class EngineEnv {

    /**
     * Created lazily by getInstance, and every later call returns the same object.
     */
    static EngineEnv eenv = null;
    /**
     * Indexed by engineType - 1, so type 1 yields names like "resources" and type 2 yields
     * "resourcesv2".
     */
    private String[] nameSuffix = {"", "v2"};
    private String[] runtimeLibName = {"gnustl_shared", "c++_shared"};
    /**
     * Defaults to 1 until init or useEngineType sets it; only 1 and 2 are valid indexes into the
     * two arrays above.
     */
    private int engineType = 1;
    /**
     * Set by initCurrentEngineVersion; the public getters below read the persisted preference
     * values, not these fields.
     */
    private long engineVersion, engineV1Version, engineV2Version;
    private Context mContext;

    public static EngineEnv getInstance() {
        if (null == eenv) {
            eenv = new EngineEnv();
        }
        return eenv;
    }

    /**
     * Must be called before any path or version method, since they all use mContext; it also reads
     * the version file for the given type.
     */
    public void init(int type, Context context) {
        engineType = type;
        mContext = context;
        initCurrentEngineVersion();
    }

    /**
     * Switches type after init and rereads the version from the new type's resource root, so
     * mContext must already be set.
     */
    public void useEngineType(int type) {
        engineType = type;
        initCurrentEngineVersion();
    }

    public int getCurrentEngineType() {
        return engineType;
    }

    /**
     * Returns the value last saved by initCurrentEngineVersion, which belongs to whichever type
     * was read most recently.
     */
    public long getEngineVersion() {
        return SharedUtils.getLong(mContext, "game.engine.version");
    }

    public long getV1EngineVersion() {
        return SharedUtils.getLong(mContext, "game.engine.version.v1");
    }

    public long getV2EngineVersion() {
        return SharedUtils.getLong(mContext, "game.engine.version.v2");
    }

    /**
     * For type 2 this is the app-private directory "resourcesv2" with a trailing slash; getDir
     * creates it if it is absent.
     */
    public String getResRootPath() {
        return  mContext.getDir("resources"+getNameSuffix(),Context.MODE_PRIVATE).getPath()+"/";
    }

    /**
     * Unlike the overload above, this returns the parent of the chosen resources directory, not
     * the directory itself.
     */
    public String getResRootPath(boolean isV2) {
        return  mContext.getDir(isV2 ? "resourcesv2" : "resources",Context.MODE_PRIVATE).getParent()+"/";
    }

    public String getResAssertName() {
        return  "resources" + getNameSuffix();
    }

    public String getMapRootPath() {
        return getSDCardPath()+"/map/";
    }

    public String getMapTempRootPath() {
        return getSDCardPath()+"/map_temp/";
    }

    public String getConfigPath() {
        return getSDCardPath()+"/config/";
    }

    /**
     * Type 1 gives gnustl_shared and type 2 gives c++_shared.
     */
    public String getRuntimeLibName() {
        return runtimeLibName[engineType - 1];
    }

    public void loadSO(Context context, String abi){
        // Both runtime names go to ReLinker.loadLibrary whatever engineType is; fmod follows, and BlockMan comes
        // last.
        ReLinker.loadLibrary( context, runtimeLibName[0]);
        ReLinker.loadLibrary( context, runtimeLibName[1]);
        ReLinker.loadLibrary( context, "fmod");
        // BlockMan is taken from the resource root rather than the APK, through loadSoInRes.
        loadSoInRes(context, abi,"BlockMan");
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public void loadSoInRes(Context context, String abi,String LibName){
        try {
            // Any ABI string containing "x86" (including "x86_64") uses the x86 folder, and every
            // other ABI uses armeabi-v7a; System.mapLibraryName turns "BlockMan" into
            // "libBlockMan.so".
            if(abi.toLowerCase().contains("x86")) {
                System.load(getInstance().getResRootPath() + "/libs/x86/" + System.mapLibraryName(LibName));
            }else {
                System.load(getInstance().getResRootPath() + "/libs/armeabi-v7a/" + System.mapLibraryName(LibName));
            }
        }catch (Exception | UnsatisfiedLinkError  e){
            e.printStackTrace();
            try{
                if(abi.toLowerCase().contains("x86")) {
                    addLibraryDirToPath(mContext, getInstance().getResRootPath()+"/libs/x86/");
                    addLibraryDirToPath(mContext, getInstance().getResRootPath()+"/libs/x86/");
                }else{
                    addLibraryDirToPath(mContext, getInstance().getResRootPath()+"/libs/armeabi-v7a/");
                    addLibraryDirToPath(mContext, getInstance().getResRootPath()+"/libs/armeabi-v7a/");
                }
                ReLinker.loadLibrary(context,LibName);
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }

    /**
     * Reads Media/engineVersion.json under the current type's resource root. For example,
     * {"engineVersion":"12"} gives 12, which is stored under the common key and under the v1 or v2
     * key. engineVersion is reset to 0 first, so a missing or malformed file leaves it at 0 and
     * only logs a warning, while the stored preferences keep their earlier values.
     */
    private void initCurrentEngineVersion() {
        JSONObject jObject;
        String versionInfo;
        File versionFile = new File(getInstance().getResRootPath()+"/Media/", "engineVersion.json");
        engineVersion = 0;
        try {
            FileInputStream fin = new FileInputStream(versionFile);
            int lenght = fin.available();
            byte[] buffer = new byte[lenght];
            fin.read(buffer);
            fin.close();
            versionInfo = EncodingUtils.getString(buffer, "UTF-8");
            jObject = (JSONObject) new JSONTokener(versionInfo).nextValue();
            versionInfo = jObject.getString("engineVersion");
            // parseInt throws on text such as "1.2", which lands in the catch before anything is
            // saved.
            engineVersion = Integer.parseInt(versionInfo);
            SharedUtils.putLong(mContext, "game.engine.version", engineVersion);
            if (engineType == 1) {
                engineV1Version = Integer.parseInt(versionInfo);
                SharedUtils.putLong(mContext, "game.engine.version.v1", engineV1Version);
            } else if (engineType == 2) {
                engineV2Version = Integer.parseInt(versionInfo);
                SharedUtils.putLong(mContext, "game.engine.version.v2", engineV2Version);
            }
        } catch (Exception e) {
            Log.w("blockman","getEngineVersion failed  " + e.getMessage());
        }
    }

    private String getNameSuffix() {
        return nameSuffix[engineType - 1];
    }

    /**
     * With external storage mounted, this is the BlockMan folder plus the suffix on external
     * storage; otherwise it is an app-private directory named the same way. The map, map_temp and
     * config paths all hang off it.
     */
    public String getSDCardPath() {
        String sDCardPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sDCardPath = new File(Environment.getExternalStorageDirectory(), "LanlaLin/BlockMan" + getNameSuffix()).getPath();
        } else {
            sDCardPath = mContext.getDir("BlockMan"+getNameSuffix(), Context.MODE_PRIVATE).getPath();
        }

        return sDCardPath;
    }

    /**
     * Adds the given directory to the native library search path of the context's class loader,
     * using reflection on the internal DexPathList fields.
     */
    private void addLibraryDirToPath (Context context, String libDir) {
        try {

            ClassLoader classLoader = context.getClassLoader();
            // Searched up the class hierarchy, because the loader's runtime class may be a
            // subclass of the class that declares pathList.
            Field pathListField = getDeclaredFieldRecursive(classLoader.getClass(), "pathList");
            pathListField.setAccessible(true);

            Object dexPathList = pathListField.get(classLoader);
            Field nativeLibraryPathElementsField = getDeclaredFieldRecursive(dexPathList.getClass(), "nativeLibraryDirectories");
            nativeLibraryPathElementsField.setAccessible(true);

            // From API 23 the directories field is a List<File>.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<File> nativeLibraryPathElements = (List<File>)nativeLibraryPathElementsField.get(dexPathList);
                List<File> updated = addToFileList(nativeLibraryPathElements, new File(libDir));
                // A new list means the directory was prepended, and it is written back. The same
                // list object means a matching entry already exists; in that case
                // nativeLibraryPathElements is rebuilt from the current app and system
                // directories.
                if (nativeLibraryPathElements != updated) {
                    nativeLibraryPathElementsField.set(dexPathList, updated);
                } else {
                    try {
                        nativeLibraryPathElementsField = getDeclaredFieldRecursive(dexPathList.getClass(), "nativeLibraryPathElements");
                        nativeLibraryPathElementsField.setAccessible(true);
                        Field dexContext = getDeclaredFieldRecursive(dexPathList.getClass(), "definingContext");
                        dexContext.setAccessible(true);
                        ClassLoader definingContext = (ClassLoader) dexContext.get(dexPathList);
                        Field systemLibraryDirectoriesField = getDeclaredFieldRecursive(dexPathList.getClass(), "systemNativeLibraryDirectories");
                        systemLibraryDirectoriesField.setAccessible(true);
                        List<File> systemLibraryDirectories = (List<File>) systemLibraryDirectoriesField.get(dexPathList);
                        List<File> nativeLibraryDirectories = new ArrayList<>(nativeLibraryPathElements);
                        List<File> allNativeLibs = new ArrayList<>();
                        nativeLibraryDirectories.addAll(systemLibraryDirectories);
                        // makePathElements has a different signature per API level: (List, List,
                        // ClassLoader) on 24–25, (List) from 26, and (List, File, List) on 23. A
                        // missing method throws and is caught below.
                        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                Method makeDexElements = dexPathList.getClass().getDeclaredMethod("makePathElements", new Class[]{List.class, List.class, ClassLoader.class});
                                makeDexElements.setAccessible(true);
                                Object dexEle = makeDexElements.invoke(dexPathList, new Object[]{nativeLibraryDirectories, allNativeLibs, definingContext});
                                nativeLibraryPathElementsField.set(dexPathList, dexEle);
                            } else {
                                Method makeDexElements = dexPathList.getClass().getDeclaredMethod("makePathElements", new Class[]{List.class});
                                makeDexElements.setAccessible(true);
                                Object dexEle = makeDexElements.invoke(dexPathList, new Object[]{nativeLibraryDirectories});
                                nativeLibraryPathElementsField.set(dexPathList, dexEle);
                            }
                        }else{
                            Method makeDexElements = dexPathList.getClass().getDeclaredMethod("makePathElements", new Class[]{List.class, File.class, List.class});
                            makeDexElements.setAccessible(true);
                            Object dexEle = makeDexElements.invoke(dexPathList, new Object[]{nativeLibraryDirectories,null,allNativeLibs});
                            nativeLibraryPathElementsField.set(dexPathList, dexEle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Before API 23 the native library directories are held in an array.
                File[] nativeLibraryPathElements = (File[]) nativeLibraryPathElementsField.get(dexPathList);
                File[] updated = addToFileList(nativeLibraryPathElements, new File(libDir));
                if (nativeLibraryPathElements != updated)
                    nativeLibraryPathElementsField.set(dexPathList, updated);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list with newDir first and the old entries after it, e.g. [/a/lib] plus /b
     * gives [/b, /a/lib]. If any entry's path contains newDir's path as a substring, it returns
     * the original list, and callers detect that by comparing references.
     */
    private List<File> addToFileList(List<File> dirs, File newDir) {
        List<File> result = new ArrayList<>();

        for (File dir : dirs) {
            if (dir.getPath().contains(newDir.getPath())) {
                // Here, just bail out if the new file is already in the list.
                return dirs;
            }
            result.add(dir);
        }
        result.add(0, newDir);
        return result;
    }

    /**
     * The array form compares with File.equals instead of a substring test and also prepends, e.g.
     * [/a] plus /b gives [/b, /a].
     */
    private File[] addToFileList(File[] dirs, File newDir) {
        for (File dir : dirs) {
            if (dir.equals(newDir)) {
                return dirs;
            }
        }

        File[] result = new File[dirs.length + 1];
        System.arraycopy(dirs, 0, result, 1, dirs.length);
        result[0] = newDir;
        return result;
    }

    /**
     * Walks up the superclasses until the field is found and returns null after passing Object;
     * the caller's setAccessible then throws, which addLibraryDirToPath catches.
     */
    private Field getDeclaredFieldRecursive(Class<?> clazz, String name) {
        try {
            return (clazz == null ? null : clazz.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            return getDeclaredFieldRecursive(clazz.getSuperclass(), name);
        }
    }
}

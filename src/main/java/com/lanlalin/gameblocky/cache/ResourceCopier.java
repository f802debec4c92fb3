package com.lanlalin.gameblocky.cache;

import com.lanlalin.blockmango.EngineEnv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies engine resources from app_resources into app_resourcesv2, directory by directory.
 */
public class ResourceCopier {

    private String v2ResourcesPath = EngineEnv.getInstance().getResRootPath(true)
            + "app_resourcesv2/";
    private String resourcesPath = EngineEnv.getInstance().getResRootPath(false)
            + "app_resources/";

    public void copyResources() {
        copyResource("Media/Actor");
        copyResource("Media/Effects");
        copyResource("Media/GUI");
        copyResource("Media/LordCore");
        copyResource("Media/Sound");
        copyResource("Media/Textures");

        copyResource("Media/Font");

        // copyDirectory creates only the last path level with mkdir, so the Skins parent must
        // exist before its subfolders are copied.
        File skins = new File(v2ResourcesPath + File.separator + "Media/Skins");
        if (!skins.exists()) {
            skins.mkdir();
        }
        copyResource("Media/Skins/boy");
        copyResource("Media/Skins/girl");
        copyResource("Media/Skins/widget");
        copyResource("Media/Skins/furnish");
        copyResource("Media/Skins/merchant");
        copyResource("Media/Skins/texture");
        copyResource("Media/Skins/gun");
        copyResource("Media/Skins/vehicle");
        copyResource("Media/Skins/zombie");

        try {
            copyFile(resourcesPath + "Media/blank.png", v2ResourcesPath + "Media/blank.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each directory catches its own IOException, so one failure does not stop the others. Inside
     * a tree, a failure ends that tree's copy.
     */
    private void copyResource(String path) {
        try {
            copyDirectory(resourcesPath + path, v2ResourcesPath + path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件夹拷贝
     *
     * @param sourceDirectory
     * @param destinationDirectory
     * @throws java.io.IOException
     */
    private void copyDirectory(String sourceDirectory, String destinationDirectory)
            throws IOException {
        String[] file = new File(sourceDirectory).list();
        File destinationFile = new File(destinationDirectory);
        if (!destinationFile.exists()) {
            destinationFile.mkdir();
        }

        // The destination is created even when the source is missing or empty.
        if (null == file || 0 == file.length) {
            return;
        }
        for (int i = 0; i < file.length; i++) {
            if (new File(sourceDirectory + File.separator + file[i]).isDirectory()) {
                copyDirectory(sourceDirectory + File.separator + file[i],
                        destinationDirectory + File.separator + file[i]);
            }
            if (new File(sourceDirectory + File.separator + file[i]).isFile()) {
                copyFile(sourceDirectory + File.separator + file[i],
                        destinationDirectory + File.separator + file[i]);
            }
        }
    }

    /**
     * 文件拷贝
     *
     * @param sourcePath
     * @param destinationPath
     * @throws java.io.IOException
     */
    private void copyFile(String sourcePath, String destinationPath) throws IOException {
        File sourceFile = new File(sourcePath);
        File destinationFile = new File(destinationPath);
        // Existing destination files are never overwritten, so repeated runs only add what is
        // missing.
        if (!destinationFile.exists()) {
            InputStream inStream = new FileInputStream(sourceFile);
            FileOutputStream fs = new FileOutputStream(destinationFile);
            int byteread = 0;
            // 分配读入缓冲实际的大小，这里为2M
            byte[] buffer = new byte[2097152];
            while ((byteread = inStream.read(buffer)) != -1) {
                // 往输出流中写入数据
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
        }
    }

}

/*
 * Packs a directory tree into a zip file, or unpacks a zip file into a directory; both paths are
 * fixed at construction. unzip reads entries in order and creates folders and files under
 * pathName, skipping any entry that isInsideTarget places outside it. zip opens the output stream
 * and hands the root directory to compress, which recurses and writes one entry per file or empty
 * folder.
 */
package com.lanlalin.blockmango;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 本工具类将指定的文件目录打成zip包，或将zip包解压到指定目录
 */
public class ZipUtil {

	private static String TAG = "ZipUtil";

	private String zipFileName; // zip文件的文件名
	private String pathName; // 需要打zip包或解压到的文件目录

	public ZipUtil(String zipFileName, String pathName) {
		this.zipFileName = zipFileName;
		this.pathName = pathName;
	}

	public void unzip() throws Exception {
		ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileName));
		try {
		ZipEntry zipEntry;
		String szName = "";

		while ((zipEntry = inZip.getNextEntry()) != null) {
			szName = zipEntry.getName();

			if (zipEntry.isDirectory()) {
				// 去掉末尾的分隔符得到文件夹名
				szName = szName.substring(0, szName.length() - 1);
				File folder = new File(pathName + File.separator + szName);
				// 跳过指向目标目录之外的条目
				if (!isInsideTarget(folder)) {
					continue;
				}
				folder.mkdirs();
			} else {
				Log.e(TAG, pathName + File.separator + szName);
				File file = new File(pathName + File.separator + szName);
				// 跳过指向目标目录之外的条目
				if (!isInsideTarget(file)) {
					continue;
				}
				if (!file.exists()) {
					Log.e(TAG, "Create the file:" + pathName + File.separator + szName);
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
				// 获取文件的输出流
				FileOutputStream out = new FileOutputStream(file);
				try {
				int len;

				byte[] buffer = new byte[1024];
				// 读取（字节）字节到缓冲区
				while ((len = inZip.read(buffer)) != -1) {
					// 从缓冲区（0）位置写入（字节）字节
					out.write(buffer, 0, len);
					out.flush();
				}
				} finally {
					out.close();
				}
			}
		}
		} finally {
			inZip.close();
		}
	}

	/**
	 * Both paths are made canonical, resolving ".." and links; a match must be the root itself or
	 * start with root plus a separator, e.g. root /data/x accepts /data/x/a but rejects /data/xy
	 * and /data/x/../y.
	 */
	private boolean isInsideTarget(File file) throws IOException {
		String root = new File(pathName).getCanonicalPath();
		String target = file.getCanonicalPath();
		return target.equals(root) || target.startsWith(root + File.separator);
	}

	public void zip() throws Exception {
		System.out.println("开始压缩...");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));

		try {
			// Starting with an empty dir means each top-level entry name begins with
			// File.separator, e.g. a file a.txt directly under pathName becomes the entry
			// "/a.txt".
			compress(out, new File(pathName), "");
		} finally {
			out.close();
		}
		System.out.println("压缩完成！");

	}

	/**
	 *
	 * @param out
	 *            打包输出流对象
	 * @param file
	 *            打包所有文件组成的对象（包括嵌套文件夹)
	 * @param dir
	 *            压缩包内的路径（相对路径)
	 * @throws Exception
	 */
	public void compress(ZipOutputStream out, File file, String dir) throws Exception {
		if (!file.isDirectory()) {
			// 当前的是文件
			// 压缩到制定的路径，其实就是文件夹和文件夹
			out.putNextEntry(new ZipEntry(dir));
			FileInputStream in = new FileInputStream(file);
			BufferedInputStream bi = new BufferedInputStream(in);
			try {
			byte[] buffer = new byte[1024];
			int len = 0;
			System.out.println(dir);
			// 写入压缩流
			while ((len = bi.read(buffer, 0, 1024)) != -1) {
				out.write(buffer, 0, len);
			}
			} finally {
				bi.close();
				in.close();
			}
		} else {
			// 文件夹
			File[] fileList = file.listFiles();
			// 将这些文件变成 dir/adc.jpg
			if (fileList.length == 0) {
				System.out.println(dir + File.separator);
				// 只是一个空的文件夹而已
				out.putNextEntry(new ZipEntry(dir + File.separator));
			} else {
				for (int i = 0; i < fileList.length; i++) {
					compress(out, fileList[i], dir + File.separator + fileList[i].getName());
				}
			}
		}
	}

}

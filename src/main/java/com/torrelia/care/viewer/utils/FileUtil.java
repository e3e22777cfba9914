/*
 * Static helpers for copying files, reading streams and files into memory, checking external
 * storage state and free space, and creating, clearing and naming files under the external storage
 * root. Directory arguments to getOrCreateExternalDir, deleteExternalFile and clearDirectory are
 * relative to that root. readFileBytes holds the shared read lock while it checks storage and
 * reads, so several reads can run at once. getUniqueFilePath uses a time-seeded Random to spread
 * its numbered candidates.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FileUtil {

	/**
	 * Only the read side of this lock is taken in this file.
	 */
	private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public static boolean copyFile(String from, String to) throws Exception {
		InputStream inStream = null;
		FileOutputStream fs = null;
		try {
			int byteread = 0;

			inStream = new FileInputStream(from);
			fs = new FileOutputStream(to);
			byte[] buffer = new byte[1024 * 64];
			// A zero-byte read writes nothing; only -1 ends the loop.
			while ((byteread = inStream.read(buffer)) > -1) {
				fs.write(buffer, 0, byteread);
			}
			return true;
		} catch (Exception e) {
			// Any failure is rethrown with the prefix "makehome" before the message, and the
			// finally block still closes both streams.
			throw new Exception("makehome" + e.getMessage());
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	public static void scanMediaFile(Context context, String path) {
			Uri uri = Uri.parse("file://" + path);
			Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
			context.sendBroadcast(scanIntent);
	}

	@SuppressWarnings("static-access")
	public static double getAvailableSizeMb() {
		double avaliableSize = 0;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// The division is done on longs before conversion, so 1000 blocks of 4096 bytes give
			// 4096000 / 1024 / 1024 = 3, not 3.9.
			avaliableSize = availableBlocks * blockSize / 1024 / 1024;
		} else {
			return 0;
		}
		return avaliableSize;

	}

	public static String readStreamToString(InputStream inputStream) {
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			// The loop stops when a read returns 0 or -1.
			while ((len = inputStream.read(buffer)) > 0) {
				bos.write(buffer, 0, len);
			}

			// 这里获取得到了二进制数据
			return new String(bos.toByteArray());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an exception, so null means the read failed.
		return null;
	}

	public static boolean copyFileBuffered(String inFileName, String outFileName) {
		BufferedInputStream bufIn = null;
		BufferedOutputStream bufOut = null;
		try {
			bufIn = new BufferedInputStream(new FileInputStream(inFileName));
			bufOut = new BufferedOutputStream(new FileOutputStream(outFileName));
			byte[] buffer = new byte[4098];
			int b = 0;
			while ((b = bufIn.read(buffer)) > 0) {
				bufOut.write(buffer, 0, b);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (bufIn != null) {
				try {
					bufIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bufOut != null) {
				try {
					bufOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static byte[] compressResourceToJpeg(Context mContext, int resId) {
		Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), resId);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// JPEG quality 60 on a scale of 0 to 100.
		bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);
		try {
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A ByteArrayOutputStream keeps its bytes after close, so this still returns the
		// compressed data.
		return os.toByteArray();
	}

	public static File getOrCreateExternalDir(String path) {
		// Null is treated as the empty path, which resolves to the storage root itself.
		if (path == null) {
			path = "";
		}
		File targetDir = new File(Environment.getExternalStorageDirectory(), path);
		if (!targetDir.exists()) {
			// The mkdirs result is not checked, so the returned directory may not exist.
			targetDir.mkdirs();
		}
		return targetDir;
	}

	/**
	 * 删除指定路径path下的文件fileName
	 * 
	 * @param fileName
	 * @param path
	 */
	public static void deleteExternalFile(String fileName, String path) {
		File parentDir = new File(Environment.getExternalStorageDirectory(), path);
		File delFile = new File(parentDir, fileName);
		if (delFile.exists()) {
			delFile.delete();
		}
	}

	public static void deleteFile(String filePath) {
		try {
			File f = new File(filePath);
			// delete returns false for a missing file or a non-empty directory, and the result is
			// logged at error level either way.
			boolean ok = f.delete();
			Log.e("FileUtil", "deletefile: result:" + ok);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空path下面的所有文件目录
	 * 
	 * @param path
	 */
	public static void clearDirectory(String path) {
		File dir = new File(Environment.getExternalStorageDirectory(), path);
		if (dir != null) {
			// Only direct children are removed, and a subdirectory that still has content stays
			// because File.delete fails on it.
			File[] files = dir.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					files[i].delete();
				}
			}
		}
	}

	private static Random random = new Random(SystemClock.uptimeMillis());

	/**
	 * 对一个已有文件，获得一个唯一的新文件路径。
	 * 
	 * 新文件路径：在原路径的文件名后添加"(数字序号)"，格式：IMG_20140907_160604(1).jpg。
	 * 
	 * @param filePath
	 *            ：一个文件路径
	 * @return 一个新的不存在的文件路径
	 */
	public static String getUniqueFilePath(String filePath) {
		String uniqueFileName = "";
		if (!new File(filePath).exists()) {
			uniqueFileName = filePath;
			return uniqueFileName;
		} else {
			// The path must contain a '.'; without one, substring is called with -1 and throws.
			String fileNamePre = filePath.substring(0, filePath.lastIndexOf("."));
			String fileNameSuf = filePath.substring(filePath.lastIndexOf("."), filePath.length());
			uniqueFileName = fileNamePre + fileNameSuf;

			String nameFormat = fileNamePre + "(";
			// With i = 1, nextInt(1) is 0, so n steps 1 to 9; each later round multiplies i by 10
			// and takes random jumps of 1..i, nine taken names per round, over nine rounds (81
			// names). If IMG.jpg and IMG(1).jpg exist, IMG(2).jpg is returned.
			for (int i = 1, n = 1; i < 1000000000; i *= 10) {
				for (int j = 0; j < 9; n = n + random.nextInt(i) + 1) {
					uniqueFileName = nameFormat + n + ")" + fileNameSuf;
					if (new File(uniqueFileName).exists()) {
						j++;
					} else {
						return uniqueFileName;
					}
				}
			}
		}

		// Reached only when all 81 candidates exist, and then the last candidate is returned even
		// though it exists.
		return uniqueFileName;
	}

	public static String getImageFilePath(String prefix, String fileName) {
		// Null is returned only when both arguments are null; a null prefix alone becomes the text
		// "null".
		if (prefix == null && fileName == null) {
			return null;
		}
		// Prefix "cap_" and name "12-34 56:78" give "cap_12345678.gif" inside the gif directory.
		fileName = prefix + fileName.replace(" ", "").replace("-", "").replace(":", "") + ".gif";
		return getOrCreateExternalDir(StoragePaths.gifDir).getAbsolutePath() + "/" + fileName;
	}

	/**
	 * 读取文件的全部字节，存储不可用或出错时返回null
	 */
	public static byte[] readFileBytes(String filePath) {
		byte[] data = null;
		FileInputStream fis = null;
		try {
			// The lock is taken inside try so that the finally block always releases it, including
			// on the early unmounted return.
			lock.readLock().lock();
			// When storage is unmounted, data is still null here.
			if (!StorageHelper.getInstance().isExternalStorageMounted()) {
				return data;
			}
			fis = new FileInputStream(filePath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int len = 0;
			byte[] buf = new byte[1024];
			while ((len = fis.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}
			data = baos.toByteArray();
			// The stream is closed again in finally; a second close on a FileInputStream has no
			// effect.
			fis.close();
			baos.flush();
			baos.close();
			Log.i("wuheng", "readFile: data.length:" + data.length);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			lock.readLock().unlock();
		}
		return data;
	}

	/**
	 * Returns null on a read error and also when imgFile is not a regular file; an empty file
	 * gives a zero-length array.
	 */
	private byte[] readFileFromDisk(File imgFile) {
		byte[] datas = null;
		if (imgFile.isFile()) {
			FileInputStream fis;
			try {
				fis = new FileInputStream(imgFile);
				int len = 0;
				byte[] buf = new byte[1024];
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				while ((len = fis.read(buf)) != -1) {
					baos.write(buf, 0, len);
				}
				datas = baos.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			System.out.println("文件不存在！");
		}
		return datas;
	}
}

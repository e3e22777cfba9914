/*
 * Saves lists of PicVlaue to app-private files as JSON and reads them back, through one instance
 * per process from getInstance. loadList returns the map entry when one exists for the file name.
 * Otherwise it reads and parses the file but does not store the result in the map.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.network.bean.PicBean.PicVlaue;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicListCache {
	private static PicListCache instance;
	Context context;
	public Map<String, List<PicVlaue>> picCache;

	/**
	 * Only the first caller's context is kept; contexts passed in later calls are ignored.
	 */
	public static PicListCache getInstance(Context context) {
		if (instance == null) {
			instance = new PicListCache(context);
		}
		return instance;
	}

	public PicListCache(Context context) {
		this.context = context;
		picCache = new HashMap<String, List<PicVlaue>>();
	}

	public void saveList(String fileName,List<PicVlaue> specialList) {
		try {
			// MODE_PRIVATE replaces any earlier file with the same name.
			FileOutputStream fos = context.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			String picStr = JsonSerializer.toJson(specialList);
			fos.write(picStr.getBytes());
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<PicVlaue> loadList(String fileName) {
		if (picCache.get(fileName) == null) {
			// Reads the file in 1 KB chunks. A missing file or bad JSON ends in the catch and
			// returns null.
			try (FileInputStream fis = context.openFileInput(fileName)) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = fis.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
				byte[] data = baos.toByteArray();
				List<PicVlaue> picList = JsonSerializer.fromJsonList(new String(
						data), new TypeToken<ArrayList<PicVlaue>>() {
				}.getType());
				return picList;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} else {
			return picCache.get(fileName);
		}
	}

}

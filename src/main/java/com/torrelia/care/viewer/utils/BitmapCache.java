/*
 * Keeps one process-wide LRU cache of bitmaps, measured in kilobytes and created on the first
 * getCache call, and uses it to decode each drawable resource once per cached lifetime.
 */
package com.torrelia.care.viewer.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.ixvevan.client.internal.HmLog;

public class BitmapCache {
	private static LruCache<String, Bitmap> cache; //存储bitmap的缓存， 我们取系统可用内存的最大值的 1／8作为盛放 bitmap的最大空间
	/**
	 * Capacity in KB, one eighth of the heap limit: a 256 MB limit gives 262144 KB / 8 = 32768 KB.
	 */
	private static final int cacheSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;// cacheSize单位为kb

	private BitmapCache() {

	}

	public static LruCache<String, Bitmap> getCache() {
		if (cache == null) {
			HmLog.d("LazyCache", "Cache size: " + cacheSizeKb);
			cache = new LruCache<String, Bitmap>(cacheSizeKb) {
				// 获取单个bitmap的大小。单位。kb
				@Override
				protected int sizeOf(String key, Bitmap bitmap) {
					return sizeOfBitmap(key, bitmap);
				}

				protected int sizeOfBitmap(String key, Bitmap bitmap) {
					// Must be in the same unit as the KB capacity; a bitmap under 1024 bytes
					// counts as 0.
					return bitmap.getByteCount() / 1024;
				}
			};
		}

		return cache;

	}

	private static BitmapCache instance;

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/**
	 * The bitmap of a drawable resource, decoded once and then served from the cache.
	 */
	public Bitmap getBitmap(int resId, android.content.Context context) {
		String key = "res:" + resId;
		Bitmap bitmap = getCache().get(key);
		if (bitmap == null) {
			bitmap = android.graphics.BitmapFactory.decodeResource(context.getResources(), resId);
			// A failed decode is not stored, so that resource id is decoded again on every call.
			if (bitmap != null) {
				getCache().put(key, bitmap);
			}
		}
		return bitmap;
	}
}

/*
 * Keys each record thumbnail as deviceId_recordId. It looks for the thumbnail in an LRU memory
 * cache, then in a JPEG under a directory named after the record key, and only then asks the SDK
 * media object for the record event image. Pending requests map request id to key, key to view and
 * key to the directory current at request time. This lets onGetImage show, cache and save the
 * picture even after later calls have moved cacheDir.
 */
package com.torrelia.care.viewer.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.collection.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.GetImageCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.viewer.utils.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads and caches thumbnails of recorded events, in memory and on external storage.
 */
public class RecordEventImageCache implements GetImageCallback {

	private LruCache<String, Bitmap> memoryCache;
	private File cacheDir;
	private final String TAG = RecordEventImageCache.class.getSimpleName();
	private Map<Integer, String> requestIdToKey = new HashMap<Integer, String>();
	private Map<String, ImageView> keyToView = new HashMap<String, ImageView>();
	/**
	 * Filled together in loadRecordEventImage; keyToDir entries are consumed when the file is
	 * saved, while keyToView keeps strong references to views until release clears it.
	 */
	private Map<String, File> keyToDir = new HashMap<String, File>();
	private final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	FileOutputStream outputStream = null;
	Handler mainHandler = new Handler(Looper.getMainLooper());
	private static RecordEventImageCache instance;
	private Media media;
	private String currentRecordKey;

	RecordEventImageCache() {
		media = HmSDK.getInstance().getMedia();
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inPurgeable = true;
		decodeOptions.inSampleSize = 3;
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		if (memoryCache == null) {
			// Heap limit in KB divided by 5, so this cache may take a fifth of the heap;
			// measureBitmap returns KB to match.
			memoryCache = new LruCache<String, Bitmap>(maxMemory / 5) {

				protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
					handleEvicted(evicted, key, oldValue, newValue);
				}

				protected int sizeOf(final String key, final Bitmap value) {
					return measureBitmap(key, value);
				}

			};
		}
	}


	/**
	 * release does not clear instance, so later calls reuse the same, emptied object.
	 */
	public static RecordEventImageCache getInstance(){
		if(instance == null){
			instance = new RecordEventImageCache();
		}

		return instance;
	}


	public void loadRecordEventImage(String deviceId, String recordId, ImageView imageView,String recordKey) {
		this.currentRecordKey = recordKey;
		// cacheDir is shared and reset on every call, so files load from the directory of the most
		// recent recordKey; a requested image is saved to the directory of its own recordKey.
		cacheDir = FileUtil.getOrCreateExternalDir(StoragePaths.recordIconDir + "/" + currentRecordKey);
		String key = deviceId + "_" + recordId;
		// Does nothing unless the view's tag equals deviceId_recordId.
		if(key.equals(imageView.getTag())){
			Bitmap bitmap = null;
			bitmap = this.memoryCache.get(key);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				bitmap = loadBitmapFromFile(imageView, key);
				if (bitmap == null) {
					// Requested only when neither memory nor disk has the image; each repeated
					// miss before an answer sends a new request with its own id.
					int requestId = media.getRecordEventImage(recordKey, deviceId, recordId, this);
					requestIdToKey.put(requestId, key);
					keyToView.put(key, imageView);
					// Records this recordKey's directory so the picture is saved beside its own
					// record even if cacheDir changes before it arrives.
					keyToDir.put(key, cacheDir);
				}
			}
		}

	}

	@Override
	public void onGetImage(final int requestId, final byte[] data, HmError error) {

		if (requestIdToKey != null && requestIdToKey.containsKey(requestId)
				&& data != null && data.length > 0) {
			HmLog.i("RecordEventImageManager", "onGetImage: requestId:" + requestId + ",data.length:" + data.length);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						String key = requestIdToKey.get(requestId);
						ImageView view = keyToView.get(key);
						Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
						if (bitmap != null) {
							// The tag check keeps a reused view from showing another record's
							// picture; the bitmap is cached and saved either way.
							if (view != null && key.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
							if (memoryCache != null) {
								memoryCache.put(key, bitmap);
							}
							saveBitmapToFile(key, bitmap);
						}
						requestIdToKey.remove(requestId);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		} else {
			HmLog.e("RecordEventImageManager", "getImage failed data is null");
		}
	}

	/**
	 * 获取设备缩略图
	 *
	 */
	private Bitmap loadBitmapFromFile(ImageView imageView, final String url) {
		try {
			if (StorageHelper.getInstance().isExternalStorageMounted()) {
				if (!TextUtils.isEmpty(url)) {
					StringBuilder filePath = new StringBuilder();
					filePath.append(cacheDir);
					filePath.append("/");
					filePath.append(url);
					filePath.append(".jpg");
					Bitmap bitmap = BitmapFactory.decodeFile(filePath.toString(), decodeOptions);
					// Unlike the loader in ImageCache, a decoded file is cached and shown only
					// while the view still carries this key as its tag; otherwise null is returned
					// and loadRecordEventImage requests the image from the SDK.
					if (bitmap != null && url.equals(imageView.getTag())) {
						memoryCache.put(url, bitmap);
						imageView.setImageBitmap(bitmap);
						return bitmap;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 图片保存到本地缓存
	 */
	private void saveBitmapToFile(String key, Bitmap bitmap) {
		try {
			if (StorageHelper.getInstance().isExternalStorageMounted()) {
				// Falls back to the current cacheDir when no directory was recorded for the key.
				File dir = keyToDir.remove(key);
				File imageFile = new File(dir != null ? dir : cacheDir, key + ".jpg");
				if (!imageFile.exists()) {
					imageFile.createNewFile();
				}
				outputStream = new FileOutputStream(imageFile);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
					outputStream.flush();
				} finally {
					outputStream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	protected void handleEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
		if (oldValue != null) {
			oldValue.isRecycled();
		}
	}

	/**
	 * Size of a bitmap in kilobytes, used as the cache entry size.
	 *
	 * @return size in kilobytes
	 */
	protected int measureBitmap(String key, Bitmap bitmap) {
		// Example: a 640 x 360 ARGB_8888 bitmap has 2560 bytes per row, so 2560 * 360 / 1024 = 900
		// KB; a bitmap under 1024 bytes counts as 0.
		return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}


	/**
	 * Answers arriving after this are no longer found in requestIdToKey and are only logged; files
	 * on disk remain.
	 */
	public void release() {
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
		if (requestIdToKey != null) {
			requestIdToKey.clear();
		}

		if (keyToView != null) {
			keyToView.clear();
		}
		HmSDK.getInstance().getMedia().removeGetImageCallback(this);
	}



}

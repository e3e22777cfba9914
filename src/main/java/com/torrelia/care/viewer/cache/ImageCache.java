/*
 * Shows a snapshot per device in an ImageView. It looks first in an in-memory LRU cache keyed by
 * device id, then in a JPEG named after the device id in the image directory, and finally asks the
 * SDK for a live-stream picture when the device is online. Request ids are mapped to device ids,
 * and each device's target view is held weakly, so onGetImage can find where a picture belongs. A
 * received picture is decoded on the main thread, shown if the view's tag still names that device,
 * cached in memory and written to disk. A read-write lock keeps file reads and writes apart.
 */
package com.torrelia.care.viewer.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import androidx.collection.LruCache;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.GetImageCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.PictureType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.viewer.utils.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ImageCache implements GetImageCallback {

    private final String TAG = ImageCache.class.getSimpleName();
    private static ImageCache instance;
    private LruCache<String, Bitmap> memoryCache;
    /**
     * Shared by file decoding and the decoding of received pictures; images are decoded at full
     * size.
     */
    private final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    // <requestId,deviceId>
    private Map<Integer, String> requestIdToDeviceId = new HashMap<Integer, String>();
    //<deviceId,view>
    private Map<String, WeakReference<ImageView>> deviceIdToView = new HashMap<String, WeakReference<ImageView>>();
    /**
     * Resolved once when the object is built; every thumbnail is stored here as deviceId.jpg.
     */
    private File cacheDir;
    private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Assigned only by saveBitmapToFile and closed after each write.
     */
    FileOutputStream outputStream = null;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache() {

        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = 1;
        cacheDir = FileUtil.getOrCreateExternalDir(StoragePaths.imageDir);
        // Heap limit in kilobytes, the unit measureBitmap returns, so the cache holds one eighth
        // of the heap: with a 256 MB limit, 262144 / 8 = 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        if (memoryCache == null) {
            memoryCache = new LruCache<String, Bitmap>(maxMemory / 8) {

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
     * release sets instance to null, so the next call builds a fresh object with an empty memory
     * cache.
     */
    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();

        }

        return instance;
    }

    /**
     * Unlike displayImage, it never asks the device for a picture and ignores the view's tag. On a
     * memory miss the file loader already sets the unscaled bitmap on the view and caches it; the
     * scaled copy then replaces it. Errors, including OutOfMemoryError, are printed and ignored.
     */
    public void displayScaledImage(String deviceId, ImageView imageView, int maxWith, int maxHeight) {
        Bitmap bitmap = null;
        try {
            if (memoryCache != null) {
                bitmap = this.memoryCache.get(deviceId);
            }
            if (bitmap == null) {
                bitmap = loadBitmapFromFile(imageView, deviceId);
            }
            if (bitmap != null) {
                Bitmap scaledBitmap = CommonUtils.scaleBitmap(bitmap, maxWith, maxHeight);
                if (scaledBitmap != null) {
                    imageView.setImageBitmap(scaledBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    public void displayImage(String deviceId, ImageView view) {
        // Recorded before the tag check, so onGetImage can still reach this view. The reference is
        // weak, so the map keeps no closed screen's views.
        deviceIdToView.put(deviceId, new WeakReference<ImageView>(view));
        Bitmap bitmap = null;
        if (memoryCache != null) {
            bitmap = this.memoryCache.get(deviceId);
        }
        if(view != null){
            // The view's tag must be set, since getTag is dereferenced, and must equal this device
            // id; a view tagged with another device is left alone.
            if(view.getTag().equals(deviceId)){
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    // A memory miss shows the file copy if there is one, then still asks the
                    // device for a fresh picture, which replaces it when it arrives.
                    loadBitmapFromFile(view, deviceId);
                    requestImageFromDevice(deviceId);
                }
            }
        }

    }

    public void requestImageFromDevice(String deviceId) {
        // Only ONLINE or CANUSE devices are asked; for others nothing is requested and the view
        // keeps what it shows.
        int deviceState = DeviceManager.getInstance().getDeviceStatus(deviceId);

        if (deviceState == DevicePresenceState.ONLINE.intValue()
                || deviceState == DevicePresenceState.CANUSE.intValue()) {
            int imgReq = HmSDK.getInstance().getMedia().getLiveStreamImage(deviceId, 0, PictureType.NORMAL, this);
            HmLog.i(TAG, "getImageFromIPC: deviceId:" + deviceId + ",requestId:" + imgReq);
            // onGetImage looks the id up here and ignores ids it does not find.
            requestIdToDeviceId.put(imgReq, deviceId);
        }
    }

    @Override
    public void onGetImage(final int requestId, final byte[] data, HmError error) {
        // Empty data for a known request leaves its entry in the map, because removal only happens
        // in the posted task.
        if (requestIdToDeviceId != null && requestIdToDeviceId.containsKey(requestId)
                && data != null && data.length > 0) {
            HmLog.i(TAG, "onGetImage: requestId:" + requestId + ",data.length:" + data.length);
            // Decoding and view updates run on the main looper, as Android views may only be
            // touched from the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String deviceId = requestIdToDeviceId.get(requestId);
                        WeakReference<ImageView> viewReference = deviceIdToView.get(deviceId);
                        ImageView view = viewReference == null ? null : viewReference.get();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
                        if (bitmap != null) {
                            if (view != null && deviceId.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                            if (memoryCache != null) {
                                memoryCache.put(deviceId, bitmap);
                            }
                            saveBitmapToFile(deviceId, bitmap);
                        }
                        // Removed even when decoding fails, so each request is handled at most
                        // once.
                        requestIdToDeviceId.remove(requestId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            HmLog.e(TAG, "getImage failed data is null");
        }
    }

    /**
     * Evicts the memory cache, drops the singleton and unregisters this object from the SDK media
     * callbacks; the files on disk stay.
     */
    public void release() {
        try {
            clearMemoryCache();
            instance = null;
            HmSDK.getInstance().getMedia().removeGetImageCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeImageCallback() {
        HmSDK.getInstance().getMedia().removeGetImageCallback(this);
    }

    public void clearMemoryCache() {
        if (memoryCache != null && memoryCache.size() > 0) {
            memoryCache.evictAll();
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

        //bitmap.getRowBytes()每一行的大小
        return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
    }

    /**
     * 从文件中获取Bitmap
     */
    private Bitmap loadBitmapFromFile(ImageView imageView, final String url) {
        // Holds the read lock for the whole load, so several loads may run together but none
        // overlaps a saveBitmapToFile write. A found file is also put in the memory cache and
        // shown in the view; unmounted storage, an empty key or a missing file returns null.
        try {
            rwLock.readLock().lock();
            if (!rwLock.isWriteLocked()) {
                Log.i(TAG, "getImageFromFile: 当前为读锁！");
            }

            if (StorageHelper.getInstance().isExternalStorageMounted()) {
                if (!TextUtils.isEmpty(url)) {
                    // The path is cacheDir/<deviceId>.jpg, the same name saveBitmapToFile writes.
                    StringBuilder filePath = new StringBuilder();
                    filePath.append(cacheDir);
                    filePath.append("/");
                    filePath.append(url);
                    filePath.append(".jpg");
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath.toString(), decodeOptions);
                    if (bitmap != null) {
                        memoryCache.put(url, bitmap);
                        imageView.setImageBitmap(bitmap);
                        return bitmap;
                    }
                }
            }
            Log.i(TAG, "getImageFromFile: 读操作完毕！");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            rwLock.readLock().unlock();
            Log.i(TAG, "getImageFromFile: 释放读锁！");
        }
        return null;
    }

    /**
     * 将Bitmap写入文件
     */
    private void saveBitmapToFile(String key, Bitmap bitmap) {
        // Takes the write lock before anything else, so a load waits until the file is complete;
        // an existing file is overwritten at JPEG quality 100.
        rwLock.writeLock().lock();
        if (rwLock.isWriteLocked()) {
            Log.i(TAG, "setBitmapToFile: 当前为写锁！");
        }
        try {
            if (StorageHelper.getInstance().isExternalStorageMounted()) {
                File imageFile = new File(cacheDir, key + ".jpg");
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
            Log.i(TAG, "setBitmapToFile: 写操作完毕!");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            rwLock.writeLock().unlock();
            Log.i(TAG, "setBitmapToFile: 释放写锁！");
        }
    }

}

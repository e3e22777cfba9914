/*
 * Loads cloud event thumbnails into ImageViews. It looks in an in-memory LRU cache first, and on a
 * miss asks the SDK Media for the image, recording which key and view each request id belongs to.
 * The SDK callback reads the returned file, takes the first image that decodes from its
 * length-prefixed records, and posts it to a main-thread handler. The handler sets the image only
 * if the view's tag still equals the key, then caches it. Because views get reused, the tag check
 * and the cancelling of a view's earlier request keep stale images off them.
 */
package com.torrelia.care.viewer.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.collection.LruCache;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.GetCloudImageCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StorageHelper;
import com.torrelia.care.viewer.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudImageLoader implements GetCloudImageCallback {
    private static CloudImageLoader instance;
    private final String TAG = CloudImageLoader.class.getSimpleName();
    /**
     * Holds the latest request id for each view, so a new request for the same view can cancel the
     * earlier one.
     */
    private Map<ImageView, Integer> requestIdByView = new HashMap<ImageView, Integer>();
    /**
     * Read by onGetCloudImage and by the main-thread handler as well as written by
     * requestCloudEventImage, so it is a synchronized map.
     */
    private Map<Integer, String> keyByRequestId = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Holds one view per key. A later request for the same key replaces the earlier view.
     */
    private Map<String, ImageView> viewByKey = new HashMap<String, ImageView>();
    /**
     * Holds only the bitmaps decoded during the latest callback, because each callback clears it
     * first.
     */
    private List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
    private final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    FileOutputStream outputStream = null;
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000 is the code onGetCloudImage posts with, carrying the request id in arg1 and the
            // bitmap (possibly null) in obj.
            if (msg.what == 1000) {
                try {
                    int reqId = msg.arg1;
                    Bitmap bm = (Bitmap) msg.obj;
                    String key = keyByRequestId.get(reqId);
                    ImageView iv = viewByKey.get(key);
                    if (bm != null && iv != null) {
                        // The view may have been bound to another key since the request was made,
                        // so the image is set only if the tag still matches.
                        if (key.equals(iv.getTag())) {
                            iv.setImageBitmap(bm);
                        }
                    }
                    // The bitmap is cached even when the view no longer wants it, so a later
                    // request for the key is served from memory.
                    if (memoryCache != null && !TextUtils.isEmpty(key) && bm != null) {
                        memoryCache.put(key, bm);
                        // sizeOf counts kilobytes, so dividing size() by 1024 gives megabytes.
                        Log.i(TAG, "handleMessage: " + memoryCache.size() / 1024 + "M");
                    }
                    // Removing the id makes onGetCloudImage's containsKey check drop any later
                    // callback for the same request.
                    keyByRequestId.remove(reqId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Media media = HmSDK.getInstance().getMedia();
    private File cacheDir = FileUtil.getOrCreateExternalDir(StoragePaths.cloudIconDir);
    private LruCache<String, Bitmap> memoryCache;

    CloudImageLoader() {
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inPurgeable = true;
        // A sample size above 1 decodes thumbnails at reduced resolution, which lowers memory use
        // for each cached bitmap.
        decodeOptions.inSampleSize = 3;
        // Heap limit in KB, with a fifth of it given to the cache. For example, a 262144 KB heap
        // allows 52428 KB of bitmaps, measured in the same KB units that sizeOf returns.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        if (memoryCache == null) {
            memoryCache = new LruCache<String, Bitmap>(maxMemory / 5) {
                @Override
                protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    onBitmapEvicted(evicted, key, oldValue, newValue);
                }

                @Override
                protected int sizeOf(final String key, final Bitmap value) {
                    return sizeOfBitmap(key, value);
                }

                // size in KB
                protected int sizeOfBitmap(String key, Bitmap bitmap) {
                    // For example, a 640x360 ARGB_8888 bitmap has 2560 row bytes, so 2560 * 360 /
                    // 1024 = 900 KB.
                    return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                }

                protected void onBitmapEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                    if (oldValue != null && !oldValue.isRecycled()) {
                    }
                }
            };
        }
    }

    public static CloudImageLoader getInstance() {
        if (instance == null) {
            instance = new CloudImageLoader();
        }
        return instance;
    }

    public void requestCloudEventImage(String key, ImageView target, String deviceId) {
        // Nothing happens unless the caller has already set the view's tag to this key.
        if (key.equals(target.getTag())) {
            Bitmap bm = memoryCache.get(key);
            if (bm != null) {
                target.setImageBitmap(bm);
            } else {
                Integer lastReqId = requestIdByView.get(target);
                if (lastReqId != null) {
                    Log.i(TAG, "requestCloudEventImage: lastReqId:" + lastReqId);
                    // Cancels the view's earlier request so its image cannot arrive after the
                    // newer one.
                    media.cancelGetCloudEventImage(lastReqId);
                }
                // The request id returned here keys all three maps, and the SDK reports back
                // through this object's onGetCloudImage.
                int reqId = media.getCloudEventImage(deviceId, key, this);
                requestIdByView.put(target, reqId);
                keyByRequestId.put(reqId, key);
                viewByKey.put(key, target);
            }
        }
    }

    public void loadFromMemory(String key, ImageView target) {
        if (key.equals(target.getTag())) {
            Bitmap bm = memoryCache.get(key);
            if (bm != null) {
                target.setImageBitmap(bm);
            }
        }
    }

    private Bitmap loadFromDisk(ImageView target, String key) {
        try {
            if (StorageHelper.getInstance().isExternalStorageMounted()) {
                if (!TextUtils.isEmpty(key)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(cacheDir + "/" + key + ".jpg", decodeOptions);
                    if (!TextUtils.isEmpty(key) && bitmap != null) {
                        memoryCache.put(key, bitmap);
                        target.setImageBitmap(bitmap);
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

    private void saveToDisk(String key, Bitmap bm) {
        try {
            if (StorageHelper.getInstance().isExternalStorageMounted()) {
                File pictureFile = new File(cacheDir, key + ".jpg");
                if (!pictureFile.exists()) {
                    pictureFile.createNewFile();
                }
                outputStream = new FileOutputStream(pictureFile);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the image callback and empties the cache and all maps, so any replies still in
     * flight fail the containsKey check.
     */
    public void release() {
        HmSDK.getInstance().getMedia().removeGetCloudImageCallback(this);
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
        if (keyByRequestId != null) {
            keyByRequestId.clear();
        }
        if (viewByKey != null) {
            viewByKey.clear();
        }
        if (requestIdByView != null) {
            requestIdByView.clear();
        }
    }

    @Override
    public void onGetCloudImage(int requestId, String filename, HmError hmError) {
        HmLog.i(TAG, "onGetCloudImage: requestId:" + requestId + ",filename:" + filename + ",hmError:" + hmError);
        try {
            // Only requests that are still tracked and come with a file name are handled.
            if (keyByRequestId.containsKey(requestId) && !TextUtils.isEmpty(filename)) {
                byte[] byteBuffer = FileUtil.readFileBytes(filename);
                if (byteBuffer != null && byteBuffer.length > 0) {
                    bitmaps.clear();
                    // Fewer than 8 bytes cannot hold the header plus one length field. The method
                    // returns without posting, so the request stays in keyByRequestId.
                    if (byteBuffer.length < 8) {
                        return;
                    }
                    Bitmap bitmap = null;
                    // after a 4-byte header, each image is stored as a 4-byte length followed by its bytes
                    int startIndex = 4;
                    // Trace for a 100-byte buffer whose first length field holds 50: 50 <= 100 - 4
                    // - 4 passes, the image is bytes 8 to 57, and if it fails to decode the next
                    // length field is read at 58. A length that does not fit in the remaining
                    // bytes ends the loop.
                    while (startIndex <= byteBuffer.length - 4) {
                        int imgLen = 0;
                        byte[] bytes = new byte[4];
                        System.arraycopy(byteBuffer, startIndex, bytes, 0, bytes.length);
                        imgLen = CommonUtils.bytesToInt(bytes);

                        if (imgLen > 0 && imgLen <= byteBuffer.length - startIndex - 4) {
                            bytes = new byte[imgLen];
                            System.arraycopy(byteBuffer, startIndex += 4, bytes, 0, bytes.length);
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
                            bitmaps.add(bitmap);
                            if (bitmap != null) {
                                break;
                            }
                        } else {
                            break;
                        }
                        startIndex += imgLen;
                    }
                    // Posts even when no image decoded. The handler then only removes the request
                    // id.
                    handler.sendMessage(handler.obtainMessage(1000, requestId, 0, bitmap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

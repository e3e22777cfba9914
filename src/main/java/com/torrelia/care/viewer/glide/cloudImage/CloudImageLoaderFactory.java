/*
 * Glide asks the factory for a loader. The loader pairs each model with a cache key and a new
 * fetcher, and the fetcher starts the SDK request and waits for its callback. Each fetcher serves
 * one request, with callback and requestId as its shared state under its own lock. The first of
 * answer or cancel clears callback, so the other then does nothing.
 */
package com.torrelia.care.viewer.glide.cloudImage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.GetCloudImageCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Lets Glide load a CloudImageModel: the event's picture file is fetched from the cloud
 * (Media.getCloudEventImage) and its first picture handed on as the JPEG's bytes. The file is 4
 * bytes, then per picture a 4-byte length and the JPEG.
 */
public class CloudImageLoaderFactory implements ModelLoaderFactory<CloudImageModel, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<CloudImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new CloudImageModelLoader();
    }

    @Override
    public void teardown() {
    }

    static class CloudImageModelLoader implements ModelLoader<CloudImageModel, ByteBuffer> {

        @Override
        public LoadData<ByteBuffer> buildLoadData(@NonNull CloudImageModel model, int width, int height,
                                                  @NonNull Options options) {
            // ObjectKey uses the model's equals and hashCode, so two models with the same device
            // and file id share one cache entry.
            return new LoadData<>(new ObjectKey(model), new CloudImageFetcher(model));
        }

        @Override
        public boolean handles(@NonNull CloudImageModel model) {
            // Every model is accepted; no id is checked here.
            return true;
        }
    }

    static class CloudImageFetcher implements DataFetcher<ByteBuffer>, GetCloudImageCallback {
        private final CloudImageModel model;
        private final Media media = HmSDK.getInstance().getMedia();
        private DataCallback<? super ByteBuffer> callback;
        /**
         * Stays -1 until loadData stores the SDK's id; answers carrying any other id belong to
         * other requests and are ignored.
         */
        private int requestId = -1;

        CloudImageFetcher(CloudImageModel model) {
            this.model = model;
        }

        @Override
        public synchronized void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            this.callback = callback;
            // Because loadData holds the lock while storing requestId, an answer on another thread
            // waits for it before comparing ids.
            requestId = media.getCloudEventImage(model.getDeviceId(), model.getImageFileId(), this);
        }

        @Override
        public synchronized void onGetCloudImage(int requestId, String url, HmError error) {
            if (requestId != this.requestId || callback == null) {
                return;
            }
            DataCallback<? super ByteBuffer> cb = callback;
            callback = null;
            // Unregisters this fetcher from the shared Media once its one answer has arrived.
            media.removeGetCloudImageCallback(this);
            byte[] jpeg = null;
            if (error == HmError.HM_OK && !TextUtils.isEmpty(url)) {
                byte[] file = FileUtil.readFileBytes(url);
                // At least 8 bytes are needed to reach past the length field.
                if (file != null && file.length >= 8) {
                    byte[] length = new byte[4];
                    System.arraycopy(file, 4, length, 0, 4);
                    int size = CommonUtils.bytesToInt(length);
                    // The length must be positive and fit in what follows the 8-byte header: for a
                    // 1000-byte file a size of 992 is accepted and 993 is rejected.
                    if (size > 0 && size <= file.length - 8) {
                        jpeg = new byte[size];
                        System.arraycopy(file, 8, jpeg, 0, size);
                    }
                }
            }
            if (jpeg != null) {
                cb.onDataReady(ByteBuffer.wrap(jpeg));
            } else {
                // Every failure ends here: an SDK error, an empty path, an unreadable or short
                // file, or a bad length.
                cb.onLoadFailed(new IOException("cloud event image " + model + ": " + error));
            }
        }

        @Override
        public synchronized void cleanup() {
            media.removeGetCloudImageCallback(this);
        }

        @Override
        public synchronized void cancel() {
            // A null callback means the answer was already handled or cancel already ran, so the
            // SDK request is cancelled at most once.
            if (callback != null) {
                callback = null;
                media.cancelGetCloudEventImage(requestId);
            }
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}

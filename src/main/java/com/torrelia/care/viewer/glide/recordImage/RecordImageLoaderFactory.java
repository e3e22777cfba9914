/*
 * Follows the same load path as the cloud picture loader, but the SDK answers with the JPEG bytes
 * themselves, so no file is read. The fetcher keeps one request's callback and id under its lock.
 * A matched answer clears the callback and unregisters the fetcher, while cancel only clears the
 * callback.
 */
package com.torrelia.care.viewer.glide.recordImage;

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
import com.ixvevan.client.callback.GetImageCallback;
import com.ixvevan.client.constant.HmError;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Lets Glide load a RecordImageModel: the picture is asked of the camera
 * (Media.getRecordEventImage) and handed on as the JPEG's bytes.
 */
public class RecordImageLoaderFactory implements ModelLoaderFactory<RecordImageModel, ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<RecordImageModel, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new RecordImageLoader();
    }

    @Override
    public void teardown() {
    }

    static class RecordImageLoader implements ModelLoader<RecordImageModel, ByteBuffer> {

        @Override
        public LoadData<ByteBuffer> buildLoadData(@NonNull RecordImageModel model, int width, int height,
                                                  @NonNull Options options) {
            // The key is the model itself, which is equal for the same device, local and cloud
            // event ids.
            return new LoadData<>(new ObjectKey(model), new RecordImageFetcher(model));
        }

        @Override
        public boolean handles(@NonNull RecordImageModel model) {
            return true;
        }
    }

    static class RecordImageFetcher implements DataFetcher<ByteBuffer>, GetImageCallback {
        private final RecordImageModel model;
        private final Media media = HmSDK.getInstance().getMedia();
        private DataCallback<? super ByteBuffer> callback;
        /**
         * Stays -1 until the SDK returns the request's id; answers for other ids are ignored.
         */
        private int requestId = -1;

        RecordImageFetcher(RecordImageModel model) {
            this.model = model;
        }

        @Override
        public synchronized void loadData(@NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
            this.callback = callback;
            // Holding the lock here makes an answer from another thread wait until requestId is
            // stored.
            requestId = media.getRecordEventImage(model.getDeviceId(), model.getLocalEid(), model.getCloudEid(), this);
        }

        @Override
        public synchronized void onGetImage(int requestId, byte[] data, HmError error) {
            // A null callback means this request was already answered or cancelled.
            if (requestId != this.requestId || callback == null) {
                return;
            }
            DataCallback<? super ByteBuffer> cb = callback;
            callback = null;
            media.removeGetImageCallback(this);
            // A null or empty array counts as a failure even when the SDK reports HM_OK.
            if (error == HmError.HM_OK && data != null && data.length > 0) {
                cb.onDataReady(ByteBuffer.wrap(data));
            } else {
                cb.onLoadFailed(new IOException("record event image " + model + ": " + error));
            }
        }

        @Override
        public synchronized void cleanup() {
            // Unregisters the fetcher also when no answer came, e.g. after cancel.
            media.removeGetImageCallback(this);
        }

        @Override
        public synchronized void cancel() {
            // The camera's picture request can't be cancelled; its answer is dropped.
            callback = null;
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

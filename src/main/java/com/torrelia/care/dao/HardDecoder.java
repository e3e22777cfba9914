/*
 * Decodes H.264 ("video/avc") frames synchronously with an Android MediaCodec and copies each
 * decoded picture's YUV planes into byte arrays supplied by the caller. The constructor picks the
 * first color format the codec offers that appears in a fixed accepted set, and records whether
 * that format is semi-planar. configure must then be called with the frame size before
 * decodeFrame. Each decodeFrame call feeds at most one input buffer and drains at most one output
 * buffer, so output can lag input by several calls. When the codec reports a new output color
 * format, the semi-planar flag is recomputed and the listener is told.
 */
package com.torrelia.care.dao;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.util.Log;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Needs API 21 because it uses getInputBuffer, getOutputImage and MediaCodec.Callback.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class HardDecoder extends MediaCodec.Callback {

    private final String tag = "HardDecoder";
    private MediaCodec codec;
    private static final String MIME_TYPE = "video/avc";
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Both dequeue calls wait at most 100 microseconds, so decodeFrame returns quickly even when
     * the codec has no free input buffer or no finished frame.
     */
    private static final long DEQUEUE_TIMEOUT_US = 100;
    /**
     * Counts rendered frames. It is set to -1 on a null image or any exception, and decodeFrame
     * returns it as its status.
     */
    private int decodedFrameCount;
    /**
     * The chosen codec color format, or -1 if no accepted format was offered. It is updated when
     * the codec reports a format change.
     */
    private int colorFormat;
    /**
     * True when U and V are interleaved in one plane, so two planes are copied. False for three
     * separate planes.
     */
    public boolean semiPlanar;
    private ColorFormatListener listener;

    /**
     * Creates the decoder by MIME type, logs its supported formats, then picks the color format.
     * Throws if no AVC decoder can be created.
     */
    HardDecoder() throws Exception {
        codec = MediaCodec.createDecoderByType(MIME_TYPE);
        MediaCodecInfo.CodecCapabilities codecCapabilities = codec.getCodecInfo().getCapabilitiesForType(MIME_TYPE);
        logSupportedColorFormats(codecCapabilities);
        colorFormat = selectColorFormat(codec.getCodecInfo(), MIME_TYPE);
        semiPlanar = isSemiPlanarColorFormat(this.colorFormat);
        HmLog.i(tag, "selectColorFormat:" + this.colorFormat + ",isSemiPlanarYUV:" + semiPlanar);
    }


    /**
     * Must run once before decodeFrame. It configures the codec with the chosen color format and
     * starts it, with no output surface.
     */
    public void configure(int width, int height) {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        codec.configure(mediaFormat, null, null, 0);
        codec.start();
    }

    /**
     * Returns the running decoded-frame count, or -1 after a failure. A negative size queues an
     * empty end-of-stream buffer instead of data. For planar output the planes are copied into
     * planar0, planar1 and planar2; for semi-planar output into planar0 and planar3. The visible
     * width and height are written to resolution[0] and resolution[1].
     */
    public int decodeFrame(byte[] data, int size, long timestamp,
                           byte[] planar0, byte[] planar1, byte[] planar2, byte[] planar3,int[] resolution) {
        try {
            // If no input buffer frees up within the timeout, this frame is not queued at all, but
            // the output side is still polled.
            int index = codec.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);  //取到一个可用的buffer
            Log.i(tag, "decodeFramesToImage: inputBufferId:" + index);
            if (index >= 0) {
                ByteBuffer byteBuffer = codec.getInputBuffer(index);  //拿到buffer
                if (byteBuffer != null) {
                    // fill buffer with input
                    byteBuffer.clear();

                    if (size < 0) {
                        codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        // size must not exceed data.length or the buffer capacity. Otherwise put
                        // throws, and the call returns -1 through the catch below.
                        byteBuffer.put(data, 0, size);
                        codec.queueInputBuffer(index, 0, size, timestamp, 0);  // 将数据传给解码器
                    }
                }
            }
            int outIndex = codec.dequeueOutputBuffer(bufferInfo, DEQUEUE_TIMEOUT_US); //获取已解码的buffer
            Log.i(tag, "decodeFramesToImage: outputBufferId:" + outIndex);
            if (outIndex >= 0) {
                // 索引大于等于0说明解码成功
                boolean doRender = bufferInfo.size > 0;
                if (doRender) {
                    decodedFrameCount++;
                    Image image = codec.getOutputImage(outIndex);
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        if (semiPlanar) {
                            //semi planar yuv format
                            ByteBuffer byteBuffer0 = planes[0].getBuffer();
                            ByteBuffer byteBuffer1 = planes[1].getBuffer();
                            int remain0 = byteBuffer0.remaining();
                            int remain1 = byteBuffer1.remaining();
                            // Each copy is limited to the smaller of the bytes left in the plane
                            // and the array length. A 1,000-byte plane copied into a 1,200-byte
                            // array fills its first 1,000 bytes. Copied into an 800-byte array,
                            // only the first 800 bytes are taken and the rest of the plane is
                            // skipped.
                            if (remain0 < planar0.length) {
                                byteBuffer0.get(planar0, 0, remain0);
                            } else {
                                byteBuffer0.get(planar0);
                            }
                            // In semi-planar mode the interleaved chroma plane goes into planar3,
                            // and planar1 and planar2 are left untouched.
                            if (remain1 < planar3.length) {
                                byteBuffer1.get(planar3, 0, remain1);
                            } else {
                                byteBuffer1.get(planar3);
                            }
                        } else {
                            //planar yuv format
                            ByteBuffer byteBuffer0 = planes[0].getBuffer();
                            ByteBuffer byteBuffer1 = planes[1].getBuffer();
                            ByteBuffer byteBuffer2 = planes[2].getBuffer();
                            int remain0 = byteBuffer0.remaining();
                            int remain1 = byteBuffer1.remaining();
                            int remain2 = byteBuffer2.remaining();
                            if (remain0 < planar0.length) {
                                byteBuffer0.get(planar0, 0, remain0);
                            } else {
                                byteBuffer0.get(planar0);
                            }
                            if (remain1 < planar1.length) {
                                byteBuffer1.get(planar1, 0, remain1);
                            } else {
                                byteBuffer1.get(planar1);
                            }
                            if (remain2 < planar2.length) {
                                byteBuffer2.get(planar2, 0, remain2);
                            } else {
                                byteBuffer2.get(planar2);
                            }
                        }
                        // The crop rectangle's right and bottom edges are reported as width and
                        // height. These equal the size when the crop starts at the origin.
                        resolution[0]=image.getCropRect().right;
                        resolution[1]=image.getCropRect().bottom;
                        // Closing the Image frees it before its output buffer is handed back to
                        // the codec.
                        image.close();
                    } else {
                        // A null image marks this call as failed. The next rendered frame then
                        // increments the count from -1 to 0.
                        decodedFrameCount = -1;
                    }

                    // Logs once per 100 frames, and also right after a reset to 0.
                    if (decodedFrameCount % 100 == 0) {
                        HmLog.i(tag, "decode one frame");
                    }
                }
                // Every dequeued output buffer is returned whether or not it was copied, with
                // render=false because no surface was configured.
                codec.releaseOutputBuffer(outIndex, false);
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // 输出格式改变
                MediaFormat outputFormat = codec.getOutputFormat();
                int colorFormatNew = outputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                // Only a real color-format change updates semiPlanar and notifies. setListener
                // must have been called before this point, because the listener is invoked without
                // a null check.
                if (colorFormat != colorFormatNew) {
                    colorFormat = colorFormatNew;
                    semiPlanar = isSemiPlanarColorFormat(colorFormatNew);
                    listener.onSemiPlanarChanged(semiPlanar);
                    HmLog.i(tag, "encoder output format changed: " + outputFormat + ",isSemiPlanarYUV:" + semiPlanar);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            HmLog.e(tag, "decode frame error:" + Arrays.toString(e.getStackTrace()));
            decodedFrameCount = -1;
        }
        return decodedFrameCount;
    }

    public void start() {
        try {
            if (codec != null) {
                HmLog.i(tag, "start mediacodec");
                codec.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from stop are printed and not rethrown.
     */
    public void stop() {
        try {
            if (codec != null) {
                HmLog.i(tag, "stop mediacodec");
                codec.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops first, ignoring any failure there, then releases the codec and sets it to null. After
     * that, start, stop and release do nothing, and decodeFrame fails and returns -1.
     */
    public void release() {
        try {
            if (codec != null) {
                HmLog.i(tag, "release mediacodec");
                try {
                    codec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按照规定的解码类型查找对应的编码器
     *
     * @param mimeType mime
     * @return MediaCodecInfo
     */
    @SuppressWarnings("deprecation")
    private MediaCodecInfo findEncoderByType(String mimeType) {

        // Scans every codec the platform lists and returns the first encoder that declares the
        // MIME type, compared case-insensitively, or null if none does.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Takes the first format, in the codec's own listed order, that isSupportedColorFormat
     * accepts. -1 means none matched, and that value is then passed to configure unchanged.
     */
    private int selectColorFormat(MediaCodecInfo codecInfo, String mime) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mime);
        for (int colorFormat : capabilities.colorFormats) {
            if (isSupportedColorFormat(colorFormat)) {
                return colorFormat;
            }
        }
        HmLog.e(tag, "couldn't find a good color format for " + codecInfo.getName() + " / " + mime);
        return -1;
    }


    private void logSupportedColorFormats(MediaCodecInfo.CodecCapabilities caps) {
        int[] colors = caps.colorFormats;

        for (int color : colors) {
            HmLog.i(tag, "showSupportedColorFormat: " + color + "\t");
        }
    }

    /**
     * Appends the bytes to log/yuv.yuv under the app's storage directory, so repeated calls build
     * one growing raw file. Any I/O error is only printed.
     */
    public static void dumpYuv(byte[] out) {
        try {
            FileOutputStream outfile = new FileOutputStream(StorageUtils.getDirPath(CareViewerApplication.getGlobalContext(),
                    "") + File.separator + "log/yuv.yuv", true);
            try {
                outfile.write(out);
            } finally {
                outfile.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(ColorFormatListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts the standard YUV 4:2:0 planar and semi-planar formats plus the listed
     * vendor-specific values.
     */
    private boolean isSupportedColorFormat(int colorFormat) {
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case ColorFormatConstants.COLOR_TI_PACKED_SEMI_PLANAR:
            case ColorFormatConstants.VENDOR_FORMAT_7FA00E00:
            case ColorFormatConstants.VENDOR_FORMAT_7FA00F00:
            case ColorFormatConstants.VENDOR_FORMAT_7FC00002:
            case ColorFormatConstants.VENDOR_FORMAT_7F000001:
            case ColorFormatConstants.VENDOR_FORMAT_7F000002:
            case ColorFormatConstants.VENDOR_FORMAT_7F000003:
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C01:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C02:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C03:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C04:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C05:
                return true;
        }
        return false;
    }

    /**
     * 是否是半平面模式,即uv是交错存放的
     *
     * @param colorFormat format
     * @return boolean
     */
    private boolean isSemiPlanarColorFormat(int colorFormat) {
        // Every value that isSupportedColorFormat accepts has a definite answer here. Any unlisted
        // value, including -1, counts as not semi-planar, so three planes are copied.
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                return false;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case ColorFormatConstants.COLOR_TI_PACKED_SEMI_PLANAR:
            case ColorFormatConstants.VENDOR_FORMAT_7FA00E00:
            case ColorFormatConstants.VENDOR_FORMAT_7FA00F00:
            case ColorFormatConstants.VENDOR_FORMAT_7FC00002:
            case ColorFormatConstants.VENDOR_FORMAT_7F000001:
            case ColorFormatConstants.VENDOR_FORMAT_7F000002:
            case ColorFormatConstants.VENDOR_FORMAT_7F000003:
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C01:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C02:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C03:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C04:
            case ColorFormatConstants.VENDOR_FORMAT_7FA30C05:
                return true;
        }
        return false;
    }



    /**
     * These callback overrides are empty. Decoding is driven synchronously through decodeFrame,
     * and this class never calls setCallback.
     */
    @Override
    public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {

    }

    @Override
    public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
    }

    @Override
    public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {

    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {

    }

    /**
     * Vendor-specific color-format values, accepted by the checks above in addition to the
     * MediaCodecInfo constants.
     */
    private class ColorFormatConstants {
        private static final int VENDOR_FORMAT_7FA00E00 = 0x7FA00E00;
        private static final int VENDOR_FORMAT_7FA00F00 = 0x7FA00F00;
        private static final int VENDOR_FORMAT_7FA30C01 = 0x7FA30C01;
        private static final int VENDOR_FORMAT_7FA30C02 = 0x7FA30C02;
        private static final int VENDOR_FORMAT_7FA30C03 = 0x7FA30C03;
        private static final int VENDOR_FORMAT_7FA30C04 = 0x7FA30C04;
        private static final int VENDOR_FORMAT_7FA30C05 = 0x7FA30C05;
        private static final int VENDOR_FORMAT_7F000001 = 0x7F000001;
        private static final int VENDOR_FORMAT_7F000002 = 0x7F000002;
        private static final int VENDOR_FORMAT_7F000003 = 0x7F000003;
        private static final int VENDOR_FORMAT_7FC00002 = 0x7FC00002;
        private static final int VENDOR_FORMAT_7F000010 = 0x7F000010;
        private static final int VENDOR_FORMAT_7F000011 = 0x7F000011;
        private static final int COLOR_TI_PACKED_SEMI_PLANAR = 0x7F000100;
    }

    /**
     * Implemented by the owner to react when the decoded layout switches between semi-planar and
     * planar.
     */
    public interface ColorFormatListener {
        void onSemiPlanarChanged(boolean isSemiPlanarYuv);
    }
}

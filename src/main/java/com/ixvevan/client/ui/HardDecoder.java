/*
 * Decodes H.264 into raw YUV bytes with the platform MediaCodec. start must run first: it picks
 * the first YUV420 color format advertised by the first listed H.264 decoder, then configures and
 * starts a decoder created for video/avc. decodeH264Frame feeds at most one frame and drains at
 * most one output buffer per call into the caller's array. stop releases the codec.
 * getCurrentColorFormat reports the chosen layout, so callers know how the bytes are arranged.
 */
package com.ixvevan.client.ui;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import com.ixvevan.client.internal.HmLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 硬件解码器
 */
class HardDecoder {

    private static final String TAG = "HardDecoder";
    /**
     * Each wait for an input or output buffer is 1000 microseconds (1 ms), so a call returns
     * quickly when the codec is busy.
     */
    private static final int TIME_OUT = 1000; // 微秒
    private static final String H264_MIME = "video/avc";
    /**
     * Holds COLOR_FormatYUV420Planar until start replaces it with the detected format, which may
     * be -1.
     */
    private int supportColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;

    private MediaCodec mVideoDecoder;
    private MediaCodec.BufferInfo mBufferInfo;

    public void start(int width, int height) throws IOException {

        // 硬解码
        mBufferInfo = new MediaCodec.BufferInfo();
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(H264_MIME, width, height);
        supportColorFormat = getSupportColorFormat();
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, supportColorFormat);
        mVideoDecoder = MediaCodec.createDecoderByType(H264_MIME);//"video/avc"
        mVideoDecoder.configure(mediaFormat, null, null, 0);
        mVideoDecoder.start();
    }

    public int decodeH264Frame(byte[] h264Data, int h264Len, long timeStamp, byte[] yuv){
        // A length of zero or less skips input entirely and only drains output, so callers can
        // collect frames the codec still holds.
        int inputIndex = h264Len > 0 ? mVideoDecoder.dequeueInputBuffer(TIME_OUT) : -1;
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = null;
            // API 21 added access to one buffer by index. Older releases use the deprecated buffer
            // arrays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                inputBuffer = mVideoDecoder.getInputBuffer(inputIndex);
            }else {
                ByteBuffer[] inputBuffers = mVideoDecoder.getInputBuffers();
                inputBuffer = inputBuffers[inputIndex];
            }
            if (inputBuffer == null) {
                // -1 here means nothing was queued and no output was read in this call.
                return -1;
            }

            if (h264Len > 0) {
                inputBuffer.clear();
                inputBuffer.put(h264Data, 0, h264Len);
                mVideoDecoder.queueInputBuffer(inputIndex, 0, h264Len, timeStamp, 0);
            }
        }

        // Output is polled whether or not input was queued, but at most one buffer per call, so a
        // decoded frame often appears on a later call. Negative indexes (try-again, format or
        // buffer changes) make the method return 0.
        int oIndex = mVideoDecoder.dequeueOutputBuffer(mBufferInfo, TIME_OUT);
        int nLen = oIndex >= 0 ? mBufferInfo.size : 0;
        if (oIndex >= 0) {
            ByteBuffer outputBuffer = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                outputBuffer = mVideoDecoder.getOutputBuffer(oIndex);
            }else {
                ByteBuffer[] outputBuffers = mVideoDecoder.getOutputBuffers();
                outputBuffer = outputBuffers[oIndex];
            }
            // Bytes are copied only when they fit in yuv. Otherwise the buffer is released without
            // copying but its size is still returned, so a return larger than yuv.length means the
            // frame was not delivered.
            if (nLen > 0 && nLen <= yuv.length) {
                outputBuffer.get(yuv, 0, nLen);
            }
            // Released without rendering, because start configured no output surface.
            mVideoDecoder.releaseOutputBuffer(oIndex, false);
        }
        return nLen;
    }

    public void stop(){
        // finally makes release run even if stop throws. The decoder cannot be used again until
        // start is called.
        try {
            mVideoDecoder.stop();
        } finally {
            mVideoDecoder.release();
            mVideoDecoder = null;
        }
    }

    private MediaCodecInfo findCodecInfo() {
        // 找到对应 mime 的解码器
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;

        // Stops at the first decoder, in MediaCodecList order, that lists video/avc in any letter
        // case. It returns null if there is none.
        for (int i = 0; i < numCodecs && codecInfo == null; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                continue;
            }
            boolean isFound = false;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(H264_MIME)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                continue;
            }
            codecInfo = info;
        }
        return codecInfo;
    }

    /**
     * 获取解码器所支持的颜色格式
     *
     * @return 第一个支持的颜色格式，没有则为 -1
     */
    private int getSupportColorFormat() {
        int supportColorFormat = -1;
        // 找到对应 mime 的解码器
        MediaCodecInfo mediaCodecInfo = findCodecInfo();
        HmLog.i(TAG, "Found h264 decoder: " + mediaCodecInfo.getName());
        MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(H264_MIME);
        HmLog.i(TAG, Arrays.toString(capabilities.colorFormats));
        // The first recognised format in the codec's own list wins. For a list of [QCOM
        // semi-planar, planar], the QCOM value is chosen. Unrecognised entries are logged and
        // skipped, and -1 is returned when none match.
        for (int colorFormat : capabilities.colorFormats) {
            switch (colorFormat) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                    supportColorFormat = colorFormat;
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                    supportColorFormat = colorFormat;
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    supportColorFormat = colorFormat;
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                    supportColorFormat = colorFormat;
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                    supportColorFormat = colorFormat;
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
                    supportColorFormat = colorFormat;
                    break;
                default:
                    HmLog.e(TAG, "unsupported color format " + colorFormat);
                    break;
            }

            if (supportColorFormat != -1) {
                HmLog.e(TAG, "supported color format::" + supportColorFormat);
                break;
            }
        }

        return supportColorFormat;
    }

    /**
     * Before start this is the YUV420Planar default; after start it is the detected value.
     */
    public int getCurrentColorFormat() {
        return supportColorFormat;
    }
}

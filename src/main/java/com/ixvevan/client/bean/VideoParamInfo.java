/*
 * Holds the encoding and picture size of a stream's video. The encode type starts null and width
 * and height start at 0 until set, so code that divides by the size or switches on the type must
 * wait for real values.
 */
package com.ixvevan.client.bean;

import com.ixvevan.client.constant.VideoEncodeType;

/**
 * Video parameters of a stream.
 */
public class VideoParamInfo {
    private VideoEncodeType videoEncodeType;
    private int videoWidth;
    private int videoHeight;

    public VideoEncodeType getVideoEncodeType() {
        return videoEncodeType;
    }

    public void setVideoEncodeType(VideoEncodeType videoEncodeType) {
        this.videoEncodeType = videoEncodeType;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}

/*
 * Holds one stream's state as a plain mutable bean. Only the device id is set at construction; the
 * description starts null and both decoder handles start at 0 until their setters run.
 */
package com.ixvevan.client.bean;

/**
 * What Media keeps for one open stream: its device, description and decoder handles.
 */
public class LiveStreamInfo {
    private String deviceId;
    private MediaDescribe desc;
    /**
     * A bare long handle rather than an object, and 0 until setVideoDecoder is called. The same
     * holds for audioDecoder below.
     */
    private long videoDecoder;
    private long audioDecoder;

    public LiveStreamInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public MediaDescribe getDesc() {
        return desc;
    }

    public void setDesc(MediaDescribe desc) {
        this.desc = desc;
    }

    public long getVideoDecoder() {
        return videoDecoder;
    }

    public void setVideoDecoder(long videoDecoder) {
        this.videoDecoder = videoDecoder;
    }

    public long getAudioDecoder() {
        return audioDecoder;
    }

    public void setAudioDecoder(long audioDecoder) {
        this.audioDecoder = audioDecoder;
    }
}

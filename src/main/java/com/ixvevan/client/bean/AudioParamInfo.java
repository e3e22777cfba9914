/*
 * Carries one audio format as an encode type plus three integers, filled either through the
 * four-argument constructor or through the setters.
 */
package com.ixvevan.client.bean;

import com.ixvevan.client.constant.AudioEncodeType;

/**
 * Audio parameters of a stream or of the audio sent to a device.
 */
public class AudioParamInfo {
    private AudioEncodeType audioEncodeType;
    private int sampRate;
    private int channel;
    private int depth; //位深

    /**
     * Leaves audioEncodeType null and sampRate, channel and depth at 0 until the setters run.
     */
    public AudioParamInfo() {
    }

    /**
     * Arguments go in field order: encode type, sample rate, channel, depth; swapping the three
     * ints still compiles, so the order must be kept by hand.
     */
    public AudioParamInfo(AudioEncodeType audioEncodeType, int sampRate, int channel, int depth) {
        this.audioEncodeType = audioEncodeType;
        this.sampRate = sampRate;
        this.channel = channel;
        this.depth = depth;
    }

    public AudioEncodeType getAudioEncodeType() {
        return audioEncodeType;
    }

    public void setAudioEncodeType(AudioEncodeType audioEncodeType) {
        this.audioEncodeType = audioEncodeType;
    }

    public int getSampRate() {
        return sampRate;
    }

    public void setSampRate(int sampRate) {
        this.sampRate = sampRate;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}

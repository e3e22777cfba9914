/*
 * Groups the video parameters, audio parameters and image circle of a stream. Each part is created
 * empty when the object is built, so a getter returns null only after a setter has stored null.
 */
package com.ixvevan.client.bean;

/**
 * Description of an open stream, filled in place by NativeMedia.getMediaDescribe.
 */
public class MediaDescribe {
    /**
     * Created eagerly, so a filler can write into the returned object instead of replacing it.
     */
    private VideoParamInfo videoParamInfo = new VideoParamInfo();
    private AudioParamInfo audioParamInfo = new AudioParamInfo();
    private VideoCircleInfo videoCircleInfo = new VideoCircleInfo();

    public VideoParamInfo getVideoParamInfo() {
        return videoParamInfo;
    }

    public void setVideoParamInfo(VideoParamInfo videoParamInfo) {
        this.videoParamInfo = videoParamInfo;
    }

    public AudioParamInfo getAudioParamInfo() {
        return audioParamInfo;
    }

    public void setAudioParamInfo(AudioParamInfo audioParamInfo) {
        this.audioParamInfo = audioParamInfo;
    }

    public VideoCircleInfo getVideoCircleInfo() {
        return videoCircleInfo;
    }

    public void setVideoCircleInfo(VideoCircleInfo videoCircleInfo) {
        this.videoCircleInfo = videoCircleInfo;
    }
}

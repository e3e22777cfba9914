package com.torrelia.grouping.status;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torrelia.care.viewer.BR;

/**
 * State of the video area of the group screen, observed by one_video_layout and
 * three_video_layout. The two layouts read the same properties under two sets of names (title /
 * deviceName, statusTxt / statusText, online / connected, ...): each pair is one property with one
 * BR id, so a change reaches both layouts.
 */
public class VideoStatus extends BaseObservable {

    private String title;
    private String statusTxt;
    private boolean online;
    private boolean spinnerVisible;
    private boolean contentVisible;
    private boolean thumbnailVisible;
    private boolean overlayVisible;
    private boolean mute;
    private boolean controlsVisible;
    private boolean showControls;

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getDeviceName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getStatusTxt() {
        return statusTxt;
    }

    @Bindable
    public String getStatusText() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
        notifyPropertyChanged(BR.statusTxt);
    }

    @Bindable
    public boolean isOnline() {
        return online;
    }

    @Bindable
    public boolean isConnected() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
        notifyPropertyChanged(BR.online);
    }

    /** The connecting spinner. */
    @Bindable
    public boolean isSpinnerVisible() {
        return spinnerVisible;
    }

    @Bindable
    public boolean isReady() {
        return spinnerVisible;
    }

    public void setSpinnerVisible(boolean spinnerVisible) {
        this.spinnerVisible = spinnerVisible;
        notifyPropertyChanged(BR.spinnerVisible);
    }

    /** The layout that holds the video surfaces. */
    @Bindable
    public boolean isContentVisible() {
        return contentVisible;
    }

    @Bindable
    public boolean isLandscape() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        notifyPropertyChanged(BR.contentVisible);
    }

    /** The still picture shown until the video plays. */
    @Bindable
    public boolean isThumbnailVisible() {
        return thumbnailVisible;
    }

    @Bindable
    public boolean isLoading() {
        return thumbnailVisible;
    }

    public void setThumbnailVisible(boolean thumbnailVisible) {
        this.thumbnailVisible = thumbnailVisible;
        notifyPropertyChanged(BR.thumbnailVisible);
    }

    /** The overlay that a tap on the video shows or hides. */
    @Bindable
    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    @Bindable
    public boolean isAudioOn() {
        return overlayVisible;
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
        notifyPropertyChanged(BR.overlayVisible);
    }

    @Bindable
    public boolean isMute() {
        return mute;
    }

    @Bindable
    public boolean isMuted() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        notifyPropertyChanged(BR.mute);
    }

    /** True while the video plays. */
    @Bindable
    public boolean isControlsVisible() {
        return controlsVisible;
    }

    @Bindable
    public boolean isPlaying() {
        return controlsVisible;
    }

    public void setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
        notifyPropertyChanged(BR.controlsVisible);
    }

    @Bindable
    public boolean isShowControls() {
        return showControls;
    }
}

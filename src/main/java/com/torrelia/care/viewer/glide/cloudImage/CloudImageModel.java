package com.torrelia.care.viewer.glide.cloudImage;

/**
 * Glide model for the picture of a cloud event: the camera and the event's cloud image file id.
 * Equal models share Glide's cache entries.
 */
public class CloudImageModel {
    private final String deviceId;
    private final String imageFileId;

    public CloudImageModel(String deviceId, String imageFileId) {
        this.deviceId = deviceId;
        this.imageFileId = imageFileId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageFileId() {
        return imageFileId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CloudImageModel)) {
            return false;
        }
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return deviceId + "_" + imageFileId;
    }
}

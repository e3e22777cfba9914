package com.torrelia.care.viewer.glide.recordImage;

/**
 * Glide model for the picture of an event on a camera's SD card: the camera and the event's
 * local and cloud ids. Equal models share Glide's cache entries.
 */
public class RecordImageModel {
    private final String deviceId;
    private final String localEid;
    private final String cloudEid;

    public RecordImageModel(String deviceId, String localEid, String cloudEid) {
        this.deviceId = deviceId;
        this.localEid = localEid;
        this.cloudEid = cloudEid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocalEid() {
        return localEid;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RecordImageModel)) {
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
        return deviceId + "_" + localEid + "_" + cloudEid;
    }
}

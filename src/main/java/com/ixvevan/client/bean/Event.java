/*
 * Carries one event's device, type, times, ids and extended properties as plain fields, and is
 * Serializable so whole events can be serialized.
 */
package com.ixvevan.client.bean;

import java.io.Serializable;

/**
 * One alarm or presence event from the cloud or the device's SD card.
 */
public class Event implements Serializable {
    /**
     * Serializable needs each non-transient field's type to be serializable too; String and
     * ExtendedProperties are, and a field of another type would make writing an Event fail with
     * NotSerializableException.
     */
    private String deviceId;
    private int eventType; //native category, remapped to EventType by NativeMedia
    /**
     * createTime and endTime are kept as plain strings; nothing here parses or compares them.
     */
    private String createTime;
    private String endTime;
    /**
     * cloudEid and localEid are separate fields, each null until set, so an event can carry either
     * or both.
     */
    private String cloudEid;
    private String localEid;
    private String cloudImageFileId;
    private ExtendedProperties extendedProperties;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }

    public String getLocalEid() {
        return localEid;
    }

    public void setLocalEid(String localEid) {
        this.localEid = localEid;
    }

    public String getCloudImageFileId() {
        return cloudImageFileId;
    }

    public void setCloudImageFileId(String cloudImageFileId) {
        this.cloudImageFileId = cloudImageFileId;
    }

    public ExtendedProperties getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(ExtendedProperties extendedProperties) {
        this.extendedProperties = extendedProperties;
    }
}

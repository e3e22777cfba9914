/*
 * Pairs the cloud-recording and cloud-event parts of a device's charge, each stored as given.
 */
package com.ixvevan.client.bean;

/**
 * The cloud service a device has (default or current charge).
 */
public class ChargeInfo {
    /**
     * Both parts start null, and reading support or storageDay through a null part throws
     * NullPointerException.
     */
    private CloudChargeInfo cloudChargeInfo;
    private EventChargeInfo eventChargeInfo;

    public CloudChargeInfo getCloudChargeInfo() {
        return cloudChargeInfo;
    }

    public void setCloudChargeInfo(CloudChargeInfo cloudChargeInfo) {
        this.cloudChargeInfo = cloudChargeInfo;
    }

    public EventChargeInfo getEventChargeInfo() {
        return eventChargeInfo;
    }

    public void setEventChargeInfo(EventChargeInfo eventChargeInfo) {
        this.eventChargeInfo = eventChargeInfo;
    }
}

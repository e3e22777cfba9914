package com.ixvevan.client.bean;

/**
 * Cloud-event part of a device's charge: whether it is on and for how many days events are kept.
 */
public class EventChargeInfo {
    private boolean support;
    private int storageDay;

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public int getStorageDay() {
        return storageDay;
    }

    public void setStorageDay(int storageDay) {
        this.storageDay = storageDay;
    }
}

package com.ixvevan.client.bean;

/**
 * Cloud-recording part of a device's charge: whether it is on and for how many days recordings are kept.
 */
public class CloudChargeInfo {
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

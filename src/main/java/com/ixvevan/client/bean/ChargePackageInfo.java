/*
 * Records one package by its id, its start time as a string and whether it is in effect.
 */
package com.ixvevan.client.bean;

/**
 * One cloud package bought for a device.
 */
public class ChargePackageInfo {
    /**
     * A new instance has packageId 0, startTime null and inEffect false until the setters run.
     */
    private int packageId;
    private String startTime;
    private boolean inEffect;

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isInEffect() {
        return inEffect;
    }

    public void setInEffect(boolean inEffect) {
        this.inEffect = inEffect;
    }
}

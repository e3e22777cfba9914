/*
 * Carries one DAC's id, type and reported status; all three start at 0 and are set one by one.
 */
package com.ixvevan.client.bean;

/**
 * Current status of one DAC as the device reports it.
 */
public class DacStatus {
    /**
     * Stored as a long, as DacInfo's dacId is, so ids can be compared without narrowing.
     */
    private long dacId;
    private int dacType;
    private int status; //DACStatusType

    public long getDacId() {
        return dacId;
    }

    public void setDacId(long dacId) {
        this.dacId = dacId;
    }

    public int getDacType() {
        return dacType;
    }

    public void setDacType(int dacType) {
        this.dacType = dacType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

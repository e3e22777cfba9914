/*
 * Holds an event's DAC type and id, presence type and duration as plain fields; it is Serializable
 * so an Event that holds one can be written out.
 */
package com.ixvevan.client.bean;

import java.io.Serializable;

/**
 * Extended properties of an event: the DAC that raised it, or the presence change.
 */
public class ExtendedProperties implements Serializable {
    /**
     * Field names start in capitals and the accessors getDACType and getDACId follow them as they
     * stand.
     */
    private int DACType;
    private long DACId;
    private int presenceType; //DevicePresenceState
    private int duration; //事件时长（秒）

    public int getDACType() {
        return DACType;
    }

    public void setDACType(int DACType) {
        this.DACType = DACType;
    }

    public long getDACId() {
        return DACId;
    }

    public void setDACId(long DACId) {
        this.DACId = DACId;
    }

    public int getPresenceType() {
        return presenceType;
    }

    public void setPresenceType(int presenceType) {
        this.presenceType = presenceType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

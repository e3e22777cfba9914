/*
 * Holds one camera channel's settings as plain fields; the lens, IR, rotation and record-stream
 * values stay raw ints and no method here checks them against their constant types.
 */
package com.ixvevan.client.bean;

import java.util.ArrayList;

/**
 * Settings of one camera channel of a device.
 */
public class CameraInfo {
    private int streamCount;
    private int lensType; //CameraLensType
    private int irMode; //IRMode
    private int rotateMode; //RotateMode
    private int recordStreamType;
    private ArrayList<TimeRecordInfo> timeRecordInfoList;

    public int getStreamCount() {
        return streamCount;
    }

    public void setStreamCount(int streamCount) {
        this.streamCount = streamCount;
    }

    public int getLensType() {
        return lensType;
    }

    public void setLensType(int lensType) {
        this.lensType = lensType;
    }

    /**
     * The accessors for irMode are named with IRMode, so the bean property name differs from the
     * field name.
     */
    public int getIRMode() {
        return irMode;
    }

    public void setIRMode(int irMode) {
        this.irMode = irMode;
    }

    public int getRotateMode() {
        return rotateMode;
    }

    public void setRotateMode(int rotateMode) {
        this.rotateMode = rotateMode;
    }

    public int getRecordStreamType() {
        return recordStreamType;
    }

    public void setRecordStreamType(int recordStreamType) {
        this.recordStreamType = recordStreamType;
    }

    public ArrayList<TimeRecordInfo> getTimeRecordInfoList() {
        return timeRecordInfoList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here; it
     * stays null until set.
     */
    public void setTimeRecordInfoList(ArrayList<TimeRecordInfo> timeRecordInfoList) {
        this.timeRecordInfoList = timeRecordInfoList;
    }
}

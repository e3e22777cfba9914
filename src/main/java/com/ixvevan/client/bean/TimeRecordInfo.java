/*
 * Pairs a camera, named by its int id, with the ScheduleInfo that sets when it records; cameraId
 * starts at 0 and the schedule at null.
 */
package com.ixvevan.client.bean;

/**
 * Timed recording of one camera.
 */
public class TimeRecordInfo {
    private int cameraId;
    private ScheduleInfo scheduleInfo;

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public ScheduleInfo getScheduleInfo() {
        return scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }
}

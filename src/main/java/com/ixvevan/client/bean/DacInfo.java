/*
 * Describes one DAC with its id, type, name, switch, power level, JSON extension, setting and
 * schedule list; only the schedule setter does more than store its argument.
 */
package com.ixvevan.client.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One DAC (sensor or switch) attached to a device, and its settings.
 */
public class DacInfo {
    private long dacId;
    private int dacType; //DACDevice
    private String dacName;
    private boolean enableFlag;
    private int powerLevel; //电量
    /**
     * Holds the text as given; nothing here parses it, so reading the outlet type means the caller
     * decodes it into DACExtendProp.
     */
    private String externProp; //DACExtendProp as JSON
    private DacSetting dacSetting;
    private ArrayList<ScheduleInfo> scheduleInfoList;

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

    public String getDacName() {
        return dacName;
    }

    public void setDacName(String dacName) {
        this.dacName = dacName;
    }

    public boolean isEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public String getExternProp() {
        return externProp;
    }

    public void setExternProp(String externProp) {
        this.externProp = externProp;
    }

    public DacSetting getDacSetting() {
        return dacSetting;
    }

    public void setDacSetting(DacSetting dacSetting) {
        this.dacSetting = dacSetting;
    }

    /**
     * Returns the held list itself, so changes made through it alter this DacInfo.
     */
    public ArrayList<ScheduleInfo> getScheduleInfoList() {
        return scheduleInfoList;
    }

    /**
     * Callers pass either an ArrayList or another List; the schedules are kept in an ArrayList.
     */
    public void setScheduleInfoList(List<ScheduleInfo> scheduleInfoList) {
        // Copies into a new ArrayList, so later changes to the caller's list do not show here; the
        // copy is shallow, the ScheduleInfo objects are shared, and a null argument throws
        // NullPointerException.
        this.scheduleInfoList = new ArrayList<>(scheduleInfoList);
    }
}

/*
 * Holds a device's name, software versions and switches as plain fields that callers set and read;
 * no method checks or derives a value.
 */
package com.ixvevan.client.bean;

import java.util.List;

/**
 * Base information and switches of a device.
 */
public class DeviceInfo {
    private String deviceName;
    private String appVersion;
    /**
     * osType is an int and osVersion a string; both stay at their defaults, 0 and null, until set.
     */
    private int osType;
    private String osVersion;
    /**
     * Flags are mixed: openFlag, pushOpenFlag, SMSOpenFlag, ledOpenFlag and ledCtrlType are ints,
     * while audioOpenFlag and antennaFlag are booleans, so each is set and compared with its own
     * type.
     */
    private int openFlag; //DACSwitchStatus
    private int pushOpenFlag;
    /**
     * The field name starts in capitals, and its accessors getSMSOpenFlag and setSMSOpenFlag
     * follow it as it stands.
     */
    private int SMSOpenFlag;
    /**
     * A raw int with no range check here, and nothing here names its unit; 0 until set.
     */
    private int pushInterval;
    private boolean audioOpenFlag;
    private int ledCtrlType;
    private int ledOpenFlag;
    private boolean antennaFlag;
    /**
     * simMode and simCardID are set apart from each other, so simCardID may stay null while
     * simMode is true.
     */
    private boolean simMode;
    private String simCardID;
    /**
     * Stored by reference, not copied: the setter keeps the caller's list and the getter hands it
     * back, so changes on either side show in both; null until set.
     */
    private List<InnerDACOption> innerDACOptionList;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public int getPushOpenFlag() {
        return pushOpenFlag;
    }

    public void setPushOpenFlag(int pushOpenFlag) {
        this.pushOpenFlag = pushOpenFlag;
    }

    public int getSMSOpenFlag() {
        return SMSOpenFlag;
    }

    public void setSMSOpenFlag(int SMSOpenFlag) {
        this.SMSOpenFlag = SMSOpenFlag;
    }

    public int getPushInterval() {
        return pushInterval;
    }

    public void setPushInterval(int pushInterval) {
        this.pushInterval = pushInterval;
    }

    public boolean isAudioOpenFlag() {
        return audioOpenFlag;
    }

    public void setAudioOpenFlag(boolean audioOpenFlag) {
        this.audioOpenFlag = audioOpenFlag;
    }

    public int getLedCtrlType() {
        return ledCtrlType;
    }

    public void setLedCtrlType(int ledCtrlType) {
        this.ledCtrlType = ledCtrlType;
    }

    public int getLedOpenFlag() {
        return ledOpenFlag;
    }

    public void setLedOpenFlag(int ledOpenFlag) {
        this.ledOpenFlag = ledOpenFlag;
    }

    public boolean isAntennaFlag() {
        return antennaFlag;
    }

    public void setAntennaFlag(boolean antennaFlag) {
        this.antennaFlag = antennaFlag;
    }

    public boolean isSimMode() {
        return simMode;
    }

    public void setSimMode(boolean simMode) {
        this.simMode = simMode;
    }

    public String getSimCardID() {
        return simCardID;
    }

    public void setSimCardID(String simCardID) {
        this.simCardID = simCardID;
    }

    public List<InnerDACOption> getInnerDACOptionList() {
        return innerDACOptionList;
    }

    public void setInnerDACOptionList(List<InnerDACOption> innerDACOptionList) {
        this.innerDACOptionList = innerDACOptionList;
    }
}

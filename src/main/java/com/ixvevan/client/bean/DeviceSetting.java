package com.ixvevan.client.bean;

/**
 * Device switch of a scene; settingFlag tells whether the scene sets it.
 */
public class DeviceSetting {
    private int openFlag; //DACSwitchStatus
    private boolean settingFlag;

    public int getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public boolean isSettingFlag() {
        return settingFlag;
    }

    public void setSettingFlag(boolean settingFlag) {
        this.settingFlag = settingFlag;
    }
}

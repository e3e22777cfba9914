/*
 * Links one DAC, named by its long id and int type, to the DacSetting it takes in a scene. The
 * fields stay 0, 0 and null until their setters run.
 */
package com.ixvevan.client.bean;

/**
 * Setting of one DAC in a scene.
 */
public class SceneDacSetting {
    private long dacId;
    private int dacType;
    private DacSetting dacSetting;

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

    public DacSetting getDacSetting() {
        return dacSetting;
    }

    public void setDacSetting(DacSetting dacSetting) {
        this.dacSetting = dacSetting;
    }
}

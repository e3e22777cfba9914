/*
 * SceneDacSettingParam is a serializable holder that ties a scene id, a DAC type and a long DAC id
 * to one DacSetting. It only stores and returns these values; dacSetting is null and the numbers
 * are 0 until set.
 */
package com.torrelia.care.modelBean;

import com.ixvevan.client.bean.DacSetting;

import java.io.Serializable;

public class SceneDacSettingParam implements Serializable {
    private int sceneId;

    private int dacType;

    /**
     * dacId is a long, unlike the int sceneId and dacType, so ids above 2147483647 fit.
     */
    private long dacId;

    private DacSetting dacSetting;

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getDacType() {
        return dacType;
    }

    public void setDacType(int dacType) {
        this.dacType = dacType;
    }

    public long getDacId() {
        return dacId;
    }

    public void setDacId(long dacId) {
        this.dacId = dacId;
    }

    public DacSetting getDacSetting() {
        return dacSetting;
    }

    public void setDacSetting(DacSetting dacSetting) {
        this.dacSetting = dacSetting;
    }
}

/*
 * Serializable pair of ints that ties a camera index to its nightvisionconfig value.
 * CustomData.Param carries these in a list, and the class declares no serialVersionUID.
 */
package com.torrelia.care.modelBean;

import java.io.Serializable;

public class Nightvisionconfigset implements Serializable {
    private int cameraindex;
    private int nightvisionconfig;

    public int getCameraindex() {
        return cameraindex;
    }

    public void setCameraindex(int cameraindex) {
        this.cameraindex = cameraindex;
    }

    public int getNightvisionconfig() {
        return nightvisionconfig;
    }

    public void setNightvisionconfig(int nightvisionconfig) {
        this.nightvisionconfig = nightvisionconfig;
    }
}

/*
 * Serializable pair of ints that ties a camera index to its videoqualitylevel value.
 * CustomData.Param carries these in a list, and the class declares no serialVersionUID.
 */
package com.torrelia.care.modelBean;

import java.io.Serializable;

public class Videoqualitylevelset implements Serializable {
    private int cameraindex;
    private int videoqualitylevel;

    public int getCameraindex() {
        return cameraindex;
    }

    public void setCameraindex(int cameraindex) {
        this.cameraindex = cameraindex;
    }

    public int getVideoqualitylevel() {
        return videoqualitylevel;
    }

    public void setVideoqualitylevel(int videoqualitylevel) {
        this.videoqualitylevel = videoqualitylevel;
    }
}

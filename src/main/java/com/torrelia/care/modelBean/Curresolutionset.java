/*
 * Serializable pair of ints that ties a camera index to its curresolution value. CustomData.Param
 * carries these in a list, and the class declares no serialVersionUID.
 */
package com.torrelia.care.modelBean;

import java.io.Serializable;

public class Curresolutionset implements Serializable {
    private int cameraindex;
    private int curresolution;

    public int getCameraindex() {
        return cameraindex;
    }

    public void setCameraindex(int cameraindex) {
        this.cameraindex = cameraindex;
    }

    public int getCurresolution() {
        return curresolution;
    }

    public void setCurresolution(int curresolution) {
        this.curresolution = curresolution;
    }
}

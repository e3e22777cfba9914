/*
 * Holds the four zoom settings of a TouchHelper, set once in the constructor and only read
 * afterwards. The constructor stores them exactly as given, without reordering or clamping them
 * into minScale..maxScale.
 */
package com.ixvevan.client.util;

/**
 * Zoom range, zoom speed and starting zoom of a TouchHelper.
 */
public class TouchConfig {

    private float minScale;
    private float maxScale;
    private float scaleSpeed;
    private float currentScale;

    public TouchConfig(float minScale, float maxScale, float scaleSpeed, float currentScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.scaleSpeed = scaleSpeed;
        this.currentScale = currentScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getScaleSpeed() {
        return scaleSpeed;
    }

    public float getCurrentScale() {
        return currentScale;
    }
}

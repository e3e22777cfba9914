package com.ixvevan.client.util;

/**
 * Limits of a pinch on the fisheye view: the scale stays within minScale..maxScale, and
 * scaleSpeed multiplies the change of the finger distance.
 */
public class PinchConfig360 {

    private float minScale = 1.0f;
    private float maxScale = 4.0f;
    private float scaleSpeed = 1.0f;

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getScaleSpeed() {
        return scaleSpeed;
    }
}

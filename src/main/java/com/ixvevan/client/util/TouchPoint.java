package com.ixvevan.client.util;

/**
 * Offset of a one-finger drag from where it began; GestureHandler adds each scroll step to it.
 */
public class TouchPoint {

    public float x;
    public float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

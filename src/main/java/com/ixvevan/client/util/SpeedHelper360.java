package com.ixvevan.client.util;

/**
 * Speed of a drag on the fisheye view, in pixels per second along each axis.
 */
public class SpeedHelper360 {

    private float speedX;
    private float speedY;

    public SpeedHelper360(float speedX, float speedY) {
        this.speedX = speedX;
        this.speedY = speedY;
    }

    public float getSpeedX() {
        return speedX;
    }

    public float getSpeedY() {
        return speedY;
    }
}

package com.ixvevan.client.bean;

import android.graphics.Point;

/**
 * The image circle of a fisheye stream: its radius and centre in video pixels.
 */
public class VideoCircleInfo {
    private int radius;
    private Point center1;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Point getCenter1() {
        return center1;
    }

    public void setCenter1(Point center1) {
        this.center1 = center1;
    }
}

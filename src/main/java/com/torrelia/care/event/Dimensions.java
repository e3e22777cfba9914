package com.torrelia.care.event;

/**
 * EventBus event for an SD-card answer: width is the code (1036), height the total and left the
 * free size in MB, top the HmError code.
 */
public class Dimensions {
    private int width;
    private int height;
    private int left;
    private int top;

    public Dimensions(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}

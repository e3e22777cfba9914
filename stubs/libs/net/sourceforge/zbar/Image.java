/*
 * Replacement for zbar's Java API (net.sourceforge.zbar.Image), written for this build; it is not
 * zbar itself. A frame to scan: its size, its bytes (the first width * height bytes are the
 * luminance plane, as in "Y800" / "GREY" and in the camera's NV21 frames) and the crop to scan.
 */
package net.sourceforge.zbar;

public class Image {

    private final int width;
    private final int height;
    private byte[] data;
    private int cropX;
    private int cropY;
    private int cropWidth;
    private int cropHeight;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.cropWidth = width;
        this.cropHeight = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** Limits the scan to the rectangle at (x, y) of size width x height. */
    public void setCrop(int x, int y, int width, int height) {
        this.cropX = x;
        this.cropY = y;
        this.cropWidth = width;
        this.cropHeight = height;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    byte[] getData() {
        return data;
    }

    int getCropX() {
        return cropX;
    }

    int getCropY() {
        return cropY;
    }

    int getCropWidth() {
        return cropWidth;
    }

    int getCropHeight() {
        return cropHeight;
    }
}

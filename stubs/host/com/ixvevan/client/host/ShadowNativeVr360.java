// Stand-in for the native camera/cloud library (not the library itself): NativeVr360's native
// methods (the fisheye renderer), kept in HostMedia.vr.
package com.ixvevan.client.host;

import com.ixvevan.client.host.HostMedia.Vr;
import com.ixvevan.client.jni.NativeVr360;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric there is no GL to draw with: the renderer's state (projection mode, view size,
 * the last texture's size and fisheye degree, touches) is what it keeps, for a test to read.
 */
@Implements(value = NativeVr360.class, isInAndroidSdk = false)
public class ShadowNativeVr360 {

    private static Vr vr() {
        return HostMedia.get().vr;
    }

    private static void touch(String what) {
        Vr v = vr();
        synchronized (v) {
            v.touches.add(what);
        }
    }

    @Implementation
    protected void doubleClick() {
        Vr v = vr();
        synchronized (v) {
            v.doubleClicks++;
        }
    }

    @Implementation
    protected void display() {
        Vr v = vr();
        synchronized (v) {
            v.displays++;
        }
    }

    @Implementation
    protected void update() {
        Vr v = vr();
        synchronized (v) {
            v.updates++;
        }
    }

    @Implementation
    protected void setSize(float width, float height) {
        Vr v = vr();
        synchronized (v) {
            v.width = width;
            v.height = height;
        }
    }

    @Implementation
    protected void setProjectionMode(int projectionMode) {
        Vr v = vr();
        synchronized (v) {
            v.projectionMode = projectionMode;
        }
    }

    @Implementation
    protected void handleTouch(float dX, float dY, float dZ, float k, int action) {
        touch("touch:" + dX + "," + dY + "," + dZ + "," + k + "," + action);
    }

    @Implementation
    protected void handleClick(float x, float y, int action) {
        touch("click:" + x + "," + y + "," + action);
    }

    @Implementation
    protected void handleDoubleClick(float x, float y, int action) {
        touch("doubleClick:" + x + "," + y + "," + action);
    }

    @Implementation
    protected void handlePinScale(float k, boolean bx, int action) {
        touch("pinch:" + k + "," + bx + "," + action);
    }

    /** The renderer starts: its scale and projection mode. */
    @Implementation
    protected void VRRenderManager(float k, int projectionMode) {
        Vr v = vr();
        synchronized (v) {
            v.scale = k;
            v.projectionMode = projectionMode;
        }
    }

    @Implementation
    protected void enableAutoCruise(boolean s) {
        Vr v = vr();
        synchronized (v) {
            v.autoCruise = s;
        }
    }

    @Implementation
    protected void updateTexture(int width, int height, int plane, float k, byte[] yData, byte[] uData, byte[] vData) {
        Vr v = vr();
        synchronized (v) {
            v.textures++;
            v.textureWidth = width;
            v.textureHeight = height;
            v.fisheyeDegree = k;
        }
    }
}

/*
 * Exposes a native VR renderer through one lazily created shared instance. It keeps no Java state,
 * and each method goes straight to native code. HMMediaViewRender360 drives it from its GL
 * callbacks: VRRenderManager on surface creation, setSize on resize, and updateTexture then
 * display per frame.
 */
package com.ixvevan.client.jni;

public class NativeVr360 {

    private static NativeVr360 instance = null;

    public static NativeVr360 getInstance() {
        if (instance == null) {
            instance = new NativeVr360();
        }

        return instance;
    }

    private NativeVr360() {

    }

    public native void doubleClick();

    public native void display();

    public native void update();

    public native void setSize(float width, float height);

    public native void setProjectionMode(int projectionMode);

    public native void handleTouch(float dX, float dY, float dZ, float k, int action);

    public native void handleClick(float x, float y, int action);

    public native void handleDoubleClick(float x, float y, int action);

    public native void handlePinScale(float k, boolean bx, int action);

    public native void VRRenderManager(float k, int projectionMode);

    public native void enableAutoCruise(boolean s);

    public native void updateTexture(int width, int height, int plane, float k, byte[] yData, byte[] uData,  byte[] vData);
}

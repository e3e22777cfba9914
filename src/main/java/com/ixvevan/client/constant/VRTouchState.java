/*
 * Maps each touch phase to the int code the native VR side takes, and back. Codes are 0 began, 1
 * moved and 2 end, so decoding never fails.
 */
package com.ixvevan.client.constant;

/**
 * Touch phase handed to NativeVr360.handleTouch.
 */
public enum VRTouchState {
    VRTouchStateBegan(0),
    VRTouchStateMoved(1),
    VRTouchStateEnd(2);

    private int value;

    private VRTouchState(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as VRTouchStateEnd.
     */
    public static VRTouchState valueOfInt(int value) {
        // Only 0 and 1 are matched; every other code, negative ones included, falls through to the
        // end phase.
        switch (value) {
            case 0:
                return VRTouchStateBegan;
            case 1:
                return VRTouchStateMoved;
            default:
                return VRTouchStateEnd;
        }
    }
}

/*
 * Maps seven VR projection modes to ints 1 through 7 and back, and valueOfInt inverts intValue for
 * those seven ints only.
 */
package com.ixvevan.client.constant;

public enum VRProjectionMode {
    VRProjectionModeDome180(1),
    VRProjectionModeDome180Cylinder(2),
    VRProjectionModeDome180TwoPlan(3),
    VRProjectionModeDome180FourScreen(4),
    VRProjectionModeSideHemisphere(5),
    VRProjectionModeSideHemisphereSquare(6),
    VRProjectionModeGlobal(7);

    private int value;

    private VRProjectionMode(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VRProjectionMode valueOfInt(int v) {
        switch (v) {
            case 1:
                return VRProjectionModeDome180;
            case 2:
                return VRProjectionModeDome180Cylinder;
            case 3:
                return VRProjectionModeDome180TwoPlan;
            case 4:
                return VRProjectionModeDome180FourScreen;
            case 5:
                return VRProjectionModeSideHemisphere;
            case 6:
                return VRProjectionModeSideHemisphereSquare;
            case 7:
                return VRProjectionModeGlobal;
            // Unmatched ints, including 0 and negatives, fall back to VRProjectionModeDome180, so
            // valueOfInt(9).intValue() returns 1 and the result cannot tell an unknown mode from a
            // genuine 1.
            default:
                return VRProjectionModeDome180;
        }
    }
}

package com.ixvevan.client.constant;

/**
 * Preset scenes of a device.
 */
public enum SceneID {
    NO_MODE(0), //无模式
    HOME(1), //在家
    AWAY(2), //离家
    SLEEP(3); //睡眠

    private int value;

    private SceneID(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as NO_MODE.
     */
    public static SceneID valueOfInt(int value) {
        switch (value) {
            case 1:
                return HOME;
            case 2:
                return AWAY;
            case 3:
                return SLEEP;
            default:
                return NO_MODE;
        }
    }
}

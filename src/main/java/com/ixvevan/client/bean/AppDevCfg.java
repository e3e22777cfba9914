/*
 * Holds four device capability flags as plain booleans that callers set and read; no method
 * derives one flag from another.
 */
package com.ixvevan.client.bean;

/**
 * What a device supports, as the app needs to know it (PTZ, SD-card recording, lights).
 */
public class AppDevCfg {
    /**
     * Every flag starts false, so a freshly made instance reports no PTZ, no SD-card recording and
     * no lights until the setters run.
     */
    private boolean supportPtz;
    private boolean supportRd; //支持SD卡录像
    private boolean supportMultiLight;
    private boolean supportIRLed;

    public boolean isSupportPtz() {
        return supportPtz;
    }

    public void setSupportPtz(boolean supportPtz) {
        this.supportPtz = supportPtz;
    }

    public boolean isSupportRd() {
        return supportRd;
    }

    public void setSupportRd(boolean supportRd) {
        this.supportRd = supportRd;
    }

    public boolean isSupportMultiLight() {
        return supportMultiLight;
    }

    public void setSupportMultiLight(boolean supportMultiLight) {
        this.supportMultiLight = supportMultiLight;
    }

    public boolean isSupportIRLed() {
        return supportIRLed;
    }

    public void setSupportIRLed(boolean supportIRLed) {
        this.supportIRLed = supportIRLed;
    }
}

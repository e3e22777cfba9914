/*
 * Plain stand-in for Google Analytics v3's GAServiceManager (com.google.analytics.tracking.android),
 * written for this build; it is not the library. There are no queued hits to dispatch.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

    private static final GAServiceManager instance = new GAServiceManager();

    public static GAServiceManager getInstance() {
        return instance;
    }

    /** How often queued hits would be sent; none are queued. */
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }

    /** Would send the queued hits now; none are queued. */
    public void dispatchLocalHits() {
    }
}

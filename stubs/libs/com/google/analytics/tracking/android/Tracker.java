/*
 * Plain stand-in for Google Analytics v3's Tracker (com.google.analytics.tracking.android),
 * written for this build; it is not the library and sends no hit.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    /** The service would queue the hit for dispatch; there is no service, so it is dropped. */
    public void send(Map<String, String> params) {
    }
}

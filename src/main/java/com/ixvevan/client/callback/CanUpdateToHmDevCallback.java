package com.ixvevan.client.callback;

/**
 * List of devices that can be upgraded by hand, as a JSON string.
 */
public interface CanUpdateToHmDevCallback {
    void onGetCanUpdateToHmDevice(String param);
}

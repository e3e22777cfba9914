package com.ixvevan.client.callback;

/**
 * The group list of the user changed.
 */
public interface GroupStateChangeCallback {
    void onGroupStateChange();
}

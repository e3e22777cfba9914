package com.torrelia.framwork.callback;

/**
 * Runs once the requested permission is held.
 */
public interface PermissionCallback2 {

    void onPermissionGranted();
}

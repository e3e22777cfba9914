package com.torrelia.framwork.callback;

/**
 * The two buttons of a dialog that asks before a permission request: go on (onGranted) or not
 * (onDenied).
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}

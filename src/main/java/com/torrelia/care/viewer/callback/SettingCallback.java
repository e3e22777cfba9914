package com.torrelia.care.viewer.callback;

/**
 * Outcome of a setting sent to a device: onSuccess once accepted, onFail otherwise.
 */
public interface SettingCallback {

    void onSuccess();

    void onFail();
}

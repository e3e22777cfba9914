package com.torrelia.care.viewer.manager;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.callback.SettingCallback;

/**
 * Turns a camera's light on for a number of minutes. The SDK (HmSDK and its native layer) offers
 * no call that sets such a timed light (only the IR mode, through setCamIRMode), so the request
 * cannot be sent and is reported as failed.
 */
public class DeviceLightController {
    private static final String TAG = "DeviceLightController";

    private final String deviceId;
    private SettingCallback callback;

    public DeviceLightController(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    public void openLight(int minutes) {
        HmLog.e(TAG, "openLight(" + minutes + ") for " + deviceId + ": the SDK has no timed light call");
        callback.onFail();
    }
}

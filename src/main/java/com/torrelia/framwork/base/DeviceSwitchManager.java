package com.torrelia.framwork.base;

import android.os.Handler;
import android.os.Looper;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.constant.DevicePresenceState;
import com.torrelia.care.viewer.cache.DeviceManager;

/**
 * Makes sure a camera is awake before a setting is sent to it: a camera that is online already
 * answers at once; otherwise its presence is watched until it comes online, for at most
 * AWAKE_TIMEOUT_MILLIS. The callback is called once, on the main thread. awakeDevice,
 * wakeUpDevice and switchDevice are the same call.
 */
public class DeviceSwitchManager {

	private static final long AWAKE_TIMEOUT_MILLIS = 15000;

	private static DeviceSwitchManager instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Success with the id of the device that woke, or failure. A caller overrides one pair; each
	 * method passes on to the next form, so whichever pair is overridden is called.
	 */
	public interface DeviceSwitchCallback {

		default void onAwakeSuccess(String deviceId) {
			onWakeSuccess(deviceId);
		}

		default void onWakeSuccess(String deviceId) {
			onSwitchSuccess(deviceId);
		}

		default void onSwitchSuccess(String deviceId) {
		}

		default void onAwakeFailed() {
			onWakeFailed();
		}

		default void onWakeFailed() {
			onSwitchFailed();
		}

		default void onSwitchFailed() {
		}
	}

	public static synchronized DeviceSwitchManager getInstance() {
		if (instance == null) {
			instance = new DeviceSwitchManager();
		}
		return instance;
	}

	public void awakeDevice(final String deviceId, final DeviceSwitchCallback callback) {
		if (DeviceManager.getInstance().isDeviceOnline(deviceId)) {
			callback.onAwakeSuccess(deviceId);
			return;
		}
		final boolean[] done = new boolean[1];
		final DeviceStateListener[] listener = new DeviceStateListener[1];
		final Runnable timeout = () -> {
			if (!done[0]) {
				done[0] = true;
				HmSDK.getInstance().removeDeviceStateListener(listener[0]);
				callback.onAwakeFailed();
			}
		};
		listener[0] = (groupId, changedDeviceId, state) -> {
			if (!deviceId.equals(changedDeviceId)
					|| (state != DevicePresenceState.ONLINE && state != DevicePresenceState.CANUSE)) {
				return;
			}
			handler.post(() -> {
				if (!done[0]) {
					done[0] = true;
					handler.removeCallbacks(timeout);
					HmSDK.getInstance().removeDeviceStateListener(listener[0]);
					callback.onAwakeSuccess(changedDeviceId);
				}
			});
		};
		HmSDK.getInstance().addDeviceStateListener(listener[0]);
		handler.postDelayed(timeout, AWAKE_TIMEOUT_MILLIS);
	}

	public void wakeUpDevice(String deviceId, DeviceSwitchCallback callback) {
		awakeDevice(deviceId, callback);
	}

	public void switchDevice(String deviceId, DeviceSwitchCallback callback) {
		awakeDevice(deviceId, callback);
	}
}

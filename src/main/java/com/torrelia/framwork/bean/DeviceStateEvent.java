package com.torrelia.framwork.bean;

/**
 * EventBus event for a device's presence change: its group, the device and the new
 * DevicePresenceState value.
 */
public class DeviceStateEvent {

	private final String groupId;

	private final String deviceId;

	private final int deviceState;

	public DeviceStateEvent(String groupId, String deviceId, int deviceState) {
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.deviceState = deviceState;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getDeviceState() {
		return deviceState;
	}
}

/*
 * Singleton bridge between the SDK's firmware-update callbacks and the app's EventBus. The request
 * methods pass a device ID straight to the SDK. Each SDK callback is logged and reposted as an
 * UpdateInfo, ResultInfo or UpdateState event. The instance registers itself with the SDK when it
 * is created. unregisterCallback removes that registration and drops the cached instance, so a
 * later getInstance builds and registers a fresh one.
 */
package com.torrelia.care.viewer.cache;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.UpdateCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.ixvevan.client.constant.UpdateStatus;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.UpdateInfo;
import com.torrelia.care.event.ResultInfo;
import com.torrelia.care.event.UpdateState;

import org.greenrobot.eventbus.EventBus;

public class FirmwareUpdateManager implements UpdateCallback {
	private final String tag = FirmwareUpdateManager.class.getSimpleName();
	private HmSDK sdk = HmSDK.getInstance();

	private FirmwareUpdateManager() {
		// Registration happens when an instance is created by getInstance. After unregisterCallback
		// the cached instance is dropped, so the next getInstance call registers a new one.
		sdk.addUpdateCallback(this);
	}

	private static FirmwareUpdateManager instance;

	public static synchronized FirmwareUpdateManager getInstance() {

		if (null == instance) {
			instance = new FirmwareUpdateManager();
		}
		return instance;
	}

	/**
	 * The static field is cleared only when it still points here, so an old instance that
	 * unregisters late cannot discard a newer registered one.
	 */
	public void unregisterCallback() {
		sdk.removeUpdateCallback(this);
		synchronized (FirmwareUpdateManager.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}

	/**
	 * 检测设备版本信息
	 */
	public void checkDeviceVersion(String deviceID) {
		sdk.checkVersion(deviceID);
	}

	/**
	 * 下载设备版本信息
	 */
	public void downloadDeviceVersion(String deviceID) {
		sdk.downVersion(deviceID);
	}

	/**
	 * 取消下载版本信息
	 */
	public void cancelDeviceDownload(String deviceId) {
		sdk.cancelDownVersion(deviceId);
	}

	/**
	 * 安装固件
	 */
	public void updateDeviceVersion(String deviceId) {
		sdk.updateVersion(deviceId);
	}

	/**
	 * 获取可升级的设备及对应的版本信息
	 */
	public void getUpgradableDevices() {
		sdk.getCanUpdateToHmDevList();
	}

	/**
	 * Answer to checkDeviceVersion, forwarded with every field unchanged so subscribers get the
	 * error together with the version and package size.
	 */
	@Override
	public void onCheckVersionNotice(String deviceId, UpdateMode mode, String newVersion,
			int packageSize, HmError hmError) {
		HmLog.i(tag, "onCheckVersionNotice: deviceId:" + deviceId + ",updateMode:" + mode
				+ ",newVersion:" + newVersion + ",packageSize:" + packageSize + ",error:"
				+ hmError);
		EventBus.getDefault().post(
				new UpdateInfo(deviceId, mode, newVersion, packageSize,
						hmError));
	}

	@Override
	public void onDownloadVersionStatus(String deviceId, int percent, HmError hmError) {
		HmLog.i(tag, "onDownloadVersionStatus: deviceId:" + deviceId + ",value:" + percent
				+ ",error:" + hmError);
		EventBus.getDefault().post( new ResultInfo(deviceId, percent, hmError));
	}

	@Override
	public void onUpdateVersionStatus(String deviceId, UpdateStatus status, int percent,
			HmError hmError) {
		HmLog.i(tag, "onUpdateVersionStatus: deviceId:" + deviceId + ",status:" + status
				+ ",value:" + percent + ",error:" + hmError);
		EventBus.getDefault().post( new UpdateState(deviceId, status, percent, hmError));
	}

}

package com.torrelia.framwork.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.ChargePackageInfo;
import com.torrelia.care.viewer.cache.ChargeManager;

import java.util.List;

/**
 * A camera's cloud service as the settings and message screens ask about it, answered from the
 * device's charge packages (ChargeManager).
 */
public class CloudServiceManager {

	private static CloudServiceManager instance;

	public static synchronized CloudServiceManager getInstance() {
		if (instance == null) {
			instance = new CloudServiceManager();
		}
		return instance;
	}

	/**
	 * Whether a cloud package of the device is in effect.
	 */
	public boolean hasCloudService(String deviceId) {
		return ChargeManager.getInstance().hasEffectivePackage(deviceId);
	}

	/**
	 * Whether any cloud package was bought for the device, in effect or not: one the cloud has
	 * started (it has a start time). The cloud also lists packages never bought.
	 */
	public boolean hasCloudOrder(Context context, String deviceId) {
		List<ChargePackageInfo> packages = HmSDK.getInstance().getAllChargePackageInfo(deviceId);
		for (int i = 0; packages != null && i < packages.size(); i++) {
			if (!TextUtils.isEmpty(packages.get(i).getStartTime())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the device's events of day (yyyy-MM-dd) are within its storage days.
	 */
	public boolean canQueryDay(String deviceId, String day) {
		return ChargeManager.getInstance().canQueryEvent(deviceId, day);
	}

	/**
	 * 1 while a cloud package is in effect, 0 when none is (never bought or expired).
	 */
	public int getServiceState(String deviceId) {
		return hasCloudService(deviceId) ? 1 : 0;
	}
}

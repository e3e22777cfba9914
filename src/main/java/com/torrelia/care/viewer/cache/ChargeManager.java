/*
 * Answers billing questions for a device: whether a package is in effect, that package's id and
 * start time, and how many days of cloud or event storage the current charge info allows. Most
 * answers come from DeviceConfigCache, but the package id list comes straight from the SDK. Event
 * queries combine the event storage days with a date difference to decide whether a chosen day can
 * be searched. An empty device id gives the default answer: false, 0, INVALID_PACKAGE_ID, an empty
 * string or an empty list.
 */
package com.torrelia.care.viewer.cache;

import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.ChargeInfo;
import com.ixvevan.client.bean.ChargePackageInfo;
import com.ixvevan.client.bean.CloudChargeInfo;
import com.ixvevan.client.bean.EventChargeInfo;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.framwork.utiles.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChargeManager {
    public static final int CHARGE_TYPE_CLOUD = 1;
    public static final int CHARGE_TYPE_EVENT = 2;
    public static final int CHARGE_TYPE_PACKAGE = 3;
    /**
     * Sentinel that getEffectivePackageId returns when no package in the cached list is in effect
     * or the device id is empty.
     */
    public static final int INVALID_PACKAGE_ID = -99;
    private static ChargeManager instance;
    private final String TAG = ChargeManager.class.getSimpleName();

    public static ChargeManager getInstance() {
        if (instance == null) {
            instance = new ChargeManager();
        }
        return instance;
    }

    public boolean hasEffectivePackage(final String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            List<ChargePackageInfo> infos = DeviceConfigCache.getInstance().getConfig(deviceId).getChargePackageInfoList();
            if (infos != null && infos.size() > 0) {
                // Returns on the first package in effect and skips null entries.
                for (ChargePackageInfo info : infos) {
                    if (info != null && info.isInEffect()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int getCloudStorageDay(final String deviceId) {
        int day = 0;
        if (!TextUtils.isEmpty(deviceId)) {
            ChargeInfo chargeInfo = DeviceConfigCache.getInstance().getConfig(deviceId).getCurChargeInfo();
            if (chargeInfo != null) {
                CloudChargeInfo cloudChargeInfo = chargeInfo.getCloudChargeInfo();
                // The storage days count only when cloud charging is supported. Otherwise the
                // answer stays 0.
                if (cloudChargeInfo != null && cloudChargeInfo.isSupport()) {
                    day = cloudChargeInfo.getStorageDay();
                }
            }
        }
        return day;
    }

    public int getEventStorageDay(final String deviceId) {
        int day = 0;
        if (!TextUtils.isEmpty(deviceId)) {
            ChargeInfo chargeInfo = DeviceConfigCache.getInstance().getConfig(deviceId).getCurChargeInfo();
            if (chargeInfo != null) {
                EventChargeInfo eventChargeInfo = chargeInfo.getEventChargeInfo();
                if (eventChargeInfo != null && eventChargeInfo.isSupport()) {
                    day = eventChargeInfo.getStorageDay();
                }
            }
        }
        return day;
    }

    public int getEffectivePackageId(final String deviceId) {
        int id = INVALID_PACKAGE_ID;
        if (!TextUtils.isEmpty(deviceId)) {
            List<ChargePackageInfo> list = DeviceConfigCache.getInstance().getConfig(deviceId).getChargePackageInfoList();
            if (list != null && list.size() > 0) {
                // Takes the first package in effect, in list order. getEffectiveStartTime uses the
                // same rule, so both describe the same package.
                for (ChargePackageInfo info : list) {
                    if (info.isInEffect()) {
                        id = info.getPackageId();
                        break;
                    }
                }
            }
        }
        return id;
    }

    public String getEffectiveStartTime(final String deviceId) {
        String startTime = "";
        if (!TextUtils.isEmpty(deviceId)) {
            List<ChargePackageInfo> list = DeviceConfigCache.getInstance().getConfig(deviceId).getChargePackageInfoList();
            if (list != null && list.size() > 0) {
                for (ChargePackageInfo info : list) {
                    if (info.isInEffect()) {
                        startTime = info.getStartTime();
                        break;
                    }
                }
            }
        }
        return startTime;
    }

    public List<Integer> getPackageIds(final String deviceId) {
        List<Integer> list = new ArrayList<Integer>();
        List<ChargePackageInfo> devicePackageList;
        if (!TextUtils.isEmpty(deviceId)) {
            // The list comes from the SDK rather than the cache, and every returned package id is
            // collected whether or not it is in effect.
            devicePackageList = HmSDK.getInstance().getAllChargePackageInfo(deviceId);
            if (devicePackageList != null && devicePackageList.size() > 0) {
                for (int index = 0; index < devicePackageList.size(); index++) {
                    list.add(devicePackageList.get(index).getPackageId());
                }
            }
        }
        return list;
    }

    /**
     * A device with 7 event storage days gives 6. Zero or negative storage days give 0.
     */
    public int getQueryableDays(final String deviceId) {
        int days = ChargeManager.getInstance().getEventStorageDay(deviceId);
        if (days > 0) {
            return days - 1;
        } else {
            return 0;
        }
    }

    public boolean canQueryEvent(final String deviceId, final String selectDay) {
        int days = getQueryableDays(deviceId);
        // cnt is the day distance between now and selectDay, parsed as yyyy-MM-dd. With 6
        // queryable days, counts 0 through 6 pass, which is 7 days in all, and any negative count
        // fails.
        int cnt = DateUtils.daysBetween(new Date(), selectDay, "yyyy-MM-dd");
        HmLog.i(TAG, "canQueryEvent deviceId" + deviceId + ",selectDay:" + selectDay + ",selectCount:" + cnt + ",canQueryCount:" + days);
        if (cnt >= 0 && cnt <= days) {
            return true;
        } else {
            return false;
        }
    }
}

/*
 * Keeps UserConfig objects fetched from the SDK in an in-memory map behind a lazily created
 * singleton. The get methods return a cached entry when the key is non-empty and present.
 * Otherwise they call the matching refresh method, which always queries the SDK, stores the new
 * config under the key and returns it. Owner and share configs live in one map, so deviceIds and
 * shareIDs share a key space, and clear empties it so the next calls fetch fresh data.
 */
package com.torrelia.care.dao;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.UserVCardInfo;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.CareViewerApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取ShareUserInfo、OwnerVCardInfo的接口，增加了本地缓存
 */
public class UserConfigCache {
    private static UserConfigCache instance = null;
    private final String tag = UserConfigCache.class.getSimpleName();
    private HmSDK sdk = null;
    private Map<String, UserConfig> userConfigs = new HashMap<String, UserConfig>(0);

    private UserConfigCache() {
        sdk = HmSDK.getInstance();
    }

    public static UserConfigCache getInstance() {
        if (instance == null) {
            instance = new UserConfigCache();
        }
        return instance;
    }

    public UserConfig getOwnerConfig(String deviceId) {
        UserConfig config = null;
        // An empty or null id skips the lookup and always refreshes.
        if (!TextUtils.isEmpty(deviceId)) {
            config = userConfigs.get(deviceId);
        }
        if (null != config) {
            return config;
        } else {
            return refreshOwnerConfig(deviceId);
        }
    }

    public UserConfig getShareConfig(String shareID) {
        UserConfig config = null;
        if (!TextUtils.isEmpty(shareID)) {
            config = userConfigs.get(shareID);
        }
        if (null != config) {
            return config;
        } else {
            return refreshShareConfig(shareID);
        }
    }

    /**
     * The owner account and vCard are fetched without using deviceId, which serves only as the
     * cache key, so each device's entry holds the owner data current at its fetch time.
     */
    public UserConfig refreshOwnerConfig(String deviceId) {
        UserConfig userConfig = new UserConfig();
        AccountInfo account = sdk.getAccountInfo();
        Log.i(tag, "refreshOwnerUserConfig: getZone:" + account.getZone());
        UserVCardInfo info = sdk.getOwnerVCardInfo();
        userConfig.setOwnerAccountInfo(account);
        userConfig.setOwnerVCardInfo(info);
        userConfigs.put(deviceId, userConfig);
        return userConfig;
    }

    public UserConfig refreshShareConfig(String shareID) {
        UserConfig userConfig = new UserConfig();
        UserVCardInfo info = sdk.getShareUserInfo(shareID);
        userConfig.setShareVCardInfo(info);
        // A null share info is still cached, so later getShareConfig calls return it without
        // asking the SDK again; only refreshShareConfig retries.
        if (null != info) {
            String nickName = info.getNickname();
			/** 以shareID为key,昵称为value存入SharedPreferences **/
            SharedPreferences sp = CareViewerApplication.getGlobalContext().getSharedPreferences("", 0);
            // commit writes synchronously, and a missing nickname is stored as an empty value so
            // the key still exists.
            sp.edit().putString(shareID, TextUtils.isEmpty(nickName) ? "" : nickName).commit();
        }
        userConfigs.put(shareID, userConfig);
        return userConfig;
    }

    public void clear() {
        userConfigs.clear();
    }

}

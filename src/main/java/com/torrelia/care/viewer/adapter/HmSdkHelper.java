/*
 * A lazily built, process-wide singleton that loads the native libraries, initialises and starts
 * the SDK, sets up crash reporting, and relays SDK callbacks into the app. Configuration updates
 * refresh the matching part of the device or user config cache, and some of them post a GenericBox
 * event on EventBus. Presence changes are stored in the device cache and posted as ItemInfo
 * events. Construction also schedules a one-off task five seconds later that sets delayStateFlag
 * and posts event 1044; scheduleGetState restarts that timer. release() removes the state, auth
 * and user-config listeners, cancels the timer, destroys the SDK and clears the singleton, so a
 * later getInstance builds a new one.
 */
package com.torrelia.care.viewer.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.DeviceConfigUpdateCallback;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.callback.SelfAuthStateListener;
import com.ixvevan.client.callback.UserCfgUpdateCallback;
import com.ixvevan.client.constant.DeviceCfgItem;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.ServerStatus;
import com.ixvevan.client.constant.UserCfgItem;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.ItemInfo;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.message.CloudEventManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.PrefUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Hm SDK初始化的辅助类
 */

public class HmSdkHelper implements DeviceConfigUpdateCallback, DeviceStateListener, SelfAuthStateListener, UserCfgUpdateCallback {

    private final String tag = "HmSDKHelper";
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread, unless release() cancels it first or a later scheduleGetState
     * replaces it.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            HmLog.i(tag, "delay getState!");
            delayStateFlag = true;
            EventBus.getDefault().post(new GenericBox(1044));
        }
    };
    /**
     * Static and public so other code can check whether the delayed step has run. clearDelayFlag
     * resets it during construction.
     */
    public static boolean delayStateFlag = false;
    private Context context;
    private CrashReport.UserStrategy userStrategy;
    private HmSDK hmSdk;
    private static HmSdkHelper instance = null;
    private SharedPreferences preferences;

    /**
     * Native libraries load before the SDK instance is fetched and initialised. All listeners are
     * registered before start(), so they are in place when the SDK begins running.
     */
    private HmSdkHelper(Context context) {
        // Load failures are caught inside and recorded only in hasInitSDK; construction carries on
        // either way.
        loadNativeLibs();
        hmSdk = HmSDK.getInstance();
        HmLog.i(tag, "SDK init sucess");
        this.context = context;
        preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        hmSdk.init(context, AccountCodec.getAccount(context), PrefUtil.getPref(context), PrefUtil.getPref(context, StoragePaths.rootDir));
        userStrategy = new CrashReport.UserStrategy(context);
        // The callback returns the default extra crash data unchanged.
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback(){
            @Override public Map<String, String>onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack){
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy);
        hmSdk.setDevRegionInf(CommonUtils.getRegionInfo(context));
        hmSdk.setAuthInfo("YOUR_AUTH_ID_1", "YOUR_AUTH_ID_2", "YOUR_AUTH_ID_3");
        hmSdk.setDebugEnable(true);
        hmSdk.addDeviceStateListener(this);
        hmSdk.setDeviceConfigUpdateCallback(this);
        hmSdk.addSelfAuthStateListener(this);
        hmSdk.addUserCfgUpdateCallback(this);
        CloudEventManager.getInstance();
        hmSdk.start();
        clearDelayFlag();
        scheduleGetState();
        HmLog.i(tag, "device : " + android.os.Build.BRAND + " "
                + android.os.Build.MODEL + " sdk : " + android.os.Build.VERSION.RELEASE + " abi : " + Build.CPU_ABI.toLowerCase());
    }

    /**
     * Later calls ignore their context argument and return the existing instance until release()
     * clears it.
     */
    public static HmSdkHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HmSdkHelper(context);
        }
        return instance;
    }

    public void release() {
        hmSdk.removeDeviceStateListener(this);
        hmSdk.removeSelfAuthStateListener(this);
        hmSdk.removeUserCfgUpdateCallback(this);
        handler.removeCallbacks(delayRunnable);
        hmSdk.destroy();
        instance = null;
    }

    /**
     * Libraries load in this fixed order. The first failure skips all the rest and sets hasInitSDK
     * to false. Throwable is caught because a missing library raises UnsatisfiedLinkError, which
     * is an Error rather than an Exception.
     */
    private void loadNativeLibs() {
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("avcodec");
            System.loadLibrary("avdevice");
            System.loadLibrary("avfilter");
            System.loadLibrary("avformat");
            System.loadLibrary("avutil");
            System.loadLibrary("swresample");
            System.loadLibrary("swscale");
            System.loadLibrary("hm_sdk");
            System.loadLibrary("vr360");
            System.loadLibrary("hm_sa");
            System.loadLibrary("hm_audio");
            CareViewerApplication.hasInitSDK = true;
        } catch (Throwable e) {
            CareViewerApplication.hasInitSDK = false;
            e.printStackTrace();
        }
    }

    /**
     * Each item refreshes only its own part of the cached config, while ALL reloads the whole
     * config. DEVINF and CHARGEPACKAGE post event 1031 and DAC posts event 1052; the other items
     * update the cache silently. Items not listed here are ignored.
     */
    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItem deviceCfgItem) {
        HmLog.e("onDeviceConfigUpdate", "deviceId is =" + deviceId + ",,,," + deviceCfgItem);
        switch (deviceCfgItem) {
            case ALL:
                DeviceConfigCache.getInstance().loadConfig(deviceId);
                break;
            case DEVINF:
                DeviceConfigCache.getInstance().refreshDeviceInfo(deviceId);
                EventBus.getDefault().post(new GenericBox(1031));
                break;
            case DEFAULTCHARGEINF:
                DeviceConfigCache.getInstance().refreshDefaultChargeInfo(deviceId);
                break;
            case CURCHARGEINF:
                DeviceConfigCache.getInstance().refreshCurChargeInfo(deviceId);
                break;
            case CAMIF:
                DeviceConfigCache.getInstance().refreshCameraInfos(deviceId);
                break;
            case MICIF:
                DeviceConfigCache.getInstance().refreshMicInfos(deviceId);
                break;
            case DAC:
                DeviceConfigCache.getInstance().refreshDacInfos(deviceId);
                EventBus.getDefault().post(new GenericBox(1052));
                break;
            case SCENE:
                DeviceConfigCache.getInstance().refreshSceneInfos(deviceId);
                break;
            case CHARGEPACKAGE:
                DeviceConfigCache.getInstance().refreshChargePackageInfos(deviceId);
                EventBus.getDefault().post(new GenericBox(1031));
                break;
            case APPDEVCFG:
                DeviceConfigCache.getInstance().refreshAppDevCfg(deviceId);
                break;
        }
    }

    /**
     * The item is only logged; the whole shared config for that user is refreshed.
     */
    @Override
    public void onUserCfgUpdate(String sharedUserId, UserCfgItem userCfgItem) {
        Log.i("HmSDKHelper", "onUserCfgUpdate: userCfgItem:" + userCfgItem);
        UserConfigCache.getInstance().refreshShareConfig(sharedUserId);
    }

    /**
     * Refreshes the config of the user currently signed in to the SDK, whatever the item is.
     */
    @Override
    public void onOwnerCfgUpdate(UserCfgItem userCfgItem) {
        Log.i("HmSDKHelper", "onOwnerCfgUpdate: userCfgItem:" + userCfgItem);
        UserConfigCache.getInstance().refreshOwnerConfig(hmSdk.getUsrId());
    }

    /**
     * The presence value is stored before the event is posted, so subscribers that read the cache
     * see the new state.
     */
    @Override
    public void onDeviceStateChange(String userId, String deviceId, DevicePresenceState devicePresenceState) {
        HmLog.i(tag, "onDeviceStateChange groupId:" + userId + ",deviceId:" + deviceId
                + ",devicePresenceState:" + devicePresenceState.intValue());
        DeviceConfigCache.getInstance().putInt(deviceId, devicePresenceState.intValue());
        EventBus.getDefault().post(new ItemInfo(userId, deviceId, devicePresenceState.intValue()));
    }

    @Override
    public void onSelfAuthStateChange(ServerStatus serverStatus, HmError hmError) {
        //状态为中断并且错误信息为token失效的情况
        if (serverStatus == ServerStatus.INTERUPT &&
                hmError == HmError.HM_ERR_USERTOKEN_INVALID) {
            HmLog.e(tag, "--------------token_invalid------------------");
            // commit() writes synchronously, so the preferences are already cleared when the
            // broadcast is sent.
            preferences.edit().clear().commit();
            context.sendBroadcast(new Intent("type_user_token_invalid"));
        }
    }

    public void clearDelayFlag() {
        delayStateFlag = false;
    }

    /**
     * Cancelling first means repeated calls restart the 5000 ms countdown rather than queueing
     * several runs.
     */
    public void scheduleGetState() {
        handler.removeCallbacks(delayRunnable);
        handler.postDelayed(delayRunnable, 5 * 1000);
    }
}

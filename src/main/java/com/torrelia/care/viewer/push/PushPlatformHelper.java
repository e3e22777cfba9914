/*
 * Static entry points each start one vendor's push service, and all but Huawei's pass the
 * activity's application context to the vendor SDK. The OPPO and vivo callbacks store their token
 * in PushHandler under their own platform constant. Huawei's connect and getToken handlers only
 * log result codes, and the Xiaomi and GeTui methods only register. A successful result code is 0
 * for both OPPO and vivo.
 */
package com.torrelia.care.viewer.push;

import android.app.Activity;
import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.igexin.sdk.PushManager;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.mediapush.GeTuiIntentService_;
import com.torrelia.care.viewer.mediapush.GeTuiPushService;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.AppConstants;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Starts the push service of the phone's vendor (PushHandler.selectPushPlatform picks it) and hands
 * its token to the cloud through PushHandler.setPushToken. Xiaomi's token arrives in MiPushReceiver
 * and GeTui's in GeTuiIntentService; OPPO and vivo answer here.
 */
public class PushPlatformHelper {
    private static final String TAG = "PushPlatformHelper";

    /**
     * App credentials for Xiaomi registration; the OPPO pair below goes to the Heytap register
     * call.
     */
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    private static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    private static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * Registration takes the application context, so it is not tied to the activity that calls it.
     */
    public static void initMiPush(Activity context) {
        MiPushClient.registerPush(context.getApplicationContext(), MI_APP_ID, MI_APP_KEY);
    }

    public static void unregisterMiPush(Activity context) {
        MiPushClient.unregisterPush(context.getApplicationContext());
    }

    public static void initHuaWeiPush(Activity context) {
        // HMSAgent is given the Activity itself, unlike every other platform here.
        HMSAgent.init(context);
        HMSAgent.connect(context, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                HmLog.i(TAG, "HMS connect: " + rst);
                // The token is requested after connect reports, whatever rst is; the handler here
                // logs only the return code.
                HMSAgent.Push.getToken(new GetTokenHandler() {
                    @Override
                    public void onResult(int rtnCode) {
                        HmLog.i(TAG, "HMS getToken: " + rtnCode);
                    }
                });
            }
        });
    }

    public static void initOppoPush(Activity context) {
        final Context appContext = context.getApplicationContext();
        HeytapPushManager.init(appContext, false);
        HeytapPushManager.register(appContext, OPPO_APP_KEY, OPPO_APP_SECRET, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                // Only responseCode 0 stores registerID as the OPPO token; any other code is
                // logged and nothing is stored.
                if (responseCode == 0) {
                    PushHandler.getInstance(appContext).setPushToken(PushHandler.PUSH_PLATFORM_OPPO, registerID);
                } else {
                    HmLog.e(TAG, "OPPO register: " + responseCode);
                }
            }

            @Override
            public void onUnRegister(int responseCode) {
                HmLog.i(TAG, "OPPO unregister: " + responseCode);
            }
        });
    }

    public static void initVivoPush(Activity context) {
        final Context appContext = context.getApplicationContext();
        final PushClient pushClient = PushClient.getInstance(appContext);
        // initialize runs before turnOnPush, on the same client instance whose reg id is read
        // later.
        pushClient.initialize();
        pushClient.turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 0) {
                    // The reg id is read from the client when the state arrives, not passed in by
                    // the callback.
                    PushHandler.getInstance(appContext).setPushToken(PushHandler.PUSH_PLATFORM_VIVO, pushClient.getRegId());
                } else {
                    HmLog.e(TAG, "vivo turnOnPush: " + state);
                }
            }
        });
    }

    /** GeTui: its client id arrives in GeTuiIntentService.onReceiveClientId, which sets it once. */
    public static void initDefaultPush(Activity context) {
        // The flag is set before the GeTui SDK is started.
        AppConstants.enabledFlag = true;
        PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiPushService.class);
        // Both GeTui calls take the application context.
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), GeTuiIntentService_.class);
    }
}

package v2;

import android.app.Activity;

import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushManager;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.RomChecker.Rom;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import rom.RomDetector;

/**
 * Stops the push service that PushPlatformHelper started, for the ROMs that PushHandler doesn't
 * handle itself (Xiaomi and Huawei): OPPO, vivo, and GeTui on the others.
 */
public final class PushUnregisterHelper {
    public static final PushUnregisterHelper INSTANCE = new PushUnregisterHelper();
    private static final String TAG = "PushUnregisterHelper";

    private PushUnregisterHelper() {
    }

    public void unregisterPush(Activity context) {
        Rom rom = RomDetector.getRom();
        if (rom == Rom.ColorOS) {
            HeytapPushManager.unRegister();
        } else if (rom == Rom.FuntouchOS) {
            PushClient.getInstance(context.getApplicationContext()).turnOffPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    HmLog.i(TAG, "vivo turnOffPush: " + state);
                }
            });
        } else {
            PushManager.getInstance().turnOffPush(context.getApplicationContext());
        }
    }
}

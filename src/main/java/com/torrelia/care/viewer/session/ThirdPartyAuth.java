/*
 * Requests a user's profile from one ShareSDK platform and reports the outcome on the main thread.
 * Set the platform name and the listener, then call authorize. It looks up the platform; if an
 * authorization is already valid, it clears that account and stops without a callback. Otherwise
 * it turns SSO off, attaches a listener and calls showUser. The listener forwards action-8 results
 * as messages to a main-looper handler, whose handleMessage unpacks them and calls the
 * LoginCallback, passing nulls on cancel or error.
 */
package com.torrelia.care.viewer.session;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.ixvevan.client.internal.HmLog;

import java.util.HashMap;

public class ThirdPartyAuth implements Handler.Callback {

    private final String TAG = ThirdPartyAuth.class.getSimpleName();
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;

    private String platformName;
    private LoginCallback listener;
    private Handler handler;

    public ThirdPartyAuth() {
        // Bound to the main looper, so the listener's callback runs on the UI thread whichever
        // thread the platform reports on.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    public void authorize() {
        // A missing name or an unknown platform returns without a callback.
        if (platformName == null) return;

        Platform weibo = ShareSDK.getPlatform(platformName);
        if (weibo == null) {
            return;
        }

        // An authorization that is already valid is removed and no request is made, so this call
        // produces no result for the listener.
        if (weibo.isAuthValid()) {
            weibo.removeAccount(true);
            return;
        }
        weibo.SSOSetting(false);

        // Only action 8, the user info request started by showUser, is forwarded
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platformImpl, int action, HashMap<String, Object> optionalInfo) {
                if (action != 8) return;
                Message msg = new Message();
                msg.what = MSG_AUTH_COMPLETE;
                msg.arg2 = action;

                // The platform name and the returned profile map travel together as a two-element
                // array, unpacked in the same order in handleMessage.
                Object[] objs = new Object[2];
                objs[0] = platformImpl.getName();
                objs[1] = optionalInfo;
                msg.obj = objs;

                handler.sendMessage(msg);
            }

            @Override
            public void onError(Platform platformImpl, int action, Throwable t) {
                if (action == 8) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    msg.obj = t;

                    handler.sendMessage(msg);
                }

                // Stack traces are printed for errors from every action, not only action 8.
                t.printStackTrace();
            }

            @Override
            public void onCancel(Platform platformImpl, int action) {
                if (action != 8) return;

                Message msg = new Message();
                msg.what = MSG_AUTH_CANCEL;
                msg.arg2 = action;
                // msg.obj holds the platform itself, which is used only for the log text.
                msg.obj = platformImpl;

                handler.sendMessage(msg);
            }
        });
        weibo.showUser(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        String text;
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                // 取消
                text = "MSG_AUTH_CANCEL:" + msg.obj.toString();
                HmLog.i(TAG, text);

                if (listener != null) {
                    listener.onAuthResult(null, null);
                }
            }
            break;
            case MSG_AUTH_ERROR: {
                // 失败
                Throwable throwable = (Throwable) msg.obj;
                text = "MSG_AUTH_ERROR:" + throwable.getMessage();
                HmLog.i(TAG, text);

                throwable.printStackTrace();

                if (listener != null) {
                    listener.onAuthResult(null, null);
                }
            }
            break;
            case MSG_AUTH_COMPLETE: {
                // 成功
                text = "MSG_AUTH_COMPLETE:" + msg.obj.toString();
                HmLog.i(TAG, text);

                // Index 0 is the platform name and index 1 is the profile map, as packed in
                // onComplete.
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];

                if (listener != null) {
                    listener.onAuthResult(platform, res);
                }
            }
            break;
        }
        return false;
    }
}

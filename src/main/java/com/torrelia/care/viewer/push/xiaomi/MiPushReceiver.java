/*
 * Receives Xiaomi push callbacks. Registration results store the returned id and pass it to
 * PushHandler as the push token. Notification taps are parsed into a MediaPushBean and routed to
 * the splash screen, to NotificationManager's alarm path or to PushHandler. Arrival and
 * pass-through messages are ignored, and permission requests are logged after the base class
 * handles them.
 */
package com.torrelia.care.viewer.push.xiaomi;

import android.content.Context;
import android.util.Log;

import com.ixvevan.client.constant.PushType;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.network.JsonSerializer;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {

    private final String TAG = MiPushReceiver.class.getSimpleName();
    /**
     * Last registration id reported by a successful register command; both result callbacks write
     * it.
     */
    private String mRegId;

    public MiPushReceiver() {
    }

    /**
     * Joins the entries with a leading space and a space after each one, e.g. {"a","b"} gives " a
     * b "; it builds the permission log line.
     */
    public String arrayToString(String[] array) {
        String result = " ";
        for (String anArray : array) {
            result += anArray + " ";
        }
        return result;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument holds the registration id; it is null when the argument list
        // is null or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            // Only a successful register command updates the token. A failed registration is not
            // logged, while any other command logs its reason.
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
                PushHandler.getInstance(context).setPushToken("4", mRegId);
            }
        } else {
            Log.e(TAG, "onCommandResult: " + message.getReason());
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (message==null){
            // 设置推送跳转
            PushHandler.getInstance(context).startSplashActivity();
        }else {
            // Content that does not parse to a bean with media_info opens the splash screen.
            MediaPushBean mediaPushBean = JsonSerializer.fromJson(message.getContent(), MediaPushBean.class);
            // A media type of -1 is treated like a missing payload and also opens the splash
            // screen.
            if (mediaPushBean == null || mediaPushBean.getMedia_info() == null || mediaPushBean.getMedia_info().getType() == -1) {
                // 设置推送跳转
                PushHandler.getInstance(context).startSplashActivity();
            } else if (mediaPushBean.getMedia_info().getPushmode() != PushType.PUSH_GIF.intValue() && PushHandler.getInstance(context).getMotionSwitch(mediaPushBean.getMedia_info().getDid())) {
                // Non-GIF pushes for a device whose motion switch is on go to NotificationManager,
                // keyed by device id, media type and message id, instead of to PushHandler.
                NotificationManager.getInstance().alarmMsgFromPush(context, mediaPushBean.getMedia_info().getDid(), mediaPushBean.getMedia_info().getType(), mediaPushBean.getMedia_info().getId());
            } else {
                // The remaining pushes (GIF mode, or motion switch off) get the notification's
                // title and description copied in before PushHandler takes them.
                mediaPushBean.getMedia_info().setTitle(message.getTitle());
                mediaPushBean.getMedia_info().setBody(message.getDescription());
                PushHandler.getInstance(context).handlePushMessage(mediaPushBean, true);
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // This is the same handling as in onCommandResult, so whichever callback reports the
        // register result stores the token.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                mRegId = cmdArg1;
                PushHandler.getInstance(context).setPushToken("4", mRegId);
            }
        } else {
            Log.e(TAG, "onReceiveRegisterResult: " + message.getReason());
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // The base implementation runs first; this override only adds a log of the requested
        // permissions.
        super.onRequirePermissions(context, permissions);
        Log.e(TAG, "onRequirePermissions is called. need permission" + arrayToString(permissions));
    }
}

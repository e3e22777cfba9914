/*
 * Handles taps on vivo push notifications by parsing the notification's skip content as a
 * MediaPushBean and choosing where the tap leads. A media type of -1 or a payload without
 * media_info opens the splash screen. A non-GIF push for a device whose motion switch is on goes
 * to NotificationManager's alarm path. Everything else is passed to PushHandler along with the
 * notification's title and text.
 */
package com.torrelia.care.viewer.push.vivo;

import android.content.Context;

import com.ixvevan.client.constant.PushType;
import com.ixvevan.client.internal.HmLog;
import com.hm.base.BaseApplication;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.network.JsonSerializer;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * Push Client implement of PushMessageReceiver, so you can get push relative
 * information.
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        try {
            String sptDataMessage = msg.getSkipContent();
            HmLog.i(TAG, "processMessage: sptDataMessage:" + msg.toString());
            // The skip content carries the JSON payload; any exception thrown while parsing or
            // routing is caught below and only printed, so the tap then does nothing.
            MediaPushBean mediaPushBean = JsonSerializer
                    .fromJson(sptDataMessage, MediaPushBean.class);
            if (mediaPushBean != null && mediaPushBean.getMedia_info() != null && mediaPushBean.getMedia_info().getType() == -1) {
                // 设置推送跳转
                PushHandler.getInstance(context).startSplashActivity();
            } else if ((mediaPushBean != null && mediaPushBean.getMedia_info() != null) && mediaPushBean.getMedia_info().getPushmode() != PushType.PUSH_GIF.intValue() && PushHandler.getInstance(BaseApplication.getInstance()).getMotionSwitch(mediaPushBean.getMedia_info().getDid())) {
                NotificationManager.getInstance().alarmMsgFromPush(BaseApplication.getInstance(), mediaPushBean.getMedia_info().getDid(), mediaPushBean.getMedia_info().getType(), mediaPushBean.getMedia_info().getId());
            } else if (mediaPushBean == null || mediaPushBean.getMedia_info() == null) {
                PushHandler.getInstance(context).startSplashActivity();
            } else {
                // The title and body the user saw on the notification are copied into media_info
                // before PushHandler handles it.
                mediaPushBean.getMedia_info().setTitle(msg.getTitle());
                mediaPushBean.getMedia_info().setBody(msg.getContent());
                PushHandler.getInstance(context).handlePushMessage(mediaPushBean, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
    }
}

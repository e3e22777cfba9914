/*
 * Decodes the JSON content of an OPPO data message into a MediaPushBean and sends it down one
 * path: the splash page, a device alarm notification, or general handling by PushHandler with the
 * message title and description copied in.
 */
package com.torrelia.care.push.oppo

import android.content.Context
import com.ixvevan.client.constant.PushType
import com.heytap.msp.push.service.DataMessageCallbackService
import com.torrelia.care.viewer.push.mediapush.MediaPushBean
import com.torrelia.care.viewer.push.mediapush.NotificationManager
import com.torrelia.care.viewer.push.mediapush.PushHandler
import com.torrelia.care.network.JsonSerializer
import com.heytap.msp.push.mode.DataMessage

/**
 * 功能详细描述: OPPO平台厂商入口
 */
class OppoPushMessageService : DataMessageCallbackService() {
    override fun processMessage(context: Context, dataMessage: DataMessage) {
        super.processMessage(context.applicationContext, dataMessage)
        val mediaPushBean = JsonSerializer.fromJson(dataMessage.content,
            MediaPushBean::class.java) as MediaPushBean
        when {
            // This check comes first, so a type of -1 opens the splash page even when the pushmode
            // would otherwise lead to an alarm.
            mediaPushBean.media_info != null && mediaPushBean.media_info.type == -1 -> {//type等于-1时打开封面页
                PushHandler.getInstance(context).startSplashActivity();
                return;
            }
            // A non-GIF push whose device switch is on ends at the alarm. If the switch is off,
            // the pushmode is GIF, or media_info is null, control falls through to general
            // handling.
            mediaPushBean.media_info != null && mediaPushBean.media_info.pushmode != PushType.PUSH_GIF.intValue() -> {
                if (PushHandler.getInstance(this)
                        .getMotionSwitch(mediaPushBean.media_info.did)
                ) //设备推送开关
                {
                    NotificationManager.getInstance().alarmMsgFromPush(this,
                        mediaPushBean.media_info.did,
                        mediaPushBean.media_info.type,
                        mediaPushBean.media_info.id)
                    return
                }
            }
        }
        // When media_info is null, these assignments are skipped and the bean is passed on as
        // parsed.
        mediaPushBean.media_info?.title = dataMessage.title
        mediaPushBean.media_info?.body = dataMessage.description
        PushHandler.getInstance(context).handlePushMessage(mediaPushBean, true);
        return

    }
}

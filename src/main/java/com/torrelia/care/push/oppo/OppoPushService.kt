/*
 * Follows the same routing for the compatible OPPO callback: the message JSON becomes a
 * MediaPushBean that opens the splash page, raises an alarm for its device, or goes to PushHandler
 * with the title and description filled in.
 */
package com.torrelia.care.push.oppo

import android.content.Context
import com.ixvevan.client.constant.PushType
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.torrelia.care.viewer.push.mediapush.MediaPushBean
import com.torrelia.care.viewer.push.mediapush.NotificationManager
import com.torrelia.care.viewer.push.mediapush.PushHandler
import com.torrelia.care.network.JsonSerializer
import com.heytap.msp.push.mode.DataMessage

/**
 * 功能详细描述: OPPO平台厂商入口
 */
class OppoPushService : CompatibleDataMessageCallbackService() {
    // 该函数在OPPO推送平台收到应用的透传消息后被调用
    override fun processMessage(context: Context, dataMessage: DataMessage) {
        super.processMessage(context.applicationContext, dataMessage)
        val mediaPushBean = JsonSerializer.fromJson(dataMessage.content,
            MediaPushBean::class.java) as MediaPushBean
        when {
            // A type of -1 takes precedence over every other field, including pushmode.
            mediaPushBean.media_info != null && mediaPushBean.media_info.type == -1 -> {//type等于-1时打开封面页
                PushHandler.getInstance(context).startSplashActivity();
                return;
            }
            // For example, a non-GIF push whose did has its motion switch on stops at the alarm.
            // With the switch off, it drops to the general path below.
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
        // Reached when media_info is null, the pushmode is GIF, or the switch is off. A null
        // media_info skips these assignments.
        mediaPushBean.media_info?.title = dataMessage.title
        mediaPushBean.media_info?.body = dataMessage.description
        PushHandler.getInstance(context).handlePushMessage(mediaPushBean, true);
        return
    }
}

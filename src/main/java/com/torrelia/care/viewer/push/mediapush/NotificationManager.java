package com.torrelia.care.viewer.push.mediapush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ixvevan.client.constant.DACDevice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.main.AlarmMsgActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the alarm notification of a push whose device has the full-screen alert on (the vendor
 * receivers call alarmMsgFromPush), on the channel "push" that CareViewerApplication creates. Its
 * intent opens AlarmMsgActivity for that device and event type. Event types in the ignore list
 * post nothing.
 */
public class NotificationManager {
    private static NotificationManager instance;

    /** DAC types that are switch states, not alarms: the built-in IR light and light. */
    private final List<Integer> ignoreEventList = new ArrayList<>();

    private NotificationManager() {
        ignoreEventList.add(DACDevice.INNER_IRLED.intValue());
        ignoreEventList.add(DACDevice.INNER_LIGHT.intValue());
    }

    public static synchronized NotificationManager getInstance() {
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    public List<Integer> getIgnoreEventList() {
        return ignoreEventList;
    }

    /**
     * @param deviceId  the camera the alarm comes from
     * @param eventType its DAC type (DACDevice)
     * @param eventId   the event's id; it is also the notification's id, so a repeated push of one
     *                  event replaces its notification
     */
    public void alarmMsgFromPush(Context context, String deviceId, int eventType, long eventId) {
        if (ignoreEventList.contains(eventType)) {
            return;
        }
        android.app.NotificationManager manager = (android.app.NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        String deviceName = DeviceManager.getInstance().getDeviceName(deviceId);
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.getString(R.string.default_new_device_name);
        }
        String text;
        if (eventType == DACDevice.DOORBELL.intValue() || eventType == DACDevice.INNER_DOORBELL.intValue()) {
            text = context.getString(R.string.doorbell_label);
        } else if (eventType == DACDevice.MOTION.intValue() || eventType == DACDevice.HUMAN_DETECT.intValue()) {
            text = context.getString(R.string.alarm_motion_detect_label);
        } else {
            text = context.getString(R.string.setting_alarm_notification_label);
        }
        Intent intent = new Intent(context, AlarmMsgActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("eventType", eventType);
        intent.putExtra("from_push", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int notificationId = (int) eventId;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "push")
                .setContentTitle(deviceName)
                .setContentText(text)
                .setTicker(text)
                .setSmallIcon(R.drawable.push_small)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(notificationId, builder.build());
    }
}

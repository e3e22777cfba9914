/*
 * Query results arrive with the request id of their call and an HmError. The notify method has no
 * request id, only a device, a channel and a string.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.constant.HmError;
import java.util.List;

/**
 * Cloud event calendar, event list and new-event notices.
 */
public interface CloudEventCallback {
    void onGetCloudEventCalendar(int requestId, List<CalendarInfo> calendarList, HmError error);

    void onGetCloudEventList(int requestId, List<Event> eventList, HmError error);

    void onNewCloudEventNotify(String deviceId, int channel, String param);
}

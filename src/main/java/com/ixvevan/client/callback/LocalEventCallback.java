/*
 * Has the same shape as the cloud event callback, for the SD card: query results pair a request id
 * with an HmError, and notices carry a device, a channel and a string.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.constant.HmError;
import java.util.List;

/**
 * SD-card event calendar, event list and new-event notices.
 */
public interface LocalEventCallback {
    void onGetLocalEventCalendar(int requestId, List<CalendarInfo> calendarList, HmError error);

    void onGetLocalEventList(int requestId, List<Event> eventList, HmError error);

    void onNewLocalEventNotify(String deviceId, int channel, String param);
}

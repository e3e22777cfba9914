/*
 * Implemented by the host to receive the timeline view's icon path, calendar, event list,
 * progress-dialog and toast requests.
 */
package com.torrelia.care.viewer.timeLine;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;

import java.util.List;

public interface TimeLineViewCallback {

    void onGetIconPath(String iconPath);

    void onGetTimeLineCalendar(List<CalendarInfo> calendarInfoList);

    void onGetTimeLineEvent(List<Event> eventList);

    void onShowProgressDialog();

    void onDismissProgressDialog();

    void onShowToast(String str);

}

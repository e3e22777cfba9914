/*
 * Keeps one shared manager for local event calendars and event lists from the media SDK, handling
 * one device at a time. queryCalendar and queryEvents each send a request and remember only its
 * id. The matching callback stores the result and posts a GenericBox on the EventBus, and answers
 * carrying any other id are ignored, so only the latest request of each kind counts. Screens read
 * getCalendars and getEvents after the post.
 */
package com.torrelia.care.viewer.message;

import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.callback.LocalEventCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.RecordInfo;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.framwork.utiles.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalEventManager implements LocalEventCallback {
    private final String TAG = "LocalEventManager";
    private static LocalEventManager instance = null;
    private Media media;
    /**
     * Id of the latest event-list request; each queryEvents call replaces it.
     */
    private int eventRequestId;
    private int calendarRequestId;
    private Map<String, List<CalendarInfo>> calendars = new HashMap<>();
    private String deviceId;
    /**
     * Device of the latest calendar request, kept apart from deviceId so a later queryEvents call
     * cannot change which device the calendar answer is filed under.
     */
    private String calendarDeviceId;
    /**
     * Exact type the event-list answer is filtered to.
     */
    private int eventType;
    private List<Event> events = new ArrayList<>();
    private RecordInfo localEventInfo;

    private LocalEventManager() {
        media = HmSDK.getInstance().getMedia();
        media.addLocalEventCallback(this);
        localEventInfo = new RecordInfo();
    }

    public static LocalEventManager getInstance() {
        if (instance == null) {
            instance = new LocalEventManager();
        }
        return instance;
    }

    public List<Event> getEvents() {
        return events;
    }

    public Map<String, List<CalendarInfo>> getCalendars() {
        return calendars;
    }

    /**
     * The start date lies queryDay days before today, as yyyy-MM-dd. The device id is kept with
     * the calendar request, so the answer is filed under this device.
     */
    public void queryCalendar(String deviceId) {
        this.deviceId = deviceId;
        this.calendarDeviceId = deviceId;
        int queryDay = ChargeManager.getInstance().getQueryableDays(deviceId);
        HmLog.i(TAG, "calculateQueryCount deviceId:" + deviceId + ",queryDay:" + queryDay);
        String currentDate = DateUtils.formatDate("yyyy-MM-dd", DateUtils.addDays(new Date(), -queryDay));
        calendarRequestId = media.getLocalEventCalender(deviceId, currentDate);
    }

    /**
     * Clears earlier events at once, so getEvents stays empty until the answer arrives.
     */
    public void queryEvents(String deviceId, int eventType, String date) {
        this.deviceId = deviceId;
        this.eventType = eventType;
        events.clear();
        eventRequestId = media.getLocalEventList(deviceId, date);
    }

    @Override
    public void onGetLocalEventCalendar(int requestId, List<CalendarInfo> calendarList, HmError hmError) {
        HmLog.i(TAG, "onGetLocalEventCalendar: requestId:" + requestId + ",hmError:" + hmError);
        if (calendarRequestId == requestId) {
            if (calendarList != null && calendarList.size() > 0) {
                for (CalendarInfo calendarInfo : calendarList) {
                    HmLog.i(TAG, "onGetLocalEventCalendar: " + calendarInfo.getDay());
                }
            }
            calendars.put(calendarDeviceId, calendarList);
            EventBus.getDefault().postSticky(new GenericBox(1047));
        }
    }

    @Override
    public void onGetLocalEventList(int requestId, List<Event> eventList, HmError hmError) {
        HmLog.i(TAG, "onGetLocalEventList: requestId:" + requestId + ",hmError:" + hmError);
        if (eventRequestId == requestId) {
            for (int i = 0, len = eventList.size(); i < len; i++) {
                Event event = eventList.get(i);
                if (event.getEventType() == eventType) {
                    events.add(event);
                }
            }
            EventBus.getDefault().post(new GenericBox(1049));
        }
    }

    @Override
    public void onNewLocalEventNotify(String nickname, int age, String email) {
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(email)) {
            localEventInfo.setNickname(nickname);
            localEventInfo.setAge(age);
            localEventInfo.setEmail(email);
            EventBus.getDefault().post(localEventInfo);
        }
    }
}

/*
 * Keeps one shared manager that asks the media SDK for cloud event calendars and event lists, and
 * collects the answers that arrive later through its callbacks. refreshCalendars sends one
 * calendar request per device and keeps each request id with its device id. queryEvents picks one
 * of four query paths by device and type, and keeps the ids of the requests it still waits for.
 * The callbacks fill the shared calendars map and events list, then post a GenericBox on the
 * EventBus once no request of that kind is pending. A new query clears the earlier results, so the
 * order is: query, wait for the post, then read getCalendars or getEvents.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.callback.CloudEventCallback;
import com.ixvevan.client.constant.EventType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.ProfileInfo;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.utiles.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudEventManager implements CloudEventCallback {
    private final String TAG = "CloudEventManager";
    private static CloudEventManager instance = null;
    private Media media;
    /**
     * Maps each unanswered calendar request id to its device id; entries go as answers arrive, and
     * an empty map means every calendar is in.
     */
    private Map<Integer, String> pendingRequests = new HashMap<>();
    /**
     * Set by the query path; true makes onGetCloudEventList keep only events of queryType.
     */
    private boolean filterByType;
    private boolean hasDeviceMatch;
    private Map<String, List<CalendarInfo>> calendars = new HashMap<>();
    private List<Event> events = new ArrayList<>();
    /**
     * Ids of event-list requests still unanswered for the current query; queryEvents empties it
     * before sending new ones.
     */
    private List<Integer> requestIds = new ArrayList<>();
    private int queryType;
    private SharedPreferences prefs;
    private ProfileInfo cloudEventInfo;

    /**
     * Registers this object as the SDK's cloud event callback when the single instance is built,
     * so every later answer reaches it.
     */
    private CloudEventManager() {
        media = HmSDK.getInstance().getMedia();
        media.addCloudEventCallback(this);
        prefs = CareViewerApplication.getGlobalContext().getSharedPreferences("", Context.MODE_PRIVATE);
        cloudEventInfo = new ProfileInfo();
    }

    /**
     * The first call builds the instance; later calls return the same one.
     */
    public static CloudEventManager getInstance() {
        if (instance == null) {
            instance = new CloudEventManager();
        }
        return instance;
    }

    /**
     * The same instance as getInstance(); the manager reads the application context itself.
     */
    public static CloudEventManager getInstance(Context context) {
        return getInstance();
    }

    /**
     * Called with the refreshed device list: the calendars of those devices are fetched again.
     */
    public void setDeviceList(List<Device> deviceList) {
        refreshCalendars(deviceList);
    }

    public List<Event> getEvents() {
        return events;
    }

    public Map<String, List<CalendarInfo>> getCalendars() {
        return calendars;
    }

    /**
     * Clears earlier calendars, events and pending ids before sending, so an answer whose id is no
     * longer pending is not stored. For each device the start date lies getQueryableDays days
     * before today; for example 7 gives the date seven days ago as yyyy-MM-dd. With a null or
     * empty list nothing is requested, and two GenericBox events are posted at once, the first one
     * sticky.
     */
    public void refreshCalendars(List<Device> deviceList) {
        calendars.clear();
        events.clear();
        pendingRequests.clear();
        if (deviceList != null && deviceList.size() > 0) {
            for (Device device : deviceList) {
                int queryDay = ChargeManager.getInstance().getQueryableDays(device.getDeviceId());
                HmLog.i(TAG, "calculateQueryCount deviceId:" + device.getDeviceId() + ",queryDay:" + queryDay);
                String currentDate = DateUtils.formatDate("yyyy-MM-dd", DateUtils.addDays(new Date(), -queryDay));
                int requestId = media.getCloudEventCalender(device.getDeviceId(), currentDate);
                pendingRequests.put(requestId, device.getDeviceId());
            }
        } else {
            EventBus.getDefault().postSticky(new GenericBox(1042));
            EventBus.getDefault().post(new GenericBox(1041));
        }
    }

    /**
     * Routes on two choices: the adapter's header name stands for all devices, and EventType.ALL
     * means no type filter. Clearing events and requestIds first drops the results and pending ids
     * of any earlier query.
     */
    public void queryEvents(String deviceId, int eventType, String date) {
        events.clear();
        requestIds.clear();
        if (deviceId.equals(MessageDeviceAdapter.HEADER_NAME)) {
            if (eventType == EventType.ALL.intValue()) {
                queryAllDeviceEvents(date);
            } else {
                queryEventsByType(eventType, date);
            }
        } else {
            if (eventType == EventType.ALL.intValue()) {
                queryDeviceEvents(deviceId, date);
            } else {
                queryDeviceEventsByType(deviceId, eventType, date);
            }
        }
    }

    /**
     * Requests one event list for each device in the adapter's list that ChargeManager allows for
     * this day. If the list is empty or no device qualifies, GenericBox 1041 is posted at once,
     * since no callback will come.
     */
    private void queryAllDeviceEvents(String qureyDay) {
        filterByType = false;
        hasDeviceMatch = false;
        if (DeviceListViewAdapter.deviceList != null && DeviceListViewAdapter.deviceList.size() > 0) {
            for (Device device : DeviceListViewAdapter.deviceList) {
                if (ChargeManager.getInstance().canQueryEvent(device.getDeviceId(), qureyDay)) {
                    hasDeviceMatch = true;
                    int requestId = media.getCloudEventList(device.getDeviceId(), qureyDay);
                    requestIds.add(requestId);
                }
            }
        }
        if (!hasDeviceMatch) {
            EventBus.getDefault().post(new GenericBox(1041));
        }
    }

    /**
     * Sends one request only when the id is non-empty and known to DeviceManager, otherwise posts
     * 1041 at once. Unlike the all-device path, ChargeManager is not asked here.
     */
    private void queryDeviceEvents(String deviceId, String qureyDay) {
        filterByType = false;
        if (!TextUtils.isEmpty(deviceId) && DeviceManager.getInstance().containsDevice(deviceId)) {
            int requestId = media.getCloudEventList(deviceId, qureyDay);
            requestIds.add(requestId);
        } else {
            EventBus.getDefault().post(new GenericBox(1041));
        }
    }

    /**
     * Same device loop as queryAllDeviceEvents, but it also records queryType so the callback
     * keeps only that type.
     */
    private void queryEventsByType(int eventType, String qureyDay) {
        filterByType = true;
        hasDeviceMatch = false;
        queryType = eventType;
        if (DeviceListViewAdapter.deviceList != null && DeviceListViewAdapter.deviceList.size() > 0) {
            for (Device device : DeviceListViewAdapter.deviceList) {
                if (ChargeManager.getInstance().canQueryEvent(device.getDeviceId(), qureyDay)) {
                    hasDeviceMatch = true;
                    int requestId = media.getCloudEventList(device.getDeviceId(), qureyDay);
                    requestIds.add(requestId);
                }
            }
        }
        if (!hasDeviceMatch) {
            EventBus.getDefault().post(new GenericBox(1041));
        }

    }

    private void queryDeviceEventsByType(String deviceId, int eventType, String qureyDay) {
        filterByType = true;
        queryType = eventType;
        if (!TextUtils.isEmpty(deviceId) && DeviceManager.getInstance().containsDevice(deviceId)) {
            int requestId = media.getCloudEventList(deviceId, qureyDay);
            requestIds.add(requestId);
        } else {
            EventBus.getDefault().post(new GenericBox(1041));
        }
    }

    /**
     * An error is only logged; the list, null or empty included, is stored under the device of a
     * pending id. The completion check runs for every answer, matched or not, and posts a sticky
     * 1014 whenever no calendar request is left.
     */
    @Override
    public void onGetCloudEventCalendar(int requestId, List<CalendarInfo> calendarList, HmError hmError) {
        HmLog.i(TAG, "onGetCloudEventCalendar: requestId:" + requestId + ",hmError:" + hmError);
        if (calendarList != null && calendarList.size() > 0) {
            for (CalendarInfo calendarInfo : calendarList) {
                HmLog.i(TAG, "onGetCloudEventCalendar: " + calendarInfo.getDay());
            }
        }
        if (pendingRequests.containsKey(requestId)) {
            String deviceId = pendingRequests.get(requestId);
            calendars.put(deviceId, calendarList);
            pendingRequests.remove(requestId);
        }
        // all calendar requests answered
        if (pendingRequests.size() == 0) {
            EventBus.getDefault().postSticky(new GenericBox(1014));
        }
    }

    /**
     * Answers whose id is not in requestIds are dropped. The Integer cast makes remove drop the id
     * by value rather than by index. Events are filtered by queryType when filterByType is set,
     * else appended whole, so lists from several devices pile up in arrival order.
     */
    @Override
    public void onGetCloudEventList(int requestId, List<Event> eventList, HmError hmError) {
        HmLog.i(TAG, "onGetCloudEventList: requestId:" + requestId + ",hmError:" + hmError);
        if (requestIds.contains(requestId)) {
            requestIds.remove((Integer) requestId);
            if (filterByType) {
                for (Event event : eventList) {
                    if (queryType == EventType.ALL.intValue()) {
                        events.add(event);
                    } else if (event.getEventType() == queryType) {
                        events.add(event);
                    }
                }
            } else {
                events.addAll(eventList);
            }
        }
        // all event list requests answered
        if (requestIds.size() == 0) {
            EventBus.getDefault().post(new GenericBox(1015));
        }
    }

    /**
     * Adds the reported age to a running total kept in preferences under the nickname, while the
     * posted ProfileInfo carries only this call's age. One ProfileInfo object is reused and posted
     * on each notification with a non-empty nickname and email.
     */
    @Override
    public void onNewCloudEventNotify(String nickname, int age, String email) {
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(email)) {
            int totalAge = age + prefs.getInt(nickname, 0);
            prefs.edit().putInt(nickname, totalAge).apply();
            cloudEventInfo.setNickname(nickname);
            cloudEventInfo.setAge(age);
            cloudEventInfo.setEmail(email);
            EventBus.getDefault().post(cloudEventInfo);
        }
    }
}

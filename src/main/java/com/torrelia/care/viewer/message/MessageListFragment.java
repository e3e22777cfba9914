/*
 * Shows one day of device events in a pull-to-refresh list under a three-tab drop-down menu
 * (device, event type, day picked from a calendar). Every change of filter or day goes through
 * queryEvents, which asks the local or cloud event manager and sets queryPending; the answer comes
 * back later as an EventBus message that onGetEventList accepts only while that flag is set, then
 * sorts newest first, drops ignored types and hands to the list adapter. Pulling down moves
 * selectDay one day later and loading more moves it one day earlier, with the tab text and
 * calendar kept in step. Calendar marks come from calendarInfos, a map from device id to days with
 * events, which is filled when the sticky 1014 message arrives. setDevices must run before
 * onCreate, because onCreate picks the manager and the device list from apMode.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.EventType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.main.BaseFragment;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.modelBean.Device;
import com.torrelia.framwork.manager.CloudServiceManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.PreferenceUtils;
import com.torrelia.framwork.utiles.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.event.EventMessage;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.EventNotifyEvent;

/**
 * Shows the event list for one day, filtered by device and event type through a three-tab
 * drop-down menu. It runs in one of two modes: AP mode, which reads events from LocalEventManager
 * for a single device, or cloud mode, which reads from CloudEventManager.
 */
@TypeMarker
public class MessageListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Log tag passed to every HmLog call in this class.
     */
    public static String TAG = "MessageListFragment";

    private SmartRefreshLayout refreshLayout;
    private ListView messageListView;
    private ConstraintLayout noneMessageLayout;
    private TextView noneMessageTextView;

    private ClassicsHeader classicHeader;
    private Context context;
    private DropDownMenu dropDownMenu;
    /**
     * Menu panels in tab order: device list, type list, calendar; DropDownMenu pairs them with
     * tabTitles by index.
     */
    private List<View> menuViews = new ArrayList<>();
    /**
     * Initial tab labels: all devices, all types, and today's day as MM-dd.
     */
    private String[] tabTitles = new String[3];

    private MessageTypeAdapter typeAdapter;
    private MessageDeviceAdapter deviceAdapter;
    private MessageListAdapter messageListAdapter;
    /**
     * Set only in cloud mode by onCreate; stays null in AP mode, where apMessageManager is used
     * instead.
     */
    private CloudEventManager cloudMessageManager;

    /**
     * The day being shown, as yyyy-MM-dd; every query and every day-tab label is built from it.
     */
    private String selectDay;
    /**
     * Today as yyyy-MM-dd; pull-to-refresh will not move selectDay past it, and showDeviceEvents
     * updates it when the date rolls over.
     */
    private String todayDate;
    private String[] monthArray;
    private View calendarLayout;
    private TextView monthText;
    private TextView yearText;
    private ImageButton leftArrowButton;
    private ImageButton rightArrowButton;
    private CalendarView calendarView;
    /**
     * Device id to the days that have events; replaced on message 1014 and read by both
     * scheme-date methods.
     */
    private Map<String, List<CalendarInfo>> calendarInfos = new HashMap<>();
    /**
     * In AP mode the list given to setDevices; in cloud mode onCreate replaces it with
     * DeviceListViewAdapter.deviceList.
     */
    private List<Device> devices = new ArrayList<>(0);
    /**
     * Row last picked in the device menu, where row 0 is all devices; reapplied when a device is
     * renamed (1020).
     */
    private int selectedPosition;
    /**
     * Fetched fresh for each accepted result and read only by the comparator in sortEvents.
     */
    private List<Integer> ignoredEventTypes;
    /**
     * Exists only while onGetEventList sorts and filters; it is set to null again right
     * afterwards.
     */
    private List<Event> removedEvents;
    /**
     * The moment initViews ran, used for todayDate and the day tab's first label.
     */
    private Date today;

    /**
     * Set only in AP mode, by onCreate.
     */
    private LocalEventManager apMessageManager;
    /**
     * Id of the first device passed to setDevices; every AP-mode query and the details screen use
     * it.
     */
    private String apDeviceId;
    /**
     * Becomes true only through setDevices and is never reset, so it selects the manager for the
     * fragment's whole life.
     */
    private boolean apMode;

    /**
     * Sorts newest first by create time. While comparing, it also adds each compared event whose
     * type is in ignoredEventTypes to removedEvents; the same event can be added more than
     * once. The caller removes them afterwards. Both fields must be non-null before this call.
     */
    private void sortEvents(List<Event> eventList) {
        // Set process-wide on each call, before the sort runs.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // The comparator both orders and collects, so the collection depends on which pairs the
        // sort happens to compare.
        Collections.sort(eventList, new Comparator<Event>() {
            @Override
            public int compare(Event event, Event t1) {
                //排序时收集类型在忽略列表中的事件
                if (ignoredEventTypes.contains(event.getEventType())) {
                    removedEvents.add(event);
                }

                if (ignoredEventTypes.contains(t1.getEventType())) {
                    removedEvents.add(t1);
                }

                // Arguments are reversed to sort descending: if event is older than t1, t1
                // compares greater and the result is positive, so event ends up after t1.
                return t1.getCreateTime().compareTo(event.getCreateTime());
            }
        });
    }

    /**
     * Builds a calendar-library day; its toString is used as the map key in the scheme-date
     * methods.
     */
    private Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Builds the calendar panel for the third tab; todayDate must already be set, since it is
     * split here for the header text and the range.
     */
    private void initCalendarView() {
        calendarLayout = LayoutInflater.from(context).inflate(R.layout.message_calendar_layout, null);

        monthText = calendarLayout.findViewById(R.id.calendar_month_text);
        yearText = calendarLayout.findViewById(R.id.calendar_year_text);
        leftArrowButton = calendarLayout.findViewById(R.id.arrow_left_btn);
        rightArrowButton = calendarLayout.findViewById(R.id.arrow_right_btn);
        leftArrowButton.setOnClickListener(this);
        rightArrowButton.setOnClickListener(this);

        calendarView = calendarLayout.findViewById(R.id.calendar_view);
        calendarView.setOnlyCurrentMode();
        // The split gives year, month and day; the first header text keeps any leading zero in the
        // month, while onMonthChange writes the int value without one.
        String[] todays = todayDate.split("-");
        yearText.setText(todays[0]);
        monthText.setText(todays[1]);
        // Allowed range runs from the start of 2000 to today, so later days cannot be picked.
        calendarView.setRange(2000, 1, 1, Integer.parseInt(todays[0]),
                Integer.parseInt(todays[1]), Integer.parseInt(todays[2]));
        calendarView.setSelectSingleMode();
        // Day selection is handled by CalendarSelectListener; the arrow buttons go through
        // onClick.
        calendarView.setOnCalendarSelectListener(new CalendarSelectListener());
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                yearText.setText(String.valueOf(year));
                monthText.setText(String.valueOf(month));
            }
        });
    }

    /**
     * Turns a tapped day into selectDay, the day-tab label and a new query.
     */
    class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
        @Override
        public void onCalendarOutOfRange(Calendar calendar) {

        }

        @Override
        public void onCalendarSelect(Calendar date, boolean isClick) {
            // Only selections reported with isClick true change the day.
            if (isClick) {
                // The substrings below read this string as yyyyMMdd: 0-4 the year, 4-6 the month,
                // 6-8 the day.
                String day = date.toString();

                if (AppUtils.useStampDate()) {
                    try {
                        // MM-dd taken straight from the yyyyMMdd string; any failure is only
                        // printed and the tab keeps its old text.
                        dropDownMenu.setTabText(day.substring(4, 6) + "-" + day.substring(6, 8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dropDownMenu.setTabText(DateUtils.convertFormat(day, "yyyyMMdd", "MM-dd"));
                }

                dropDownMenu.closeMenu(true);
                if (AppUtils.useStampDate()) {
                    try {
                        // Same string rebuilt as yyyy-MM-dd, the form queryEvents and todayDate
                        // use; on failure selectDay keeps its old value.
                        selectDay = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    selectDay = DateUtils.convertFormat(day, "yyyyMMdd", "yyyy-MM-dd");
                }

                // Runs after selectDay is updated, because queryEvents reads it.
                queryEvents();

                // Pulling down from today does not move the day, so the header shows a different
                // pull label for today.
                if (selectDay.equals(todayDate)) {
                    ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
                } else {
                    ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
                }
            }
        }
    }

    /**
     * Pull-down moves one day later and load-more one day earlier; each waits 1000 ms on the
     * layout's handler before acting.
     */
    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the screen during the delay.
                        if (!isAdded()) {
                            return;
                        }
                        HmLog.i(TAG, "setOnRefreshListener, selectDay:" + selectDay);

                        // Today is the upper bound: the refresh is finished without changing the
                        // day or querying.
                        if (selectDay.equals(todayDate)) {
                            ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
                            refreshLayout.finishRefresh();
                            return;
                        }

                        if (AppUtils.useStampDate()) {
                            try {
                                long stamp = HmSDK.getInstance().dateToStamp(selectDay);
                                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day added to the stamp
                                // of selectDay.
                                stamp += 24 * 60 * 60 * 1000;
                                selectDay = HmSDK.getInstance().stampToDate(stamp);
                                // The date string holds date and time separated by a space; only
                                // the date part is kept.
                                selectDay = selectDay.split(" ")[0];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selectDay = DateUtils.addDays(selectDay, "yyyy-MM-dd", 1);
                        }

                        // setTabText writes to whichever tab setCurTabPosition chose; 4 is the
                        // position this code uses for the day label, and -1 is set again once the
                        // text is written.
                        dropDownMenu.setCurTabPosition(4);
                        if (AppUtils.useStampDate()) {
                            try {
                                // substring(5) of yyyy-MM-dd leaves MM-dd.
                                dropDownMenu.setTabText(selectDay.substring(5));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dropDownMenu.setTabText(DateUtils.convertFormat(selectDay, "yyyy-MM-dd", "MM-dd"));
                        }

                        dropDownMenu.setCurTabPosition(-1);
                        // The refresh is finished by onGetEventList, or by the 1041/1046 branches
                        // there, once the query answers.
                        queryEvents();
                        // Keeps the calendar panel on the day now shown.
                        Calendar calendar = parseCalendar(selectDay);
                        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                        if (selectDay.equals(todayDate)) {
                            ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
                        } else {
                            ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
                        }
                    }

                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Posts on the field's layout; the listener's own refreshLayout parameter is not
                // used here.
                MessageListFragment.this.refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moving one day back always leaves a day before today, so the plain pull
                        // label applies.
                        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
                        if (AppUtils.useStampDate()) {
                            try {
                                long stamp = HmSDK.getInstance().dateToStamp(selectDay);
                                // One day, 86,400,000 ms, subtracted from the stamp of selectDay.
                                stamp -= 24 * 60 * 60 * 1000;
                                selectDay = HmSDK.getInstance().stampToDate(stamp);
                                selectDay = selectDay.split(" ")[0];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            selectDay = DateUtils.addDays(selectDay, "yyyy-MM-dd", -1);
                        }

                        HmLog.i(TAG, "setOnLoadMoreListener, selectDay:" + selectDay);
                        dropDownMenu.setCurTabPosition(4);
                        if (AppUtils.useStampDate()) {
                            try {
                                dropDownMenu.setTabText(selectDay.substring(5));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dropDownMenu.setTabText(DateUtils.convertFormat(selectDay, "yyyy-MM-dd", "MM-dd"));
                        }

                        dropDownMenu.setCurTabPosition(-1);
                        queryEvents();
                        Calendar calendar = parseCalendar(selectDay);
                        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                    }

                }, 1000);
            }
        });
    }

    /**
     * Needs context and the three adapters from onCreate; todayDate and selectDay are set first
     * because initCalendarView and the tab labels read them.
     */
    private void initViews(View rootView) {
        today = new Date();
        if (AppUtils.useStampDate()) {
            try {
                todayDate = HmSDK.getInstance().stampToDate(today.getTime()).split(" ")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            todayDate = DateUtils.formatDate("yyyy-MM-dd", today);
        }
        selectDay = todayDate;
        tabTitles[0] = getResources().getString(R.string.message_all_devices_label);
        tabTitles[1] = getResources().getString(R.string.message_all_device_types_label);
        if (AppUtils.useStampDate()) {
            try {
                String todayStamp = HmSDK.getInstance().stampToDate(today.getTime());
                // Characters 5 to 10 of yyyy-MM-dd are MM-dd.
                tabTitles[2] = todayStamp.split(" ")[0].substring(5, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tabTitles[2] = DateUtils.formatDate("MM-dd", today);
        }

        monthArray = getResources().getStringArray(R.array.month_array);

        RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
        // Top padding equals the status bar height so the title bar sits below it.
        titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        dropDownMenu = rootView.findViewById(R.id.dropDownMenu);

        ListView allDevicesListView = new ListView(context);
        // The device panel is filled before it is attached; later changes arrive through message
        // 1029.
        deviceAdapter.updateDeviceList(devices);
        allDevicesListView.setDividerHeight(0);
        allDevicesListView.setAdapter(deviceAdapter);

        ListView allDeviceTypesListView = new ListView(context);
        allDeviceTypesListView.setDividerHeight(0);
        allDeviceTypesListView.setAdapter(typeAdapter);

        initCalendarView();

        menuViews.add(allDevicesListView);
        menuViews.add(allDeviceTypesListView);
        menuViews.add(calendarLayout);
        allDevicesListView.setOnItemClickListener(new DeviceItemClickListener());
        allDeviceTypesListView.setOnItemClickListener(new TypeItemClickListener());

        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.message_content_layout, null);

        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Load-more starts switched off on this layout.
        refreshLayout.setEnableLoadMore(false);

        classicHeader = contentView.findViewById(R.id.classic_header);
        classicHeader.setEnableLastTime(false);

        // These are static fields of the library classes, so the labels apply to every
        // ClassicsHeader and ClassicsFooter in the process; later code changes only the pulling
        // label.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.refresh_header_release_label);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.refresh_header_refreshing_label);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.refresh_header_finish_label);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.refresh_header_failed_label);

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.refresh_footer_pulling_label);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.refresh_footer_release_label);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.refresh_footer_loading_label);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_footer_finish_label);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.refresh_footer_failed_label);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.refresh_footer_nothing_label);

        messageListView = contentView.findViewById(R.id.message_listview);
        noneMessageLayout = contentView.findViewById(R.id.noneMessageView);
        noneMessageTextView = contentView.findViewById(R.id.none_message_tv);
        messageListView.setAdapter(messageListAdapter);
        messageListView.setOnItemClickListener(new EventItemClickListener());

        // Hands the tab titles, the three menu panels and the list content to the menu in one
        // call; the menu then owns their display.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), menuViews, contentView);

        setRefreshListeners();
    }

    /**
     * Opens the details screen for a tapped event that has media to show.
     */
    class EventItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Event event = (Event) messageListAdapter.getItem(i);
            if (event != null) {
                int eventType = event.getEventType();
                //在线、离线事件，不做响应
                if (eventType == EventType.DEVICE_ONLINE.intValue() || eventType == EventType.DEVICE_OFFLINE.intValue()) {
                    return;
                }

                // Opens only with media: a local id while in AP mode, or a cloud image file id in
                // either mode. A cloud-mode event with just a local id returns here.
                if (!((apMode && !TextUtils.isEmpty(event.getLocalEid()))
                        || !TextUtils.isEmpty(event.getCloudImageFileId()))) {
                    return;
                }
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                // putExtra accepts the Event, so it is Serializable or Parcelable; the AP flag and
                // device id tell the details screen where to load from.
                intent.putExtra("intent_event_bean", event);
                intent.putExtra("ap_mode", apMode);
                if (apMode) {
                    intent.putExtra("deviceId", apDeviceId);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Records the chosen row for later rename handling, then applies it.
     */
    class DeviceItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            selectedPosition = i;
            selectDevice(i);
        }
    }

    //设备菜单点击后要调用
    private void selectDevice(int pos) {
        // Marks the row and updates the menu before queryEvents, which reads the adapter's current
        // device.
        deviceAdapter.setCheckItem(pos, dropDownMenu);
        queryEvents();
        String selectedDeviceName = deviceAdapter.getCurrentDevice();
        // The adapter returns the all-devices label for row 0; any other value is handled as a
        // device id and used as the calendarInfos key.
        if (selectedDeviceName.equals(getResources().getString(R.string.message_all_devices_label))) {
            updateSchemeDates();
        } else {
            updateDeviceSchemeDates(selectedDeviceName);
        }
    }

    class TypeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            typeAdapter.setCheckItem(i, dropDownMenu);
            queryEvents();
        }
    }

    /**
     * Splits yyyy-MM-dd into a calendar-library day; on bad input the error is only printed and
     * the fields not yet set stay at their defaults.
     */
    private Calendar parseCalendar(String date) {
        Calendar calendar = new Calendar();
        try {
            String[] dateMessages = date.split("-");
            calendar.setYear(Integer.parseInt(dateMessages[0]));
            calendar.setMonth(Integer.parseInt(dateMessages[1]));
            calendar.setDay(Integer.parseInt(dateMessages[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendar;
    }

    /**
     * Picks the device (the adapter's choice, or apDeviceId in AP mode), checks the service allows
     * that day, and either starts a query or posts an error message for onGetEventList.
     */
    private void queryEvents() {
        String deviceId = deviceAdapter.getCurrentDevice();
        if (apMode) {
            deviceId = apDeviceId;
        }

        //没有权限查询此天的消息，显示错误提示
        if (!deviceId.equals(getResources().getString(R.string.message_all_devices_label))
                && !CloudServiceManager.getInstance().canQueryDay(deviceId, selectDay)) {
            //服务已失效，显示错误提示
            if (CloudServiceManager.getInstance().getServiceState(deviceId) == 0) {
                // 1046 makes onGetEventList show the cannot-query tip, while 1041 below shows the
                // no-message tip; both finish any running refresh.
                EventBus.getDefault().post(new EventMessage<Object>(1046));
            } else {
                EventBus.getDefault().post(new EventMessage<Object>(1041));
            }
        } else {
            // Set before the manager call so a reply delivered during that call is still accepted.
            queryPending = true;
            if (apMode) {
                apMessageManager.queryEvents(apDeviceId, typeAdapter.getCurrentType(), selectDay);
            } else {
                // In cloud mode the device passed may be the all-devices label.
                cloudMessageManager.queryEvents(deviceAdapter.getCurrentDevice(), typeAdapter.getCurrentType(), selectDay);
            }
        }
    }

    /**
     * Sets each device's unread count (the preference keyed by its id, which the device list
     * shows as a badge) to 0, then posts 1043.
     */
    public void clearNewEventCount() {
        for (Device device : devices) {
            HmLog.i(TAG, "clearNewEventCount:" + device.getDeviceId());
            PreferenceUtils.getInstance(context).putInt(device.getDeviceId(), 0);
        }
        EventBus.getDefault().post(new EventMessage<Object>(1043));
    }

    /**
     * Switches to AP mode; call before onCreate, which uses the first device here as apDeviceId.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
        apMode = true;
    }

    /**
     * An empty id runs the current filters again. A known id selects that device (index + 1,
     * because row 0 is all devices) and resets the day to today. todayDate is refreshed first,
     * and the calendar range is extended if the date has rolled over.
     */
    public void showDeviceEvents(String deviceId) {
        String day = "";
        Date today = new Date();
        if (AppUtils.useStampDate()) {
            try {
                day = HmSDK.getInstance().stampToDate(today.getTime()).split(" ")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            day = DateUtils.formatDate("yyyy-MM-dd", today);
        }
        if (!TextUtils.isEmpty(day)) {
            if (!todayDate.equals(day)) {
                todayDate = day;
                String[] dates = day.split("-");
                calendarView.setRange(2000, 1, 1, Integer.parseInt(dates[0]),
                        Integer.parseInt(dates[1]), Integer.parseInt(dates[2]));
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            messageListAdapter.getEventList();
            queryEvents();
        } else if (devices != null && devices.size() > 0) {
            for (Device device : devices) {
                if (!TextUtils.isEmpty(device.getDeviceId()) && device.getDeviceId().equals(deviceId)) {
                    // indexOf returns the position of the first equal element in devices.
                    int index = devices.indexOf(device);
                    if (index != -1) {
                        dropDownMenu.setCurTabPosition(0);
                        String deviceName = DeviceManager.getInstance().getDeviceName(deviceId);
                        // Falls back to the default name when DeviceManager has none for this id.
                        dropDownMenu.setTabText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
                        dropDownMenu.setCurTabPosition(-1);

                        // Selecting a device also jumps back to today, with the day tab and
                        // calendar moved to match.
                        selectDay = todayDate;
                        dropDownMenu.setCurTabPosition(4);
                        if (AppUtils.useStampDate()) {
                            try {
                                dropDownMenu.setTabText(selectDay.substring(5));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dropDownMenu.setTabText(DateUtils.convertFormat(selectDay, "yyyy-MM-dd", "MM-dd"));
                        }
                        dropDownMenu.setCurTabPosition(-1);
                        Calendar calendar = parseCalendar(selectDay);
                        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                        selectedPosition = index + 1;
                        // Row 0 of the device menu is all devices, so list index 0 is row 1.
                        selectDevice(index + 1);
                    }
                    // A match returns here.
                    return;
                }
            }
        }
    }

    /**
     * Sticky, so a message posted before this fragment registered is still delivered; removing it
     * keeps it from being delivered again after a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventCalendar(EventMessage<?> busEvent) {
        // 1014 means calendars are ready: the map is replaced from the active manager and marks
        // for all devices are drawn.
        if (busEvent.getType() == 1014) {
            EventBus.getDefault().removeStickyEvent(busEvent);
            if (apMode) {
                calendarInfos = apMessageManager.getCalendars();
            } else {
                calendarInfos = cloudMessageManager.getCalendars();
            }

            updateSchemeDates();
        } else if (busEvent.getType() == 1042) {
            EventBus.getDefault().removeStickyEvent(busEvent);
            // 1042 clears every mark but leaves calendarInfos unchanged.
            calendarView.clearSchemeDate();
        }
    }

    /**
     * True from a query request until the first accepted result; results arriving while false fall
     * into the early-return branch below.
     */
    private boolean queryPending;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventList(EventMessage<?> busEvent) {
        // Accepts 1015 in any mode and 1049 only in AP mode, and either only while a query is
        // pending. Otherwise 1041 and 1046 show a tip and any other type is ignored; e.g. 1015
        // with no pending query just returns.
        if (!((busEvent.getType() == 1015
                || (busEvent.getType() == 1049 && apMode)) && queryPending)) {
            if (busEvent.getType() == 1041) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showNoMessageTips();
            } else if (busEvent.getType() == 1046) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showQueryErrorTips();
            }

            return;
        }

        queryPending = false;
        List<Event> eventList = null;
        if (apMode) {
            eventList = apMessageManager.getEvents();
        } else {
            eventList = cloudMessageManager.getEvents();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty result shows the no-message tip, or the no-device tip when there are no
        // devices.
        if (eventList != null && eventList.size() > 0) {
            noneMessageLayout.setVisibility(View.GONE);
            messageListView.setVisibility(View.VISIBLE);

            // Read again for each result, so changes to ignored types take effect on the next
            // answer.
            ignoredEventTypes = NotificationManager.getInstance().getIgnoreEventList();
            removedEvents = new ArrayList<>();
            sortEvents(eventList);

            // removeAll drops every element contained in removedEvents, so an event collected
            // several times during the sort is removed just as once.
            eventList.removeAll(removedEvents);
            removedEvents.clear();
            removedEvents = null;

            messageListAdapter.setEventList(eventList);
            // Jumps back to the newest event at the top.
            messageListView.setSelection(0);
        } else {
            showNoMessageTips();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewEventMessage(EventNotifyEvent newEventMessage) {
        // Any new-event notification reruns the query with the current device, type and day.
        queryEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventMessage<?> busEvent) {
        // 1005 hides the list and shows the empty view without changing its text.
        if (busEvent.getType() == 1005) {
            messageListView.setVisibility(View.GONE);
            noneMessageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListChanged(EventMessage<?> busEvent) {
        // 1029 reloads the device menu from the devices field and redraws the list rows.
        if (busEvent.getType() == 1029) {
            deviceAdapter.updateDeviceList(devices);
            messageListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceName(EventMessage<?> busEvent) {
        // 1020 reapplies the selected row so the device tab picks up the new name, then redraws
        // the rows.
        if (busEvent.getType() == 1020) {
            dropDownMenu.setCurTabPosition(0);
            deviceAdapter.setCheckItem(selectedPosition, dropDownMenu);
            dropDownMenu.setCurTabPosition(-1);
            messageListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRemoveEvent(EventMessage<?> busEvent) {
        // 1040 carries the removed device id; its menu row, list messages and calendar days are
        // dropped.
        if (busEvent.getType() == 1040) {
            String deviceId = (String) busEvent.getData();
            if (!TextUtils.isEmpty(deviceId)) {
                deviceAdapter.removeDevice(deviceId);
                messageListAdapter.removeDeviceMessage(deviceId);
                removeDeviceCalendar(deviceId);
            }
            // Even when the id is empty, the menu goes back to all devices and queries again.
            dropDownMenu.setCurTabPosition(0);
            deviceAdapter.setCheckItem(0, dropDownMenu);
            dropDownMenu.setCurTabPosition(-1);
            queryEvents();
        }
    }

    /**
     * Drops the device's days and redraws the marks for all remaining devices.
     */
    private void removeDeviceCalendar(String deviceId) {
        calendarInfos.remove(deviceId);
        updateSchemeDates();
    }

    /**
     * Merges the days of every device into one map keyed by the day's toString, so a day with
     * events on several devices is marked once.
     */
    private void updateSchemeDates() {
        Map<String, Calendar> calendarBeans = new HashMap<>(0);
        Iterator<Map.Entry<String, List<CalendarInfo>>> iterator = calendarInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<CalendarInfo>> entry = iterator.next();
            for (CalendarInfo calendarInfo : entry.getValue()) {
                int year = 0, month = 0, day = 0;
                if (AppUtils.useStampDate()) {
                    try {
                        // Reads yyyy-MM-dd at fixed positions 0-4, 5-7 and 8-10; if parsing fails,
                        // the fields not yet set stay 0 and that day is still added.
                        year = Integer.parseInt(calendarInfo.getDay().substring(0, 4));
                        month = Integer.parseInt(calendarInfo.getDay().substring(5, 7));
                        day = Integer.parseInt(calendarInfo.getDay().substring(8, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    year = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "yyyy"));
                    month = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "MM"));
                    day = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "dd"));
                }

                Calendar calendarBean = createCalendar(year, month, day);
                calendarBeans.put(calendarBean.toString(), calendarBean);
            }
        }
        calendarView.setSchemeDate(calendarBeans);
    }

    /**
     * Marks only the given device's days; an unknown id or an empty list clears all marks.
     */
    private void updateDeviceSchemeDates(String deviceId) {
        if (calendarInfos.containsKey(deviceId)) {
            List<CalendarInfo> calendarInfoList = calendarInfos.get(deviceId);
            if (calendarInfoList != null && calendarInfoList.size() > 0) {
                Map<String, Calendar> calendarBeans = new HashMap<>(0);
                for (CalendarInfo calendarInfo : calendarInfoList) {
                    int year = 0, month = 0, day = 0;
                    if (AppUtils.useStampDate()) {
                        try {
                            year = Integer.parseInt(calendarInfo.getDay().substring(0, 4));
                            month = Integer.parseInt(calendarInfo.getDay().substring(5, 7));
                            day = Integer.parseInt(calendarInfo.getDay().substring(8, 10));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        year = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "yyyy"));
                        month = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "MM"));
                        day = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "dd"));
                    }
                    Calendar calendarBean = createCalendar(year, month, day);
                    calendarBeans.put(calendarBean.toString(), calendarBean);
                }
                calendarView.setSchemeDate(calendarBeans);
            } else {
                calendarView.clearSchemeDate();
            }
        } else {
            calendarView.clearSchemeDate();
        }
    }

    /**
     * Shown for 1046; with no devices the no-device text is used instead of the cannot-query text.
     */
    private void showQueryErrorTips() {
        noneMessageLayout.setVisibility(View.VISIBLE);
        messageListView.setVisibility(View.GONE);

        if (devices != null && devices.size() != 0) {
            noneMessageTextView.setText(getString(R.string.message_cant_query_tips));
        } else {
            noneMessageTextView.setText(getString(R.string.message_no_device_tips));
        }
    }

    /**
     * Used when a query returns nothing or is refused with 1041; with no devices the no-device
     * text takes its place.
     */
    private void showNoMessageTips() {
        noneMessageLayout.setVisibility(View.VISIBLE);
        messageListView.setVisibility(View.GONE);

        if (devices != null && devices.size() != 0) {
            noneMessageTextView.setText(getString(R.string.message_no_message_tips));
        } else {
            noneMessageTextView.setText(getString(R.string.message_no_device_tips));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty tip stays up until the first query result replaces it.
        showNoMessageTips();
        queryEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("消息");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to hidden needs work: an open menu is closed.
        if (!hidden) {
            return;
        }

        // onHiddenChanged can run before initViews has set the menu.
        if (dropDownMenu == null) {
            return;
        }

        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters are created here because initViews, called from onCreateView, attaches them.
        context = this.getActivity();
        deviceAdapter = new MessageDeviceAdapter(context);
        typeAdapter = new MessageTypeAdapter(context);
        messageListAdapter = new MessageListAdapter(context);
        if (apMode) {
            apMessageManager = LocalEventManager.getInstance();
            // In AP mode only the first device is used; its calendar query is started and the list
            // adapter is told the device id.
            if (devices != null && devices.size() > 0) {
                Device device = devices.get(0);
                this.apDeviceId = device.getDeviceId();
                apMessageManager.queryCalendar(apDeviceId);
                messageListAdapter.setApMode(apDeviceId);
            }
        } else {
            // Cloud mode shares the static device list instead of a private copy.
            devices = DeviceListViewAdapter.deviceList;
            cloudMessageManager = CloudEventManager.getInstance();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the returned view is attached by the fragment host.
        View layout = LayoutInflater.from(context).inflate(R.layout.message_main_layout, null);
        initViews(layout);
        return layout;
    }

    @Override
    public void onClick(View v) {
        // The calendar header arrows page the calendar one month back or forward; onMonthChange
        // then updates the header.
        switch (v.getId()) {
            case R.id.arrow_left_btn:
                calendarView.scrollToPre(true);
                break;

            case R.id.arrow_right_btn:
                calendarView.scrollToNext(true);
                break;

            default:
                break;
        }
    }
}

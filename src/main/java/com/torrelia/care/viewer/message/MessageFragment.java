/*
 * Drives the message screen, where a drop-down menu with three pages (device list, event-type
 * list, month calendar) filters a list of cloud events by device, type and day, and
 * pull-to-refresh steps the day. Every filter change goes through queryEvents. It may stop early
 * by posting a GenericBox of kind 1041 or 1046 when ChargeManager refuses the device and day.
 * Otherwise it sets awaitingEventList and asks CloudEventManager, and onGetEventList sorts and
 * shows the kind 1015 reply. The shared state is selectedDay, today, the adapters' current
 * selections and calendarInfoMap, which holds the days marked on the calendar; EventBus handlers
 * react to device removal, renames, list changes, logout and new events.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.constant.EventType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.ProfileInfo;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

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

/*********************************************
 *
 *
 * 功能描述：消息模块初始化数据,消息列表展示工具类，消息查询
 *
 *********************************************/
@TypeMarker
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "c";
    private DropDownMenu dropDownMenu;
    private ListView messageListView;
    private ConstraintLayout noneMessageView;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private TextView noneMessageText;
    private Context context;
    private MessageListAdapter messageAdapter;
    private MessageDeviceAdapter deviceAdapter;//设备列表
    private MessageTypeAdapter typeAdapter;//消息类型
    /**
     * Tab titles in menu order: device, type, then day as MM-dd. They must line up with pageViews,
     * which initViews fills in the same order.
     */
    private String[] menuTitles = new String[3];
    private String[] monthArray;
    private CalendarView calendarView;
    private TextView yearText;
    private TextView monthText;
    private ImageButton arrowLeftButton;
    private ImageButton arrowRightButton;
    private Date currentDate;
    /**
     * Today as yyyy-MM-dd, compared as a string with selectedDay to decide whether refresh can
     * step forward and which pull label to show; selectDevice moves it forward when the date has
     * rolled over.
     */
    private String today;
    /**
     * Day whose events are queried, kept in yyyy-MM-dd because ChargeManager, CloudEventManager,
     * DateUtils.addDays and parseCalendar are all given that form here.
     */
    private String selectedDay;
    private CloudEventManager messageManager;
    /**
     * Days with events per key, as returned by CloudEventManager.getCalendars; markAllSchemeDays
     * merges every entry, while markDeviceSchemeDays reads the one entry keyed by the adapter's
     * current device string.
     */
    private Map<String, List<CalendarInfo>> calendarInfoMap = new HashMap<>();
    /**
     * Set just before a cloud query and cleared when its kind 1015 reply is handled, so a 1015
     * that arrives with no query pending is ignored.
     */
    private boolean awaitingEventList;
    private List<View> pageViews = new ArrayList<>();
    private View calendarLayout;
    /**
     * Device adapter row last selected, reused by onEditDeviceName to reapply the selection after
     * a rename.
     */
    private int selectedDevicePosition;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        context = getActivity();
        deviceAdapter = new MessageDeviceAdapter(context);
        typeAdapter = new MessageTypeAdapter(context);
        messageAdapter = new MessageListAdapter(context);
        messageManager = CloudEventManager.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = LayoutInflater.from(context).inflate(R.layout.message_main_layout, null);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // The empty view stays until a query reply arrives; onGetEventList then swaps in the list
        // if events came back.
        showEmptyView();
        queryEvents();
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
        Analytics.onPageStart("消息");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
        Analytics.onPageEnd("消息");

    }

    //隐藏时关闭已展开的下拉菜单
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i(TAG, "onHiddenChanged: " + hidden + ",isHidden:" + isHidden());
        // Only hiding acts: any open drop-down page is closed, and showing the fragment again does
        // nothing here.
        if (hidden) {
            if (dropDownMenu.isShowing()) {
                dropDownMenu.closeMenu(false);
            }
        }
    }

    //设备卡片 唯一识别号
    public void selectDevice(String deviceId) {
        // Opens one device's events for today, or re-queries with the current filters when the id
        // is empty.
        Log.i(TAG, "showSelectedDeviceEvent: " + calendarView.getCurDay());
        // If the date differs from the stored today (the screen stayed open past midnight), today
        // moves forward and the calendar's selectable range is widened to end on the new day.
        String dateTime = DateUtils.formatDate("yyyy-MM-dd", new Date());
        if (!TextUtils.isEmpty(dateTime)) {
            Log.i(TAG, "showSelectedDeviceEvent: today:" + dateTime + ",this.today:" + today);
            if (!today.equals(dateTime)) {
                today = dateTime;
                String[] date = today.split("-");
                calendarView.setRange(2000, 1, 1, Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            }
        }
        // An empty id keeps the current device, type and day and only re-runs the query.
        if (TextUtils.isEmpty(deviceId)) {
            messageAdapter.getEventList();
            queryEvents();//查询事件
        } else if (DeviceListViewAdapter.deviceList != null && DeviceListViewAdapter.deviceList.size() > 0) {
            for (Device device : DeviceListViewAdapter.deviceList) {
                if (device.getDeviceId().equals(deviceId)) {
                    int idx = DeviceListViewAdapter.deviceList.indexOf(device);
                    if (idx != -1) {
                        // Each tab label change follows the same pattern: set the tab position,
                        // set the text, then reset the position to -1. Here tab 0 gets the stored
                        // device name, or the default new-device name when that is null or empty.
                        dropDownMenu.setCurTabPosition(0);
                        String deviceName = DeviceManager.getInstance().getDeviceName(deviceId);
                        deviceName = deviceName == null || TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName;
                        dropDownMenu.setTabText(deviceName);
                        dropDownMenu.setCurTabPosition(-1);
                        // The day filter is reset to today, and the day tab and the calendar
                        // follow it.
                        selectedDay = today;
                        dropDownMenu.setCurTabPosition(4);
                        dropDownMenu.setTabText(DateUtils.convertFormat(selectedDay, "yyyy-MM-dd", "MM-dd"));
                        dropDownMenu.setCurTabPosition(-1);
                        Calendar calendar = parseCalendar(selectedDay);
                        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                        // Device rows sit one past the list index, so the device at index 2 is
                        // adapter row 3; the row is stored for onEditDeviceName.
                        selectedDevicePosition = idx + 1;
                        selectDeviceAt(idx + 1);
                    }
                    // A matched id ends the method here.
                    return;
                }
            }
        }
    }

    /**
     * Checks the row in the device adapter and queries with the new filter. It then marks calendar
     * days for all devices when the all-devices label is chosen, and otherwise only for the chosen
     * device.
     */
    private void selectDeviceAt(int position) {
        deviceAdapter.setCheckItem(position, dropDownMenu);
        queryEvents();
        String selectedDeviceName = deviceAdapter.getCurrentDevice();
        if (selectedDeviceName.equals(getResources().getString(R.string.message_all_devices_label))) {
            markAllSchemeDays();
        } else {
            markDeviceSchemeDays(selectedDeviceName);
        }
    }

    private void queryEvents() {
        // getCurrentDevice returns either the all-devices label or a device string; only a single
        // device goes through the charge check.
        String deviceName = deviceAdapter.getCurrentDevice();
        if (!deviceName.equals(getResources().getString(R.string.message_all_devices_label))) {
            // ChargeManager decides from the device and selectedDay whether cloud events may be
            // fetched. When they may not, kind 1046 is posted if no days are queryable and 1041
            // otherwise, and onGetEventList turns these into the failed and empty views. The early
            // return leaves awaitingEventList unchanged.
            boolean canQuery = ChargeManager.getInstance().canQueryEvent(deviceName, selectedDay);
            if (!canQuery) {//不能查询云事件
                int expired = ChargeManager.getInstance().getQueryableDays(deviceName);
                if (expired == 0) {//无可查询天数
                    EventBus.getDefault().post(new GenericBox(1046));
                } else {
                    EventBus.getDefault().post(new GenericBox(1041));
                }
                return;
            }
        }
        // Set before the call so that onGetEventList accepts the kind 1015 reply even if it is
        // posted during the call.
        awaitingEventList = true;
        messageManager.queryEvents(deviceAdapter.getCurrentDevice(), typeAdapter.getCurrentType(), selectedDay);
    }

    /**
     * Writes 0 under each listed device id in the preferences file, then posts kind 1043 once
     * after the loop.
     */
    public void clearNewEventCount() {
        SharedPreferences sp = context.getSharedPreferences("", 0);
        for (Device device : DeviceListViewAdapter.deviceList) {
            HmLog.i(TAG,"clearNewEventCount:"+device.getDeviceId());
            sp.edit().putInt(device.getDeviceId(), 0).apply();
        }
        EventBus.getDefault().post(new GenericBox(1043));
    }

    private void initViews(View view) {
        currentDate = new Date();
        // today and selectedDay must be set before initCalendar, which splits today to bound the
        // calendar.
        today = DateUtils.formatDate("yyyy-MM-dd", currentDate);
        selectedDay = today;
        menuTitles[0] = getResources().getString(R.string.message_all_devices_label);
        menuTitles[1] = getResources().getString(R.string.message_all_device_types_label);
        menuTitles[2] = DateUtils.formatDate("MM-dd", currentDate);

        // From API 19 the title bar is padded down by the status bar height.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout main_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
            main_layout.setPadding(0, AccountCodec.getStatusBarHeight(context), 0, 0);
        }
        monthArray = getResources().getStringArray(R.array.month_array);
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        ListView devicePopupView = new ListView(context);
        // The device page is filled from the static device list shared with DeviceListViewAdapter;
        // onDeviceListChanged repeats this when the list changes.
        deviceAdapter.updateDeviceList(DeviceListViewAdapter.deviceList);
        devicePopupView.setDividerHeight(0);
        devicePopupView.setAdapter(deviceAdapter);
        ListView typePopupView = new ListView(context);
        typePopupView.setDividerHeight(0);
        typePopupView.setAdapter(typeAdapter);
        // initCalendar creates calendarLayout, so it has to run before calendarLayout is added as
        // the third page.
        initCalendar();
        pageViews.add(devicePopupView);
        pageViews.add(typePopupView);
        pageViews.add(calendarLayout);
        devicePopupView.setOnItemClickListener(new DeviceItemClickListener());
        typePopupView.setOnItemClickListener(new TypeItemClickListener());
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.message_content_layout, null);
        refreshLayout = (SmartRefreshLayout) layout.findViewById(R.id.refreshLayout);
        // Load-more is switched off, so only the pull-down refresh gesture is offered.
        refreshLayout.setEnableLoadMore(false);
        classicsHeader = (ClassicsHeader) layout.findViewById(R.id.classic_header);
        classicsHeader.setEnableLastTime(false);
        // These labels are static fields of the refresh classes, so they apply to every header and
        // footer of those classes. REFRESH_HEADER_PULLING is later switched between the today
        // label and the normal label as selectedDay changes.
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
        messageListView = (ListView) layout.findViewById(R.id.message_listview);
        noneMessageView = (ConstraintLayout) layout.findViewById(R.id.noneMessageView);
        noneMessageText = (TextView) layout.findViewById(R.id.none_message_tv);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnItemClickListener(new MessageItemClickListener());
        // Titles, pages and the content layout are handed over together; the i-th title belongs to
        // the i-th page.
        dropDownMenu.setDropDownMenu(Arrays.asList(menuTitles), pageViews, layout);
        initRefresh();
    }

    private void initCalendar() {
        calendarLayout = LayoutInflater.from(context).inflate(R.layout.message_calendar_layout, null);
        monthText = (TextView) calendarLayout.findViewById(R.id.calendar_month_text);
        yearText = (TextView) calendarLayout.findViewById(R.id.calendar_year_text);
        arrowLeftButton = (ImageButton) calendarLayout.findViewById(R.id.arrow_left_btn);
        arrowRightButton = (ImageButton) calendarLayout.findViewById(R.id.arrow_right_btn);
        arrowLeftButton.setOnClickListener(this);
        arrowRightButton.setOnClickListener(this);
        calendarView = (CalendarView) calendarLayout.findViewById(R.id.calendar_view);
        calendarView.setOnlyCurrentMode();
        // today is yyyy-MM-dd, so the split gives year, month and day in that order; the
        // selectable range runs from year 2000, month 1, day 1 through today.
        String[] date = today.split("-");
        calendarView.setRange(2000, 1, 1, Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
        calendarView.setSelectSingleMode();
        calendarView.setOnCalendarSelectListener(new DateSelectListener());
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The header text tracks month paging, whether it comes from the arrow buttons or
                // from the calendar itself.
                Log.i(TAG, "onMonthChange: " + year + "," + month);
                yearText.setText(String.valueOf(year));
                monthText.setText(String.valueOf(month));
            }
        });

    }

    private void initRefresh() {
        // Pull-down moves selectedDay one day toward today and re-queries; at today it only ends
        // the refresh. Each action waits 1000 ms before running, posted on the refresh layout.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refresh) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HmLog.i(TAG, "setOnRefreshListener, selectDay:" + selectedDay);
                        // At today there is no later day, so the refresh ends at once without a
                        // query. Otherwise onGetEventList ends it when the reply is handled. For
                        // example, a selectedDay one day before today steps to today, queries, and
                        // switches the pull label to the today label.
                        if (selectedDay.equals(today)) {
                            ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
                            refresh.finishRefresh();
                        } else {
                            selectedDay = DateUtils.addDays(selectedDay, "yyyy-MM-dd", 1);
                            dropDownMenu.setCurTabPosition(4);
                            dropDownMenu.setTabText(DateUtils.convertFormat(selectedDay, "yyyy-MM-dd", "MM-dd"));
                            dropDownMenu.setCurTabPosition(-1);
                            queryEvents();
                            Calendar calendar = parseCalendar(selectedDay);
                            calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                            if (selectedDay.equals(today)) {
                                ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
                            } else {
                                ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
                            }
                        }
                    }
                }, 1000);
            }
        });
        // Load-more steps selectedDay back one day, so today becomes the day before, and the pull
        // label switches to the normal one because the day is no longer today.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout layout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
                        selectedDay = DateUtils.addDays(selectedDay, "yyyy-MM-dd", -1);
                        HmLog.i(TAG, "setOnLoadMoreListener, selectDay:" + selectedDay);
                        dropDownMenu.setCurTabPosition(4);
                        dropDownMenu.setTabText(DateUtils.convertFormat(selectedDay, "yyyy-MM-dd", "MM-dd"));
                        dropDownMenu.setCurTabPosition(-1);
                        queryEvents();
                        Calendar calendar = parseCalendar(selectedDay);
                        calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                    }
                }, 1000);
            }
        });
    }

    class DateSelectListener implements CalendarView.OnCalendarSelectListener {
        @Override
        public void onCalendarSelect(Calendar calendar, boolean isClick) {
            // Only user clicks change the day filter.
            if (isClick) {
                // Calendar.toString gives yyyyMMdd, which is converted to MM-dd for the tab and to
                // yyyy-MM-dd for selectedDay.
                String strDate = calendar.toString();
                Log.i(TAG, "onDateSelected: " + strDate);
                dropDownMenu.setTabText(DateUtils.convertFormat(strDate, "yyyyMMdd", "MM-dd"));
                dropDownMenu.closeMenu(true);
                selectedDay = DateUtils.convertFormat(strDate, "yyyyMMdd", "yyyy-MM-dd");
                queryEvents();
                if (selectedDay.equals(today)) {
                    ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label);
                } else {
                    ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label);
                }
            }
        }

        @Override
        public void onCalendarOutOfRange(Calendar calendar) {
        }
    }

    @Override
    public void onClick(View v) {
        // The arrow buttons page the calendar one month back or forward, animated.
        switch (v.getId()) {
            case R.id.arrow_left_btn:
                calendarView.scrollToPre(true);
                break;
            case R.id.arrow_right_btn:
                calendarView.scrollToNext(true);
                break;
        }
    }

    /**
     * 日历展示当前所有设备的云事件（高亮）
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetEventCalendar(GenericBox calendar) {
        // Because the subscription is sticky, a reply posted before this fragment subscribed still
        // arrives; it is removed once handled so it is not delivered again. Kind 1014 reloads
        // calendarInfoMap and marks days for all devices, whatever device is selected. Kind 1042
        // clears every mark.
        if (calendar.getKind() == 1014) {
            EventBus.getDefault().removeStickyEvent(calendar);
            calendarInfoMap = messageManager.getCalendars();
            markAllSchemeDays();
        } else if (calendar.getKind() == 1042) {
            EventBus.getDefault().removeStickyEvent(calendar);
            calendarView.clearSchemeDate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventList(GenericBox events) {
        // Kind 1015 is taken only when a query is pending. For 1015, 1041 and 1046 the refresh and
        // load-more animations are both ended first, whichever gesture started the query.
        if (events.getKind() == 1015 && awaitingEventList) {
            awaitingEventList = false;
            List<Event> eventList = messageManager.getEvents();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A null or empty list shows the empty view; otherwise the list is sorted newest first
            // and scrolled to its top.
            if (eventList != null && eventList.size() > 0) {
                noneMessageView.setVisibility(View.GONE);
                messageListView.setVisibility(View.VISIBLE);
                sortEventsByTime(eventList);
                messageAdapter.setEventList(eventList);
                messageListView.setSelection(0);
            } else {
                showEmptyView();
            }
        } else if (events.getKind() == 1041) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showEmptyView();
        } else if (events.getKind() == 1046) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            showQueryFailedView();
        }
    }

    //标记有事件的日期
    private void markAllSchemeDays() {
        // Every day of every entry becomes one mark keyed by its yyyyMMdd string, so a day shared
        // by several keys is marked once. Each day string is read as yyyy-MM-dd and converted
        // three times to get year, month and day.
        Map<String, Calendar> schemes = new HashMap<>(0);
        Iterator it = calendarInfoMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<CalendarInfo>> entry = (Map.Entry<String, List<CalendarInfo>>) it.next();
            List<CalendarInfo> calendarList = entry.getValue();
            for (CalendarInfo info : calendarList) {
                HmLog.i(TAG, "setAllSpecialDay: " + info.getDay());
                Calendar calendar = createCalendar(Integer.parseInt(DateUtils.convertFormat(info.getDay(), "yyyy-MM-dd", "yyyy")), Integer.parseInt(DateUtils.convertFormat(info.getDay(), "yyyy-MM-dd", "MM")), Integer.parseInt(DateUtils.convertFormat(info.getDay(), "yyyy-MM-dd", "dd")));
                schemes.put(calendar.toString(), calendar);
            }
        }
        calendarView.setSchemeDate(schemes);
    }


    private void markDeviceSchemeDays(String deviceName) {
        Map<String, Calendar> schemes;
        // A missing key, or a null or empty list, clears all marks rather than leaving the
        // previous device's days shown.
        if (calendarInfoMap.containsKey(deviceName)) {
            List<CalendarInfo> calendarList = calendarInfoMap.get(deviceName);
            if (calendarList != null && calendarList.size() > 0) {
                schemes = new HashMap<>(0);
                for (CalendarInfo info : calendarList) {
                    Calendar calendar = createCalendar(Integer.parseInt(DateUtils.convertFormat(info.getDay(), "yyyy-MM-dd", "yyyy")), Integer.parseInt(DateUtils.convertFormat(info.getDay(), "yyyy-MM-dd", "MM")), Integer.parseInt(DateUtils.convertFormat(info.getDay(), "yyyy-MM-dd", "dd")));
                    schemes.put(calendar.toString(), calendar);
                }
                calendarView.setSchemeDate(schemes);
            } else {
                calendarView.clearSchemeDate();
            }
        } else {
            calendarView.clearSchemeDate();
        }
    }

    //按创建时间倒序排序
    private void sortEventsByTime(List<Event> events) {
        //使用旧版归并排序代替 TimSort
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // The legacy-sort property set above is process-wide. The comparator compares the second
        // event's createTime against the first, so larger strings come first. This is newest first
        // only while createTime strings sort lexically by time, and a null createTime throws.
        Collections.sort(events,new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                return compareEvents((Event)o1, (Event)o2);
            }

            public int compareEvents(Event o1, Event o2) {
                String endTime1 = o1.getCreateTime();
                String endTime2 = o2.getCreateTime();
                return endTime2.compareTo(endTime1);
            }
        });
    }

    /**
     * Builds a library Calendar with only year, month and day set, which is all the scheme keys
     * and scrolling use.
     */
    private Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Drops the key from calendarInfoMap and redraws the marks for all remaining keys.
     */
    private void removeDeviceSchemes(String deviceId) {
        calendarInfoMap.remove(deviceId);
        markAllSchemeDays();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRemoveEvent(GenericBox kindBox) {
        // Kind 1040 carries the removed device id as its value. Whether or not that id is empty,
        // the device tab is reset to the all-devices label and events are queried again.
        if (kindBox.getKind() == 1040) {
            String deviceId = (String)kindBox.getValue();
            if (!TextUtils.isEmpty(deviceId)) {
                deviceAdapter.removeDevice(deviceId);
                messageAdapter.removeDeviceMessage(deviceId);
                removeDeviceSchemes(deviceId);
            }
            dropDownMenu.setCurTabPosition(0);
            dropDownMenu.setTabText(getResources().getString(R.string.message_all_devices_label));
            dropDownMenu.setCurTabPosition(-1);
            queryEvents();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListChanged(GenericBox kindBox) {
        // Kind 1029 reloads the device page from the shared list and redraws the message list.
        if (kindBox.getKind() == 1029) {
            deviceAdapter.updateDeviceList(DeviceListViewAdapter.deviceList);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditDeviceName(GenericBox kindBox) {
        // Kind 1020 reapplies the stored device row with the tab position at 0, so setCheckItem
        // sets the device tab again, and then the message list is redrawn.
        if (kindBox.getKind() == 1020) {
            dropDownMenu.setCurTabPosition(0);
            deviceAdapter.setCheckItem(selectedDevicePosition, dropDownMenu);
            dropDownMenu.setCurTabPosition(-1);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(GenericBox logoutMessage) {
        // Kind 1005 only swaps visibility; the empty-view text and the list data are left as they
        // were.
        if (logoutMessage.getKind() == 1005) {
            messageListView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no devices, the tip asks for a device; otherwise it says there are no messages.
     * showQueryFailedView differs only in that second text.
     */
    private void showEmptyView() {
        noneMessageView.setVisibility(View.VISIBLE);
        messageListView.setVisibility(View.GONE);
        if (DeviceListViewAdapter.deviceList == null || DeviceListViewAdapter.deviceList.size() == 0) {
            noneMessageText.setText(getString(R.string.message_no_device_tips));
        } else {
            noneMessageText.setText(getString(R.string.message_no_message_tips));
        }
    }

    private void showQueryFailedView() {
        noneMessageView.setVisibility(View.VISIBLE);
        messageListView.setVisibility(View.GONE);
        if (DeviceListViewAdapter.deviceList == null || DeviceListViewAdapter.deviceList.size() == 0) {
            noneMessageText.setText(getString(R.string.message_no_device_tips));
        } else {
            noneMessageText.setText(getString(R.string.message_cant_query_tips));
        }
    }

    /**
     * Parse day string to calendar.
     *
     * @param date day string(yyyy-MM-dd)
     * @return calendar calendar
     */
    private Calendar parseCalendar(String date) {
        // Splits yyyy-MM-dd on '-'. Input with fewer than three parts or non-numeric parts is
        // caught, and the Calendar keeps whatever fields were set before the failure.
        Calendar cal = new Calendar();
        try {
            String[] split = date.split("-");
            cal.setYear(Integer.parseInt(split[0]));
            cal.setMonth(Integer.parseInt(split[1]));
            cal.setDay(Integer.parseInt(split[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewEventMessage(ProfileInfo profileInfo) {
        // Any ProfileInfo event re-runs the query with the current filters.
        queryEvents();
    }

    class DeviceItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked row is stored so onEditDeviceName can reapply it.
            selectedDevicePosition = position;
            selectDeviceAt(selectedDevicePosition);
        }
    }

    class TypeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Checks the clicked type row, then re-queries with the new type filter.
            typeAdapter.setCheckItem(position, dropDownMenu);
            queryEvents();
        }
    }

    class MessageItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Online and offline events never open details. Other events open
            // MessageDetailsActivity only when they have a cloud image file id, and the Event is
            // passed whole as the intent_event_bean extra.
            Event event = (Event) messageAdapter.getItem(position);
            if (event == null) {
                return;
            }
            //设备上线/离线事件不打开详情
            int eventType = event.getEventType();
            if (eventType == EventType.DEVICE_ONLINE.intValue() || eventType == EventType.DEVICE_OFFLINE.intValue()) {
                return;
            }
            //图片id非空时才打开详情
            if (!TextUtils.isEmpty(event.getCloudImageFileId())){
                Intent msg=new Intent(context, MessageDetailsActivity.class);
                msg.putExtra("intent_event_bean",event);
                startActivity(msg);
            }
        }
    }
}

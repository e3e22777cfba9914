/*
 * Shows one camera's day as a timeline of video slices and event thumbnails, in local-record or
 * cloud mode, fed by asynchronous SDK requests whose replies arrive through the record and cloud
 * callbacks. The caller sets parameters, day and callback, then asks for the calendar, icon path
 * and slice list. The finished slice list, after paging in record mode, draws the video bars and
 * starts an event query. Event results arrive on the main thread through EventBus, and only events
 * not drawn before get marks and thumbnails. The current time is placed once per release, and
 * stored request ids filter the callback replies.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.callback.CloudMediaCallback;
import com.ixvevan.client.callback.RecordMediaCallback;
import com.ixvevan.client.constant.EventType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.ProfileInfo;
import com.torrelia.care.event.RecordInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.CloudImageLoader;
import com.torrelia.care.viewer.cache.RecordEventImageCache;
import com.torrelia.care.viewer.message.CloudEventManager;
import com.torrelia.care.viewer.message.LocalEventManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimeLineView extends BaseTimeLineView implements CloudMediaCallback, RecordMediaCallback {

    private static final String TAG = TimeLineView.class.getName();

    private Context mContext;
    private Media media;
    private TimeLineViewCallback timeLineViewCallback;
    private CloudEventManager cloudEventManager;
    private LocalEventManager localEventManager;
    /**
     * Set by getTimeLineEventList and cleared by the first matching box in onGetEventList, so a
     * box that arrives with no query pending from this view is ignored.
     */
    private boolean proactive;// 调用主动查询事件

    //参数
    private String deviceId;
    private int iCam;
    private String mGivenTime;

    /**
     * Chosen by setParam; every branch tests only for TIME_LINE_MODE_CLOUD, so any other value
     * behaves as record mode.
     */
    private int curTimeLineMode = TIME_LINE_MODE_RECORD;
    public static final int TIME_LINE_MODE_RECORD = 1002;
    public static final int TIME_LINE_MODE_CLOUD = 1003;

    //请求服务返回ID
    private long timeLineCalendarID, timeLineIconPathID, timeLineVideoID;
    /**
     * Record-mode page size: a reply with at least this many slices makes onGetSliceList fetch the
     * next page.
     */
    private int countPerPage = 60;// 分页个数,每页60条

    //时间轴数据列表
    public List<MediaSlice> timeLineVideoList = new ArrayList<>(0);
    /**
     * Holds the full latest event result in the order the manager returned it; read by
     * setTimeLineCurTime and handed to the callback.
     */
    public List<Event> timeLineEventList = new ArrayList<>(0);// 时间轴事件列表
    /**
     * Only the events of the latest result that had no marks or thumbnails yet; rebuilt on each
     * result in onGetEventList.
     */
    private List<Event> newTimeLineEventList = new ArrayList<>(0);

    private boolean hasDrawTimeLine;
    /**
     * Makes setTimeLineCurTime place the current time once; release sets it back to false.
     */
    private boolean hasSetCurTime;

    /**
     * Size of the event list already drawn, used to pick only the newer events from the next
     * result; 0 means nothing has been drawn yet.
     */
    private int lastEventSize;
    /**
     * Each thumbnail placed by addImageView, keyed by its event; requestEventJpeg loads images for
     * exactly these entries.
     */
    private Map<Event,RoundedImageView> imageViewMap=new HashMap<>();
    /**
     * One-element array given to the SDK icon-path call; its first slot is read right after the
     * call and again when the request completes.
     */
    private String [] pathArray=new String[1];
    /**
     * True until the first thumbnail after construction or release is placed; that one is added
     * without a spacing check.
     */
    private boolean firstImageView=true;
    /**
     * Top of the last placed thumbnail, in the same scroll coordinates as getPositionByTime.
     */
    private int lastAlarmPicPos;

    /**
     * Runs on the main looper, so view changes from result callbacks happen here. 1000 dismisses
     * the progress dialog.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    timeLineViewCallback.onDismissProgressDialog();
                    break;
            }
        }
    };

    public TimeLineView(Context context) {
        super(context);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Registers this view as record and cloud media callback and as EventBus subscriber; destory
     * removes all three, so every view that runs init needs destory.
     */
    private void init(Context context) {
        this.mContext = context;
        media = HmSDK.getInstance().getMedia();
        media.addRecordMediaCallback(this);
        media.addCloudMediaCallback(this);
        cloudEventManager = CloudEventManager.getInstance();
        localEventManager = LocalEventManager.getInstance();
        EventBus.getDefault().register(this);
    }

    /**
     * Must run before any request. A non-empty mGivenTime overrides the computed current-time
     * position in setTimeLineCurTime.
     */
    public void setParam(String deviceId, int iCam, String mGivenTime, int mode) {
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = mGivenTime;
        this.curTimeLineMode = mode;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * The request and result methods call this callback without a null check, so set it before the
     * first request.
     */
    public void setTimeLineCallback(TimeLineViewCallback callback) {
        this.timeLineViewCallback = callback;
    }

    /**
     * Shows the progress dialog, then stores the request id so onGetCalendar accepts only this
     * reply. Cloud mode asks from today minus the device's queryable days, as yyyy-MM-dd; with 7
     * queryable days it starts seven days before today. Record mode asks from currentDay.
     */
    public void getTimeLineCalendar() {
        timeLineViewCallback.onShowProgressDialog();
        if (curTimeLineMode == TIME_LINE_MODE_CLOUD) {
            String cloudStartTime = DateUtils.formatDate("yyyy-MM-dd", DateUtils.addDays(new Date(),
                    -ChargeManager.getInstance().getQueryableDays(deviceId)));
            timeLineCalendarID = media.getCloudCalendar(deviceId, iCam, cloudStartTime);
        } else {
            timeLineCalendarID = media.getRecordCalendar(deviceId, iCam, currentDay);
        }
    }

    /**
     * Passes pathArray to the SDK; if it already holds a valid path, the callback gets it at once,
     * and onCommonRequest reports pathArray[0] again when the request with this id succeeds.
     */
    public void getTimeLineIconPath() {
        if (curTimeLineMode == TIME_LINE_MODE_CLOUD) {
            timeLineIconPathID = media.getCloudTimeAxisIcon(deviceId, iCam, currentDay, pathArray);
        } else {
            timeLineIconPathID = media.getRecordTimeAxisIcon(deviceId, iCam, currentDay, pathArray);
        }
        if(CommonUtils.isPathValid(pathArray[0])){
            HmLog.i(TAG, "getTimeLineIconPath iconPath:" + pathArray[0]);
            timeLineViewCallback.onGetIconPath(pathArray[0]);
        }
    }

    /**
     * Cloud mode cuts startTime to its date and queries only if ChargeManager allows that day;
     * otherwise it ends at once with an empty timeline, a null event callback and hasDrawTimeLine
     * set, and no event query is made. Record mode asks for one page of countPerPage slices from
     * startTime; onGetSliceList calls back here for later pages.
     */
    public void getTimeLineVideoList(String startTime) {
        if (curTimeLineMode == TIME_LINE_MODE_CLOUD) {
            String qStartTime = DateUtils.convertFormat(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (ChargeManager.getInstance().canQueryEvent(deviceId, qStartTime)) {
                timeLineVideoID = media.getCloudMediaSliceList(deviceId, iCam, qStartTime);
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }
        } else {
            timeLineVideoID = media.getRecordMediaSliceList(deviceId, iCam, startTime, countPerPage);
        }
    }

    /**
     * Queries motion events for currentDay only and marks the query as this view's own, so
     * onGetEventList handles the next matching box; the events are then read from the manager
     * there, not returned here.
     */
    public void getTimeLineEventList() {
        proactive = true;
        if (curTimeLineMode == TIME_LINE_MODE_CLOUD) {
            cloudEventManager.queryEvents(deviceId, EventType.MOTION.intValue(), currentDay);
        } else {
            localEventManager.queryEvents(deviceId, EventType.MOTION.intValue(), currentDay);
        }
    }

    /**
     * Starts image loads for every placed thumbnail. Each view is tagged with the same key the
     * loader gets: the cloud image file id in cloud mode, or localEid_cloudEid in record mode.
     * Until this runs, thumbnails show the default image set in addImageView.
     */
    public void requestEventJpeg() {
        if(imageViewMap!=null&&imageViewMap.size()>0){
            for(Map.Entry<Event,RoundedImageView> entry:imageViewMap.entrySet()){
                Event event=entry.getKey();
                RoundedImageView imageView=entry.getValue();
                if (curTimeLineMode == TIME_LINE_MODE_CLOUD) {
                    imageView.setTag(event.getCloudImageFileId());
                    CloudImageLoader.getInstance().requestCloudEventImage(event.getCloudImageFileId(), imageView, deviceId);
                } else {
                    imageView.setTag(event.getLocalEid()+"_"+event.getCloudEid());
                    RecordEventImageCache.getInstance().loadRecordEventImage(event.getLocalEid(), event.getCloudEid(),
                            imageView, deviceId);
                }
            }
        }
    }

    /**
     * Clears per-day state and all child views so another day can be drawn; the SDK callbacks and
     * the EventBus subscription stay until destory.
     */
    public void release() {
        removeAllViews();
        timeLineIconPathID = -1;
        timeLineVideoID = -1;
        lastEventSize = 0;
        firstImageView=true;
        beforeLastEvent=null;
        hasSetCurTime = false;
        if (timeLineVideoList != null) {
            timeLineVideoList.clear();
        }
        if (timeLineEventList != null) {
            timeLineEventList.clear();
        }
        if (newTimeLineEventList != null) {
            newTimeLineEventList.clear();
        }
        imageViewMap.clear();
    }

    /**
     * Undoes the registrations made in init and releases both image loaders; call it once, when
     * the view is no longer used.
     */
    public void destory() {
        media.removeRecordMediaCallback(this);
        media.removeCloudMediaCallback(this);
        RecordEventImageCache.getInstance().release();
        CloudImageLoader.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles boxes of kind 1015 or 1049 only while a query from this view is pending. The first
     * result (lastEventSize 0) is drawn whole; later ones draw only the entries beyond the count
     * already drawn. timeLineEventList takes the full list before any reordering, so it keeps the
     * manager's order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventList(GenericBox box) {
        if (box.getKind() == 1015
                || box.getKind() == 1049) {
            if (proactive) {
                handler.sendEmptyMessage(1000);
                proactive = false;
                List<Event> eventList;
                if (curTimeLineMode == TIME_LINE_MODE_CLOUD) {
                    eventList = cloudEventManager.getEvents();
                    // Removes events older than the effective start time from the list getEvents
                    // returned, before it is copied.
                    filterCloudEvent(eventList);
                } else {
                    eventList = localEventManager.getEvents();
                }
                if (eventList != null && eventList.size() > 0) {
                    //设置事件列表
                    timeLineEventList.clear();
                    timeLineEventList.addAll(eventList);
                    HmLog.i(TAG, "onGetEventList new eventList:" + eventList.size());

                    //事件数据集赋值
                    if (lastEventSize > 0) {
                        newTimeLineEventList.clear();
                        // Picks the front entries of eventList beyond the drawn count: reversing
                        // moves them to the back, the loop takes indexes from lastEventSize on,
                        // and the second reversal restores their order. With 5 events and
                        // lastEventSize 3, original entries 0 and 1 are kept. eventList itself
                        // stays reversed afterwards.
                        Collections.reverse(eventList);
                        int size=eventList.size();
                        for(int i=lastEventSize;i<size;i++){
                            newTimeLineEventList.add(eventList.get(i));
                        }
                        Collections.reverse(newTimeLineEventList);
                        Log.i(TAG, "onGetEventList newTimeLineEventList:" + newTimeLineEventList.size()+",eventList:"+eventList.size());
                    } else {
                        newTimeLineEventList.clear();
                        newTimeLineEventList.addAll(eventList);
                    }

                    // Counted from the full list, so the next result is compared against
                    // everything seen so far; a later result no longer than this yields no new
                    // events.
                    lastEventSize = timeLineEventList.size();
                    // Only the new events get time marks and thumbnails; the earlier ones are
                    // already on the view.
                    setTimeLineEventData(CommonUtils.toEventTimeData(currentDay, newTimeLineEventList));
                    setEventImageView(newTimeLineEventList);
                }
                // Runs even when no events came back, so the callback still fires and the current
                // time is still placed.
                timeLineViewCallback.onGetTimeLineEvent(timeLineEventList);
                setTimeLineCurTime();
            }
        }
    }

    /**
     * Re-queries events when a notification's nickname matches deviceId and its email matches
     * currentDay, but only after the video part has been drawn, so no query starts before the
     * first draw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewCloudEventNotify(ProfileInfo eventInfo) {
        if (eventInfo.getNickname().equals(deviceId) && eventInfo.getEmail().equals(currentDay)) {
            if (hasDrawTimeLine) {
                getTimeLineEventList();
            }
        }
    }

    /**
     * Works like the cloud notification, matching name to deviceId and note to currentDay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewLocalEventNotify(RecordInfo recordInfo) {
        if (recordInfo.getName().equals(deviceId) && recordInfo.getNote().equals(currentDay)) {
            if (hasDrawTimeLine) {
                getTimeLineEventList();
            }
        }
    }

    /**
     * 设置时间轴当前时间
     */
    private void setTimeLineCurTime() {
        // Picks the position once per release, in this order: mGivenTime if set, then the start of
        // the first slice after the reversal in onGetSliceList, then the creation time of the
        // first event, else currentDay with the present clock time.
        if (!hasSetCurTime) {
            hasSetCurTime = true;
            String location_time = "";
            if (TextUtils.isEmpty(mGivenTime)) {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    location_time = timeLineVideoList.get(0).getStartTime();
                } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                    location_time = timeLineEventList.get(0).getCreateTime();
                } else {
                    location_time = currentDay + " " + DateUtils.getCurrentTime("HH:mm:ss");
                }
            } else {
                location_time = mGivenTime;
            }
            // 设置当前时间
            setTimeLineCurTime(location_time);
        }
    }

    /**
     * 设置事件缩略图
     */
    private void setEventImageView(List<Event> eventList) {
        // Places thumbnails from the last list entry to the first, skipping any that would crowd
        // the one placed just before. lastAlarmPicPos carries over between calls, so a later batch
        // is spaced against the last thumbnail of the earlier one. An exception stops the loop but
        // keeps what was already placed.
        try {
            if (eventList != null && eventList.size() > 0) {
                for (int i = eventList.size()-1; i >=0; i--) {
                    Event event =eventList.get(i);
                    int timeDiff = (int) getPositionByTime(event.getCreateTime());
                    //第一张缩略图无脑加
                    if(firstImageView&&i==eventList.size()-1){
                        firstImageView=false;
                        // Centres the first thumbnail on its event's position: at timeDiff 500 and
                        // picHeight 80 its top is 460.
                        lastAlarmPicPos = timeDiff - picHeight / 2;
                        addImageView(event,timeDiff);
                    }else{
                        //若 前一张图与后一张图上边界距离>事件图高度+图间隔
                        if (lastAlarmPicPos-timeDiff > picDis+picIndicDis) {
                            //中间空隙
                            int interval=lastAlarmPicPos-timeDiff-picDis-picIndicDis;
                            // A thumbnail is placed only if its event lies more than
                            // picDis+picIndicDis above the last top. With picHeight 80, picDis 20,
                            // picIndicDis 10 and last top 500: timeDiff 300 gives interval 170, at
                            // least picHeight, so middleDiff 40 and top 260; timeDiff 450 gives
                            // interval 20, so middleDiff 80-20-10=50 and top 400; timeDiff 400
                            // gives interval 70, so 0, raised to 40.
                            int middleDiff;
                            if(interval>=picHeight){
                                middleDiff= picHeight /2;
                            }else{
                                middleDiff=picHeight-interval-picIndicDis;
                            }
                            //防止重叠
                            if(middleDiff< picHeight /2){
                                middleDiff= picHeight /2;
                            }
                            // Must be set before addImageView, which reads it for the top margin.
                            lastAlarmPicPos = timeDiff - middleDiff;
                            addImageView(event,timeDiff);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a thumbnail with the default image at the right edge, its top at lastAlarmPicPos
     * shifted by indicateLine, records it in imageViewMap for later loading, and draws its
     * indicator at timeDiff; a click passes on the event's creation time.
     */
    private void addImageView(Event event,int timeDiff){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(picWidth,picHeight);
        params.gravity = Gravity.RIGHT;
        params.rightMargin = picRightMargin;
        RoundedImageView imageView = new RoundedImageView(mContext);
        // 设置圆角半径
        imageView.setCornerRadius(AccountCodec.dp2px(mContext, 5));
        // 设置边框宽度
        imageView.setBorderWidth((float) AccountCodec.dp2px(mContext, 1));
        imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.cloud_snap_default);
        imageViewMap.put(event,imageView);
        params.topMargin=lastAlarmPicPos+indicateLine;
        imageView.setLayoutParams(params);
        container.addView(imageView);
        setAlarmPicIndicate(timeDiff);
        setAlarmPicClickListener(imageView, event.getCreateTime());
    }

    /**
     * Edits the given list in place, dropping events created before the device's effective start
     * time; the test is a string comparison, so both times need the same fixed-width layout for it
     * to follow time order.
     */
    private void filterCloudEvent(List<Event> events) {
        String effectiveStartTime = ChargeManager.getInstance().getEffectiveStartTime(deviceId);
        Iterator<Event> iterator = events.iterator();
        while (iterator.hasNext()) {
            Event event = iterator.next();
            if (event.getCreateTime().compareTo(effectiveStartTime) < 0) {
                iterator.remove();
            }
        }
    }

    /**
     * All six SDK callbacks, record and cloud alike, log and then forward to a shared handler; the
     * stored request ids, not the mode, decide which replies count.
     */
    @Override
    public void onRecordCalendar(int requestId, List<CalendarInfo> infoList, HmError error) {
        HmLog.i(TAG, "onRecordCalendar: timeLineCalendarID:" + timeLineCalendarID + ",requestId:" + requestId + ",hmError:" + error.intValue());
        onGetCalendar(requestId, infoList, error);
    }

    @Override
    public void onRecordSliceList(int requestId, List<MediaSlice> sliceList, HmError error) {
        HmLog.i(TAG, "onRecordSliceList: timeLineVideoID:" + timeLineVideoID + ",requestId:" + requestId + ",hmError:" + error);
        onGetSliceList(requestId, sliceList, error);
    }

    @Override
    public void onRecordCommonRequest(int requestId, HmError error) {
        HmLog.i(TAG, "onRecordCommonRequest requestId:" + requestId + ",hmError:" + error.intValue());
        onCommonRequest(requestId, error);
    }

    @Override
    public void onCloudCalendar(int requestId, List<CalendarInfo> infoList, HmError error) {
        HmLog.i(TAG, "onCloudCalendar: timeLineCalendarID:" + timeLineCalendarID + ",requestId:" + requestId + ",hmError:" + error.intValue());
        onGetCalendar(requestId, infoList, error);
    }

    @Override
    public void onCloudSliceList(int requestId, List<MediaSlice> sliceList, HmError error) {
        HmLog.i(TAG, "onCloudSliceList: timeLineVideoID:" + timeLineVideoID + ",requestId:" + requestId + ",hmError:" + error);
        onGetSliceList(requestId, sliceList, error);
    }

    @Override
    public void onCloudCommonRequest(int requestId, HmError error) {
        HmLog.i(TAG, "onCloudCommonRequest requestId:" + requestId + ",hmError:" + error.intValue());
        onCommonRequest(requestId, error);
    }

    /**
     * 获取时间轴日历
     */
    private void onGetCalendar(int requestId, List<CalendarInfo> infoList, HmError error) {
        // Forwards the calendar only when the reply carries the current request id, reports
        // success and has a non-empty list; any other reply is dropped.
        if (timeLineCalendarID == requestId && error == HmError.HM_OK && infoList != null
                && infoList.size() > 0) {
            // View刷新日历
            timeLineViewCallback.onGetTimeLineCalendar(infoList);
        }
    }

    /**
     * 获取时间轴录像列表
     */
    private void onGetSliceList(int requestId, final List<MediaSlice> mediaSlice, HmError error) {
        // A reply to an earlier page request is dropped once a newer request id has been stored.
        if (timeLineVideoID == requestId) {
            if (mediaSlice != null && error == HmError.HM_OK) {
                timeLineVideoList.addAll(mediaSlice);
                // Paging in record mode: a full page whose last slice ends on currentDay asks for
                // the next page from that end time and returns, so drawing waits for the final
                // page. A page of 60 ending at 13:05:00 on currentDay leads to a request from
                // 13:05:00; a page of 25 ends paging. Cloud mode never pages.
                if ((curTimeLineMode == TIME_LINE_MODE_RECORD) && mediaSlice.size() >= countPerPage) {
                    String endTime = mediaSlice.get(mediaSlice.size() - 1).getEndTime();
                    if (endTime.split(" ")[0].equals(currentDay)) {
                        getTimeLineVideoList(endTime);
                        return;
                    }
                }
                // Reverses the slices gathered from all pages before drawing; setTimeLineCurTime
                // later reads the first entry in this order.
                Collections.reverse(timeLineVideoList);
                // Posted to the main looper so the view updates run there, whatever thread
                // delivers this reply.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                            timeLineViewCallback.onDismissProgressDialog();
                            setTimeLineVideoData(CommonUtils.toVideoTimeData(currentDay, timeLineVideoList));
                            hasDrawTimeLine = true;
                        } else {
                            timeLineViewCallback.onDismissProgressDialog();
                            setTimeLineVideoData(null);
                            hasDrawTimeLine = true;
                        }
                    }
                });
                // Events are requested only once the video list is complete, on success here and
                // on failure in the branch below.
                getTimeLineEventList();
            } else {
                getTimeLineEventList();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeLineViewCallback.onDismissProgressDialog();
                        setTimeLineVideoData(null);
                        hasDrawTimeLine = true;
                    }
                });
            }
        }
    }

    private void onCommonRequest(int requestId, HmError error) {
        // Reports the icon path when the icon request succeeds, reading the same pathArray slot
        // that the request was given.
        if (requestId == timeLineIconPathID && error == HmError.HM_OK) {
            HmLog.i(TAG, "onCommonRequest iconPath:" + pathArray[0]);
            timeLineViewCallback.onGetIconPath(pathArray[0]);
        }
    }

}

/*
 * Shows a vertical 24-hour timeline in a ScrollView, with hour 24 at the top and hour 0 at the
 * bottom, each hour scaleValue pixels tall inside one FrameLayout container. initTimeLineView must
 * run first, because it clears the container; recording slices, event batches and play times are
 * drawn or located after it. Times become scroll offsets through scalePosMap. Offsets become times
 * again relative to scrollHour, and are reported to TimeLineScrollListener while scrolling and
 * once the scroll has stopped. Every parse writes into one shared TimeBean, and all drawing and
 * stop checks run on the main looper.
 */
package com.torrelia.care.viewer.timeLine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.ixvevan.client.bean.Event;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.bean.TimeBean;
import com.ixvevan.client.jni.NativeInternal;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup
public class BaseTimeLineView extends ScrollView {
    public final String TAG = BaseTimeLineView.class.getSimpleName();
    /**
     * Message kinds for the handler: scroll-stop polling, and drawing an event batch on the main
     * thread.
     */
    private final int MSG_IS_SCROLL_STOP = 1000;
    private final int DRAW_TIMELINE_EVENT_VIEW = 1001;
    /**
     * Interval in ms between repeated scroll-stop checks while the offset is still changing.
     */
    private final int delay_ms = 100;
    // 整体容器
    protected FrameLayout container;
    protected Context mContext;
    // 基准时间轴距离左边的距离
    protected int axisLeftMargin;
    // 屏幕的宽
    protected int screenWidth;
    // 刻度的文字大小
    private int textSize;
    // 刻度文字的高
    private int scaleHeight;
    // 刻度线的宽
    private int scaleLineWidth;
    // 刻度线的高
    private int scaleLineHeight;
    // 刻度间隔
    public int scaleValue;
    // 指示线长度=画水平线时前后缩短的长度
    public int indicateLine;
    // 事件区域的宽度
    private int timeLineWidth;
    // 基准时间轴的宽度
    private int timeLineWidthBase;
    // 基准线上图片的高
    protected int picHeight;
    // 基准线上图片的宽
    protected int picWidth;
    // 基准线上图片的左边距
    protected int picDis;
    //图片指示线打到虚线的距离
    protected int picIndicDis;
    //虚线距离右边距的距离
    protected int picRightMargin;
    // 最小速率
    public int rateMax;
    // 每一个刻度的Y坐标
    protected Map<Integer, Integer> scalePosMap;
    /**
     * Reference hour for turning a scroll offset into a time. A value of -1 means no time has been
     * located yet, and getTimeByPosition then only returns the last stopTime.
     */
    private int scrollHour = -1;
    /**
     * Holds every scale label and tick, so that video slices drawn later can be pushed behind
     * them.
     */
    private List<View> scaleViewList = new ArrayList<>(0);
    /**
     * Holds every event bar drawn so far.
     */
    private List<View> eventViewList = new ArrayList<>(0);
    /**
     * Shared parse target. Each parseTime call overwrites it, so every reader parses right before
     * reading its fields.
     */
    private TimeBean mTimeBean;
    // 时间轴 起始时 终止时 纵坐标位置
    private float topPos, bottomPos;
    /**
     * Date part joined with an hour in getTimeByPosition, and the day that event batches are
     * filtered by.
     */
    protected String currentDay;
    // 吸附时间(单位:毫秒)
    public long attractDis;
    /**
     * pref:按下的时刻
     */
    long currentMS;
    /**
     * Last touch point on a picture. It is updated on every move, so moveX and moveY add up the
     * path length rather than the net displacement.
     */
    float DownX;
    float DownY;
    float moveX;
    float moveY;
    /**
     * pref:标识是否正在手动拖动//不手动拖动，但自动滚动的，无法进行区分
     */
    public boolean isTouch;
    // 停止状态下的停止时间
    protected String stopTime;
    /**
     * Last time passed to onScrollStopped, so the same stop is not reported twice.
     */
    private String lastStopTime;
    /**
     * pref:上一批事件中最新的事件
     */
    protected Event beforeLastEvent;

    /**
     * All three constructors run init, which casts the context to Activity, so this view can only
     * be created with an Activity context.
     */
    public BaseTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        this.mContext = context;
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        scaleLineWidth = AccountCodec.dipToPx(context, 10);// 左侧刻度线的宽
        scaleLineHeight = AccountCodec.dipToPx(context, 1);// 左侧刻度线的高
        textSize = 12;// 左侧刻度线的尺寸
        scaleHeight = AccountCodec.dipToPx(context, 20);// 刻度文字的总共高度
        scaleValue = AccountCodec.dipToPx(mContext, 300);// 每小时高度
        indicateLine = AccountCodec.dipToPx(mContext, 60);// 指示线长度
        timeLineWidth = AccountCodec.dipToPx(mContext, 10);// 时间段色块的宽度
        timeLineWidthBase = AccountCodec.dipToPx(mContext, 13);// 时间轴色块的宽度
        picHeight = AccountCodec.dipToPx(mContext, 56);// 图片的高
        picWidth = AccountCodec.dipToPx(mContext, 100);// 图片的宽
        picDis = AccountCodec.dipToPx(mContext, 10);// 图片的左边距
        picIndicDis = AccountCodec.dipToPx(mContext, 10);// 虚线的右边距
        // Seconds per pixel, truncated. With scaleValue 900 px (300 dp at density 3) it is 3600 /
        // 900 = 4, and it becomes 0 once an hour is taller than 3600 px.
        rateMax = 3600 / scaleValue;
        // Milliseconds covered by 10 dp of timeline: at density 3, 4 × 30 × 1000 = 120000 ms.
        attractDis = rateMax * AccountCodec.dipToPx(context, 10) * 1000;
        axisLeftMargin = AccountCodec.dipToPx(mContext, 82);
        picRightMargin = AccountCodec.dipToPx(mContext, 60);
        this.setVerticalScrollBarEnabled(false);
        // Fixes scalePosMap, topPos and bottomPos before anything is drawn or located.
        initScaleValue();
    }

    /**
     * 初始化控件
     */
    protected void initTimeLineView() {
        // Wipes everything drawn before, so slices and events must be set after this call; the
        // container then becomes this ScrollView's child.
        container.removeAllViews();
        drawScaleView();
        drawTimeLineAxisView();
        this.addView(container);
    }

    /**
     * 设置视频时间段
     */
    protected void setTimeLineVideoData(List<MediaSlice> discontinuitySliceList) {
        drawTimeLineVideoView(discontinuitySliceList);
    }

    /**
     * 设置事件
     */
    protected void setTimeLineEventData(List<Event> eventList) {
        // Null or empty batches change nothing, beforeLastEvent included.
        if (eventList != null && eventList.size() > 0) {
            if (beforeLastEvent != null) {
                // Mutates the caller's list, which therefore must support add. The newest event of
                // the previous batch is sorted in with this batch.
                eventList.add(beforeLastEvent);
            }
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(eventList, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareEvents((Event) o1, (Event) o2);
                }

                public int compareEvents(Event person1, Event person2) {
                    // Sorts newest first by comparing createTime strings. This matches time order
                    // only while every time uses the same fixed-width format.
                    return person2.getCreateTime().compareTo(person1.getCreateTime());
                }
            });// 降序
            eventList = CommonUtils.filterEventsByDay(currentDay, eventList);
            if (eventList.isEmpty()) {
                return;
            }
            // After the descending sort, index 0 is the newest event of the day; it is kept for
            // the next batch.
            beforeLastEvent = eventList.get(0);
            // Drawing goes through the main-looper handler, so this method may be called off the
            // main thread.
            handler.sendMessage(handler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, eventList));
        }
    }

    /**
     * 设置播放时间---接收播放进度
     */
    protected void setTimeLineCurTime(String time) {
        // Schedules the scroll, then reports the time. playTimeLineListener is used without a null
        // check, so it must be set first.
        locateCurTime(time);
        // 接收当前播放时间
        playTimeLineListener.onPlayTimeChanged(time);
    }

    /**
     * 初始化刻度值
     */
    private void initScaleValue() {
        scalePosMap = new HashMap<Integer, Integer>(0);
        int tempCurrent = 0;
        // Each hour sits scaleValue further down, with hour 24 at scaleValue and hour 0 at 25 ×
        // scaleValue. With 900 px per hour, hour 12 is at 13 × 900 = 11700.
        for (int i = 24; i >= 0; i--) {
            tempCurrent += scaleValue;
            scalePosMap.put(i, tempCurrent);
        }
        // These are the scroll offsets that put hour 24 or hour 0 exactly indicateLine pixels
        // below the top edge. With 900 and 180 they are 720 and 22320, the range that
        // onScrollChanged clamps to.
        topPos = scalePosMap.get(24) - indicateLine;
        bottomPos = scalePosMap.get(0) - indicateLine;
    }

    /**
     * 定位到指定时间点
     */
    private void locateCurTime(final String time) {
        if (CommonUtils.isNotEmpty(time)) {
            NativeInternal.getInstance().parseTime(time, mTimeBean);
            if (mTimeBean != null) {
                // Sets the reference hour at once, so the scroll below converts back to a time in
                // getTimeByPosition.
                scrollHour = mTimeBean.getHour();
            }
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Parses again because other calls may have overwritten the shared mTimeBean
                    // during the 200 ms wait.
                    int positionByTime = (int) getPositionByTime(time);
                    scrollTo(0, positionByTime);
                }
            }, 200);
        }
    }

    /**
     * 绘制基准时间轴
     */
    private void drawTimeLineAxisView() {
        View baseTimeLineView = new View(mContext);
        baseTimeLineView.setBackgroundColor(getResources().getColor(
                R.color.time_line_base_bg));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                timeLineWidthBase, (int) (bottomPos - topPos));
        layoutParams.leftMargin = axisLeftMargin;
        layoutParams.topMargin = (int) topPos + indicateLine;
        baseTimeLineView.setLayoutParams(layoutParams);
        container.addView(baseTimeLineView);
    }

    /**
     * 绘制录像时间轴
     */
    private void drawTimeLineVideoView(List<MediaSlice> mediaSliceList) {
        if (mediaSliceList != null && mediaSliceList.size() > 0) {
            // 绘制录像时间轴
            for (int i = 0; i < mediaSliceList.size(); i++) {
                String startTime = mediaSliceList.get(i).getStartTime();
                String endTime = mediaSliceList.get(i).getEndTime();
                // Later times sit higher, so endPosY gives the top of the block. With 900 px per
                // hour and indicateLine 180, the slice 12:00:00–12:30:00 gives 11520 and 11070,
                // which makes a 450 px block with top margin 11250.
                float startPosY = getPositionByTime(startTime);
                float endPosY = getPositionByTime(endTime);
                float heightLine = Math.abs(startPosY - endPosY);
                // A zero-length slice still gets a 1 dp line, so it stays visible.
                heightLine = heightLine == 0 ? AccountCodec.dipToPx(mContext, 1) : heightLine;
                View videoRect = new View(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        screenWidth, (int) heightLine);
                layoutParams.topMargin = (int) (endPosY + indicateLine);
                videoRect.setLayoutParams(layoutParams);
                videoRect.setBackgroundColor(getResources().getColor(
                        R.color.time_line_video_bg));
                container.addView(videoRect);
                // A second block, as wide as the axis and laid over it, marks the slice on the
                // axis itself.
                View control = new View(getContext());
                FrameLayout.LayoutParams controlLayoutParams = new FrameLayout.LayoutParams(
                        timeLineWidthBase, (int) heightLine);
                controlLayoutParams.topMargin = (int) (endPosY + indicateLine);
                controlLayoutParams.leftMargin = axisLeftMargin;
                control.setLayoutParams(controlLayoutParams);
                control.setBackgroundColor(getResources().getColor(
                        R.color.time_line_cross_bg));
                container.addView(control);
            }
        }
        if (scaleViewList != null && scaleViewList.size() > 0) {
            // 注意刻度在视频时间段的后面，不加这段设置的刻度就被视频时间轴覆盖了
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    private void drawScaleView() {
        for (int i = 24; i >= 0; i--) {
            int posY = scalePosMap.get(i);
            // 刻度
            TextView scaleView = new TextView(mContext);
            scaleView.setTextSize(textSize);
            scaleView.setTextColor(mContext.getResources().getColor(
                    R.color.time_line_scale));
            // Labels are zero-padded to two digits, from 00 to 24.
            if (i < 10) {
                scaleView.setText("0" + i);
            } else {
                scaleView.setText("" + i);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, scaleHeight);
            layoutParams.leftMargin = scaleLineWidth
                    + AccountCodec.dipToPx(mContext, 2);
            // Centres the label's fixed height on the tick line at posY.
            layoutParams.topMargin = posY - scaleHeight / 2;
            scaleView.setLayoutParams(layoutParams);
            container.addView(scaleView);
            // 刻度线
            View scaleLine = new View(mContext);
            FrameLayout.LayoutParams linelayoutParams = new FrameLayout.LayoutParams(
                    scaleLineWidth, scaleLineHeight);
            linelayoutParams.topMargin = posY;
            scaleLine.setLayoutParams(linelayoutParams);
            scaleLine.setBackgroundColor(mContext.getResources().getColor(
                    R.color.time_line_scale));
            container.addView(scaleLine);
            scaleViewList.add(scaleView);
            scaleViewList.add(scaleLine);
        }
        // 在底部增加一个View,防止滑动到底部时录像遮挡
        View control = new View(mContext);
        // Its top margin plus six hours of height make the container extend below the hour-0 mark.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                screenWidth, scaleValue * 6);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.topMargin = (int) bottomPos;
        control.setLayoutParams(layoutParams);
        container.addView(control);
    }

    /**
     * 绘制录像事件
     */
    private void drawTimeLineEventView(List<Event> eventList) {
        if (eventList != null && eventList.size() > 0) {
            // 绘制录像事件
            for (int i = 0; i < eventList.size(); i++) {
                String startTime = eventList.get(i).getCreateTime();
                String endTime = eventList.get(i).getEndTime();
                float startPosY = getPositionByTime(startTime);
                float endPosY = getPositionByTime(endTime);
                float heightLine = Math.abs(startPosY - endPosY);
                heightLine = heightLine == 0 ? AccountCodec.dipToPx(mContext, 1) : heightLine;
                View videoLine = new View(getContext());
                // Event bars are narrower than the axis, inset 1.5 dp into it, and positioned the
                // same way as video slices.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        timeLineWidth, (int) heightLine);
                layoutParams.topMargin = (int) (endPosY + indicateLine);
                layoutParams.leftMargin = axisLeftMargin
                        + AccountCodec.dipToPx(mContext, 1.5f);
                videoLine.setLayoutParams(layoutParams);
                videoLine.setBackgroundColor(getResources().getColor(
                        R.color.time_line_event_area));
                container.addView(videoLine);
                eventViewList.add(videoLine);
            }
        }
    }

    /**
     * 基准线指示
     */
    protected void setAlarmPicIndicate(int pos) {
        View controlLine = new View(getContext());
        FrameLayout.LayoutParams controlLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 1);
        // pos is a scroll offset like the ones getPositionByTime returns, and adding indicateLine
        // turns it into container coordinates. The 1 px line starts right of the axis and stops
        // short of the picture column.
        controlLayoutParams.topMargin = pos + indicateLine;
        controlLayoutParams.leftMargin = axisLeftMargin + timeLineWidthBase;
        controlLayoutParams.rightMargin = picWidth + picRightMargin;
        controlLine.setLayoutParams(controlLayoutParams);
        controlLine.setBackgroundColor(getResources().getColor(
                R.color.time_line_pic_indicate));
        container.addView(controlLine);
    }

    /**
     * 点击图片后滚动到对应时间点
     */
    protected void setAlarmPicClickListener(RoundedImageView imageView, final String time) {
        imageView.setClickable(true);
        imageView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouch = true;
                    DownX = event.getX();
                    DownY = event.getY();
                    // Path lengths restart at each press.
                    moveX = 0;
                    moveY = 0;
                    currentMS = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Adds the distance since the previous event, so back-and-forth movement
                    // accumulates.
                    moveX += Math.abs(event.getX() - DownX);
                    moveY += Math.abs(event.getY() - DownY);
                    DownX = event.getX();
                    DownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    long moveTime = System.currentTimeMillis() - currentMS;// 移动时间
                    Log.i(TAG, "onTouch: moveTime:" + moveTime + ",moveX:" + moveX + ",moveY:"
                            + moveY);
                    // Any release within 200 ms counts as a tap, whatever the distance, as does a
                    // slower release that moved under 20 px on both axes. A tap scrolls to the
                    // picture's time and consumes the release.
                    if (moveTime < 200 || (moveX < 20 && moveY < 20)) {// 时间短或移动距离小于20认为是点击
                        smoothScroll(time);
                        isTouch = false;
                        return true;
                    }
                    break;
                default:
                    break;
                }
                // Returning false leaves the rest of the handling to the image view itself.
                return false;
            }
        });
    }

    public void smoothScroll(final String time) {
        // Animates over 1500 ms, reports the time, and moves the reference hour to the target.
        // playTimeLineListener must be set before this is called.
        smoothScrollToSlow(0, (int) getPositionByTime(time), 1500);
        playTimeLineListener.onPlayTimeChanged(time);// 接收当前播放时间
        NativeInternal.getInstance().parseTime(time, mTimeBean);
        scrollHour = mTimeBean.getHour();
    }

    /**
     * @return 根据时间获取对应位置
     */
    public float getPositionByTime(String time) {
        try {
            if(scalePosMap != null && scalePosMap.size() > 0) {
                NativeInternal.getInstance().parseTime(time, mTimeBean);
                if(mTimeBean != null) {
                    int hour = mTimeBean.getHour();
                    int minute = mTimeBean.getMinute();
                    int second = mTimeBean.getSecond();
                    // All the arithmetic is integer: 12:30:00 with 900 px and indicateLine 180
                    // gives 11700 − 450 − 0 − 180 = 11070. The seconds term is truncated after
                    // multiplying, so 59 s gives 14 px.
                    return scalePosMap.get(hour) - (minute * scaleValue / 60) - (second * scaleValue / 3600) - indicateLine;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the map is empty, the bean is null, or parsing or the lookup threw; an hour
        // outside 0–24 has no map entry.
        return 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Clamps to the hour range. The corrective scrollTo calls this method again with the
        // limit, and scrolling to the current offset does nothing, so this does not loop. Only
        // offsets strictly inside the range update stopTime.
        if (t <= topPos) {
            scrollTo(0, (int) topPos);
        } else if (t >= bottomPos) {
            scrollTo(0, (int) bottomPos);
        } else {
            getTimeByPosition(t);
        }
    }

    /**
     * 根据位置获取对应时间
     */
    private String getTimeByPosition(int posY) {
        if (scrollHour < 0) {
            return stopTime;
        }
        //获取当前整点的时间戳
        String trueHour_str = scrollHour < 10 ? "0" + scrollHour : "" + scrollHour;
        long currentTimeS_begin = NativeInternal.getInstance().dateToStamp(currentDay + " " + trueHour_str + ":00:00");
        //距离该整点的秒数
        long ms = (posY + indicateLine - scalePosMap.get(scrollHour)) * 3600 / scaleValue;
        stopTime = NativeInternal.getInstance().stampToDate(currentTimeS_begin - ms * 1000);
        if (onScrollListener != null && CommonUtils.isNotEmpty(stopTime)) {
            onScrollListener.onScrolling(stopTime, posY);
        }
        // Moves the reference hour to the hour just computed, so the next offset is measured from
        // a nearby mark.
        NativeInternal.getInstance().parseTime(stopTime, mTimeBean);
        if (mTimeBean != null) {
            scrollHour = mTimeBean.getHour();
        }
        return stopTime;
    }

    private int lastY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A new touch cancels any pending stop check.
            handler.removeMessages(MSG_IS_SCROLL_STOP);
            isTouch = true;
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
            // Stop polling starts only if the finger is released at a different y than it went
            // down. A release at the same y reports nothing.
            if (ev.getY() != downY) {// 点击事件不触发滚动停止回调这里
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, 100);
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    private float downY;
    /**
     * Bound to the main looper, so both message kinds run on the UI thread whichever thread posts
     * them.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_IS_SCROLL_STOP:
                // The scroll counts as stopped once the offset stays the same over one 100 ms
                // interval. Until then the check reschedules itself and records the current
                // offset.
                if (lastY == getScrollY()) { // 滚动停止
                    if (onScrollListener != null && CommonUtils.isNotEmpty(stopTime)) {
                        // A stop at the same time as the last reported one is not reported again.
                        if (!stopTime.equals(lastStopTime)) {
                            lastStopTime = stopTime;
                            isTouch = false;
                            onScrollListener.onScrollStopped(stopTime, lastY);
                        }
                    }
                } else {
                    handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                    lastY = getScrollY();
                }
                break;
            case DRAW_TIMELINE_EVENT_VIEW:
                @SuppressWarnings("unchecked")
                List<Event> eventList = (List<Event>) msg.obj;
                // Draws event batches posted by setTimeLineEventData here, on the main thread.
                drawTimeLineEventView(eventList);
                break;
            }
        }
    };

    // 滚动事件
    public interface TimeLineScrollListener {
        void onScrolling(String time, int y);

        void onScrollStopped(String time, int y);
    }

    private TimeLineScrollListener onScrollListener;

    public void setOnScrollListener(TimeLineScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    // 接收播放进度
    public interface TimeLinePlayListener {
        void onPlayTimeChanged(String playTime);
    }

    /**
     * Used without null checks in setTimeLineCurTime and smoothScroll.
     */
    protected TimeLinePlayListener playTimeLineListener;

    public void setPlayTimeLineListener(TimeLinePlayListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    private Scroller mScroller;

    // 平滑滚动(自定义速度)
    private void smoothScrollToSlow(int fx, int fy, int speed) {
        // startScroll takes deltas, so the target is turned into a change from the current offset;
        // speed is the duration in ms.
        int dx = fx - getScrollX();// 变化量
        int dy = fy - getScrollY();// 变化量
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, speed);// 设置变化量和动画时间
        invalidate();// 更新,会调用computeScroll()
    }

    @Override
    public void computeScroll() {
        // On each frame while this class's own Scroller runs, the view steps to the Scroller's
        // current point and asks for another frame. super.computeScroll then advances ScrollView's
        // own scrolling.
        if (mScroller.computeScrollOffset()) {
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * 是否滑动完成（反射）
     */
    public boolean isfinishScroll() {
        boolean isScrollStop = false;
        try {
            // Reads ScrollView's private scroller, not this class's field of the same name, so the
            // result reflects ScrollView's own scrolling rather than smoothScrollToSlow.
            Field mScrollerField = ScrollView.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            Object object = mScrollerField.get(this);
            Class<?> scrollerClass = mScrollerField.getType();
            Method isFinishedMethod = scrollerClass.getMethod("isFinished");
            isFinishedMethod.setAccessible(true);
            // 滑动已经停止，isFinished为true
            isScrollStop = (Boolean) isFinishedMethod.invoke(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Stays false when any reflective step throws, so false means either still moving or
        // unknown.
        return isScrollStop;
    }
}

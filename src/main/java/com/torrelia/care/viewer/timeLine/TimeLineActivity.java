/*
 * Plays back one device's recorded video on a scrollable day timeline, taking the cloud or the
 * device-recording stream according to the mode extra. Launch extras choose the device and day,
 * and initView wires the buttons, the event list and the calendar before asking the TimeLineView
 * to load the day's slices, preview paths and calendar marks. A scroll stop or play-time change on
 * the timeline sets stopTime and calls playTimeLine. playOrNot matches stopTime against the loaded
 * slices and then either starts the GL media view or shows the no-video tip. While a stream plays,
 * its stamps pass through the main-looper handler to move the timeline and clock, and a closed
 * stream hands over to playNext. Picking another day in the calendar wipes this shared state with
 * releaseData before reloading.
 */
package com.torrelia.care.viewer.timeLine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.collection.LruCache;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.bean.TimeBean;
import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.jni.NativeInternal;
import com.torrelia.care.dao.HmAbstractGLMediaView;
import com.torrelia.care.dao.HmGLMediaView;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.LocalVideoList;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.CloudImageLoader;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.care.viewer.utils.StatusBarTint;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.EActivity;

@EActivity
public class TimeLineActivity extends BaseActivity implements AdapterView.OnItemClickListener, CommandCallback, TimeLineViewCallback {
    private static final String TAG = TimeLineActivity.class.getName();
    @ViewById
    ImageButton timeline_menu;
    @ViewById
    ImageButton timeline_sound;
    @ViewById
    ImageButton timeline_download;
    @ViewById
    ImageButton timeline_calendar;
    @ViewById
    HmGLMediaView glTimeLineMediaView;
    @ViewById
    TextView current_day_tv;
    @ViewById
    ImageView alarm_image_iv;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    LinearLayout play_control_ll;
    @ViewById
    ImageView full_screen;
    @ViewById
    RelativeLayout camera_title;
    @ViewById
    RelativeLayout relayout_camera_bg;
    @ViewById
    ConstraintLayout noneMessageView;
    @ViewById
    ListView eventListView;
    @ViewById
    LinearLayout time_line;
    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    RelativeLayout detail_container_rl;
    @ViewById
    RelativeLayout timeLineView_container;
    @ViewById
    RelativeLayout back_rl;
    @ViewById
    RelativeLayout setting_rl;
    @ViewById
    RelativeLayout eventListView_rl;
    @ViewById
    RelativeLayout rl_tip;
    @ViewById
    TextView current_time_tv;
    @ViewById
    RelativeLayout land_record_capture_prompt_wrapper;
    @ViewById
    LinearLayout land_record_capture_prompt_layout;
    @ViewById
    LinearLayout land_record_capture_prompt_share;
    @ViewById
    LinearLayout land_record_capture_prompt_look;
    @ViewById
    LinearLayout land_record_capture_prompt_close;
    @ViewById
    TextView land_record_capture_prompt_label;
    @ViewById
    LinearLayout record_capture_prompt_layout;
    @ViewById
    LinearLayout record_capture_prompt_share;
    @ViewById
    LinearLayout record_capture_prompt_look;
    @ViewById
    LinearLayout record_capture_prompt_close;
    @ViewById
    TextView record_capture_prompt_label;
    @ViewById
    TextView title_name;
    @ViewById
    TextView event_count_tv;
    @ViewById
    TimeLineView timeLineView;
    @org.androidannotations.annotations.res.AnimationRes
    Animation alpha_in;
    @org.androidannotations.annotations.res.AnimationRes
    Animation alpha_out;
    @org.androidannotations.annotations.res.AnimationRes
    Animation slide_up_in;
    @org.androidannotations.annotations.res.AnimationRes
    Animation slide_up_out;
    /**
     * The calendar views are not injected; initCalendarView looks them up with findViewById, so
     * they stay null until initView has run.
     */
    private TextView calendar_year_text;
    private TextView calendar_month_text;
    private CalendarView calendar_view;
    private LinearLayout calendar_layout;
    /**
     * When true, the timeline panel is shown; when false, the event list is shown instead. The
     * menu button flips it, and initView reads it once to pick the starting panel.
     */
    private boolean isTimeLine = true;
    private String groupId;
    private String deviceId;

    /**
     * initData registers this activity as a command callback here and onDestroy removes it, so
     * these two calls must stay paired.
     */
    private HmSDK hmSDK;

    // 屏幕宽高
    private int width, height;
    private String deviceName;
    /**
     * Holds decoded preview bitmaps keyed by file path. readIconPath fills it, showImageByTime
     * reads it, and releaseData empties it when the day changes.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * The shown day in yyyy-MM-dd form. It also becomes the date prefix of every lastPlayTime
     * built from stream stamps.
     */
    private String currentDate;
    /**
     * The last position the stream reported, as currentDate plus time of day. onStart resumes from
     * it and playNext searches for a slice after it. It stays null until the first positive stamp
     * arrives.
     */
    private String lastPlayTime;
    /**
     * The dateToStamp value of the end time of the slice at index 0, set by playOrNot. The handler
     * stops playback once a reported position passes it.
     */
    private long lastTimeStamp;
    /**
     * Optional launch time in yyyy-MM-dd HH:mm:ss form. When present it chooses the starting day,
     * and it is also passed to the timeline in setParam.
     */
    private String mGivenTime;
    // 事件轴的模式（云相册和本地相册）
    private int timeLineMode;
    // sdcard录像事件预览图
    private Map<String, String> recordIconPathMap = new HashMap<>();
    // 云录像事件预览图
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    /**
     * playTimeLine sets this to true. playOrNot clears it only when stopTime lies inside a slice
     * or just before one, so a true value at the end of playOrNot means there is nothing to play.
     */
    private boolean isShowIcon;
    /**
     * Stays 0 here. It is passed to the timeline, to both stream starts and to the download screen
     * as its cameraId extra.
     */
    private int iCam = 0;
    private EventListAdapter eventListAdapter;
    private String capturePath;
    private boolean isPlayVoice;
    /**
     * Decides in linkSuccess whether an established stream is resumed or paused.
     */
    private boolean isAutoPlay = true;
    /**
     * Holds 1 for portrait and 2 for landscape. full_screen, onConfigurationChanged and
     * backPressed each update it so it matches the real orientation, including rotations made by
     * the sensor.
     */
    private int orientationStatus = 1;
    /**
     * True only while a slice is streaming. onScrolling checks it so a drag releases the stream
     * only once.
     */
    private boolean isPlaying;
    /**
     * The layout params object of relayout_camera_bg. It is edited in place and applied again on
     * each orientation change.
     */
    private ViewGroup.MarginLayoutParams camera_bg_params;
    /**
     * The time the next playback starts from. Scroll stops, play-time changes, playNext and
     * onStart set it, and the download button passes it on as startTime.
     */
    private String stopTime;
    /**
     * A scratch bean that parseTime fills in both refreshTime and showImageByTime. Each call
     * overwrites it, so its fields must be read straight after parsing.
     */
    private TimeBean mTimeBean;
    /**
     * Used only to time the slice search in playOrNot for the log line.
     */
    long start, end;
    private static final int INTERVAL_TIME = 3;

    /**
     * Runs on the main looper, so position updates from the video view always reach the views on
     * the UI thread. Message 1009 comes from onVideoTimeStamp. It moves the timeline and clock
     * only while the user is not touching the timeline, so a drag is not undone. If the reported
     * position passes lastTimeStamp, playback stops and the no-video tip appears. The delayed hide
     * runnables also queue here, and onScrolling and a day change remove every pending message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1009) {
                if (!timeLineView.isTouch) {
                    int positionByTime = (int) timeLineView.getPositionByTime(lastPlayTime);
                    timeLineView.scrollTo(0, positionByTime);
                    refreshTime(lastPlayTime);
                    if (NativeInternal.getInstance().dateToStamp(lastPlayTime) > lastTimeStamp) {
                        stopRender();
                        showNoVideoView();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle state) {
        // requestWindowFeature must run before any content is set. setContentView has to come
        // before initView because that is when the injected views get bound. initData runs first
        // because initView, through checkStreamerSD, reads deviceId, timeLineMode and currentDate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(state);
        // Keeps the screen on for as long as this window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.timeline_activity);
        StatusBarTint.of(this).apply();
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start reported here pairs with the page end in onPause, under the same page
        // label.
        Analytics.onPageStart("sd卡查询");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("sd卡查询");
        Analytics.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop releases the stream, so coming back to the screen restarts playback from the last
        // reported position. On the first start lastPlayTime is still null, and playback waits for
        // the timeline listeners instead.
        if (CommonUtils.isNotEmpty(lastPlayTime)) {
            HmLog.i(TAG, "onStart: playTimeLine:" + lastPlayTime);
            stopTime = lastPlayTime;
            playTimeLine();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        HmLog.i(TAG, "backpressed stopRender");
        // The stream is released here so nothing keeps decoding in the background; lastPlayTime
        // survives for onStart.
        stopRender();
    }

    private void initData() {
        mTimeBean = new TimeBean();
        // Reads the launch extras. A missing time_line_mode falls back to TIME_LINE_MODE_RECORD,
        // and the other missing extras stay null.
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        deviceName = getIntent().getStringExtra("device_name");
        timeLineMode = getIntent().getIntExtra("time_line_mode", TimeLineView.TIME_LINE_MODE_RECORD);
        mGivenTime = getIntent().getStringExtra("given_time");
        hmSDK = HmSDK.getInstance();
        hmSDK.addCommandCallback(this);
        // The day defaults to today. A given_time extra replaces it with its own date part; for
        // example, "yyyy-MM-dd 10:30:00" keeps only the yyyy-MM-dd part.
        currentDate = DateUtils.getCurrentTime("yyyy-MM-dd");
        if (!TextUtils.isEmpty(mGivenTime)) {
            currentDate = DateUtils.convertFormat(mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        // maxMemory is in bytes, so the cache limit is a fifth of the heap in KB. For example, a
        // 262144 KB heap gives a limit of 52428 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        if (mMemoryCache == null) {
            mMemoryCache = new LruCache<String, Bitmap>(maxMemory / 5) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return sizeOfBitmap(key, bitmap);
                }

                protected int sizeOfBitmap(String key, Bitmap bitmap) {
                    return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                }

            };
        }
    }

    private void checkStreamerSD() {
        // Sets the day label, then gives the timeline its parameters and day before
        // initTimeLineView and the three load requests, in that order. This method does not wait
        // for any of the results.
        refreshView(currentDate);
        timeLineView.setParam(deviceId, iCam, mGivenTime, timeLineMode);
        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();
        timeLineView.getTimeLineVideoList(currentDate + " 00:00:00");
        timeLineView.getTimeLineIconPath();
        timeLineView.getTimeLineCalendar();
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        ViewGroup.LayoutParams glParams = alarm_image_iv.getLayoutParams();
        camera_bg_params = (ViewGroup.MarginLayoutParams) relayout_camera_bg.getLayoutParams();
        // Sizes the preview image and video box to 16:9 from the screen width. From KITKAT on, it
        // also adds the status-bar height and pads the box top by the same amount. For example, a
        // width of 1080 gives 1080 * 9 / 16 = 607 px plus the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            relayout_camera_bg.setPadding(0, AccountCodec.getStatusBarHeight(this), 0, 0);
            glParams.width = width;
            glParams.height = width * 9 / 16 + AccountCodec.getStatusBarHeight(this);
            camera_bg_params.width = width;
            camera_bg_params.height = width * 9 / 16 + AccountCodec.getStatusBarHeight(this);
        } else {
            glParams.width = width;
            glParams.height = width * 9 / 16;
            camera_bg_params.width = width;
            camera_bg_params.height = width * 9 / 16;
        }
        alarm_image_iv.setLayoutParams(glParams);
        relayout_camera_bg.setLayoutParams(camera_bg_params);
        // All these clicks go to onClick, which branches on the view id.
        relayout_camera_bg.setOnClickListener(this);
        play_control_ll.setVisibility(View.VISIBLE);
        timeLineView.setTimeLineCallback(this);
        timeLineView.setOnScrollListener(onScrollListener);
        timeLineView.setPlayTimeLineListener(playTimeLineListener);
        full_screen.setOnClickListener(this);
        timeline_sound.setOnClickListener(this);
        timeline_download.setOnClickListener(this);
        timeline_calendar.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);
        // 显示设备名称
        title_name.setText(deviceName);
        timeline_menu.setOnClickListener(this);
        record_capture_prompt_layout.setBackgroundResource(R.color.play_mode_text_color);
        record_capture_prompt_label.setTextColor(getResources().getColor(R.color.white));
        record_capture_prompt_look.setOnClickListener(this);
        record_capture_prompt_share.setOnClickListener(this);
        record_capture_prompt_close.setOnClickListener(this);
        land_record_capture_prompt_layout.setBackgroundResource(R.color.trans);
        land_record_capture_prompt_look.setOnClickListener(this);
        land_record_capture_prompt_share.setOnClickListener(this);
        land_record_capture_prompt_close.setOnClickListener(this);
        // The landscape prompt is set to three fifths of the portrait screen height (1920 gives
        // 1152 px) and is detached from the parent's bottom edge.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) land_record_capture_prompt_layout.getLayoutParams();
        params.width = height * 3 / 5;
        params.bottomMargin = 0;
        // removeRule only exists from JELLY_BEAN_MR1 on. On older versions, addRule with 0 clears
        // the same rule.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        }
        land_record_capture_prompt_layout.setLayoutParams(params);
        // The adapter gets the same device and mode as the timeline. onGetTimeLineEvent fills it
        // later, and onItemClick uses the position the adapter reports.
        eventListAdapter = new EventListAdapter(this, groupId, deviceId, timeLineMode);
        eventListView.setAdapter(eventListAdapter);
        eventListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        eventListView.setOnItemClickListener(this);
        // Mirrors the timeline_menu toggle in onClick. When the event list is shown and there are
        // no events, the empty-state view replaces it.
        if (isTimeLine) {
            time_line.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(View.VISIBLE);
            eventListView_rl.setVisibility(View.GONE);
            timeline_menu.setImageResource(R.drawable.timeline_menu_off);
        } else {
            time_line.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
            eventListView_rl.setVisibility(View.VISIBLE);
            if (timeLineView.timeLineEventList == null ||
                    timeLineView.timeLineEventList.size() == 0) {
                eventListView.setVisibility(View.GONE);
                noneMessageView.setVisibility(View.VISIBLE);
            } else {
                eventListView.setVisibility(View.VISIBLE);
                noneMessageView.setVisibility(View.GONE);
            }
            timeline_menu.setImageResource(R.drawable.timeline_menu_on);
        }
        // The stream listeners and the calendar are set up before checkStreamerSD starts loading
        // data, so both are ready for anything that loading triggers.
        initTimeVideoView();
        initCalendarView();
        checkStreamerSD();
    }

    private void initCalendarView() {
        calendar_layout = (LinearLayout) findViewById(R.id.calendar_layout);
        calendar_month_text = (TextView) findViewById(R.id.calendar_month_text);
        calendar_year_text = (TextView) findViewById(R.id.calendar_year_text);
        ImageButton arrow_left_btn = (ImageButton) findViewById(R.id.arrow_left_btn);
        ImageButton arrow_right_btn = (ImageButton) findViewById(R.id.arrow_right_btn);
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);
        calendar_view = (CalendarView) findViewById(R.id.calendar_view);
        // Single selection, current month only, and a range that ends today, so no future day can
        // be picked.
        calendar_view.setOnlyCurrentMode();
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(),
                calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Only taps are handled; selections raised without a click are ignored. Tapping
                // the day already shown just closes the calendar.
                if (isClick) {
                    String chooseDate = DateUtils.convertFormat(calendar.toString(),"yyyyMMdd","yyyy-MM-dd");
                    Log.i(TAG, "onDateSelected: " + chooseDate);
                    if (!chooseDate.equals(currentDate)) {
                        progressDialogs(true);
                        currentDate = chooseDate;
                        // Pending handler work is dropped before releaseData so a queued position
                        // update or hide cannot act on the old day. The clock shows the wall-clock
                        // time until playback sets it, and calendar marks are kept because only
                        // the video list and icon paths are requested again.
                        handler.removeCallbacksAndMessages(null);
                        releaseData();
                        current_day_tv.setText(currentDate);
                        current_time_tv.setText(DateUtils.getCurrentTime("HH:mm:ss"));
                        timeLineView.setCurrentDay(currentDate);
                        timeLineView.initTimeLineView();
                        String chooseDateWithFormat = currentDate + " 00:00:00";
                        timeLineView.getTimeLineVideoList(chooseDateWithFormat);
                        timeLineView.getTimeLineIconPath();
                        calendar_layout.setVisibility(View.GONE);
                    } else {
                        calendar_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
        calendar_view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.i(TAG, "onMonthChange: " + year + "," + month);
                calendar_year_text.setText(String.valueOf(year));
                calendar_month_text.setText(String.valueOf(month));
            }
        });
    }

    private void initTimeVideoView() {
        glTimeLineMediaView.setStreamLinkStatusListener(new HmAbstractGLMediaView.StreamLinkStatusListener() {
            @Override
            public void onStreamResumed() {
                linkSuccess();
            }

            @Override
            public void onStreamPaused() {
            }

            @Override
            public void onStreamError(HmAbstractGLMediaView.LinkError error) {
                linkFail(error);
            }
        });
        glTimeLineMediaView.setVideoTimeStampListener(new HmAbstractGLMediaView.VideoTimeStampListener() {
            @Override
            public void onVideoTimeStamp(long timeStamp) {
                // Non-positive stamps are skipped. Each kept stamp is prefixed with currentDate,
                // giving lastPlayTime the same "date time" shape that dateToStamp is given
                // elsewhere.
                if (timeStamp > 0) {
                    lastPlayTime = currentDate + " " + DateUtils.stampToTime(timeStamp);
                    handler.sendEmptyMessage(1009);
                }
            }
        });
    }

    @UiThread
    void linkSuccess() {
        // Hides the spinner and the still preview once video is arriving, then resumes or pauses
        // the stream according to isAutoPlay.
        progressBar.setVisibility(View.GONE);
        if (glTimeLineMediaView != null) {
            if (isAutoPlay) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        }
        alarm_image_iv.setVisibility(View.GONE);
    }

    @UiThread
    void linkFail(HmAbstractGLMediaView.LinkError error) {
        if (error == HmAbstractGLMediaView.LinkError.STREAM_CLOSED) {// 表示这一段视频播放完毕，可以播放下一段视频
            stopRender();
            playNext();// 播放下一段视频
        } else {
            // For any error other than a closed stream, the loading indicators are cleared and the
            // stream is paused rather than released, and no next slice is tried.
            progressBar.setVisibility(View.GONE);
            alarm_image_iv.setVisibility(View.GONE);
            glTimeLineMediaView.pauseStream();
        }
    }

    private void playVideo(String time) {
        HmLog.i(TAG, "playVideo: playTime:" + time);
        // Applies the current sound choice before the stream starts, so a newly started slice
        // keeps whatever the sound button last set.
        if (isPlayVoice) {
            timeline_sound.setImageResource(R.drawable.timeline_sound_selector);
            glTimeLineMediaView.setAudioPlayStatus(true);
        } else {
            timeline_sound.setImageResource(R.drawable.timeline_mute_selector);
            glTimeLineMediaView.setAudioPlayStatus(false);
        }
        //播放云视频历史视频
        if (timeLineMode == TimeLineView.TIME_LINE_MODE_CLOUD) {
            glTimeLineMediaView.startCloudStream(deviceId, iCam, time);
        } else {//播放索引文件和SD卡录像数据
            glTimeLineMediaView.startRecordStream(deviceId, iCam, time);
        }
    }

    @UiThread
    void readIconPath(final String iconPathDir) {
        // Lists the directory and, for each .jpg, maps its time to the file path, then decodes the
        // file into the memory cache. A null or empty listing does nothing. A file name that does
        // not split as expected throws, and because the catch sits outside the loop, the remaining
        // files are skipped.
        try {
            File file = new File(iconPathDir);
            //得到所有文件或文件夹
            File[] paths = file.listFiles();
            //判断文件夹是否为空
            if (paths != null && paths.length > 0) {
                for (File f : paths) {
                    String path = f.getPath();
                    if (path.endsWith(".jpg")) {
                        String[] temp = path.split("/");
                        // fileName = 时间_pts.jpg
                        String fileName = temp[temp.length - 1];
                        // timeStr = 时间
                        String timeStr = fileName.split("\\.")[0];
                        String[] timeArray = timeStr.split("_");
                        // The two underscore-separated parts are joined and must form 14 digits in
                        // yyyyMMddHHmmss form. A name like yyyyMMdd_HHmmss.jpg becomes the key
                        // "yyyy-MM-dd HH:mm:ss".
                        String time = timeArray[0] + timeArray[1];
                        time = DateUtils.convertFormat(time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
                        final String finalPath = path;
                        recordIconPathMap.put(time, finalPath);
                        // Glide decodes asynchronously and the bitmap enters the cache only when
                        // it is ready. Until then showImageByTime can find the path but no bitmap,
                        // and shows nothing.
                        Glide.with(TimeLineActivity.this).asBitmap().load(finalPath).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                mMemoryCache.put(finalPath, bitmap);
                                Log.i(TAG, "####################################mMemoryCache" + mMemoryCache.size());
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the tapped row and smoothly scrolls the timeline to the event's creation
        // time. Any playback after that comes only from what the timeline reports through its
        // listeners.
        if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() > 0) {
            // 刷新ListView
            eventListAdapter.setSelectedItem(position);
            // 滚动TimeLine
            String time = timeLineView.timeLineEventList.get(position).getCreateTime();
            HmLog.i(TAG, "onItemClick: " + time);
            timeLineView.smoothScroll(time);
        }
    }

    private void showNoVideoView() {
        // Shows the no-video tip and disables the download button with its pressed image;
        // playOrNot turns the button back on when a slice is found.
        rl_tip.setVisibility(View.VISIBLE);
        alarm_image_iv.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        timeline_download.setImageResource(R.drawable.timeline_download_pressed);
        timeline_download.setClickable(false);
    }

    private void showImageByTime(String scrollTime, boolean showNoVideo) {
        // In record mode an empty map returns at once, and the tip never shows whatever
        // showNoVideo says. In cloud mode an empty map clears the preview and shows the tip only
        // when asked.
        if (timeLineMode != TimeLineView.TIME_LINE_MODE_CLOUD) {
            if (recordIconPathMap == null ||
                    recordIconPathMap.size() <= 0) {
                return;
            }
            NativeInternal.getInstance().parseTime(scrollTime, mTimeBean);
            String year = "" + mTimeBean.getYear();
            String month = mTimeBean.getMonth() < 10 ? ("0" + mTimeBean.getMonth()) : ("" + mTimeBean.getMonth());
            String day = mTimeBean.getDay() < 10 ? ("0" + mTimeBean.getDay()) : ("" + mTimeBean.getDay());
            String hour = mTimeBean.getHour() < 10 ? ("0" + mTimeBean.getHour()) : ("" + mTimeBean.getHour());
            String minute = mTimeBean.getMinute() < 10 ? ("0" + mTimeBean.getMinute()) : ("" + mTimeBean.getMinute());
            // Builds a zero-padded key with the seconds forced to 00. For example, a scroll to
            // 10:07:42 looks up "yyyy-MM-dd 10:07:00", so only an exact match for that minute
            // finds a preview.
            String scrollTimeKey = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";

            String iconPath = recordIconPathMap.get(scrollTimeKey);
            if (iconPath != null) {
                Bitmap bitmap = mMemoryCache.get(iconPath);
                if (bitmap != null) {
                    alarm_image_iv.setVisibility(View.VISIBLE);
                    alarm_image_iv.setImageBitmap(bitmap);
                }
            }
        } else {
            if (cloudIconPathMap == null ||
                    cloudIconPathMap.size() <= 0) {
                alarm_image_iv.setImageBitmap(null);
                if (showNoVideo) {
                    showNoVideoView();
                }
                return;
            }
            String time = "";
            // Cuts the scroll time down to its minute, in the same way onGetTimeLineEvent builds
            // cloudIconPathMap keys. A malformed time throws, time stays empty, and nothing is
            // shown.
            try {
                String[] temp = scrollTime.split(" ");
                String date = temp[0];
                String[] temp1 = temp[1].split(":");
                String hourMinute = temp1[0] + ":" + temp1[1];
                time = date + " " + hourMinute + ":00";
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(time)) {
                String imageFileId = cloudIconPathMap.get(time);
                if (!TextUtils.isEmpty(imageFileId)) {
                    Log.i(TAG, "showImageByTime scrollTime:" + time + ",imageFileId:" + imageFileId);
                    // The image file id is put on the view as its tag before the image is
                    // requested, and the view is made visible before loading starts.
                    alarm_image_iv.setTag(imageFileId);
                    alarm_image_iv.setVisibility(View.VISIBLE);
                    // 加载事件图片
                    CloudImageLoader.getInstance().requestCloudEventImage(imageFileId, alarm_image_iv, deviceId);
                } else {
                    if (showNoVideo) {
                        showNoVideoView();
                    }
                }
            }
        }
    }

    private String getIconPath(String scrollTime) {
        if (recordIconPathMap.size() <= 0) {
            return null;
        }
        String date = DateUtils.convertFormat(scrollTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        int hour = Integer.parseInt(DateUtils.convertFormat(scrollTime, "yyyy-MM-dd HH:mm:ss", "HH"));
        int minute = Integer.parseInt(DateUtils.convertFormat(scrollTime, "yyyy-MM-dd HH:mm:ss", "mm"));
        int moduloValue = minute % INTERVAL_TIME;
        minute = minute - moduloValue;

        String iconPathNow = getPath(date, hour, minute);
        if (iconPathNow != null) {
            return iconPathNow;
        } else {
            if (minute >= INTERVAL_TIME) {
                String iconPathBefore = getPath(date, hour, minute - INTERVAL_TIME);
                if (iconPathBefore != null) {
                    return iconPathBefore;
                } else {
                    if (minute < 57) {
                        String iconPathLast = getPath(date, hour, minute + INTERVAL_TIME);
                        if (iconPathLast != null) {
                            return iconPathLast;
                        }
                    } else {
                        if (hour < 23) {
                            hour = hour + 1;
                            minute = 0;
                            String iconPathLastHour = getPath(date, hour, minute);
                            if (iconPathLastHour != null) {
                                return iconPathLastHour;
                            }
                        }
                    }
                }
            } else {
                if (hour > 0) {
                    hour = hour - 1;
                    minute = 60 - INTERVAL_TIME;
                    String iconPathLastHour = getPath(date, hour, minute);
                    if (iconPathLastHour != null) {
                        return iconPathLastHour;
                    }
                }
            }
        }
        return null;
    }

    private String getPath(String date, int hour, int minute) {
        String hourStr = hour <= 9 ? ("0" + hour) : (String.valueOf(hour));
        String minuteStr = minute <= 9 ? ("0" + minute) : (String.valueOf(minute));
        String time = date + " " + hourStr + ":" + minuteStr + ":00";
        return recordIconPathMap.get(time);
    }

    private void releaseData() {
        HmLog.i(TAG, "releaseData stopRender");
        // Stops playback and resets the timeline, then clears both preview maps, the cached
        // bitmaps and the shown image. Without this, the previous day's previews could show up
        // under the new day's minute keys.
        stopRender();
        timeLineView.release();
        progressBar.setVisibility(View.GONE);
        event_count_tv.setText("");
        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        if (mMemoryCache.size() > 0) {
            mMemoryCache.evictAll();
        }
    }

    private void stopRender() {
        // isPlaying is cleared before the stream is released so later scroll events do not release
        // it again.
        isPlaying = false;
        glTimeLineMediaView.releaseStream();
    }

    public void playTimeLine() {
        // isShowIcon must start true because playOrNot clears it only when it finds a playable
        // position.
        isShowIcon = true;
        playOrNot();
    }

    private void playOrNot() {
        // Checks stopTime against the slices, walking from the last index down to 0. If it lies
        // inside a slice, that slice plays from stopTime. If it is before a slice start by less
        // than attractDis, stopTime jumps to that start and the timeline scrolls there. If no
        // slice matches, the no-video tip is shown.
        refreshTime(stopTime);
        long currentTimeStamp = NativeInternal.getInstance().dateToStamp(stopTime);
        if (timeLineView.timeLineVideoList != null &&
                timeLineView.timeLineVideoList.size() > 0) {
            // Anything after the end of the slice at index 0 is treated as past the recorded range
            // and goes straight to the no-video tip.
            lastTimeStamp = NativeInternal.getInstance().dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
            if (currentTimeStamp <= lastTimeStamp) {
                start = System.currentTimeMillis();
                for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                    MediaSlice mediaSlice = timeLineView.timeLineVideoList.get(i);
                    String startTime = mediaSlice.getStartTime();
                    String endTime = mediaSlice.getEndTime();

                    long startTimeStamp = NativeInternal.getInstance().dateToStamp(startTime);
                    long endTimeStamp = NativeInternal.getInstance().dateToStamp(endTime);

                    // Snapping: a point slightly before a slice start is pulled forward to that
                    // start rather than rejected. The gap uses the same units as dateToStamp and
                    // attractDis.
                    if (currentTimeStamp < startTimeStamp) {
                        if ((startTimeStamp - currentTimeStamp) < timeLineView.attractDis) {
                            stopTime = startTime;
                            isShowIcon = false;
                            isPlaying = false;
                            int moveToY = (int) timeLineView.getPositionByTime(stopTime);
                            timeLineView.smoothScrollTo(0, moveToY);
                            break;
                        }
                    } else if ((currentTimeStamp >= startTimeStamp) && (currentTimeStamp < endTimeStamp)) {
                        isShowIcon = false;
                        isPlaying = true;
                        break;
                    }
                }
            } else {
                showNoVideoView();
            }
            end = System.currentTimeMillis();
            Log.i(TAG, "playOrNot: ################# " + (end - start));
        } else if (timeLineView.timeLineEventList != null &&
                timeLineView.timeLineEventList.size() > 0) {
            // With no video slices but some events, only the event preview is shown, with the tip
            // when no preview matches, and no stream starts.
            progressBar.setVisibility(View.GONE);
            showImageByTime(stopTime, true);
            return;
        } else {
            showNoVideoView();
            return;
        }

        // Reached after a slice search. A true isShowIcon means no slice matched. Otherwise the
        // tip is hidden, the spinner and download button are turned on, and the stream starts from
        // stopTime, which may have been snapped forward.
        if (isShowIcon) {
            showNoVideoView();
        } else {
            rl_tip.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            timeline_download.setImageResource(R.drawable.timeline_download_selector);
            timeline_download.setClickable(true);
            playVideo(stopTime);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.back_rl) {
            backPressed();
        } else if (id == R.id.setting_rl) {
            Intent intent = new Intent(TimeLineActivity.this, DeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else if (id == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);
        } else if (id == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);
        } else if (id == R.id.relayout_camera_bg) {
            // Tapping the video area toggles the controls. Showing them replaces any pending
            // auto-hide with a new one five seconds later.
            if (play_control_ll.getVisibility() == View.GONE) {
                play_control_ll.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 5000L);
            } else {
                play_control_ll.setVisibility(View.GONE);
            }
        } else if (id == R.id.full_screen) {
            // Forces the opposite orientation. Two seconds later the lock is released again if
            // system auto-rotate is on, so the sensor can rotate the screen afterwards.
            if (orientationStatus == 1) {
                orientationStatus = 2;
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == 2) {
                orientationStatus = 1;
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        TimeLineActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }, 2000);
        } else if (id == R.id.record_capture_prompt_look || id == R.id.land_record_capture_prompt_look) {
            // Playback pauses before the local video list opens. The type extra is sent as 2.
            pauseVideo();
            Intent intent = new Intent(this, LocalVideoList.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (id == R.id.record_capture_prompt_share || id == R.id.land_record_capture_prompt_share) {
            pauseVideo();
            AccountCodec.shareFile(TimeLineActivity.this, capturePath);
        } else if (id == R.id.record_capture_prompt_close || id == R.id.land_record_capture_prompt_close) {
            // The pending auto-hide is cancelled so it does not fire after the prompt has already
            // closed.
            handler.removeCallbacks(hideRunnable);
            hidePrompt();
        } else if (id == R.id.timeline_menu) {
            // Switches between the timeline and the event list, showing the empty-state view when
            // there are no events, then flips isTimeLine.
            if (isTimeLine) {
                time_line.setVisibility(View.GONE);
                timeLineView.setVisibility(View.GONE);
                eventListView_rl.setVisibility(View.VISIBLE);
                if (timeLineView.timeLineEventList == null ||
                        timeLineView.timeLineEventList.size() == 0) {
                    eventListView.setVisibility(View.GONE);
                    noneMessageView.setVisibility(View.VISIBLE);
                } else {
                    eventListView.setVisibility(View.VISIBLE);
                    noneMessageView.setVisibility(View.GONE);
                }
                timeline_menu.setImageResource(R.drawable.timeline_menu_on);
            } else {
                time_line.setVisibility(View.VISIBLE);
                timeLineView.setVisibility(View.VISIBLE);
                eventListView_rl.setVisibility(View.GONE);
                timeline_menu.setImageResource(R.drawable.timeline_menu_off);
            }
            isTimeLine = !isTimeLine;
        } else if (id == R.id.timeline_sound) {
            // Flips the audio of the current stream. isPlayVoice is also read by playVideo, so the
            // choice carries over to later slices.
            if (isPlayVoice) {
                glTimeLineMediaView.setAudioPlayStatus(false);
                timeline_sound.setImageResource(R.drawable.timeline_mute_selector);
            } else {
                glTimeLineMediaView.setAudioPlayStatus(true);
                timeline_sound.setImageResource(R.drawable.timeline_sound_selector);
            }
            isPlayVoice = !isPlayVoice;
        } else if (id == R.id.timeline_download) {
            // Download opens only when the device is on the same LAN or has an effective package.
            // Otherwise a purchase dialog appears. The download starts at stopTime and is marked
            // as cloud video in cloud mode.
            if (HmSDK.getInstance().isSameLAN(deviceId) || ChargeManager.getInstance().hasEffectivePackage(deviceId)) {
                Intent intent = new Intent(TimeLineActivity.this, DownLoadVideoActivity_.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("startTime", stopTime);
                intent.putExtra("cameraId", iCam);
                intent.putExtra("is_cloud_video", timeLineMode == TimeLineView.TIME_LINE_MODE_CLOUD);
                startActivity(intent);
            } else {
                openDialogToBuyCloud(R.string.client_download_sdcard_record_buy_cloud_service_dialog_tips,
                        R.string.cloudlist_cloud_service_get_btn);
            }
        } else if (id == R.id.timeline_calendar) {
            // Toggles the calendar panel; picking a day in it hides the panel again.
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
            } else {
                calendar_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void pauseVideo() {
        // Only pauses, keeping the stream so it can be resumed without reconnecting.
        isPlaying = false;
        glTimeLineMediaView.pauseStream();
    }

    private void resumeVideo() {
        // Every resume restarts the five-second timer that hides the play controls.
        isPlaying = true;
        glTimeLineMediaView.resumeStream();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000L);
    }

    private void playNext() {
        // After a slice finishes, looks for a slice that starts later than lastPlayTime, again
        // walking from the last index down, and takes the first one found in that order. If there
        // is none, or no list, the tip is shown. An empty lastPlayTime does nothing.
        if (!TextUtils.isEmpty(lastPlayTime)) {
            String nextPlayTime = "";
            if (timeLineView.timeLineVideoList != null &&
                    timeLineView.timeLineVideoList.size() > 0) {
                long currentTimeStamp = NativeInternal.getInstance().dateToStamp(lastPlayTime);
                for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                    MediaSlice mediaSlice = timeLineView.timeLineVideoList.get(i);
                    String startTime = mediaSlice.getStartTime();
                    long startTimeStamp = NativeInternal.getInstance().dateToStamp(startTime);
                    if (startTimeStamp > currentTimeStamp) {
                        nextPlayTime = startTime;
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(nextPlayTime)) {
                showNoVideoView();
            } else {
                HmLog.i(TAG, "playNext: nextTime:" + nextPlayTime);
                stopTime = nextPlayTime;
                playTimeLine();
            }
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Fades out and hides the play controls only if they are still visible when the timer
            // fires.
            if (play_control_ll.getVisibility() == View.VISIBLE) {
                play_control_ll.startAnimation(alpha_in);
                play_control_ll.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears fullscreen and no-limits and puts back the 16:9 box under the status
        // bar. Landscape does the reverse and hides the bottom bar and timeline containers. Both
        // branches reset orientationStatus and the controls' hide timer.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                relayout_camera_bg.setPadding(0, AccountCodec.getStatusBarHeight(TimeLineActivity.this), 0, 0);
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16 + AccountCodec.getStatusBarHeight(TimeLineActivity.this);
            } else {
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
            }
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            bottom_ll.setVisibility(View.VISIBLE);
            orientationStatus = 1;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000L);
            detail_container_rl.setVisibility(View.VISIBLE);
            timeLineView_container.setVisibility(View.VISIBLE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                relayout_camera_bg.setPadding(0, 0, 0, 0);
                // Uses the width measured in initView, which is not measured again here. For
                // example, 1080 becomes a 1920 x 1080 box.
                camera_bg_params.width = width * 16 / 9;
                camera_bg_params.height = width;
            } else {
                camera_bg_params.width = width * 16 / 9;
                camera_bg_params.height = width;
            }
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            bottom_ll.setVisibility(View.GONE);
            orientationStatus = 2;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000L);
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    private void backPressed() {
        // In landscape, Back first returns to portrait. Only a Back in portrait stops the stream
        // and closes the screen.
        if (orientationStatus == 2) {
            orientationStatus = 1;
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            stopRender();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video view and timeline, dismisses any dialog left open, drops all handler
        // work so no runnable touches released views, and unregisters the command callback added
        // in initData.
        glTimeLineMediaView.destroy();
        if (timeLineView != null) {
            timeLineView.destory();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        handler.removeCallbacksAndMessages(null);
        hmSDK.removeCommandCallback(this);
    }

    @Override
    public void onCmdRequestResult(int resultCode, HmError error) {
    }

    private void openDialogToBuyCloud(int messageRes, int postiveRes) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.alert_title);
        dialog.setMessage(messageRes);
        // The dialog cannot be cancelled, so the user has to choose. Cancel closes this screen,
        // and the positive button opens the purchase screen for a result.
        dialog.setCancelable(false);
        dialog.setNeutralButton(R.string.cancel_btn, new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.create().dismiss();
                        finish();
                    }
                });
        dialog.setPositiveButton(postiveRes, new
                DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.create().dismiss();
                        Intent intent = new Intent().setClass(TimeLineActivity.this, CloudBuyActivity_.class);
                        intent.putExtra("deviceId", deviceId);
                        startActivityForResult(intent, 8010);

                    }
                });
        dialog.show();
    }

    private void showCapturePrompt() {
        if (orientationStatus == 1) {
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        } else {
            land_record_capture_prompt_wrapper.startAnimation(alpha_out);
            land_record_capture_prompt_wrapper.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    private void hidePrompt() {
        // Hides whichever capture prompt, portrait or landscape, is currently visible, fading it
        // out with alpha_in.
        if (record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }
        if (land_record_capture_prompt_wrapper.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_wrapper.startAnimation(alpha_in);
            land_record_capture_prompt_wrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowProgressDialog() {
        // These three methods pass the timeline's progress and toast requests on to BaseActivity's
        // dialog and toast helpers.
        progressDialogs(true);
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    @Override
    public void onShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onGetTimeLineCalendar(List<CalendarInfo> calendarInfoList) {
        // Marks each reported day on the calendar, keyed by the calendar's string form. A null or
        // empty list leaves the existing marks as they are.
        if (calendarInfoList != null && calendarInfoList.size() > 0) {
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>(0);
            for (CalendarInfo calendarInfo : calendarInfoList) {
                HmLog.i(TAG, "onGetTimeLineCalendar: " + calendarInfo.getDay());
                int year = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "yyyy"));
                int month = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "MM"));
                int day = Integer.parseInt(DateUtils.convertFormat(calendarInfo.getDay(), "yyyy-MM-dd", "dd"));
                com.haibin.calendarview.Calendar calendar = getSchemeCalendar(year, month, day);
                map.put(calendar.toString(), calendar);
            }
            calendar_view.setSchemeDate(map);
        }
    }

    @UiThread
    void refreshView(String date) {
        // Updates both the field and the label, so currentDate always matches the day the user
        // sees.
        currentDate = date;
        current_day_tv.setText(date);
    }

    @Override
    public void onGetIconPath(String iconPath) {
        // The reported directory is scanned into recordIconPathMap and the memory cache.
        readIconPath(iconPath);
    }

    @Override
    public void onGetTimeLineEvent(List<Event> eventList) {
        // Fills the list and count. In cloud mode it also maps each event's creation minute to its
        // cloud image id, using the same minute key showImageByTime looks up. A null or empty list
        // shows the no-events text, and the cloud map is left as it was.
        if (eventList != null && eventList.size() > 0) {
            eventListAdapter.setEventList(eventList);
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), eventList.size()));
            eventListView.setVisibility(View.VISIBLE);
            noneMessageView.setVisibility(View.GONE);
            if (timeLineMode == TimeLineView.TIME_LINE_MODE_CLOUD) {
                for (int i = 0; i < eventList.size(); i++) {
                    String time = "";
                    try {
                        String[] temp = eventList.get(i).getCreateTime().split(" ");
                        String date = temp[0];
                        String[] temp1 = temp[1].split(":");
                        String hourMinute = temp1[0] + ":" + temp1[1];
                        time = date + " " + hourMinute + ":00";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(time)) {
                        Log.i(TAG, "onGetTimeLineEvent: createTime:" + time);
                        cloudIconPathMap.put(time, eventList.get(i).getCloudImageFileId());
                    }
                }
            }
            // The event images are requested half a second later, through the main handler, so a
            // day change that clears the handler also cancels this request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeLineView.requestEventJpeg();
                }
            }, 500);
        } else {
            event_count_tv.setText(getString(R.string.no_events_tips));
            eventListView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        }
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        // Builds a calendar entry with only year, month and day set, which is enough for a key and
        // for a scheme mark.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void refreshTime(String scrollTime) {
        // Writes the zero-padded time of day into the clock label. For example, hour 9, minute 5
        // and second 3 show as "09:05:03".
        NativeInternal.getInstance().parseTime(scrollTime, mTimeBean);
        String hour = mTimeBean.getHour() < 10 ? ("0" + mTimeBean.getHour()) : ("" + mTimeBean.getHour());
        String minute = mTimeBean.getMinute() < 10 ? ("0" + mTimeBean.getMinute()) : ("" + mTimeBean.getMinute());
        String second = mTimeBean.getSecond() < 10 ? ("0" + mTimeBean.getSecond()) : ("" + mTimeBean.getSecond());
        current_time_tv.setText(hour + ":" + minute + ":" + second);
    }

    //滑动监听
    BaseTimeLineView.TimeLineScrollListener onScrollListener = new BaseTimeLineView.TimeLineScrollListener() {
        @Override
        public void onScrolling(String scrollTime, int scrollY) {
            // Reacts only to drags by the user. The stream is released, queued position updates
            // are dropped so they cannot scroll the timeline back, and the preview for the dragged
            // minute is shown without the no-video tip.
            if (timeLineView.isTouch) {
                progressBar.setVisibility(View.GONE);
                refreshTime(scrollTime);
                if (isPlaying) {
                    stopRender();
                }
                handler.removeCallbacksAndMessages(null);
                showImageByTime(scrollTime, false);
            }
        }

        @Override
        public void onScrollStopped(String scrollTime, int scrollY) {
            // At the ends of the scale the clock shows fixed labels. A scrollY at or above the
            // hour-24 mark, minus indicateLine, shows 24:00:00, and one at or below the hour-0
            // mark shows 00:00:00. Otherwise the scroll time is shown.
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (scrollY <= timeLineView.scalePosMap.get(24) - timeLineView.indicateLine) {
                    current_time_tv.setText("24:00:00");
                } else if (scrollY >= (timeLineView.scalePosMap.get(0) - timeLineView.indicateLine)) {
                    // 0点0分0秒
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshTime(scrollTime);
                }
            } else {
                refreshTime(scrollTime);
            }

            // Wherever the scroll stops becomes the new start point. The preview is shown, the old
            // stream is released, and playTimeLine decides whether anything can play there.
            stopTime = scrollTime;
            showImageByTime(stopTime, false);
            stopRender();
            // 播放视频
            playTimeLine();
        }

    };

    //回放时间监听
    BaseTimeLineView.TimeLinePlayListener playTimeLineListener = new BaseTimeLineView.TimeLinePlayListener() {
        @Override
        public void onPlayTimeChanged(String scrollTime) {
            // Used when the timeline sets a play position itself. Unlike a scroll stop, this path
            // lets the cloud preview show the no-video tip when no preview matches.
            HmLog.i(TAG, "playTimeLineListener: playTimeLine:" + scrollTime);
            stopTime = scrollTime;
            stopRender();
            showImageByTime(stopTime, true);
            playTimeLine();
        }
    };
}

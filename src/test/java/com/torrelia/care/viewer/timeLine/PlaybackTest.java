/*
 * Robolectric tests of the playback timeline of camera D30001 for user U10001, opened from the
 * device list: the SD-card day view, rotation and the render thread, a day with many recordings,
 * clip download and the cloud-service gates. Recordings and packages are fixture data held by
 * HostCloud, and some tests add to the device's JSON arrays before signing in. openSdDay is the
 * shared path to a chosen day and is used by the listing and both download tests. The download
 * tests differ only in the active network, Wi-Fi or Robolectric's default mobile data.
 */
package com.torrelia.care.viewer.timeLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StoragePaths;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The playback timeline (SD card, cloud gate) and clip download, from the device list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Sticky events outlive a test on the default EventBus, so they are cleared before each one.
     */
    @Before
    public void clean() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Reads the text of a view that must be a TextView; any other view type throws
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the SD-card timeline of the living-room camera and picks 2024-05-01 in its calendar. */
    static TimeLineActivity openSdDay() {
        // Signs in, opens the SD-card timeline from the history icon and waits for its empty
        // message before using the calendar.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, "D30001", R.id.history_video_img);
        Activity next = AppDriver.next(main);
        assertEquals(TimeLineActivity_.class, next.getClass());
        TimeLineActivity timeline = (TimeLineActivity) next;
        AppDriver.waitFor(() -> timeline.findViewById(R.id.noneMessageView).getVisibility() == View.VISIBLE);

        AppDriver.tap(timeline, R.id.timeline_calendar);
        // Taps the left arrow until the calendar header's year and month texts read 2024 and 5.
        while (!"2024".equals(text(timeline, R.id.calendar_year_text))
                || !"5".equals(text(timeline, R.id.calendar_month_text))) {
            AppDriver.tap(timeline, R.id.arrow_left_btn);
        }
        AppDriver.tapCalendarDay((CalendarView) timeline.findViewById(R.id.calendar_view), 2024, 5, 1);
        // The day's events reach the list on the main looper, after the timeline holds them.
        AppDriver.waitFor(() -> timeline.eventListView.getAdapter().getCount() > 0);
        return timeline;
    }

    @Test
    public void sdCardTimelineShowsTheChosenDaysRecordingsAndMotionEvents() {
        TimeLineActivity timeline = openSdDay();

        // Picking the day puts it in the header, closes the calendar and loads its single
        // recording, from 08:00 to 09:00.
        assertEquals("2024-05-01", text(timeline, R.id.current_day_tv));
        assertEquals(View.GONE, timeline.findViewById(R.id.calendar_layout).getVisibility());
        assertEquals(1, timeline.timeLineView.timeLineVideoList.size());
        assertEquals("2024-05-01 08:00:00", timeline.timeLineView.timeLineVideoList.get(0).getStartTime());
        assertEquals("2024-05-01 09:00:00", timeline.timeLineView.timeLineVideoList.get(0).getEndTime());
        // The day's motion event is listed; the door sensor's alarm of that day is not.
        assertEquals(timeline.getString(R.string.client_timeline_event_count_label, 1), text(timeline, R.id.event_count_tv));
        // The menu reveals the event list, whose single item is an Event created at 08:15:30.
        AppDriver.tap(timeline, R.id.timeline_menu);
        assertTrue(timeline.eventListView.isShown());
        assertEquals(1, timeline.eventListView.getAdapter().getCount());
        assertEquals("2024-05-01 08:15:30",
                ((Event) timeline.eventListView.getAdapter().getItem(0)).getCreateTime());
    }

    @Test
    public void turningThePhoneShowsTheTimelineFullScreenInPlaceAndLeavingEndsItsRenderThread() {
        // Opens the same timeline without picking a day, then turns the phone both ways.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, "D30001", R.id.history_video_img);
        TimeLineActivity timeline = (TimeLineActivity) AppDriver.next(main);
        // The rotate helper returns the same instance both times, so the activity is not
        // recreated; landscape hides the bottom bar and the timeline container, and portrait shows
        // the container again.
        assertSame(timeline, AppDriver.rotate(timeline, true));
        assertFalse(timeline.isFinishing());
        assertEquals(View.GONE, timeline.findViewById(R.id.bottom_ll).getVisibility());
        assertEquals(View.GONE, timeline.findViewById(R.id.timeLineView_container).getVisibility());
        assertSame(timeline, AppDriver.rotate(timeline, false));
        assertEquals(View.VISIBLE, timeline.findViewById(R.id.timeLineView_container).getVisibility());

        // The private renderLoop thread is read by reflection before leaving; after the back tap
        // and destroy it must no longer be alive.
        Thread render = ReflectionHelpers.getField(timeline.glTimeLineMediaView, "renderLoop");
        AppDriver.tap(timeline, R.id.back_rl);
        assertTrue(timeline.isFinishing());
        AppDriver.destroy(timeline);
        assertFalse("render thread ended", render.isAlive());
    }

    @Test
    public void aDayWithMoreRecordingsThanOnePageShowsThemAll() throws Exception {
        // Adds 61 five-minute recordings for today, ten minutes apart: hour is i / 6 and minute is
        // i % 6 * 10, so i = 0 gives 00:00 to 00:05 and i = 60 gives 10:00 to 10:05.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        for (int i = 0; i < 61; i++) {
            HostCloud.get().device("D30001").optJSONArray("sdRecords").put(new JSONObject().put("channel", 0)
                    .put("start", String.format(Locale.US, "%s %02d:%02d:00", today, i / 6, i % 6 * 10))
                    .put("end", String.format(Locale.US, "%s %02d:%02d:00", today, i / 6, i % 6 * 10 + 5)).put("type", 0));
        }
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, "D30001", R.id.history_video_img);
        TimeLineActivity timeline = (TimeLineActivity) AppDriver.next(main);
        // The wait accepts 60, one below the total, and the extra idle gives any later batch time
        // to arrive, so all 61 must then be listed.
        AppDriver.waitFor(() -> timeline.timeLineView.timeLineVideoList.size() >= 60);
        AppDriver.idleFor(500);
        assertEquals(61, timeline.timeLineView.timeLineVideoList.size());
    }

    /** The phone is on Wi-Fi (Robolectric's default network is mobile data). */
    static void onWifi() {
        // Sets the active network to a connected, available Wi-Fi connection with subtype 0.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void onTheCamerasNetworkAClipOfThePlayedRecordingDownloadsToAFile() {
        // Wi-Fi is set before the timeline opens, and the idle second lets playback start, so the
        // download takes its start time from inside the 08:00 to 09:00 recording.
        onWifi();
        TimeLineActivity timeline = openSdDay();
        AppDriver.idleFor(1000);
        AppDriver.tap(timeline, R.id.timeline_download);
        Activity download = AppDriver.next(timeline);
        assertEquals(DownLoadVideoActivity_.class, download.getClass());
        String start = download.getIntent().getStringExtra("startTime");
        assertTrue(start, start.startsWith("2024-05-01 08:"));

        // The save icon appears once the clip is done; the file is named from the device id and
        // the start time, and must not be empty.
        AppDriver.waitFor(() -> download.findViewById(R.id.save_video_iv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, download.findViewById(R.id.download_video_play_iv).getVisibility());
        assertEquals(View.VISIBLE, download.findViewById(R.id.delete_video_iv).getVisibility());
        File clip = new File(FileUtil.getOrCreateExternalDir(StoragePaths.recordDownloadDir), "D30001_" + start + ".mp4");
        assertTrue(clip.getPath(), clip.length() > 0);

        // Play starts an activity for a video/mp4 type, and delete removes the file.
        AppDriver.tap(download, R.id.download_video_play_iv);
        assertEquals("video/mp4", shadowOf(download).getNextStartedActivity().getType());
        AppDriver.tap(download, R.id.delete_video_iv);
        assertFalse(clip.exists());
    }

    @Test
    public void onMobileDataWithoutAPackageDownloadOffersThePurchase() {
        // Without onWifi the phone is on mobile data, where download shows the buy-cloud-service
        // dialog instead, and its positive button starts the purchase screen.
        TimeLineActivity timeline = openSdDay();
        AppDriver.idleFor(1000);
        AppDriver.tap(timeline, R.id.timeline_download);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(timeline.getString(R.string.client_download_sdcard_record_buy_cloud_service_dialog_tips),
                shadowOf(dialog).getMessage().toString());
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(CloudBuyActivity_.class.getName(),
                shadowOf(timeline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cloudTimelineLeadsToThePurchaseScreenUntilAPackageIsInEffect() throws Exception {
        // With no package in effect, the cloud icon goes straight to the purchase screen, read
        // from the shadow queue.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, "D30001", R.id.cloud_video_img);
        assertEquals(CloudBuyActivity_.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Adds a cloud recording for today from 00:00 to 00:10, sets a package for the camera and
        // idles so the app sees the change.
        HostCloud.get().device("D30001").optJSONArray("cloudRecords").put(new JSONObject()
                .put("channel", 0).put("start", today + " 00:00:00").put("end", today + " 00:10:00").put("type", 1));
        HostCloud.get().setCloudPackage("D30001", 101, 7, 7);
        AppDriver.idle();
        AppDriver.tapInDeviceRow(main, "D30001", R.id.cloud_video_img);
        Activity next = AppDriver.next(main);
        assertEquals(TimeLineActivity_.class, next.getClass());
        // The cloud timeline is opened with time_line_mode 1003 and lists today's recording first.
        assertEquals(1003, next.getIntent().getIntExtra("time_line_mode", 0));
        TimeLineActivity cloud = (TimeLineActivity) next;
        AppDriver.waitFor(() -> cloud.timeLineView.timeLineVideoList.size() > 0);
        assertEquals(today + " 00:00:00", cloud.timeLineView.timeLineVideoList.get(0).getStartTime());
    }
}

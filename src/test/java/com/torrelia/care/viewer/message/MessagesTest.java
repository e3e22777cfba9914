/*
 * Drives the messages tab, the message details screen and the camera's alarm-notice screens under
 * Robolectric. Tests seed HostCloud with events built by event(), open screens by tapping through
 * AppDriver, and compare the list adapter's contents, read by shown() as "device time" strings,
 * with expected lists. setUp drops sticky EventBus events and computes today's and yesterday's
 * dates, so event times and the calendar pick follow the day the tests run. The settings tests
 * save through the option bar and then read the camera's info JSON back from HostCloud, or reopen
 * the screen to see the values read back.
 */
package com.torrelia.care.viewer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.haibin.calendarview.CalendarView;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.AlarmNoticeActivity;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.PushIntervalSetting;
import com.torrelia.care.viewer.PushModeSetting;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Alarm messages, message details and alarm-notice settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Both days are yyyy-MM-dd strings set in setUp for every test; yesterdayCal keeps the
     * Calendar so its year, month and day can be picked in the calendar view.
     */
    private String today;
    private String yesterday;
    private Calendar yesterdayCal;

    @Before
    public void setUp() throws Exception {
        // EventBus hands sticky events to new subscribers, so any left by an earlier test are
        // removed before this one.
        EventBus.getDefault().removeAllStickyEvents();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        today = day.format(c.getTime());
        // Stepping back through Calendar rolls over months and years, from the 1st of a month to
        // the last day of the month before.
        c.add(Calendar.DAY_OF_MONTH, -1);
        yesterdayCal = c;
        yesterday = day.format(c.getTime());
    }

    /**
     * Builds one event's JSON for HostCloud.addEvent, always on channel 0.
     */
    private static JSONObject event(int dacType, long dacId, String time, String picture) throws Exception {
        return new JSONObject().put("dacType", dacType).put("dacId", dacId).put("time", time)
                .put("picture", picture).put("channel", 0);
    }

    private static List<String> shown(ListView list) {
        List<String> rows = new ArrayList<>();
        // A hidden list counts as showing nothing, so it compares equal to an empty expectation
        // whatever its adapter holds.
        if (list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is an Event; its row reads as device id, a space, then the create
            // time.
            Event e = (Event) adapter.getItem(i);
            rows.add(e.getDeviceId() + " " + e.getCreateTime());
        }
        return rows;
    }

    /** The drop-down's tab i (0 devices, 1 types, 2 day) opened, and the menu view it shows. */
    private static View openMenu(Activity main, int tab) {
        // The menu's child 0 holds the tabs, which sit at even indexes, hence tab * 2; child 2's
        // last child holds one popup view per tab, in tab order.
        DropDownMenu menu = main.findViewById(R.id.dropDownMenu);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        AppDriver.tap(tabs.getChildAt(tab * 2));
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        ViewGroup popups = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        return popups.getChildAt(tab);
    }

    private static void pick(ListView menuList, int position) {
        // AppDriver.row supplies the view at that position, which is then tapped like a user's
        // pick.
        AppDriver.tap(AppDriver.row(menuList, position));
    }

    private static Activity openMessages() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.message_layout);
        return main;
    }

    @Test
    public void messagesTabListsTheEventsNewestFirstFilteredByDeviceTypeAndDay() throws Exception {
        HostCloud cloud = HostCloud.get();
        // Four events: two today on D30001 with different dacType, one today on D30002 and one
        // yesterday on D30001; unfiltered, only today's three appear, newest first.
        cloud.addEvent("D30001", event(100, 1, today + " 09:00:00", "pattern:D30001:a"));
        cloud.addEvent("D30001", event(1, 4101, today + " 10:00:00", "pattern:D30001:b"));
        cloud.addEvent("D30002", event(100, 1, today + " 11:00:00", "pattern:D30002:c"));
        cloud.addEvent("D30001", event(100, 1, yesterday + " 20:00:00", "pattern:D30001:d"));

        Activity main = openMessages();
        ListView list = main.findViewById(R.id.message_listview);
        List<String> all = List.of("D30002 " + today + " 11:00:00", "D30001 " + today + " 10:00:00",
                "D30001 " + today + " 09:00:00");
        // The list loads asynchronously, so waitFor polls until the rows equal the expected order.
        AppDriver.waitFor(() -> shown(list).equals(all));

        ListView devices = (ListView) openMenu(main, 0);
        // Position 0 is skipped; the loop keeps the position whose device id reads D30001, staying
        // at 0 if none does.
        int row = 0;
        for (int i = 1; i < devices.getAdapter().getCount(); i++) {
            View item = devices.getAdapter().getView(i, null, devices);
            if ("D30001".equals(((TextView) item.findViewById(R.id.device_id_tv)).getText().toString())) {
                row = i;
            }
        }
        pick(devices, row);
        AppDriver.waitFor(() -> shown(list).equals(List.of("D30001 " + today + " 10:00:00", "D30001 " + today + " 09:00:00")));

        // Type row 1 keeps only the 09:00 event, with dacType 100, so the 10:00 one with dacType 1
        // drops out.
        pick((ListView) openMenu(main, 1), 1);
        AppDriver.waitFor(() -> shown(list).equals(List.of("D30001 " + today + " 09:00:00")));

        View calendarLayout = openMenu(main, 2);
        // When yesterday falls in the previous month, the calendar is first stepped back one
        // month.
        if (yesterdayCal.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            AppDriver.tap(calendarLayout.findViewById(R.id.arrow_left_btn));
        }
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar view's month.
        AppDriver.tapCalendarDay((CalendarView) calendarLayout.findViewById(R.id.calendar_view),
                yesterdayCal.get(Calendar.YEAR), yesterdayCal.get(Calendar.MONTH) + 1, yesterdayCal.get(Calendar.DAY_OF_MONTH));
        // With device, type and day all set, only yesterday's D30001 event remains.
        AppDriver.waitFor(() -> shown(list).equals(List.of("D30001 " + yesterday + " 20:00:00")));
    }

    @Test
    public void leavingRightAfterAPullToRefreshDoesNotCrash() {
        Activity main = openMessages();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh runs 100 ms, the screen is destroyed, then 1.5 s pass so pending callbacks
        // fire after destruction; the test passes if nothing throws.
        AppDriver.idleFor(100);
        AppDriver.destroy(main);
        AppDriver.idleFor(1500);
    }

    @Test
    public void aMotionMessageShowsItsPicturesInTurn() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The event carries a duration of 3, and the details screen is expected to cycle three
        // pictures for it.
        HostCloud.get().addEvent("D30001", event(100, 1, today + " 09:00:00", "pattern:D30001:a").put("duration", 3));
        Activity main = openMessages();
        ListView list = main.findViewById(R.id.message_listview);
        AppDriver.waitFor(() -> shown(list).size() == 1);

        AppDriver.tap(AppDriver.row(list, 0));
        Activity details = AppDriver.next(main);
        assertEquals(MessageDetailsActivity.class, details.getClass());
        ImageView picture = details.findViewById(R.id.event_image_iv);
        // The picture loads asynchronously, so the sampling starts only once a bitmap is shown.
        AppDriver.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // The event's three pictures follow one another every 500 ms, then start again.
        AppDriver.idleFor(250);
        // Samples come 500 ms apart, starting 250 ms in, between changes: the first three bitmaps
        // must differ and the fourth must be the same object as the first, so the cycle wraps
        // after three.
        List<Bitmap> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            seen.add(((BitmapDrawable) picture.getDrawable()).getBitmap());
            AppDriver.idleFor(500);
        }
        assertEquals(3, new java.util.HashSet<>(seen.subList(0, 3)).size());
        assertSame(seen.get(0), seen.get(3));
        // With no cloud package, "View event" offers the purchase.
        AppDriver.tap(details, R.id.view_event_btn);
        assertEquals(CloudBuyActivity_.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity openAlarmNotice() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, "D30001", R.id.setting_menu_img);
        Activity settings = AppDriver.next(main);
        AppDriver.tap(settings, R.id.alarm_notice_rl);
        Activity notice = AppDriver.next(settings);
        assertEquals(AlarmNoticeActivity.class, notice.getClass());
        return notice;
    }

    @Test
    public void alarmNoticeSwitchesAreSavedToTheCameraAndReadBack() throws Exception {
        Activity notice = openAlarmNotice();
        // The camera starts with push on and SMS off.
        assertTrue(((SwitchCompat) notice.findViewById(R.id.push_switch)).isChecked());
        assertFalse(((SwitchCompat) notice.findViewById(R.id.sms_switch)).isChecked());

        AppDriver.tap(notice, R.id.push_switch);
        AppDriver.tap(notice, R.id.sms_switch);
        // The option bar saves and closes the screen; after both switches were flipped, push must
        // read 0 and SMS 1.
        AppDriver.tap(notice, R.id.option_layout);
        assertTrue(notice.isFinishing());
        JSONObject info = HostCloud.get().device("D30001").getJSONObject("info");
        assertEquals(0, info.getInt("pushOpenFlag"));
        assertEquals(1, info.getInt("SMSOpenFlag"));

        // The screen is opened afresh from the main screen, so the switches show what the camera
        // now holds.
        Activity again = openAlarmNotice();
        assertFalse(((SwitchCompat) again.findViewById(R.id.push_switch)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.sms_switch)).isChecked());
    }

    @Test
    public void aSwitchTurnedOffWithTalkBackIsSavedAsShown() throws Exception {
        Activity notice = openAlarmNotice();
        SwitchCompat push = notice.findViewById(R.id.push_switch);
        // TalkBack's double tap clicks the switch without pressing it
        push.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK, null);
        // The accessibility click must flip the switch just as a tap does.
        assertFalse(push.isChecked());
        AppDriver.tap(notice, R.id.option_layout);
        // The saved flag must match the switch as shown, 0 for off.
        assertEquals(0, HostCloud.get().device("D30001").getJSONObject("info").getInt("pushOpenFlag"));
    }

    @Test
    public void gifPushNeedsACloudPackage() {
        Activity notice = openAlarmNotice();
        AppDriver.tap(notice, R.id.push_mode_rl);
        Activity mode = AppDriver.next(notice);
        assertEquals(PushModeSetting.class, mode.getClass());
        // With no cloud package, picking GIF push must raise the purchase dialog instead of
        // selecting the mode.
        AppDriver.tap(mode, R.id.push_gif_layout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mode.getString(R.string.client_gif_push_buy_cloud_service_dialog_tips),
                shadowOf(dialog).getMessage().toString());
        // The positive button must lead on to the purchase screen.
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(CloudBuyActivity_.class.getName(),
                shadowOf(mode).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMiddleAlarmIntervalIsSavedToTheCamera() throws Exception {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, "D30001", R.id.setting_menu_img);
        Activity settings = AppDriver.next(main);
        AppDriver.tap(settings, R.id.alarm_settings_layout);
        Activity motion = AppDriver.next(settings);
        AppDriver.tap(motion, R.id.alarm_interval_rl);
        Activity interval = AppDriver.next(motion);
        assertEquals(PushIntervalSetting.class, interval.getClass());
        AppDriver.tap(interval, R.id.interval_middle_layout);
        // The interval screen finishes on the tap; its result is handed back to the motion screen
        // with the intent it was started with.
        assertTrue(interval.isFinishing());
        shadowOf(motion).receiveResult(interval.getIntent(), shadowOf(interval).getResultCode(),
                shadowOf(interval).getResultIntent());
        AppDriver.idle();
        // The motion screen must then show the middle level's text for the interval.
        assertEquals(motion.getString(R.string.alarm_sensitivity_level_middle_tips),
                ((TextView) motion.findViewById(R.id.alarm_interval_tv)).getText().toString());
        // Saving from the motion screen sends the chosen interval to the camera.
        AppDriver.tap(motion, R.id.option_layout);
        // the Home scene rules the motion alarm: saving asks to leave it
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // After the dialog is confirmed, the camera's pushInterval must be 180.
        assertEquals(180, HostCloud.get().device("D30001").getJSONObject("info").getInt("pushInterval"));
    }
}

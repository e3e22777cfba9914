/*
 * Drives the camera settings hub and each screen it opens, through real taps on the views, signed
 * in as the owner U10001 or as U10002, with whom D30001 is shared. Each test changes something
 * through the UI, then checks two things: the device JSON that HostCloud.get() holds, and usually
 * a second screen opened fresh, which must read the change back. Child screens started for a
 * result are answered with returnResult. Dialogs are answered with confirm(), and background work
 * is awaited with waitFor or AppDriver's idle calls. qrFrame and scan feed a generated QR code to
 * the scanner's camera preview callback.
 */
package com.torrelia.care.viewer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.view.WheelView;
import com.torrelia.care.viewer.AlarmDateSetting;
import com.torrelia.care.viewer.AlarmTimePicker;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.CaptureActivity;
import com.torrelia.care.viewer.DateTimeSettingActivity;
import com.torrelia.care.viewer.DeviceSDSettingActivity;
import com.torrelia.care.viewer.EditDACActivity;
import com.torrelia.care.viewer.MotionAlarmSetting;
import com.torrelia.care.viewer.MultiLightSettingActivity;
import com.torrelia.care.viewer.NetWorkInfoActivity_;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.SceneModeSettingActivity;
import com.torrelia.care.viewer.SensitivitySetting;
import com.torrelia.care.viewer.TimeRecordSettingActivity;
import com.torrelia.care.viewer.TimeZoneList;
import com.torrelia.care.viewer.VoicePositionSettingActivity_;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.scan.camera.CameraManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The device settings hub and the screens it opens, from the device list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    @Before
    public void clean() {
        // Clears sticky events from the process-wide default bus, so state posted by one test's
        // screens never reaches the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // ---- driving helpers ----

    /** Signs in, and opens the settings of the camera from its row's settings icon. */
    static Activity openSettings(String userId, String deviceId) {
        // AppDriver finds the row of deviceId in the device list. AppDriver.next then shows the
        // activity that the tap started, which the tests expect to be DeviceSettingActivity.
        Activity main = AppDriver.startSignedIn(userId);
        AppDriver.tapInDeviceRow(main, deviceId, R.id.setting_menu_img);
        return AppDriver.next(main);
    }

    /** Taps the row on the screen, scrolled into sight as the user does, and shows the screen it opens. */
    static Activity open(Activity from, int id) {
        // Only works when the tap starts an activity, because next takes that activity from the
        // started-activity queue of from.
        AppDriver.tap(from, id);
        return AppDriver.next(from);
    }

    /** Hands the result of the finished child back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        // The child must have called finish(). Its result code and data are then delivered to
        // parent, with the child's intent identifying which startActivityForResult call it
        // answers, and the looper is run so the parent can update its views.
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        AppDriver.idle();
    }

    /** Taps the positive button of the dialog shown last; false when none asks. */
    static boolean confirm() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs newest first, so a prompt stacked over an older dialog is
        // answered first. Both framework and androidx AlertDialogs are handled, and other dialogs
        // are skipped. A dialog counts only if it is still showing and its positive button is
        // visible with a non-empty label, which passes over dismissed dialogs and ones built
        // without a positive button. Callers that ignore the result use it where a prompt may or
        // may not appear.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Button b = null;
            if (d instanceof AlertDialog) {
                b = ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
            } else if (d instanceof androidx.appcompat.app.AlertDialog) {
                b = ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
            }
            if (d.isShowing() && b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) {
                AppDriver.tap(b);
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper and other threads run until the condition holds (at most 10 s). */
    static void waitFor(String what, BooleanSupplier condition) {
        // Each of the 200 rounds advances the looper by 50 ms, checks the condition, then sleeps
        // 50 ms of real time for background threads. A condition that is already true returns
        // after the first advance. Both interruption and timeout fail the test with
        // AssertionError.
        for (int i = 0; i < 200; i++) {
            AppDriver.idleFor(50);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited in vain for " + what);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events or input method involved, so only listeners on
     * the text itself see the change.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The texts the hub's sensor list shows (sensor_name_tv of each row). */
    static String sensorNames(Activity hub) {
        ListView list = hub.findViewById(R.id.dac_list_view);
        // A hidden list returns an empty string whatever its adapter holds, the same as a visible
        // empty list, so tests comparing with "" do not tell these apart.
        if (list.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        // Each row is inflated fresh (convertView null), so the text is what the adapter would
        // show now. Every name ends with ';', so one sensor reads "Front door;".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.append(((TextView) row.findViewById(R.id.sensor_name_tv)).getText()).append(';');
        }
        return names.toString();
    }

    /** Scrolls the wheel so its item at index is in the middle row and lifts the finger. */
    static void wheel(Activity a, int id, int index) {
        WheelView w = a.findViewById(id);
        // The height of one row is read from the first item of the wheel's first child. The wheel
        // must already be measured, or the height is 0 and every index scrolls to the top. For
        // index 8 and rows of 40 px, the wheel scrolls to y 320.
        int rowHeight = ((ViewGroup) w.getChildAt(0)).getChildAt(0).getMeasuredHeight();
        w.scrollTo(0, index * rowHeight);
        // The ACTION_UP event lifts the finger, and the 300 ms of looper time lets the wheel act
        // on it before the caller reads the picked text.
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppDriver.idleFor(300);
    }

    static JSONObject device(String id) {
        // Tests both change this record before opening screens and read it after saving, so it is
        // the state shared between the UI and the assertions.
        return HostCloud.get().device(id);
    }

    static JSONObject dac(String deviceId, long dacId) {
        // Searches the device's dacs array linearly by dacId and returns null when no entry
        // matches, which the removal test relies on. The device must have a dacs array.
        JSONArray dacs = device(deviceId).optJSONArray("dacs");
        for (int i = 0; i < dacs.length(); i++) {
            if (dacs.optJSONObject(i).optLong("dacId") == dacId) {
                return dacs.optJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject camera0(String deviceId) {
        // The first entry of the device's cameras array holds the per-camera settings asserted
        // here, such as recordStreamType, rotateMode and irMode.
        return device(deviceId).optJSONArray("cameras").optJSONObject(0);
    }

    // ---- settings hub ----

    @Test
    public void hubShowsTheCamerasInfoAndItsSensors() {
        // As owner, the hub header shows the name, firmware version and id of D30001, and the
        // device switch reflects that the camera is on.
        Activity hub = openSettings("U10001", "D30001");
        assertEquals(DeviceSettingActivity.class, hub.getClass());
        assertEquals(hub.getString(R.string.setting_page_title), text(hub, R.id.title));
        assertTrue(text(hub, R.id.device_name_tv).contains("Living room"));
        assertTrue(text(hub, R.id.device_version_tv).contains("3.2.1"));
        assertTrue(text(hub, R.id.device_id_tv).contains("D30001"));
        assertTrue(((CompoundButton) hub.findViewById(R.id.device_switch)).isChecked());
        // the built-in motion detection is no sensor of the list
        assertEquals("Front door;", sensorNames(hub));
    }

    /**
     * After confirming, the camera's openFlag and the device's curScene are both 0. A hub opened
     * afterwards must read the switch as off from the cloud rather than keep it from the first
     * hub.
     */
    @Test
    public void cameraSwitchedOffInASceneLeavesTheSceneAndIsReadBack() {
        Activity hub = openSettings("U10001", "D30001");
        AppDriver.tap(hub, R.id.device_switch);
        // the Home scene holds the camera's state: the user is asked to leave it first
        assertTrue(confirm());
        assertEquals(0, device("D30001").optJSONObject("info").optInt("openFlag"));
        assertEquals(0, device("D30001").optInt("curScene"));

        Activity again = openSettings("U10001", "D30001");
        assertFalse(((CompoundButton) again.findViewById(R.id.device_switch)).isChecked());
    }

    @Test
    public void deletingTheCameraRemovesItAndReturnsToTheList() {
        Activity hub = openSettings("U10001", "D30001");
        // For an owned camera, online_device_btn deletes it. After confirming, the camera is gone
        // from U10001's list and the hub starts CareMainActivity.
        AppDriver.tap(hub, R.id.online_device_btn);
        assertTrue(confirm());
        AppDriver.idle();
        assertFalse(HostCloud.get().deviceIdsOf("U10001").contains("D30001"));
        assertEquals(CareMainActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingWarnsOfAPlanOnlyWhenTheCloudStartedOne() {
        // D30002's first delete prompt is the plain server warning.
        Activity hub = openSettings("U10001", "D30002");
        AppDriver.tap(hub, R.id.online_device_btn);
        assertEquals(hub.getString(R.string.warnning_prompt_delete_server),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissed so that getLatestAlertDialog below returns the dialog of the second tap.
        // Setting and then clearing a cloud package on D30002 changes which prompt the same delete
        // tap shows.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        HostCloud.get().setCloudPackage("D30002", 101, 7, 7);
        HostCloud.get().clearCloudPackage("D30002");
        AppDriver.idle();
        AppDriver.tap(hub, R.id.online_device_btn);
        assertEquals(hub.getString(R.string.not_del_camera_when_purchase_cloud_tips),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aSharedCameraOffersOnlyToLeaveTheShare() {
        // U10002 sees D30001 through a share: leaving is offered and editing is hidden. Leaving
        // removes the camera only from U10002's list while the owner keeps it, and closes the hub.
        Activity hub = openSettings("U10002", "D30001");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.exit_share_btn).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.device_edit_info).getVisibility());
        AppDriver.tap(hub, R.id.exit_share_btn);
        assertTrue(confirm());
        AppDriver.idle();
        assertFalse(HostCloud.get().deviceIdsOf("U10002").contains("D30001"));
        assertTrue(HostCloud.get().deviceIdsOf("U10001").contains("D30001"));
        assertTrue(hub.isFinishing());
    }

    /** Signs in with the camera on the newer OS, which offers reboot, log and stream rows. */
    static Activity openNewOsSettings() throws Exception {
        // The cloud record is changed before sign-in, so the hub reads the newer osVersion when it
        // opens.
        device("D30001").optJSONObject("info").put("osVersion", "Linux-4.9");
        return openSettings("U10001", "D30001");
    }

    /** Whether the device list row of the camera shows the offline banner. */
    static boolean shownOffline(Activity main, String deviceId) {
        // Finds the adapter item that is a Device with this id, renders its row fresh and reports
        // whether device_state_ll is visible. A list without such a row fails the test rather than
        // returning false.
        ListView list = main.findViewById(R.id.device_listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.torrelia.care.modelBean.Device
                    && deviceId.equals(((com.torrelia.care.modelBean.Device) item).getDeviceId())) {
                return list.getAdapter().getView(i, null, list).findViewById(R.id.device_state_ll).getVisibility() == View.VISIBLE;
            }
        }
        throw new AssertionError("no device row for " + deviceId);
    }

    @Test
    public void rebootTakesTheCameraOffAndBackOnline() throws Exception {
        // Same osVersion change as openNewOsSettings, done by hand because this test keeps the
        // main screen to look at the list later.
        device("D30001").optJSONObject("info").put("osVersion", "Linux-4.9");
        Activity main = AppDriver.startSignedIn("U10001");
        // the list tells a camera offline once its first presence reports are in (5 s)
        AppDriver.idleFor(6000);
        assertFalse(shownOffline(main, "D30001"));
        AppDriver.tapInDeviceRow(main, "D30001", R.id.setting_menu_img);
        Activity hub = AppDriver.next(main);
        AppDriver.tap(hub, R.id.restart_the_camera);
        assertTrue(confirm());
        // 3100 ms of looper time must bring the success toast and close the hub. The row must then
        // show offline, and after 20000 ms more it must show online again.
        AppDriver.idleFor(3100);
        assertEquals(hub.getString(R.string.reset_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(hub.isFinishing());
        assertTrue(shownOffline(main, "D30001"));
        AppDriver.idleFor(20000);
        assertFalse(shownOffline(main, "D30001"));
    }

    @Test
    public void ledStreamAndInfraredOffFor10MinutesAreReadBackFromTheCamera() throws Exception {
        // Starting state: LED on and infrared shown with the smart label. Each change below goes
        // through a child screen whose result is handed back with returnResult before the next
        // screen is opened.
        Activity hub = openNewOsSettings();
        assertTrue(((CompoundButton) hub.findViewById(R.id.lamp_switch)).isChecked());
        assertEquals(hub.getString(R.string.speed_playback_smart_label), text(hub, R.id.infrared_light_tv));
        AppDriver.tap(hub, R.id.lamp_switch);
        Activity stream = open(hub, R.id.bitstream_layout);
        AppDriver.tap(stream, R.id.bitstream_vga_layout);
        returnResult(hub, stream);
        Activity ir = open(hub, R.id.infrared_switch_rl);
        AppDriver.tap(ir, R.id.ir_close_10);
        returnResult(hub, ir);
        // These are the values the cloud holds after the three changes; the second hub must then
        // show them from a fresh read.
        assertEquals(0, device("D30001").optJSONObject("info").optInt("ledOpenFlag"));
        assertEquals(1, camera0("D30001").optInt("recordStreamType"));
        assertEquals(103, device("D30001").optJSONObject("info").optJSONArray("innerDACOptionList")
                .optJSONObject(0).optInt("dacType"));

        Activity again = openSettings("U10001", "D30001");
        assertFalse(((CompoundButton) again.findViewById(R.id.lamp_switch)).isChecked());
        assertEquals(again.getString(R.string.streamer_qulity_label_vga), text(again, R.id.bitstream_tv));
        assertEquals(again.getString(R.string.close_infrared_ten_label), text(again, R.id.infrared_light_tv));
    }

    @Test
    public void sendingTheLogUploadsTheCamerasLogAndTellsTheUser() throws Exception {
        Activity hub = openNewOsSettings();
        AppDriver.tap(hub, R.id.send_layout);
        // Polls until the latest toast reads the success string; the upload is by then recorded in
        // HostCloud.get().logUploads.
        waitFor("the answer to the upload", () -> hub.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, HostCloud.get().logUploads.size());
        JSONObject upload = HostCloud.get().logUploads.get(0);
        assertEquals("U10001", upload.optString("from"));
        assertTrue(upload.optString("desc").contains("deviceID:D30001"));
        // The data field is Base64. It is decoded into a temporary zip so zip4j can list the
        // entries, one of which must be the camera's log inside a folder named after its id.
        java.io.File zip = java.io.File.createTempFile("upload", ".zip");
        java.nio.file.Files.write(zip.toPath(), java.util.Base64.getDecoder().decode(upload.optString("data")));
        List<?> entries = new net.lingala.zip4j.core.ZipFile(zip).getFileHeaders();
        assertTrue(entries.stream().anyMatch(e -> ((net.lingala.zip4j.model.FileHeader) e).getFileName().endsWith("D30001/D30001.log")));
    }

    // ---- rename ----

    @Test
    public void renamingTheCameraWritesItAndTheHubShowsIt() {
        Activity hub = openSettings("U10001", "D30001");
        // device_edit_info opens EditDeviceNameActivity, and the rename counts as done once that
        // screen finishes.
        Activity edit = open(hub, R.id.device_edit_info);
        assertEquals(EditDeviceNameActivity.class, edit.getClass());
        type(edit, R.id.camera_input, "Porch");
        AppDriver.tap(edit, R.id.update_camera);
        waitFor("the rename", edit::isFinishing);
        assertEquals("Porch", device("D30001").optJSONObject("info").optString("deviceName"));
        assertTrue(text(hub, R.id.device_name_tv).contains("Porch"));
    }

    @Test
    public void aCameraNameWithAPercentSignIsSaved() {
        Activity hub = openSettings("U10001", "D30001");
        Activity edit = open(hub, R.id.device_edit_info);
        type(edit, R.id.camera_input, "50% off");
        AppDriver.tap(edit, R.id.update_camera);
        waitFor("the rename", edit::isFinishing);
        assertEquals("50% off", device("D30001").optJSONObject("info").optString("deviceName"));
        assertTrue(text(hub, R.id.device_name_tv).contains("50% off"));
    }

    @Test
    public void anEmptyCameraNameIsRefused() {
        // Whitespace alone counts as empty: the screen stays open, focuses the field, shows the
        // keyboard, and the cloud name stays "Living room".
        Activity hub = openSettings("U10001", "D30001");
        Activity edit = open(hub, R.id.device_edit_info);
        type(edit, R.id.camera_input, "   ");
        AppDriver.tap(edit, R.id.update_camera);
        AppDriver.idleFor(500);
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.camera_input).hasFocus());
        assertTrue(shadowOf(edit.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertEquals("Living room", device("D30001").optJSONObject("info").optString("deviceName"));
    }

    // ---- timed recording ----

    @Test
    public void timedRecordingPeriodIsWrittenAndReadBack() {
        Activity hub = openSettings("U10001", "D30001");
        Activity record = open(hub, R.id.timing_record_rl);
        assertEquals(TimeRecordSettingActivity.class, record.getClass());
        // The screen is rotated before reading, so the period shown has to survive recreation.
        // record is reassigned because rotate returns the activity to use from here on.
        record = AppDriver.rotate(record, true);
        assertEquals("00:00-23:59", text(record, R.id.time_1_tv));
        AppDriver.tap(record, R.id.record_timer_period1);
        Activity picker = AppDriver.next(record);
        assertEquals(AlarmTimePicker.class, picker.getClass());
        AppDriver.tap(picker, R.id.begin_time_layout);
        AppDriver.idleFor(100);
        // Index 8 on the start hour wheel gives 08, and the minutes stay at 00, so the text reads
        // 08:00.
        wheel(picker, R.id.start_hour, 8);
        assertEquals("08:00", text(picker, R.id.begin_time_text));
        AppDriver.tap(picker, R.id.option_layout);
        returnResult(record, picker);
        assertEquals("08:00-23:59", text(record, R.id.time_1_tv));
        // performClick runs on this thread without idling the looper, so the loading dialog can be
        // seen before the camera answers.
        record.findViewById(R.id.option_layout).performClick();
        // the camera is asked off the main thread: the loading dialog shows until it answers
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.waitFor(record::isFinishing);
        // startSecond counts seconds from midnight: 8 * 3600 = 28800 for 08:00.
        assertEquals(8 * 3600, camera0("D30001").optJSONArray("timeRecordInfoList").optJSONObject(0)
                .optJSONObject("scheduleInfo").optInt("startSecond"));

        Activity again = open(hub, R.id.timing_record_rl);
        assertEquals("08:00-23:59", text(again, R.id.time_1_tv));
    }

    @Test
    public void aStartPickedTenMinutesBeforeTheDaysEndMovesTheEndTo2359() {
        Activity hub = openSettings("U10001", "D30001");
        Activity record = open(hub, R.id.timing_record_rl);
        AppDriver.tap(record, R.id.record_timer_period1);
        Activity picker = AppDriver.next(record);
        AppDriver.tap(picker, R.id.end_time_layout);
        // The end is set to 08:00 first, so the start chosen next lies after it.
        wheel(picker, R.id.end_hour, 8);
        wheel(picker, R.id.end_min, 0);
        assertEquals("08:00", text(picker, R.id.end_time_text));
        AppDriver.tap(picker, R.id.begin_time_layout);
        // Minutes are set before the hour: with 49 already on the minute wheel, turning the hour
        // to 23 gives 23:49, past the 08:00 end. 23:49 plus ten minutes is exactly the 23:59 cap.
        wheel(picker, R.id.start_min, 49);
        wheel(picker, R.id.start_hour, 23);
        // a start past the end pushes the end ten minutes on, at most to 23:59
        assertEquals("23:49", text(picker, R.id.begin_time_text));
        assertEquals("23:59", text(picker, R.id.end_time_text));
        AppDriver.tap(picker, R.id.option_layout);
        returnResult(record, picker);
        assertEquals("23:49-23:59", text(record, R.id.time_1_tv));
    }

    // ---- motion alarm and sensitivity ----

    @Test
    public void motionSensitivityAndBuzzerAreWrittenAndReadBack() {
        Activity hub = openSettings("U10001", "D30001");
        Activity motion = open(hub, R.id.alarm_settings_layout);
        assertEquals(MotionAlarmSetting.class, motion.getClass());
        assertEquals(motion.getString(R.string.alarm_sensitivity_level_middle_tips), text(motion, R.id.sensitivity_tv));
        Activity sensitivity = open(motion, R.id.sensitivity_rl);
        assertEquals(SensitivitySetting.class, sensitivity.getClass());
        // High sensitivity is stored as sensitive 2, and the buzzer turned on is stored as
        // alarmFlag 1, both in the dacSetting of the dac with id 1.
        AppDriver.tap(sensitivity, R.id.sensitivity_high_layout);
        returnResult(motion, sensitivity);
        assertEquals(motion.getString(R.string.alarm_sensitivity_level_high_tips), text(motion, R.id.sensitivity_tv));
        AppDriver.tap(motion, R.id.buzzer_switch);
        AppDriver.tap(motion, R.id.option_layout);
        // the Home scene rules the motion alarm: saving asks to leave it
        confirm();
        // confirm's result is not asserted; the screen must be finishing either way.
        assertTrue(motion.isFinishing());
        JSONObject setting = dac("D30001", 1).optJSONObject("dacSetting");
        assertEquals(2, setting.optInt("sensitive"));
        assertEquals(1, setting.optInt("alarmFlag"));

        Activity again = open(hub, R.id.alarm_settings_layout);
        assertEquals(motion.getString(R.string.alarm_sensitivity_level_high_tips), text(again, R.id.sensitivity_tv));
        assertTrue(((CompoundButton) again.findViewById(R.id.buzzer_switch)).isChecked());
    }

    /**
     * 28800 and 64800 are 8 and 18 hours in seconds, and weekFlag 127 has all seven day bits set.
     * Saving without changes must write the same start and end back.
     */
    @Test
    public void aMotionAlarmOfOneDaytimeSlotIsShownAndSavedWithItsEnd() throws Exception {
        // the camera holds one slot, 08:00-18:00 every day
        dac("D30001", 1).put("scheduleInfoList", new JSONArray(
                "[{\"enable\": true, \"startSecond\": 28800, \"endSecond\": 64800, \"weekFlag\": 127, \"crossDay\": false}]"));
        Activity hub = openSettings("U10001", "D30001");
        Activity motion = open(hub, R.id.alarm_settings_layout);
        assertEquals("08:00-18:00", text(motion, R.id.alarm_time_tv));
        AppDriver.tap(motion, R.id.option_layout);
        confirm();
        assertTrue(motion.isFinishing());
        JSONObject slot = dac("D30001", 1).optJSONArray("scheduleInfoList").optJSONObject(0);
        assertEquals(8 * 3600, slot.optInt("startSecond"));
        assertEquals(18 * 3600, slot.optInt("endSecond"));
    }

    @Test
    public void motionAlarmDaysTappedAndAnOvernightTimeAreStoredAsTheirMasks() {
        Activity hub = openSettings("U10001", "D30001");
        Activity motion = open(hub, R.id.alarm_settings_layout);
        // alarm_time_setting_rl opens the time picker, whose date_layout opens the day chooser.
        // Results flow back from days to picker to motion through returnResult.
        AppDriver.tap(motion, R.id.alarm_time_setting_rl);
        Activity picker = AppDriver.next(motion);
        AppDriver.tap(picker, R.id.date_layout);
        Activity days = AppDriver.next(picker);
        assertEquals(AlarmDateSetting.class, days.getClass());
        // every day starts chosen; with none left the choice can't be kept
        int[] week = {R.id.sun_layout, R.id.mon_layout, R.id.tue_layout, R.id.wed_layout, R.id.thu_layout,
                R.id.fri_layout, R.id.sat_layout};
        // Tapping each of the seven days once clears them all, so saving is refused with a toast
        // and the screen stays open.
        for (int day : week) {
            AppDriver.tap(days, day);
        }
        AppDriver.tap(days, R.id.option_layout);
        assertFalse(days.isFinishing());
        assertEquals(days.getString(R.string.no_weekly_flag_warning_tips), ShadowToast.getTextOfLatestToast());
        // Sat and Sun: 0x20 + 0x40
        AppDriver.tap(days, R.id.sat_layout);
        AppDriver.tap(days, R.id.sun_layout);
        AppDriver.tap(days, R.id.option_layout);
        returnResult(picker, days);
        // 23:00 to 05:30 the next day (the end hours list the next day's after the 24 of the day)
        AppDriver.tap(picker, R.id.begin_time_layout);
        wheel(picker, R.id.start_hour, 23);
        AppDriver.tap(picker, R.id.end_time_layout);
        // Index 29 on the end hour wheel is 05 of the next day. With a start of 23:00, the period
        // crosses midnight and is saved as two slots.
        wheel(picker, R.id.end_hour, 24 + 5);
        wheel(picker, R.id.end_min, 30);
        AppDriver.tap(picker, R.id.option_layout);
        returnResult(motion, picker);
        AppDriver.tap(motion, R.id.option_layout);
        confirm();
        // the part after midnight falls on Sun and Mon: 0x40 + 0x01
        JSONArray slots = dac("D30001", 1).optJSONArray("scheduleInfoList");
        // Slot 0 keeps the chosen days, 0x20 + 0x40 = 96. Slot 1, the part after midnight, has 65
        // and ends at 5 * 3600 + 1800 = 19800 s.
        assertEquals(96, slots.optJSONObject(0).optInt("weekFlag"));
        assertEquals(65, slots.optJSONObject(1).optInt("weekFlag"));
        assertEquals(5 * 3600 + 1800, slots.optJSONObject(1).optInt("endSecond"));
    }

    // ---- scene mode ----

    @Test
    public void choosingAwayModeSwitchesTheCamerasScene() {
        Activity hub = openSettings("U10001", "D30001");
        Activity scene = open(hub, R.id.scene_layout);
        assertEquals(SceneModeSettingActivity.class, scene.getClass());
        assertTrue(((CompoundButton) scene.findViewById(R.id.mode_switch)).isChecked());
        // Picking away and saving must write curScene 2 to the device, and a fresh scene screen
        // must show the away tips text.
        AppDriver.tap(scene, R.id.mode_away_rl);
        AppDriver.tap(scene, R.id.option_layout);
        // 1500 ms of looper time lets the save finish before isFinishing is checked.
        AppDriver.idleFor(1500);
        assertTrue(scene.isFinishing());
        assertEquals(2, device("D30001").optInt("curScene"));

        Activity again = open(hub, R.id.scene_layout);
        assertEquals(again.getString(R.string.away_mode_tips), text(again, R.id.alarm_status_tv));
    }

    // ---- SD card ----

    @Test
    public void sdCardShowsTheCardsSizesAndFormats() {
        Activity hub = openSettings("U10001", "D30001");
        Activity sd = AppDriver.rotate(open(hub, R.id.sd_card_layout), true);
        assertEquals(DeviceSDSettingActivity.class, sd.getClass());
        // a 32768 MB card holding one hour of recording (1 MB a minute)
        assertEquals("32768MB", text(sd, R.id.sd_total));
        // One hour at 1 MB a minute is 60 MB, so free is 32768 − 60 = 32708. Formatting empties
        // sdRecords, and a fresh screen then shows the whole 32768 as free.
        assertEquals("32708MB", text(sd, R.id.sd_free));
        AppDriver.tap(sd, R.id.sd_format);
        assertTrue(confirm());
        AppDriver.idle();
        assertEquals(sd.getString(R.string.format_success), ShadowToast.getTextOfLatestToast());
        assertTrue(sd.isFinishing());
        assertEquals(0, device("D30001").optJSONArray("sdRecords").length());

        Activity again = open(hub, R.id.sd_card_layout);
        assertEquals("32768MB", text(again, R.id.sd_free));
    }

    // ---- date, time and zone ----

    @Test
    public void timeZoneChosenIsWrittenAndReadBack() {
        Activity hub = openSettings("U10001", "D30001");
        Activity date = AppDriver.rotate(open(hub, R.id.date_setting_layout), true);
        assertEquals(DateTimeSettingActivity.class, date.getClass());
        // The zone stored for D30001 is shown as offset and zone id, joined by a comma.
        assertEquals("GMT+08:00,Asia/Shanghai", text(date, R.id.set_timezone));
        Activity zones = open(date, R.id.linlayout_settimezone);
        assertEquals(TimeZoneList.class, zones.getClass());
        ListView list = zones.findViewById(R.id.zoneListview);
        int kolkata = -1;
        // Renders rows one by one until a row is named Asia/Kolkata. kolkata stays -1 if none is,
        // and the assertion below then fails.
        for (int i = 0; i < list.getAdapter().getCount() && kolkata < 0; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("Asia/Kolkata".equals(((TextView) row.findViewById(R.id.timezone_name)).getText().toString())) {
                kolkata = i;
            }
        }
        assertTrue(kolkata >= 0);
        AppDriver.tap(AppDriver.row(list, kolkata));
        returnResult(date, zones);
        assertEquals("GMT+05:30,Asia/Kolkata", text(date, R.id.set_timezone));
        AppDriver.tap(date, R.id.option_layout);
        AppDriver.idle();
        assertTrue(date.isFinishing());
        // +05:30 in seconds: 5 * 3600 + 1800 = 19800.
        assertEquals(5 * 3600 + 1800, device("D30001").optJSONObject("settings").optInt("zoneSeconds"));

        Activity again = open(hub, R.id.date_setting_layout);
        assertEquals("GMT+05:30,Asia/Kolkata", text(again, R.id.set_timezone));
    }

    // ---- network info ----

    @Test
    public void networkInfoShowsTheCamerasConnection() {
        Activity hub = openSettings("U10001", "D30001");
        Activity net = open(hub, R.id.wifi_info_rl);
        assertEquals(NetWorkInfoActivity_.class, net.getClass());
        // The looper is run once before reading, so anything the screen posted on start has been
        // handled.
        AppDriver.idle();
        assertEquals("HomeNet", text(net, R.id.wifi_ssid_tv));
        assertEquals("80%", text(net, R.id.wifi_signal_tv));
        assertEquals("192.0.2.11", text(net, R.id.ip_address_tv));
        assertTrue(text(net, R.id.mac_address_tv).startsWith("02:00:"));
        assertEquals(View.VISIBLE, net.findViewById(R.id.wifi_ssid_rl).getVisibility());
    }

    // ---- audio, flip, light and infrared ----

    @Test
    public void audioPositionAndLightModeAreWrittenAndReadBack() throws Exception {
        // supportMultiLight is set in appDevCfg before the hub opens, and the test then expects
        // multi_light_rl to open MultiLightSettingActivity.
        HostCloud.get().device("D30001").optJSONObject("appDevCfg").put("supportMultiLight", true);
        Activity hub = openSettings("U10001", "D30001");
        Activity voice = open(hub, R.id.voice_image_rl);
        assertEquals(VoicePositionSettingActivity_.class, voice.getClass());
        assertTrue(((CompoundButton) voice.findViewById(R.id.audio_switch)).isChecked());
        AppDriver.tap(voice, R.id.audio_switch);
        AppDriver.tap(voice, R.id.device_position_rl);
        AppDriver.tap(voice, R.id.position_down_tv); // the word "Upside down" picks it
        Activity light = open(voice, R.id.multi_light_rl);
        assertEquals(MultiLightSettingActivity.class, light.getClass());
        AppDriver.tap(light, R.id.full_color_mode_rl);
        AppDriver.tap(light, R.id.option_layout);
        returnResult(voice, light);
        // One save on the voice screen writes audio, rotation and light mode together. The light
        // mode came back from the child through returnResult first.
        AppDriver.tap(voice, R.id.option_layout);
        assertFalse(device("D30001").optJSONObject("info").optBoolean("audioOpenFlag"));
        // turned 180 degrees (RotateMode.VERTICAL_DOWN), full colour (IRMode.FULLCOLOR)
        assertEquals(2, camera0("D30001").optInt("rotateMode"));
        assertEquals(1, camera0("D30001").optInt("irMode"));

        Activity again = open(hub, R.id.voice_image_rl);
        assertFalse(((CompoundButton) again.findViewById(R.id.audio_switch)).isChecked());
        assertEquals(again.getString(R.string.setting_camera_position_up_down), text(again, R.id.device_position_tv));
        // The light label is compared between the two screens, not with a fixed string.
        assertEquals(text(voice, R.id.multi_light_tv), text(again, R.id.multi_light_tv));
    }

    @Test
    public void infraredAutoModeIsWrittenAndShownOnTheHub() throws Exception {
        // With irMode 2 preset, the hub shows the close-for-ten-minutes label. Choosing auto must
        // write irMode 0 and switch the hub to the smart label.
        camera0("D30001").put("irMode", 2);
        Activity hub = openSettings("U10001", "D30001");
        assertEquals(hub.getString(R.string.close_infrared_ten_label), text(hub, R.id.infrared_light_tv));
        Activity ir = open(hub, R.id.infrared_switch_rl);
        assertEquals(InfraredLightModeSetting.class, ir.getClass());
        AppDriver.tap(ir, R.id.ir_auto);
        // 5500 ms of looper time passes before the result is handed back, and returnResult fails
        // if the screen has not finished by then.
        AppDriver.idleFor(5500);
        returnResult(hub, ir);
        assertEquals(0, camera0("D30001").optInt("irMode"));
        assertEquals(hub.getString(R.string.speed_playback_smart_label), text(hub, R.id.infrared_light_tv));
    }

    // ---- edit or remove a sensor ----

    static Activity openSensor(Activity hub, int position) {
        // position counts rows of dac_list_view from 0, and AppDriver.row gives the row view to
        // tap.
        AppDriver.tap(AppDriver.row(hub.findViewById(R.id.dac_list_view), position));
        return AppDriver.next(hub);
    }

    @Test
    public void aSensorRenamedIsWrittenAndListed() {
        Activity hub = openSettings("U10001", "D30001");
        // The first row is the Front door sensor, dacId 4101. Renaming writes dacName, and the
        // hub's list shows the new name once the result returns.
        Activity edit = openSensor(hub, 0);
        assertEquals(EditDACActivity.class, edit.getClass());
        assertEquals("Front door", text(edit, R.id.dac_name_et));
        type(edit, R.id.dac_name_et, "Back door");
        AppDriver.tap(edit, R.id.option_layout);
        confirm();
        returnResult(hub, edit);
        assertEquals("Back door", dac("D30001", 4101).optString("dacName"));
        assertEquals("Back door;", sensorNames(hub));
    }

    @Test
    public void aSensorRemovedLeavesTheCameraAndTheList() {
        Activity hub = openSettings("U10001", "D30001");
        Activity edit = openSensor(hub, 0);
        AppDriver.tap(edit, R.id.delete_dac_btn);
        assertTrue(confirm());
        AppDriver.idle();
        assertTrue(edit.isFinishing());
        // dac returns null once no entry has the id, and sensorNames returns "" whether the list
        // is empty or hidden.
        assertEquals(null, dac("D30001", 4101));
        assertEquals("", sensorNames(hub));
    }

    // ---- add a sensor by QR code ----

    /** A luminance (Y800) frame of the given size showing the QR code of text on white. */
    static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code's side is 3/4 of the shorter dimension. The buffer is width*height*3/2 bytes,
        // all 0xff, and only the first width*height bytes are drawn on. For 640x480 that gives a
        // side of 360 and a buffer of 460800 bytes.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0xff);
        // Centring uses the matrix's own size, since QRCodeWriter can return a matrix larger than
        // the size asked for.
        int left = (width - m.getWidth()) / 2;
        int top = (height - m.getHeight()) / 2;
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (m.get(x, y)) {
                    // Row-major offset into the first width*height bytes: dark modules become 0 on
                    // the 0xff background.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** Opens the scanner from the hub and shows its camera a frame with the QR code of text. */
    static Activity scan(Activity hub, String text) throws Exception {
        Activity scan = open(hub, R.id.add_sensor_rl);
        assertEquals(CaptureActivity.class, scan.getClass());
        // The hub must start the scanner with qrcode_type 2.
        assertEquals(2, scan.getIntent().getIntExtra("qrcode_type", 0));
        ((CaptureActivity) scan).surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder());
        // surfaceCreated is called by hand above so the scanner opens its camera. The private
        // cameraManager and camera fields are then read by reflection, and the frame is built at
        // the camera's own preview size before it goes through the preview callback.
        CameraManager cameras = ReflectionHelpers.getField(scan, "cameraManager");
        Camera camera = ReflectionHelpers.getField(cameras, "camera");
        assertNotNull(camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(qrFrame(text, size.width, size.height));
        return scan;
    }

    @Test
    public void aDoorbellAddedByQrCodeIsNamedListedAndGetsItsPushSound() throws Exception {
        // antennaFlag on the camera's info makes add_sensor_rl open the scanner; the last test
        // shows the screen opened without it.
        HostCloud.get().device("D30001").optJSONObject("info").put("antennaFlag", true);
        Activity hub = openSettings("U10001", "D30001");
        // a doorbell (type 33) with the id 0x1A2B
        Activity scan = scan(hub, "http://qr.example/dac?flag=10&dacid=1A2B&dactype=33");
        // Waits until the scanner has started its next screen after the frame was delivered.
        waitFor("the sensor screen", () -> shadowOf(scan).peekNextStartedActivity() != null);
        Activity name = AppDriver.next(scan);
        assertEquals(AddDACActivity.class, name.getClass());
        type(name, R.id.dac_name_et, "Kitchen");
        AppDriver.tap(name, R.id.option_layout);
        assertTrue(name.isFinishing());
        assertTrue(scan.isFinishing());
        // 0x1A2B is looked up as the dacId. The new dac must keep type 33, the typed name, and
        // pushWavType 1 in its settings, and both the naming screen and the scanner must close.
        JSONObject added = dac("D30001", 0x1A2B);
        assertNotNull(added);
        assertEquals(33, added.optInt("dacType"));
        assertEquals("Kitchen", added.optString("dacName"));
        assertEquals(1, added.optJSONObject("dacSetting").optInt("pushWavType"));
        assertEquals("Front door;Kitchen;", sensorNames(hub));

        // read back from the camera, the new sensor is on
        Activity edit = openSensor(openSettings("U10001", "D30001"), 1);
        // A hub opened afresh lists the new sensor at row 1, after Front door, and its switch must
        // read as on.
        assertTrue(((CompoundButton) edit.findViewById(R.id.dac_switch)).isChecked());
    }

    @Test
    public void aCameraSetupCodeIsNoSensorCode() throws Exception {
        HostCloud.get().device("D30001").optJSONObject("info").put("antennaFlag", true);
        Activity hub = openSettings("U10001", "D30001");
        Activity scan = scan(hub, "http://qr.example/setup?flag=1&ssid=HomeNet");
        // The setup code is read but refused. The test waits for any showing framework
        // AlertDialog, then takes the latest of them by reducing to the last.
        waitFor("the answer to the code", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));
        AlertDialog shown = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()).reduce((a, b) -> b).get();
        assertEquals(scan.getString(R.string.qr_invalid), shadowOf(shown).getMessage().toString());
        // The scanner stays open and the sensor list is unchanged.
        assertFalse(scan.isFinishing());
        assertEquals("Front door;", sensorNames(hub));
    }

    @Test
    public void withoutTheAntennaNoScanIsOffered() {
        // Without antennaFlag set on the info, the same row opens DeviceNotConnectAntennaActivity
        // instead of the scanner.
        Activity hub = openSettings("U10001", "D30001");
        Activity next = open(hub, R.id.add_sensor_rl);
        assertEquals(DeviceNotConnectAntennaActivity.class, next.getClass());
    }
}

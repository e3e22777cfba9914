/*
 * Opens a camera's live screen by signing U10001 in and tapping the camera's row in the device
 * list. It then checks stream quality, rotation and the end of the render thread, snapshot and
 * recording files, PTZ and talk, turning a closed camera on, fisheye projection and the sensor
 * panel. Results are read from HostMedia (streams, PTZ commands, talk streams, VR projection) and
 * from HostCloud's device JSON. Several tests edit that JSON before openLive, so the app loads the
 * changed data when it starts. Helpers find the live stream, list files on external storage and
 * draw a GL frame by hand.
 */
package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevan.client.constant.VRProjectionMode;
import com.ixvevan.client.host.HostCloud;
import com.ixvevan.client.host.HostMedia;
import com.torrelia.care.view.RockerView;
import com.torrelia.care.viewer.utils.StoragePaths;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Live video of one camera, the fisheye live view, the sensor panel: from the device list. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    @Before
    public void setUp() {
        // Drops sticky events left on the default bus by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Signs U10001 in and taps the row of deviceId in the device list: the screen it opens. */
    static Activity openLive(String deviceId) {
        // The 1000 ms lets the device list load before the row is looked up; the 500 ms after
        // opening lets the live screen create its stream and pull frames.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.idleFor(1000);
        AppDriver.tap(AppDriver.deviceRow(main, deviceId));
        Activity live = AppDriver.next(main);
        AppDriver.idleFor(500);
        return live;
    }

    /**
     * Scans every open stream and keeps the last one of kind 0 for this device; returns null when
     * there is none, as the closed-camera test expects.
     */
    static HostMedia.Stream liveStream(String deviceId) {
        HostMedia.Stream found = null;
        for (HostMedia.Stream s : HostMedia.get().streams.values()) {
            if (s.kind == 0 && deviceId.equals(s.deviceId)) {
                found = s;
            }
        }
        return found;
    }

    /**
     * listFiles returns null for a directory that does not exist, and an empty array takes its
     * place, so counts start from 0.
     */
    static File[] files(String dir) {
        File[] list = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
        return list == null ? new File[0] : list;
    }

    /**
     * With >=, the file listed later wins among equal modification times; returns null for an
     * empty directory.
     */
    static File newest(String dir) {
        File last = null;
        for (File f : files(dir)) {
            if (last == null || f.lastModified() >= last.lastModified()) {
                last = f;
            }
        }
        return last;
    }

    /** Robolectric runs no GL thread: draws one frame of the view's renderer as that thread would. */
    static void glFrame(GLSurfaceView view) {
        // mRenderer is private to GLSurfaceView, so it is read by reflection; null takes the place
        // of the GL10 argument.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        renderer.onDrawFrame(null);
    }

    @Test
    public void liveVideoStartsInSdAndSwitchesToHd() {
        Activity live = openLive("D30001");
        assertEquals(LiveVideoActivity_.class, live.getClass());
        HostMedia.Stream sd = liveStream("D30001");
        assertNotNull("stream created", sd);
        // The screen opens in SD: stream type 1 at a width of 640.
        assertEquals(1, sd.streamType);
        assertEquals(640, sd.width);
        assertTrue("frames pulled", sd.framesOut > 0);
        assertEquals(View.GONE, live.findViewById(R.id.loading_progressbar).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.last_image_iv).getVisibility());

        AppDriver.tap(live, R.id.quality_btn_ll);
        AppDriver.tap(live, R.id.quality_hd_tv);
        AppDriver.idleFor(500);
        HostMedia.Stream hd = liveStream("D30001");
        // After the switch there is still just one stream, so the SD stream was closed rather than
        // kept beside the HD one.
        assertEquals(1, HostMedia.get().streams.size());
        // HD is stream type 0 at a width of 1280.
        assertEquals(0, hd.streamType);
        assertEquals(1280, hd.width);
        assertTrue(hd.framesOut > 0);
        assertEquals(live.getString(R.string.streamer_qulity_label_hd),
                ((TextView) live.findViewById(R.id.current_quality_tv)).getText().toString());
    }

    @Test
    public void turningThePhoneKeepsLiveVideoOpenAndLeavingEndsItsRenderThread() {
        Activity live = openLive("D30001");
        // The full-screen button asks for landscape orientation, and rotate then delivers the
        // configuration change.
        AppDriver.tap(live, R.id.fullScreen_imgBtn);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // The same activity comes back, which means the screen handles the change itself instead
        // of being rebuilt.
        assertSame(live, AppDriver.rotate(live, true));
        assertFalse(live.isFinishing());
        assertEquals(View.VISIBLE, live.findViewById(R.id.land_screen_rl).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.title_rl).getVisibility());
        // A capture from the landscape bar adds exactly one picture and shows the landscape
        // prompt.
        int before = files(StoragePaths.localPictureDir).length;
        AppDriver.tap(live, R.id.landscape_cap_img);
        assertEquals(before + 1, files(StoragePaths.localPictureDir).length);
        assertEquals(View.VISIBLE, live.findViewById(R.id.land_record_capture_prompt_layout).getVisibility());
        assertSame(live, AppDriver.rotate(live, false));
        assertEquals(View.VISIBLE, live.findViewById(R.id.title_rl).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.land_screen_rl).getVisibility());

        // The render thread is taken before leaving, because the screen and its view are torn down
        // by the back tap.
        Thread render = ReflectionHelpers.getField(ReflectionHelpers.getField(live, "hmGLMediaView"), "renderLoop");
        // Run under within5s, so a teardown that blocks on the render loop fails after 5 s instead
        // of hanging the test.
        AppDriver.within5s(() -> AppDriver.tap(live, R.id.back_ll));
        assertTrue(live.isFinishing());
        assertFalse("render thread ended", render.isAlive());
    }

    @Test
    public void snapshotAndRecordLeaveFiles() {
        Activity live = openLive("D30001");
        // The snapshot is counted against the files already in the directory, so earlier pictures
        // do not matter.
        int before = files(StoragePaths.localPictureDir).length;
        AppDriver.tap(live, R.id.capture_imgBtn);
        File snapshot = newest(StoragePaths.localPictureDir);
        assertEquals(before + 1, files(StoragePaths.localPictureDir).length);
        assertTrue(snapshot.getName().endsWith(".jpg"));
        assertTrue(snapshot.length() > 0);
        assertEquals(View.VISIBLE, live.findViewById(R.id.record_capture_prompt_layout).getVisibility());
        // Share hands the snapshot out through the app's provider, readable by the app chosen.
        AppDriver.tap(live, R.id.record_capture_prompt_share);
        // Share starts a chooser, and the intent inside its EXTRA_INTENT carries the snapshot.
        Intent share = shadowOf(live).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torrelia.care.viewer.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(snapshot.getName()));
        // Without the read-grant flag, the app chosen could not open the content uri.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        AppDriver.tap(live, R.id.record_capture_prompt_close);
        assertEquals(View.GONE, live.findViewById(R.id.record_capture_prompt_layout).getVisibility());

        // Without storage mounted nothing is recorded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AppDriver.tap(live, R.id.record_imgBtn);
        assertEquals(live.getString(R.string.sd_card_not_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, live.findViewById(R.id.recording_rl).getVisibility());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Recording runs for 2 s of looper time between the two taps; the second tap stops it and
        // writes one non-empty mp4.
        AppDriver.tap(live, R.id.record_imgBtn);
        assertEquals(View.VISIBLE, live.findViewById(R.id.recording_rl).getVisibility());
        AppDriver.idleFor(2000);
        AppDriver.tap(live, R.id.record_imgBtn);
        File[] videos = files(StoragePaths.localVideoDir);
        assertEquals(1, videos.length);
        assertTrue(videos[0].getName().endsWith(".mp4"));
        assertTrue(videos[0].length() > 0);
        assertEquals(View.GONE, live.findViewById(R.id.recording_rl).getVisibility());
        assertEquals(live.getString(R.string.client_save_video_suc_tips),
                ((TextView) live.findViewById(R.id.record_capture_prompt_label)).getText().toString());
    }

    @Test
    public void leavingLiveVideoWhileRecordingStopsTheRecording() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity live = openLive("D30001");
        AppDriver.tap(live, R.id.record_imgBtn);
        assertEquals(View.VISIBLE, live.findViewById(R.id.recording_rl).getVisibility());
        AppDriver.idleFor(2000);
        AppDriver.within5s(() -> AppDriver.tap(live, R.id.back_ll));
        assertTrue(live.isFinishing());
        // Runs pause, stop and destroy on the finished screen, as Android would.
        AppDriver.destroy(live);
        assertEquals("recording shown", View.GONE, live.findViewById(R.id.recording_rl).getVisibility());
        TextView timer = live.findViewById(R.id.recording_time_tv);
        // The timer text must not change over the next 3 s, so the recording timer has stopped
        // together with the screen.
        String shown = timer.getText().toString();
        AppDriver.idleFor(3000);
        assertEquals("the recording timer runs on", shown, timer.getText().toString());
        // The newest video is non-empty, so the recording was written out when the screen was
        // left.
        assertTrue(newest(StoragePaths.localVideoDir).length() > 0);
    }

    @Test
    public void ptzRockerMovesTheCameraAndTalkOpensAndCloses() throws Exception {
        Activity live = openLive("D30001");
        AppDriver.tap(live, R.id.ptz_imgBtn);
        AppDriver.idleFor(100);
        RockerView rocker = live.findViewById(R.id.rocker_view);
        float cx = rocker.getWidth() / 2f;
        float cy = rocker.getHeight() / 2f;
        assertTrue("rocker laid out", cx > 0);
        // A drag from the centre to the left edge records one move while dragging and one stop on
        // release, so the list holds 2 entries.
        AppDriver.touch(rocker, MotionEvent.ACTION_DOWN, cx, cy);
        AppDriver.touch(rocker, MotionEvent.ACTION_MOVE, 0, cy);
        AppDriver.touch(rocker, MotionEvent.ACTION_UP, 0, cy);
        AppDriver.idle();
        assertEquals(2, HostMedia.get().ptz.size());
        JSONObject move = HostMedia.get().ptz.get(0);
        assertEquals("D30001", move.getString("deviceId"));
        assertEquals("move", move.getString("op"));
        // A result of 0 is what HostMedia reports for the accepted command.
        assertEquals(0, move.getInt("result"));
        assertEquals("stop", HostMedia.get().ptz.get(1).getString("op"));
        // Up and down drags tilt the camera (cmd 2), though the rocker lies in a scrolling page.
        for (float y : new float[] {0, rocker.getHeight()}) {
            AppDriver.touch(rocker, MotionEvent.ACTION_DOWN, cx, cy);
            AppDriver.touch(rocker, MotionEvent.ACTION_MOVE, cx, y);
            AppDriver.touch(rocker, MotionEvent.ACTION_UP, cx, y);
        }
        AppDriver.idle();
        assertEquals(6, HostMedia.get().ptz.size());
        assertEquals("move", HostMedia.get().ptz.get(2).getString("op"));
        assertEquals(2, HostMedia.get().ptz.get(2).getInt("cmd"));
        // Dragging up gives speed 1, and dragging down, below, gives -1.
        assertEquals(1, HostMedia.get().ptz.get(2).getInt("speed"));
        assertEquals("move", HostMedia.get().ptz.get(4).getString("op"));
        assertEquals(2, HostMedia.get().ptz.get(4).getInt("cmd"));
        assertEquals(-1, HostMedia.get().ptz.get(4).getInt("speed"));
        // The panel's X closes it.
        AppDriver.tap(live, R.id.control_close_iv);
        assertEquals(View.GONE, live.findViewById(R.id.ptz_layout).getVisibility());

        AppDriver.tap(live, R.id.mic_imgBtn);
        View mic = live.findViewById(R.id.mic_image);
        // The mic is held down for 1200 ms before talk is expected open; releasing it closes talk
        // within 200 ms.
        AppDriver.touch(mic, MotionEvent.ACTION_DOWN, 1, 1);
        AppDriver.idleFor(1200);
        assertTrue("talk open", HostMedia.get().talkStreams.containsValue("D30001"));
        AppDriver.touch(mic, MotionEvent.ACTION_UP, 1, 1);
        AppDriver.idleFor(200);
        assertFalse("talk closed", HostMedia.get().talkStreams.containsValue("D30001"));
    }

    @Test
    public void aClosedCameraShowsTheSwitchAndTurnsOn() throws Exception {
        // openFlag 0 is set before opening, so the screen shows the closed overlay and creates no
        // stream.
        HostCloud.get().device("D30001").getJSONObject("info").put("openFlag", 0);
        Activity live = openLive("D30001");
        assertEquals(View.VISIBLE, live.findViewById(R.id.device_close_rl).getVisibility());
        assertEquals(null, liveStream("D30001"));

        AppDriver.tap(live, R.id.device_switch);
        // The camera is in the Home scene, which keeps it off: turning it on leaves the scene.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Confirming leaves the scene: HostCloud then holds curScene 0 and openFlag 1, and the
        // live stream starts.
        AppDriver.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        AppDriver.idleFor(1000);
        assertEquals(0, HostCloud.get().device("D30001").getInt("curScene"));
        assertEquals(1, HostCloud.get().device("D30001").getJSONObject("info").getInt("openFlag"));
        assertEquals(View.GONE, live.findViewById(R.id.device_close_rl).getVisibility());
        assertNotNull(liveStream("D30001"));
        assertEquals(View.GONE, live.findViewById(R.id.loading_progressbar).getVisibility());
    }

    @Test
    public void fisheyeProjectionMenuChangesTheMode() throws Exception {
        // The fisheye camera, offline and turned off in the seed, is online and on.
        HostCloud.get().device("D30002").getJSONObject("info").put("openFlag", 1);
        // Both changes are made before openLive, so the device list shows the camera online and
        // on.
        HostCloud.get().setPresence("D30002", 3);
        Activity live = openLive("D30002");
        AppDriver.tap(live, R.id.shape_img);
        // The menu is a popup window, taken from the application's shadow as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        AppDriver.tap(popup.getContentView().findViewById(R.id.cylinderBtn));
        AppDriver.idleFor(200);
        // The chosen mode reaches HostMedia's VR state only when a frame is drawn, so one frame is
        // drawn on the GL view inside the fisheye container.
        glFrame((GLSurfaceView) ((ViewGroup) live.findViewById(R.id.fish_video_container)).getChildAt(0));
        assertEquals(VRProjectionMode.VRProjectionModeDome180Cylinder.intValue(),
                HostMedia.get().vr.projectionMode);
        // Picking a mode also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void sensorPanelListsTheCamerasSensorsAndSwitchesAnOutlet() throws Exception {
        // The camera's antenna is on and an outlet is paired with it, beside its door switch.
        JSONObject cam = HostCloud.get().device("D30001");
        cam.getJSONObject("info").put("antennaFlag", true);
        cam.put("curScene", 0);
        // Adds outlet 4201 named Lamp, switched on, with a matching status entry; the seed already
        // pairs the camera with the door switch "Front door".
        cam.getJSONArray("dacs").put(new JSONObject("{\"dacId\": 4201, \"dacType\": 6, \"dacName\": \"Lamp\","
                + " \"enableFlag\": true, \"powerLevel\": 100, \"externProp\": \"{\\\"type\\\":1}\","
                + " \"dacSetting\": {\"openFlag\": 1}, \"scheduleInfoList\": []}"));
        cam.getJSONArray("dacStatus").put(new JSONObject("{\"dacId\": 4201, \"dacType\": 6, \"status\": 0}"));
        Activity live = openLive("D30001");
        AppDriver.tap(live, R.id.dac_imgBtn);
        // The sensor panel loads its list before it shows it, so 3.5 s pass first.
        AppDriver.idleFor(3500);
        RecyclerView sensors = live.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, sensors.getVisibility());
        // The panel lists exactly the two sensors, Lamp and Front door.
        assertEquals(2, sensors.getAdapter().getItemCount());
        View lamp = row(sensors, "Lamp");
        assertNotNull(row(sensors, "Front door"));
        assertEquals(live.getString(R.string.on_label),
                ((TextView) lamp.findViewById(R.id.dacStatus_tv)).getText().toString());

        // Tapping the outlet turns it off: HostCloud's openFlag becomes 0, and the row, found
        // again by name, shows the off label.
        AppDriver.tap(lamp);
        AppDriver.idleFor(1000);
        lamp = row(sensors, "Lamp");
        assertEquals(0, dac(cam, 4201).getJSONObject("dacSetting").getInt("openFlag"));
        assertEquals(live.getString(R.string.off_label),
                ((TextView) lamp.findViewById(R.id.dacStatus_tv)).getText().toString());

        // A door switch is not switched from here: the user is sent to the settings.
        AppDriver.tap(row(sensors, "Front door"));
        assertEquals(live.getString(R.string.sensor_not_change_need_go_to_settings_tips),
                ShadowToast.getTextOfLatestToast());
        // The door switch's openFlag in HostCloud stays 1.
        assertEquals(1, dac(cam, 4101).getJSONObject("dacSetting").getInt("openFlag"));
    }

    /**
     * Searches only the rows the recycler view currently has attached, and fails when none of them
     * carries the name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.dacName_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no sensor row " + name);
    }

    /**
     * Finds a sensor by id in the device's JSON, which HostCloud changes when the app switches it;
     * fails when the id is absent.
     */
    private static JSONObject dac(JSONObject device, long dacId) throws Exception {
        JSONArray dacs = device.getJSONArray("dacs");
        for (int i = 0; i < dacs.length(); i++) {
            if (dacs.getJSONObject(i).getLong("dacId") == dacId) {
                return dacs.getJSONObject(i);
            }
        }
        throw new AssertionError("no sensor " + dacId);
    }
}

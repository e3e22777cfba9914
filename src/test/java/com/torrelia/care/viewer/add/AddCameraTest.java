package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.host.HostCloud;
import com.ixvevan.client.host.HostMedia;
import com.ixvevan.client.jni.NativeUser;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.bean.GenerateUrlReq;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.CaptureActivity;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.direct.ApDirectDeviceActivityEx;
import com.torrelia.care.viewer.add.ap.direct.ApDirectMessageActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.ap.ui.ApDirectFirstActivity;
import com.torrelia.care.viewer.ap.ui.ApDirectListActivity;
import com.torrelia.care.viewer.ap.ui.ApSettingMainActivity;
import com.torrelia.care.viewer.ap.ui.ApSettingTwoActivity;
import com.torrelia.care.viewer.ap.ui.ApSettingWaitingActivity;
import com.torrelia.care.viewer.ap.ui.ApSettingWifiListActivity;
import com.torrelia.care.viewer.ap.ui.GiveCameraOneNameActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.SimplifiedDistributionNetActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.webapi.WebApiServer;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Adding cameras from the device list's "+", and watching one on its access point. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraTest {

    /** The camera's access point gateway 192.168.10.1 as DhcpInfo holds it (low byte first). */
    private static final int AP_GATEWAY = 0x010aa8c0;
    private static final int HOME_GATEWAY = 0x0101a8c0;

    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
        // A group made by an earlier test's AP setup lives in that test's cloud only.
        ApSettingMainActivity.mGroupId = null;
    }

    @After
    public void tearDown() throws Exception {
        WebApiServer.stop();
    }

    /** The add-device chooser, opened with the device list's "+". */
    static Activity chooser() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.relayout_opt);
        Activity chooser = AppDriver.next(main);
        assertEquals(SimplifiedDistributionNetActivity.class, chooser.getClass());
        return chooser;
    }

    /** Taps the chooser's row at position. */
    static void tapRow(Activity chooser, int position) {
        RecyclerView rows = chooser.findViewById(R.id.recycler_view);
        AppDriver.tap(rows.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Shows the camera a QR code of text (a preview frame) and waits until the scan is handled. */
    static void scan(Activity capture, String text, BooleanSupplier handled) throws Exception {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        ((CaptureActivity) capture).surfaceCreated(preview.getHolder());
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(capture, "cameraManager"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        AppDriver.waitFor(handled);
    }

    /** The camera names in the device list of the main screen. */
    static List<String> listedNames(Activity main) {
        ListView list = main.findViewById(R.id.device_listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.device_name_tv);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Each row of the chooser opens its way of adding a device; the QR step shows its code above Next. */
    @Test
    public void theChoosersRowsOpenTheirWaysToAddADevice() {
        AppDriver.joinWifi("HomeNet", HOME_GATEWAY);
        Activity chooser = chooser();
        Class<?>[] screens = {QRAddMainActivity.class, ApDirectResetActivity.class, LanSearchAddActivity.class,
                CaptureActivity.class, MoreScreenGroupActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapRow(chooser, i);
            assertEquals(screens[i].getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        }
        tapRow(chooser, 0);
        Activity qr = AppDriver.next(chooser);
        AppDriver.tap(qr, R.id.checkbox);
        AppDriver.tap(qr, R.id.next_btn);
        Activity wifi = AppDriver.next(qr);
        AppDriver.tap(wifi, R.id.next_btn);
        AppDriver.waitFor(() -> shadowOf(wifi).peekNextStartedActivity() != null);
        Activity code = AppDriver.next(wifi);
        View screen = code.getWindow().getDecorView();
        assertTrue(AppDriver.top(screen, R.id.qrcode_iv) < AppDriver.top(screen, R.id.next_btn));
    }

    /** A code without a flag is refused; a scanned share link (flag=20) joins its group, whose camera is listed. */
    @Test
    public void anUnknownCodeIsRefusedAndAScannedShareLinkIsJoined() throws Exception {
        WebApiServer.start();
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.relayout_opt);
        Activity chooser = AppDriver.next(main);
        tapRow(chooser, 3);
        Activity capture = AppDriver.next(chooser);
        scan(capture, "hello", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog invalid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(capture.getString(R.string.qr_invalid), shadowOf(invalid).getMessage().toString());
        AppDriver.tap(invalid.getButton(AlertDialog.BUTTON_POSITIVE));
        // a link to a page the web API does not have (404): the progress dialog goes, scanning goes on
        int shown = ShadowDialog.getShownDialogs().size();
        scan(capture, WebApiServer.url() + "temp/gone?flag=20", () -> ShadowDialog.getShownDialogs().size() > shown);
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(capture.isFinishing());

        // Ben (U10002) shares his group G20003 by a link, as his share screen asks the web API.
        GenerateUrlReq req = new GenerateUrlReq();
        GenerateUrlReq.BringBean bring = req.new BringBean();
        bring.setGid("G20003");
        bring.setUid("U10002");
        req.setBring(bring);
        req.setType("bring");
        String link = RetrofitClient.getInstance().getApiService().generateUrl(WebApiServer.url() + "temp/links", req)
                .execute().body().getData().getBring().get(0).getHref();
        scan(capture, link + "?flag=20", () -> capture.isFinishing());
        assertEquals("G20003", WebApiServer.sharedWith().get(HmSDK.getInstance().getUsrId()));
        assertEquals(capture.getString(R.string.share_device_success_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(listedNames(main).toString(), listedNames(main).contains("Shop"));
    }

    /** A camera found by LAN search is added; an empty name is refused; named, it is listed. */
    @Test
    public void aCameraFoundOnTheLanIsAddedNamedAndListed() {
        AppDriver.joinWifi("HomeNet", HOME_GATEWAY);
        Activity chooser = chooser();
        tapRow(chooser, 2);
        Activity lan = AppDriver.next(chooser);
        AppDriver.tap(lan, R.id.search_device_btn);
        AppDriver.idleFor(3500);
        ListView found = lan.findViewById(R.id.device_listView);
        assertEquals(1, found.getAdapter().getCount());
        AppDriver.tap(AppDriver.row(found, 0).findViewById(R.id.add_device_btn));
        assertEquals("D30004", HostCloud.get().deviceIdsOf("U10001").get(HostCloud.get().deviceIdsOf("U10001").size() - 1));

        Activity naming = AppDriver.next(lan);
        assertEquals(NamingCameraActivity.class, naming.getClass());
        AppDriver.tap(naming, R.id.next_btn);
        AppDriver.idleFor(5000);
        assertNull(shadowOf(naming).getNextStartedActivity());
        assertEquals("New camera", HostCloud.get().device("D30004").optJSONObject("info").optString("deviceName"));

        ((EditText) naming.findViewById(R.id.camera_input)).setText("Porch");
        AppDriver.tap(naming, R.id.next_btn);
        // the name passes through a thread of its own: wait until it is set, then for the 4 s step
        AppDriver.waitFor(() -> "Porch".equals(
                HostCloud.get().device("D30004").optJSONObject("info").optString("deviceName")));
        AppDriver.idleFor(5000);
        Activity done = AppDriver.next(naming);
        assertEquals(AddDeviceSuccessNavigationActivity.class, done.getClass());
        AppDriver.tap(done, R.id.goto_main_but);
        Activity main = AppDriver.next(done);
        assertEquals(CareMainActivity.class, main.getClass());
        assertTrue(listedNames(main).toString(), listedNames(main).contains("Porch"));
    }

    /** The LAN-search screen, closed, leaves no LAN-search callback behind. */
    @Test
    public void aClosedLanSearchScreenLeavesNoCallbackRegistered() {
        Activity chooser = chooser();
        tapRow(chooser, 2);
        ActivityController<LanSearchAddActivity> lan = Robolectric.buildActivity(LanSearchAddActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup();
        AppDriver.tap(lan.get(), R.id.back_layout);
        assertTrue(lan.get().isFinishing());
        lan.pause().stop().destroy();
        List<?> callbacks = ReflectionHelpers.getField(NativeUser.getInstance(), "lanSearchCallbackList");
        assertFalse(callbacks.contains(lan.get()));
    }

    /** A QR code with flag=1 starts AP setup; the camera gets the chosen Wi-Fi, joins and is listed. */
    @Test
    public void aCameraSetUpThroughItsAccessPointJoinsTheChosenWifiAndIsListed() throws Exception {
        AppDriver.joinWifi("HomeNet", HOME_GATEWAY);
        Activity chooser = chooser();
        tapRow(chooser, 3);
        Activity capture = AppDriver.next(chooser);
        scan(capture, "https://setup.example/camera?flag=1", () -> shadowOf(capture).peekNextStartedActivity() != null);
        Activity apMain = AppDriver.next(capture);
        assertEquals(ApSettingMainActivity.class, apMain.getClass());
        AppDriver.tap(apMain, R.id.next_btn);
        Activity two = AppDriver.next(apMain);
        assertEquals(ApSettingTwoActivity.class, two.getClass());

        AppDriver.joinWifi("CAM-D30004-AP", AP_GATEWAY);
        AppDriver.tap(two, R.id.system_wifi_btn);
        Activity wifiList = AppDriver.next(two);
        assertEquals(ApSettingWifiListActivity.class, wifiList.getClass());
        ListView wifis = wifiList.findViewById(R.id.wifi_list_view);
        assertTrue(wifis.isShown());
        assertEquals("HomeNet", wifis.getAdapter().getItem(0));
        AppDriver.tap(AppDriver.row(wifis, 0));
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) password.findViewById(R.id.wifi_password)).setText("home-pass");
        AppDriver.touch(password.getButton(AlertDialog.BUTTON_POSITIVE));
        // The waiting screen is up before the camera's answer comes (it takes seconds on a phone).
        while (shadowOf(wifiList).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Activity waiting = AppDriver.next(wifiList);
        assertEquals(ApSettingWaitingActivity.class, waiting.getClass());
        // still connecting: no failure, no retry
        assertFalse(waiting.findViewById(R.id.retry_btn).isShown());
        AppDriver.idle();
        assertEquals("HomeNet", HostCloud.get().device("D30004").optJSONObject("settings").optString("wifiSsid"));
        assertEquals(two.getIntent().getStringExtra("groupId"), HostCloud.get().groupOf("D30004").groupId);

        Activity naming = AppDriver.next(waiting);
        assertEquals(GiveCameraOneNameActivity.class, naming.getClass());
        ((EditText) naming.findViewById(R.id.camera_input)).setText("Hall");
        AppDriver.tap(naming, R.id.next_btn);
        Activity main = AppDriver.next(naming);
        assertEquals("Hall", HostCloud.get().device("D30004").optJSONObject("info").optString("deviceName"));
        assertTrue(listedNames(main).toString(), listedNames(main).contains("Hall"));
    }

    /** A name that the camera does not take is not shown as saved: the naming screen stays. */
    @Test
    public void aNameTheCameraDoesNotTakeKeepsTheNamingScreen() {
        Activity main = AppDriver.startSignedIn("U10001");
        Activity naming = AppDriver.start(new Intent(main, GiveCameraOneNameActivity.class).putExtra("deviceId", "D39999"));
        ((EditText) naming.findViewById(R.id.camera_input)).setText("Hall");
        AppDriver.tap(naming, R.id.next_btn);
        assertEquals(naming.getString(R.string.warnning_request_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(naming.isFinishing());
    }

    /** On the camera's access point, its settings and its live view (in AP mode) open; so does the AP direct list. */
    @Test
    public void aCameraOnItsAccessPointIsWatchedLive() {
        AppDriver.joinWifi("CAM-D30004-AP", AP_GATEWAY);
        Activity chooser = chooser();
        tapRow(chooser, 1);
        Activity reset = AppDriver.next(chooser);
        AppDriver.tap(reset, R.id.next_btn);
        Activity device = AppDriver.next(reset);
        assertEquals(ApDirectDeviceActivityEx.class, device.getClass());
        AppDriver.idleFor(500);
        assertEquals("New camera", ((TextView) device.findViewById(R.id.device_name_tv)).getText().toString());
        // The settings lie below the camera's picture: the screen scrolls to them.
        AppDriver.tap(device, R.id.setting_menu_img);
        assertEquals(DeviceSettingActivity.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
        // A touch on an icon's word does what the icon does.
        AppDriver.tap(device, R.id.cloud_tv);
        assertEquals(device.getString(R.string.ap_mode_not_support_tips), ShadowToast.getTextOfLatestToast());
        AppDriver.tap(device, R.id.textView5);
        assertEquals(ApDirectMessageActivity.class.getName(), shadowOf(device).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(device, R.id.watch_video_rl);
        AppDriver.idleFor(2000);
        Activity live = AppDriver.next(device);
        assertEquals(LiveVideoActivity_.class, live.getClass());
        assertTrue(live.getIntent().getBooleanExtra("ap_mode", false));
        AppDriver.idleFor(1000);
        boolean streaming = false;
        for (HostMedia.Stream s : HostMedia.get().streams.values()) {
            streaming |= "D30004".equals(s.deviceId) && !s.ended;
        }
        assertTrue(streaming);

        // The device list's AP button opens the AP direct guide (its first step, then its Wi-Fi
        // step), which opens the camera's AP list.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.ap_setting_rl);
        Activity first = AppDriver.next(main);
        assertEquals(ApDirectFirstActivity.class, first.getClass());
        AppDriver.tap(first, R.id.next_btn);
        Activity two = AppDriver.next(first);
        AppDriver.tap(two, R.id.system_wifi_btn);
        Activity list = AppDriver.next(two);
        assertEquals(ApDirectListActivity.class, list.getClass());
        assertTrue(list.findViewById(R.id.watch_video_rl).isShown());
    }
}

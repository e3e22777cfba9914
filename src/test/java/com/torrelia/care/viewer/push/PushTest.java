/*
 * Checks what the app does with an alarm message handed to its push receivers: it may post a
 * notification, start an activity, or do nothing, and a notification's intent must open the alarm
 * screen for the camera named in media_info.did. Each test signs in as U10001 first. It then feeds
 * a JSON payload to OppoPushService through oppo(), or straight to GeTuiIntentService_. Finally it
 * inspects what the shadow NotificationManager or the application recorded. Sticky EventBus events
 * are cleared before every test, and WebApiServer is stopped after every test.
 */
package com.torrelia.care.viewer.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.push.mode.DataMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torrelia.care.push.oppo.OppoPushService;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.AlarmMsgActivity;
import com.torrelia.care.viewer.mediapush.GeTuiIntentService_;
import com.torrelia.care.viewer.push.mediapush.GIFShowPushActivity;
import com.torrelia.care.webapi.WebApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** An alarm pushed to the phone becomes a notification that opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String MOTION_D30001 =
            "{\"media_info\":{\"did\":\"D30001\",\"type\":100,\"id\":5001,\"pushmode\":0}}";

    @Before
    public void setUp() {
        // EventBus.getDefault() is one instance for the whole test process, so a sticky event left
        // by an earlier test would otherwise reach subscribers registered in this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including those that never called WebApiServer.start(); in this
        // class only the GIF test starts it.
        WebApiServer.stop();
    }

    @Test
    public void aMotionAlarmPushedThroughOppoOpensTheAlarmScreenOfItsCamera() {
        AppDriver.startSignedIn("U10001");
        // MOTION_D30001 carries no title or body, so the "Living room" checked on the alarm screen
        // below does not come from the payload.
        oppo(MOTION_D30001);

        List<Notification> posted = notifications();
        // There must be exactly one notification, on the "push" channel. Its content intent is
        // read back through the PendingIntent shadow rather than fired.
        assertEquals(1, posted.size());
        Notification alarm = posted.get(0);
        assertEquals("push", alarm.getChannelId());
        Intent opens = shadowOf(alarm.contentIntent).getSavedIntent();
        assertEquals(AlarmMsgActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("D30001", opens.getStringExtra("deviceId"));

        // Starting the saved intent shows that the deviceId extra is enough for the alarm screen
        // to find the camera and show its name and the motion label.
        Activity screen = AppDriver.start(opens);
        assertEquals("Living room", ((TextView) screen.findViewById(R.id.message)).getText().toString());
        assertEquals(screen.getString(R.string.alarm_motion_detect_label),
                ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void lightSwitchEventsArePushedWithoutANotification() {
        AppDriver.startSignedIn("U10001");
        // These payloads differ from MOTION_D30001 only in type and id, and the check is that
        // neither leaves any notification behind.
        oppo("{\"media_info\":{\"did\":\"D30001\",\"type\":103,\"id\":5003,\"pushmode\":0}}");
        oppo("{\"media_info\":{\"did\":\"D30001\",\"type\":104,\"id\":5004,\"pushmode\":0}}");
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void aMotionAlarmPushedThroughGeTuiOpensTheAlarmScreenOfItsCamera() throws Exception {
        AppDriver.startSignedIn("U10001");
        GeTuiIntentService_ service = Robolectric.buildService(GeTuiIntentService_.class).create().get();
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(("{\"media_info\":{\"did\":\"D30001\",\"type\":100,\"id\":5001,\"pushmode\":0,"
                + "\"title\":\"Living room\",\"body\":\"Motion detected\"}}").getBytes(StandardCharsets.UTF_8));
        // Unlike oppo(), nothing idles the looper after this delivery, so the loop below waits for
        // the notification to appear.
        service.onReceiveMessageData(service, message);

        // Polls at most 200 times, each time sleeping 50 ms of real time and then draining the
        // main looper, about 10 s in all. If nothing is posted by then, the size check below fails
        // with 0.
        for (int i = 0; i < 200 && notifications().isEmpty(); i++) {
            Thread.sleep(50);
            AppDriver.idle();
        }
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        Notification alarm = posted.get(0);
        assertEquals("push", alarm.getChannelId());
        // This payload does carry a body, and the body becomes the notification's content text.
        assertEquals("Motion detected", shadowOf(alarm).getContentText().toString());
        Intent opens = shadowOf(alarm.contentIntent).getSavedIntent();
        assertEquals(AlarmMsgActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("D30001", opens.getStringExtra("deviceId"));
    }

    @Test
    public void aGifAlarmPushedThroughOppoShowsItsPictures() throws Exception {
        // Mounted external storage and a running WebApiServer are set up before the push, which
        // carries pushmode 1 and a media url instead of a plain alarm.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebApiServer.start();
        AppDriver.startSignedIn("U10001");
        oppo("{\"media_info\":{\"did\":\"D30001\",\"type\":100,\"id\":5002,\"pushmode\":1,"
                + "\"url\":\"media/info?did=D30001&fid=F5002\"}}");
        // No notification is checked here: the expected result is an activity started on the
        // application. It is first peeked, so that waiting does not consume it, and then taken
        // with getNextStartedActivity.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opens = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GIFShowPushActivity.class.getName(), opens.getComponent().getClassName());
        Activity gif = AppDriver.start(opens);
        // A non-null drawable in gif_view is taken as the pictures having been shown.
        assertNotNull(((ImageView) gif.findViewById(R.id.gif_view)).getDrawable());
    }

    /** Delivers a pass-through message as OPPO's push service hands it to the app. */
    private static void oppo(String content) {
        // A new service is built and run through onCreate for each message.
        OppoPushService service = Robolectric.buildService(OppoPushService.class).create().get();
        DataMessage message = new DataMessage();
        message.setContent(content);
        service.processMessage(RuntimeEnvironment.getApplication(), message);
        // Runs the main-looper work the delivery queued, so callers can assert on notifications
        // right after calling oppo().
        AppDriver.idle();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Lists every notification still posted, whatever its id, so tests count all of them at
        // once.
        return shadowOf(manager).getAllNotifications();
    }
}

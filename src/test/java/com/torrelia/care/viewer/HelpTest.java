/*
 * Drives the app through AppDriver from the Me tab into help, the FAQ and tutorial web pages, log
 * sending, feedback with a camera log upload, the crash handler and the cloud-storage settings.
 * The tests check the screens shown, the intents started, files on external storage and what
 * HostCloud recorded. Sticky EventBus events are removed before each test. Work that finishes on
 * background threads is awaited with the local waitFor, which alternates real sleeps with
 * advancing the main looper's clock.
 */
package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.cloud.CloudSetting_;
import com.torrelia.care.viewer.feedback.HelpAndFeedbackActivity;
import com.torrelia.care.viewer.utils.CrashHandler;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Web pages, help and feedback, the crash log, cloud-service settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void setUp() {
        // Drops sticky events left on the default bus, so a screen opened in this test does not
        // receive an earlier test's events.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theFaqPageLoadsItsAddressAndTheVideoPageItsPlayer() {
        Activity help = openHelp();
        AppDriver.tap(help, R.id.common_question_layout);
        Activity faq = AppDriver.next(help);
        assertEquals(ShowWebViewActivity.class, faq.getClass());
        WebView page = faq.findViewById(R.id.webview);
        // Only the address prefix is checked; the value of the language parameter is not.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://api.vendor.example/wap/customer/?language="));
        assertEquals("FAQ", ((TextView) faq.findViewById(R.id.title)).getText().toString());
        // A page that fails shows its failed view; a touch on it loads the page again, which shows.
        String url = shadowOf(page).getLastLoadedUrl();
        // The failure is reported through the page's own client, as the WebView would report it.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", url);
        AppDriver.tap(faq, R.id.load_fail_layout);
        // The retry tap hides the failed view and loads the same address again.
        assertEquals(View.GONE, faq.findViewById(R.id.load_fail_layout).getVisibility());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page becomes visible only once its load is reported finished.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.VISIBLE, page.getVisibility());

        // The tutorial video page, opened as the old device list opens it.
        Activity video = AppDriver.start(new Intent(help, WebVideoActivity.class));
        WebView player = video.findViewById(R.id.video_webview);
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith("http://v.qq.com/iframe/player.html"));
        AppDriver.tap(video, R.id.back_ll);
        assertTrue(video.isFinishing());
    }

    @Test
    public void helpHandsTheLogZipToAMailApp() throws Exception {
        Activity help = openHelp();
        AppDriver.tap(help, R.id.send_log_layout);
        // The zip is built off the main thread, so this waits for the started intent; peek leaves
        // it queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent arrives wrapped in a chooser, and EXTRA_INTENT holds the ACTION_SEND
        // inside it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri zip = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The archive is handed out as a content uri under the app's provider authority, and the
        // real file behind it must be non-empty.
        assertEquals("com.torrelia.care.viewer.fileprovider", zip.getAuthority());
        assertTrue(zip.getPath().endsWith("/Care/log.zip"));
        File zipped = new File(Environment.getExternalStorageDirectory(), "Care/log.zip");
        assertTrue(zipped.length() > 0);
    }

    @Test
    public void feedbackFetchesACamerasLogAndSendsItToTheCloud() throws Exception {
        // A camera on the newer OS, which can collect its own log.
        HostCloud.get().device("D30001").getJSONObject("info").put("osVersion", "Linux-4.9");
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        AppDriver.tap(main, R.id.feedback_layout);
        Activity feedback = AppDriver.next(main);
        assertEquals(HelpAndFeedbackActivity.class, feedback.getClass());
        AppDriver.tap(feedback, R.id.send_log_layout);
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        assertNotNull(list);
        // Gives the recycler view time to bind and lay out its rows before they are read by index.
        AppDriver.idleFor(100);
        // Row 0 is the app's own log and row 1 is the camera.
        assertEquals("App log", text(list.getChildAt(0), R.id.name_text));
        View camera = list.getChildAt(1);
        assertEquals("Living room", text(camera, R.id.name_text));
        AppDriver.tap(camera);
        // Tapping the camera fetches its log in the background; once its row shows "Success", the
        // file exists under deviceLog/D30001.
        waitFor(() -> shows((ViewGroup) list.getChildAt(1).findViewById(R.id.status), "Success"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Care/log/deviceLog/D30001/D30001.log").length() > 0);

        // Send, in the title bar beside the title: the picked logs go to the cloud as one archive.
        AppDriver.tap(((ViewGroup) feedback.findViewById(R.id.title_text).getParent()).getChildAt(2));
        // The upload finishes asynchronously; HostCloud keeps each one it receives, in order.
        waitFor(() -> !HostCloud.get().logUploads.isEmpty());
        org.json.JSONObject upload = HostCloud.get().logUploads.get(0);
        assertEquals("U10001", upload.optString("from"));
        File zip = File.createTempFile("upload", ".zip");
        // The upload's data field is the zip in Base64; it is decoded into a temp file, and the
        // archive must contain the camera's log.
        Files.write(zip.toPath(), java.util.Base64.getDecoder().decode(upload.optString("data")));
        assertTrue(((java.util.List<?>) new net.lingala.zip4j.core.ZipFile(zip).getFileHeaders()).stream().anyMatch(
                h -> ((net.lingala.zip4j.model.FileHeader) h).getFileName().endsWith("D30001/D30001.log")));
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUncaughtExceptionOnTheMainThreadWritesTheCrashLog() throws Exception {
        AppDriver.startApp();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        // The app must have installed its CrashHandler on the main thread.
        assertTrue(handler instanceof CrashHandler);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // A capturing default handler takes the place of the real one, so the assertSame below
        // proves that CrashHandler passes the same throwable on after writing its log.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        try {
            RuntimeException crash = new IllegalStateException("camera list broken");
            handler.uncaughtException(main, crash);
            assertSame(crash, handedOn[0]);
        } finally {
            // The previous default handler is restored even when an assertion fails, so later
            // tests run with the runtime's own handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        File log = new File(Environment.getExternalStorageDirectory(), "care_crash.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // The log starts with the exception's toString and includes stack frames from this test,
        // where the exception was created.
        assertTrue(text.startsWith("java.lang.IllegalStateException: camera list broken"));
        assertTrue(text.contains("at com.torrelia.care.viewer.HelpTest"));
    }

    @Test
    public void cloudSettingsShowTheCacheSizeAndClearIt() {
        Activity main = AppDriver.startSignedIn("U10001");
        // The avscid extra names the camera whose cloud settings the screen shows.
        Activity settings = AppDriver.start(new Intent(main, CloudSetting_.class).putExtra("avscid", "D30001"));
        TextView size = settings.findViewById(R.id.avs_cache_size);
        // The size is computed in the background, so this waits for a non-zero value in megabytes
        // before checking the exact text.
        waitFor(() -> size.getText().toString().endsWith("M") && !size.getText().toString().startsWith("0"));
        assertEquals("2.00M", size.getText().toString());
        AppDriver.tap(settings, R.id.clearCache_layout);
        // Clearing resets the shown size to "0.0M" and confirms with a toast.
        waitFor(() -> "0.0M".equals(size.getText().toString()));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    /** Me -> Help, as a signed-in user reaches it. */
    private static Activity openHelp() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        AppDriver.tap(main, R.id.help_layout);
        Activity help = AppDriver.next(main);
        assertEquals(HelpActivity.class, help.getClass());
        return help;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the row shows the text in one of its own text views. */
    private static boolean shows(ViewGroup row, String text) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && child.isShown() && text.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the condition before each round, so it returns at once when the condition already
     * holds. Each round sleeps 50 ms of real time for background threads and then advances the
     * looper clock by 50 ms, for at most 200 rounds. The final assertTrue fails the test if the
     * condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppDriver.idleFor(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

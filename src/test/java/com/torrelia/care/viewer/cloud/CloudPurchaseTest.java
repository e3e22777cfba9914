/*
 * Drives the cloud-storage and SMS purchase screens by imitating their pages' JavaScript. Each
 * test reaches a purchase activity through AppDriver, then passes jsbridge URLs to the WebView's
 * WebChromeClient.onJsPrompt through prompt(). It then checks the latest toast, the WebView's last
 * loaded URL, the orders WebApiServer recorded, and the /order/ request paths that paths() takes
 * from the server's queue. setUp and tearDown give each test a freshly started server and an
 * EventBus with no sticky events. Because paths() drains the recorded-request queue, each call
 * sees only the requests made since the previous call.
 */
package com.torrelia.care.viewer.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.SMSBuyActivity_;
import com.torrelia.care.webapi.WebApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Buying cloud storage for a camera and buying SMS alarm credits: the purchase pages' JS
 * bridge driven with the prompts a page sends, against the web API stand-in (payments unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPurchaseTest {

    @Before
    public void setUp() throws Exception {
        // Sticky events stay in the default EventBus across tests in the same process; clearing
        // them keeps a subscriber in a new activity from receiving one posted by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
        // Started before any activity opens, so the app's order requests have a server to reach
        // and orders() begins empty.
        WebApiServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after every test lets the next setUp start a server with no leftover orders or
        // queued requests.
        WebApiServer.stop();
    }

    @Test
    public void aWeChatPurchaseCreatesAnOrderAndTheUnpaidOrderIsReportedNotPaid() {
        Activity buy = openCloudPurchaseForFirstCamera();
        WebView page = buy.findViewById(R.id.cloud_buy_webview);

        prompt(page, "https://jsbridge/11/buyCloudServiceByMoney?{\"poid\":101,\"platform\":\"weixin\"}");
        // The order is created off the test thread, so the test polls orders() instead of reading
        // it at once.
        AppDriver.waitFor(() -> !WebApiServer.orders().isEmpty());
        // A single order is expected, so the first entry is taken; its key identifies the order
        // and is looked for in the page URL below.
        Map.Entry<String, JsonObject> order = WebApiServer.orders().entrySet().iterator().next();
        // D30001 is the camera whose cloud icon opened this page, so the order is tied to that
        // camera rather than to the account alone.
        assertEquals("D30001", order.getValue().get("did").getAsString());
        assertEquals("weixin", order.getValue().get("platform").getAsString());
        assertEquals(101, order.getValue().get("poid").getAsInt());
        // The order already exists on the server when this toast appears, so the failure to hand
        // it on for payment does not undo the order.
        AppDriver.waitFor(() -> "WeChat is not installed".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's answer screen reports the payment as made: the app asks the server, which refuses.
        buy.sendBroadcast(new Intent("com.torrelia.care.viewer.wxpay").putExtra("resultCode", 0));
        // Waiting is needed because the paid-order check is a round trip to the server, which
        // answers that the order is unpaid.
        AppDriver.waitFor(() -> "The order was not paid".equals(ShadowToast.getTextOfLatestToast()));
        // paths() also consumes the earlier order-creation request, so this only asserts that the
        // paid-order check is among them.
        assertTrue(paths().contains("/order/paidorder"));
        // The page is not moved to a URL carrying the order's key, since the server did not
        // confirm payment.
        assertFalse(shadowOf(page).getLastLoadedUrl().contains(order.getKey()));
        assertFalse(buy.isFinishing());
    }

    @Test
    public void aGooglePlayPurchaseCreatesAnOrderAndEndsWithNothingBought() {
        Activity buy = openCloudPurchaseForFirstCamera();
        WebView page = buy.findViewById(R.id.cloud_buy_webview);

        // The argument is the page's product list with empty price and currency_symbol fields for
        // the app to fill in; getting it back unchanged shows that no price was filled.
        prompt(page, "https://jsbridge/12/obtainAppStorePrice?[{\"google_key\":\"cloud_30d\",\"price\":\"\",\"currency_symbol\":\"\"}]");
        // No prices from Google Play: the page gets its own product list back.
        assertEquals("javascript:torrelia.success(12, '[{\"google_key\":\"cloud_30d\",\"price\":\"\",\"currency_symbol\":\"\"}]');",
                shadowOf(page).getLastLoadedUrl());

        // Uses the same google_key that the price query named, with platform google.
        prompt(page, "https://jsbridge/13/buyCloudServiceByMoney?{\"poid\":102,\"platform\":\"google\",\"google_key\":\"cloud_30d\"}");
        AppDriver.waitFor(() -> !WebApiServer.orders().isEmpty());
        JsonObject order = WebApiServer.orders().values().iterator().next();
        assertEquals("google", order.get("platform").getAsString());
        // The purchase ends when the latest dialog closes, so the test waits for that before
        // checking which requests were sent.
        AppDriver.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // An extra second of idling gives any follow-up request time to arrive, so the next
        // assertion can show that none was sent.
        AppDriver.idleFor(1000);
        // Only the order-creation request reached /order/; no paid-order check followed it.
        assertEquals(List.of("/order/suborder"), paths());
        assertFalse(shadowOf(page).getLastLoadedUrl().contains("orderno"));
        assertFalse(buy.isFinishing());
    }

    @Test
    public void anInvalidCloudCardIsRefusedWithItsMessage() {
        Activity buy = openCloudPurchaseForFirstCamera();
        WebView page = buy.findViewById(R.id.cloud_buy_webview);

        // Too short to be a card: refused on the phone.
        prompt(page, "https://jsbridge/14/buyCloudServiceByCloudCard?{\"coupon\":\"12345\"}");
        // Five characters fail the length check on the phone, so no request is made and paths()
        // below is empty.
        assertEquals("This card is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(paths().isEmpty());

        // A card number of full length, confirmed: the server does not know the card.
        ShadowToast.reset();
        // Eighteen characters pass the length check; this card number is not known to the server.
        prompt(page, "https://jsbridge/15/buyCloudServiceByCloudCard?{\"coupon\":\"CARD00000000000001\"}");
        // A card of valid length first asks for confirmation, and nothing is sent until the
        // positive button is tapped.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Redeem a card", shadowOf(confirm).getTitle().toString());
        AppDriver.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> "This card is not valid".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one card-payment request reached the server, which refused it.
        assertEquals(List.of("/order/payforcard"), paths());
        // The page's callback 15 is never told of success.
        assertFalse(shadowOf(page).getLastLoadedUrl().startsWith("javascript:torrelia.success(15"));
    }

    @Test
    public void aPurchaseForAnOfflineCameraCreatesNoOrder() {
        // Presence is set before the page opens; the refusal below comes before any order request,
        // so orders() stays empty.
        HostCloud.get().setPresence("D30001", DevicePresenceState.OFFLINE.intValue());
        Activity buy = openCloudPurchaseForFirstCamera();
        WebView page = buy.findViewById(R.id.cloud_buy_webview);

        prompt(page, "https://jsbridge/16/buyCloudServiceByMoney?{\"poid\":101,\"platform\":\"weixin\"}");
        AppDriver.waitFor(() -> "The camera is offline. Cloud storage cannot be bought now.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(WebApiServer.orders().isEmpty());
    }

    @Test
    public void aPageThatFailedToLoadIsLoadedAgainByRetry() {
        Activity buy = openCloudPurchaseForFirstCamera();
        WebView page = buy.findViewById(R.id.cloud_buy_webview);
        // A link on the page is followed, and that page fails to load.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://api.vendor.example/wap/cloud/plans");
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "no network", page.getUrl());
        // Runs the UI work posted by the error handler so the failure layout is shown before it is
        // checked.
        AppDriver.idle();
        assertTrue(buy.findViewById(R.id.load_fail_layout).isShown());
        AppDriver.tap(buy, R.id.load_fail_layout);
        // The retry does not reload the failed link; it loads the cloud page address with a
        // language query parameter.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://api.vendor.example/wap/cloud/?language="));
    }

    @Test
    public void theSmsPageIsToldTheAccountsCredits() {
        // The SMS page is reached from the Me tab of a signed-in account rather than from a
        // camera.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        AppDriver.tap(main, R.id.sms_buy_layout);
        Activity sms = AppDriver.next(main);
        assertEquals(SMSBuyActivity_.class, sms.getClass());
        WebView page = sms.findViewById(R.id.buy_webView);

        // getSMSNum takes an empty JSON object as its argument.
        prompt(page, "https://jsbridge/21/getSMSNum?{}");
        // The answer is a JSON object whose number field is the string "20", the credit count the
        // server holds for U10001.
        assertEquals("javascript:torrelia.success(21, {\"number\":\"20\"});", shadowOf(page).getLastLoadedUrl());
    }

    /** From the device list: the first camera's cloud icon, while it has no cloud package. */
    private static Activity openCloudPurchaseForFirstCamera() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.cloud_video_img);
        Activity buy = AppDriver.next(main);
        // This is the activity that holds cloud_buy_webview, which every cloud test looks up.
        assertEquals(CloudBuyActivity_.class, buy.getClass());
        return buy;
    }

    /** What a page's script sends through prompt(): the WebView hands it to its WebChromeClient. */
    private static void prompt(WebView page, String message) {
        try {
            // JsResult.ResultReceiver is not public API, so it is loaded by name; a missing class
            // turns into an AssertionError below and fails the test.
            Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
            // A proxy whose every method returns null serves as the receiver, so confirm or cancel
            // calls from the app are ignored.
            Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType},
                    (proxy, method, args) -> null);
            // JsPromptResult has no public constructor, so Robolectric's ReflectionHelpers calls
            // it with the proxy receiver.
            JsPromptResult result = ReflectionHelpers.callConstructor(JsPromptResult.class,
                    ClassParameter.from(receiverType, receiver));
            // Fails with a clear message when the activity never set a WebChromeClient, instead of
            // a NullPointerException on the next line.
            assertNotNull(shadowOf(page).getWebChromeClient());
            // Passes the message with an empty default value, as a page's prompt(message) call
            // would.
            shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(), message, "", result);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Runs the work the bridge posted to the main looper, so callers can check the toast or
        // the last loaded URL right after the call.
        AppDriver.idle();
    }

    /** The order paths the web API stand-in has been sent since the last call. */
    private static List<String> paths() {
        List<String> paths = new ArrayList<>();
        try {
            RecordedRequest request;
            // A zero timeout makes takeRequest return null as soon as the queue is empty, which
            // ends the loop; each request taken is removed from the queue.
            while ((request = WebApiServer.server().takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
                // Requests outside /order/ are consumed too, but are left out of the result.
                if (request.getPath().startsWith("/order/")) {
                    paths.add(request.getPath());
                }
            }
        } catch (InterruptedException e) {
            // An interrupt while reading the queue fails the test instead of returning a partial
            // list.
            throw new AssertionError(e);
        }
        return paths;
    }
}

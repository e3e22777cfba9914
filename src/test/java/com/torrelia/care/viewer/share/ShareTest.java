/*
 * Robolectric tests that sign in as U10001, open the share screen of camera D30002 from its
 * device-list row and walk both ways of sharing it. The account test looks up phone numbers,
 * shares the camera, checks the host cloud's group G20002 and the member list, then revokes the
 * share from a dialog. The QR test starts the web API server, waits for the QR image, decodes it
 * with ZXing and compares the link it holds. Sticky EventBus events are cleared before each test
 * and the server is stopped after each one.
 */
package com.torrelia.care.viewer.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.login.CountryPickerActivity;
import com.torrelia.care.webapi.WebApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Sharing a camera from its row's share icon, by account and by QR code. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Sticky events stay on the default EventBus for the whole JVM, so clearing them keeps one
     * test's posted state from reaching the next test's activities.
     */
    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Runs after every test, including the account test that never starts the server.
     */
    @After
    public void tearDown() throws Exception {
        WebApiServer.stop();
    }

    /** The share screen of the camera, from its row's share icon in the device list. */
    static Activity shareScreen(String deviceId) {
        // Signs in, taps the share icon in the given device's row and fails at once unless the
        // screen that opens is ShareDeviceMainActivity.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, deviceId, R.id.share_device_img);
        Activity share = AppDriver.next(main);
        assertEquals(ShareDeviceMainActivity.class, share.getClass());
        return share;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, visiting children in index order, or null when none matches.
     */
    static TextView textIn(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCameraSharedWithAnAccountFoundByPhoneIsListedAndCancelled() {
        Activity share = shareScreen("D30002");
        ListView members = share.findViewById(R.id.share_user_listview);
        // With no share yet for this camera, the member list is hidden.
        assertFalse(members.isShown());
        AppDriver.tap(share, R.id.share_device_rl);
        Activity ways = AppDriver.next(share);
        AppDriver.tap(ways, R.id.share_by_account_ll);
        Activity byAccount = AppDriver.next(ways);
        assertEquals(ShareByAccountActivity.class, byAccount.getClass());
        AppDriver.tap(byAccount, R.id.zone_rl);
        // The zone row only starts the country picker; the test reads that intent from the shadow
        // queue and never drives the picker, so the account screen stays in front.
        assertEquals(CountryPickerActivity.class.getName(), shadowOf(byAccount).getNextStartedActivity().getComponent().getClassName());

        ((EditText) byAccount.findViewById(R.id.mobile_et)).setText("13899999999");
        // A number with no matching account gives the not-found toast and leaves the confirm panel
        // closed.
        AppDriver.tap(byAccount, R.id.get_accountInfo_btn);
        assertEquals(byAccount.getString(R.string.share_cant_find_userinfo_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(byAccount.findViewById(R.id.share_confirm_layout).isShown());

        ((EditText) byAccount.findViewById(R.id.mobile_et)).setText("13800000002");
        AppDriver.tap(byAccount, R.id.get_accountInfo_btn);
        // The second number matches an account, so the confirm panel opens.
        assertTrue(byAccount.findViewById(R.id.share_confirm_layout).isShown());
        AppDriver.tap(byAccount, R.id.share_close_rl);
        assertFalse(byAccount.findViewById(R.id.share_confirm_layout).isShown());
        // Closing the panel hid it, so the lookup is tapped again to reopen it before sharing.
        AppDriver.tap(byAccount, R.id.get_accountInfo_btn);
        AppDriver.tap(byAccount, R.id.share_btn);
        // The share request is given a second to finish before its results are checked.
        AppDriver.idleFor(1000);
        assertTrue(byAccount.isFinishing());
        // The host cloud records U10002 in group G20002 with the role "DefaultRole", and the share
        // screen's list, fetched before sharing, now shows one member named Ben.
        assertEquals("DefaultRole", HostCloud.get().groups.get("G20002").users.get("U10002"));
        assertTrue(members.isShown());
        assertEquals(1, members.getAdapter().getCount());
        TextView member = members.getAdapter().getView(0, null, members).findViewById(R.id.user_name_tv);
        assertEquals("Ben", member.getText().toString());

        // The member's row opens a dialog whose revoke button is found by its text; it removes
        // U10002 from the group, shows the success toast and hides the list again.
        AppDriver.tap(AppDriver.row(members, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.tap(textIn(sheet.getWindow().getDecorView(), share.getString(R.string.share_exit_authorize_btn)));
        assertFalse(HostCloud.get().groups.get("G20002").users.containsKey("U10002"));
        assertEquals(share.getString(R.string.share_cancel_authorize_success), ShadowToast.getTextOfLatestToast());
        assertFalse(members.isShown());
    }

    @Test
    public void aShareLinkIsMadeAndShownAsAQrCode() throws Exception {
        WebApiServer.start();
        Activity share = shareScreen("D30002");
        AppDriver.tap(share, R.id.share_device_rl);
        Activity ways = AppDriver.next(share);
        AppDriver.tap(ways, R.id.share_by_qrcode_ll);
        Activity byQr = AppDriver.next(ways);
        assertEquals(ShareByQrCodeActivity.class, byQr.getClass());
        ImageView qr = byQr.findViewById(R.id.qrcode_iv);
        // The drawable becomes a BitmapDrawable only once the link has been made and drawn as a QR
        // code.
        AppDriver.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // A pixel of 0 has RGB black, so without this swap the light squares would read as dark
        // and the code would have no contrast.
        for (int i = 0; i < pixels.length; i++) {
            // The light squares are transparent: the screen's white shows through.
            pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
        }
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; if no code is
        // found, decode throws and the test fails.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
        // The link points at the running server's URL and names group G20002.
        assertEquals(WebApiServer.url() + "temp/links/G20002/1?flag=20", link);
        assertNotNull(WebApiServer.server());
    }
}

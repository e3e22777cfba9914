/*
 * Covers sign-in, registration, password reset, area-code picking, phone binding and QR sign-in.
 * Each test starts from the landing page or a signed-in main screen through AppDriver, fills
 * EditTexts with type() and taps buttons. It then checks the latest toast, the next started
 * activity, and the accounts held by HostCloud.get(). Every code sent is read from HostCloud's
 * verifyCodes map, keyed as zone, a dash, then the number; an email code has an empty zone.
 * fragmentView finds a page by its fragment class, and wrong() derives a refused code from a sent
 * one. Only the QR test starts WebApiServer.
 */
package com.torrelia.care.viewer.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.LoginOrRegisterActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.webapi.WebApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The landing page, sign-in, register, reset password, area code, bind phone, QR sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Sticky events from an earlier test would otherwise reach the activities started here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test, though only the QR test starts it.
        WebApiServer.stop();
    }

    // ---- landing page and third-party sign-in ----

    @Test
    public void theLandingPageOpensSignInAndRegister() {
        // With nobody signed in, the app opens the landing page, which signInScreen asserts is
        // LoginOrRegisterActivity.
        Activity landing = AppDriver.startApp();
        AppDriver.tap(landing, R.id.main_login_btn);
        // next(landing) gives the activity started from the landing page; the landing page stays,
        // so both buttons can be tried in turn.
        assertEquals(LoginMainActivity.class, AppDriver.next(landing).getClass());
        AppDriver.tap(landing, R.id.main_register_btn);
        assertEquals(RegisterMainActivity.class, AppDriver.next(landing).getClass());
    }

    @Test
    public void signingInWithQqOpensTheMainScreen() {
        Activity landing = AppDriver.startApp();
        // Tapping QQ hands control to ShareSDK; the test then plays the SDK's part by filling the
        // platform's db and calling the listener the app registered.
        AppDriver.tap(landing, R.id.otherLogin_qq);
        Platform qq = ShareSDK.getPlatform("QQ");
        qq.getDb().put("userID", "qq-7");
        qq.getDb().put("token", "qq-token");
        qq.getDb().put("nickname", "Quinn");
        // The result map is empty, so the signed-in account can only come from the user id, token
        // and nickname put in the db.
        qq.getPlatformActionListener().onComplete(qq, 8, new HashMap<String, Object>());
        AppDriver.idle();

        assertEquals(landing.getString(R.string.login_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(CareMainActivity.class, AppDriver.next(landing).getClass());
        // The account records the QQ user id taken from the db in its thirdParty entries.
        assertTrue(HostCloud.get().account(HostCloud.get().signedInUserId()).thirdParty.contains("2:qq-7"));
    }

    @Test
    public void aCancelledThirdPartySignInLeavesTheUserOnTheLandingPage() {
        Activity landing = AppDriver.startApp();
        AppDriver.tap(landing, R.id.otherLogin_qq);
        Platform qq = ShareSDK.getPlatform("QQ");
        // A cancel is reported with the same toast as a failed request, and nothing is signed in.
        qq.getPlatformActionListener().onCancel(qq, 8);
        AppDriver.idle();

        assertEquals(landing.getString(R.string.warnning_request_failed), ShadowToast.getTextOfLatestToast());
        // A null next activity means the landing page started nothing.
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertFalse(landing.isFinishing());
        assertFalse(HostCloud.get().signedIn());
    }

    // ---- password login ----

    @Test
    public void aPhoneNumberAndItsPasswordSignIn() {
        Activity login = signInScreen();
        type(login, R.id.acconut_edit, "13800000001");
        type(login, R.id.password_edit, "test1234");
        AppDriver.tap(login, R.id.login_btn);

        assertEquals(login.getString(R.string.login_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(CareMainActivity.class, AppDriver.next(login).getClass());
        // U10001 is the account holding that number and password.
        assertEquals("U10001", HostCloud.get().signedInUserId());
    }

    @Test
    public void anEmptyPasswordAWrongOneAndAnUnknownAccountAreRefused() {
        Activity login = signInScreen();
        type(login, R.id.acconut_edit, "13800000001");
        // An empty password shows no toast, so the count before and after the tap is compared, and
        // focus moves to the password field instead.
        int toasts = ShadowToast.shownToastCount();
        AppDriver.tap(login, R.id.login_btn);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(login.findViewById(R.id.password_edit).hasFocus());

        type(login, R.id.password_edit, "nope");
        AppDriver.tap(login, R.id.login_btn);
        assertEquals(login.getString(R.string.warnning_wrong_password_tips), ShadowToast.getTextOfLatestToast());

        // An unknown number with another account's valid password gives the invalid-account toast,
        // not the wrong-password one.
        type(login, R.id.acconut_edit, "13800000077");
        type(login, R.id.password_edit, "test1234");
        AppDriver.tap(login, R.id.login_btn);
        assertEquals(login.getString(R.string.login_failed_invalid_account), ShadowToast.getTextOfLatestToast());

        assertFalse(HostCloud.get().signedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmailAccountSignsInAndAMalformedAddressIsRefused() {
        // An account with an empty mobile and only an email, so sign-in has to match on the
        // address.
        HostCloud.Account dee = HostCloud.get().addAccount("", "dee@example.com", "mail5678", "Dee");
        Activity login = signInScreen();
        // The domain has no top-level part, so the app's address check refuses it before any
        // sign-in attempt.
        type(login, R.id.acconut_edit, "dee@example");
        type(login, R.id.password_edit, "mail5678");
        AppDriver.tap(login, R.id.login_btn);
        assertEquals(login.getString(R.string.warnning_email_address_validation), ShadowToast.getTextOfLatestToast());
        assertFalse(HostCloud.get().signedIn());

        // Only the account field changes; the password typed earlier is still in place.
        type(login, R.id.acconut_edit, "dee@example.com");
        AppDriver.tap(login, R.id.login_btn);
        assertEquals(CareMainActivity.class, AppDriver.next(login).getClass());
        assertEquals(dee.userId, HostCloud.get().signedInUserId());
    }

    // ---- login by SMS code ----

    @Test
    public void theCodeSentByTextSignsIn() {
        Activity login = signInScreen();
        // Switches the sign-in screen to its SMS-code fragment, which fragmentView then finds.
        AppDriver.tap(login, R.id.login_by_verifycode_tv);
        View page = fragmentView(login, VerifyCodeLoginFragment.class);
        type(page, R.id.phone_number_edit, "13800000002");
        AppDriver.tap(page.findViewById(R.id.send_verify_code));
        assertEquals(login.getString(R.string.send_verify_code_success), ShadowToast.getTextOfLatestToast());
        // The key uses zone 86, the default area code, since none was picked.
        String code = HostCloud.get().verifyCodes.get("86-13800000002");
        assertNotNull(code);

        type(page, R.id.verify_code_edit, code);
        AppDriver.tap(page.findViewById(R.id.login_btn));
        assertEquals(CareMainActivity.class, AppDriver.next(login).getClass());
        // U10002 is the account holding that number.
        assertEquals("U10002", HostCloud.get().signedInUserId());
    }

    @Test
    public void aShortNumberGetsNoCodeAndAWrongCodeIsRefused() {
        Activity login = signInScreen();
        AppDriver.tap(login, R.id.login_by_verifycode_tv);
        View page = fragmentView(login, VerifyCodeLoginFragment.class);
        // Ten digits, one short of a full number; the phone refuses it, so no code is stored under
        // its key.
        type(page, R.id.phone_number_edit, "1380000000");
        AppDriver.tap(page.findViewById(R.id.send_verify_code));
        assertEquals(login.getString(R.string.send_verify_code_incorrect_phonenumber), ShadowToast.getTextOfLatestToast());
        assertNull(HostCloud.get().verifyCodes.get("86-1380000000"));

        type(page, R.id.phone_number_edit, "13800000002");
        AppDriver.tap(page.findViewById(R.id.send_verify_code));
        // The wrong code is the same length as the sent one, so only its value is refused.
        type(page, R.id.verify_code_edit, wrong(HostCloud.get().verifyCodes.get("86-13800000002")));
        AppDriver.tap(page.findViewById(R.id.login_btn));
        assertEquals(login.getString(R.string.send_verify_code_failed_invaild), ShadowToast.getTextOfLatestToast());
        assertFalse(HostCloud.get().signedIn());
    }

    // ---- register ----

    @Test
    public void aNewPhoneNumberRegistersWithItsCodeAndSignsIn() {
        Activity register = registerScreen();
        View page = fragmentView(register, PhoneRegisterFragment.class);
        // AppDriver.top compares vertical positions, so this asserts the form's top-to-bottom
        // order.
        assertTrue("number, code, password, then Register", AppDriver.top(page, R.id.phone_number_edit) < AppDriver.top(page, R.id.verify_code_edit)
                && AppDriver.top(page, R.id.verify_code_edit) < AppDriver.top(page, R.id.password_edit) && AppDriver.top(page, R.id.password_edit) < AppDriver.top(page, R.id.register_btn));
        AppDriver.tap(page.findViewById(R.id.select_phone_area));
        // Only the start of the picker is checked; it is never finished, so the area code stays
        // 86.
        assertEquals(CountryPickerActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        type(page, R.id.phone_number_edit, "13900000011");
        AppDriver.tap(page.findViewById(R.id.send_verify_code));
        String code = HostCloud.get().verifyCodes.get("86-13900000011");
        assertNotNull(code);
        type(page, R.id.password_edit, "abc12345");

        type(page, R.id.verify_code_edit, wrong(code));
        AppDriver.tap(page.findViewById(R.id.register_btn));
        assertEquals(register.getString(R.string.send_verify_code_failed_invaild), ShadowToast.getTextOfLatestToast());
        // A refused code creates no account for the number.
        assertNull(HostCloud.get().accountByMobile("13900000011", "86"));

        type(page, R.id.verify_code_edit, code);
        AppDriver.tap(page.findViewById(R.id.register_btn));
        assertEquals(register.getString(R.string.login_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(CareMainActivity.class, AppDriver.next(register).getClass());
        HostCloud.Account created = HostCloud.get().accountByMobile("13900000011", "86");
        // The account is stored with the password typed on the form.
        assertEquals("abc12345", created.password);
        assertEquals(created.userId, HostCloud.get().signedInUserId());
    }

    @Test
    public void aTooShortPasswordIsRefusedBeforeRegistering() {
        Activity register = registerScreen();
        View page = fragmentView(register, PhoneRegisterFragment.class);
        type(page, R.id.phone_number_edit, "13900000012");
        // A code is typed without one being sent; the password check comes first, so the
        // three-character password is what gets refused.
        type(page, R.id.verify_code_edit, "123456");
        type(page, R.id.password_edit, "ab1");
        AppDriver.tap(page.findViewById(R.id.register_btn));
        assertEquals(register.getString(R.string.register_password_invalid_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewEmailAccountRegistersSignsInAndResetsItsPasswordWithTheMailedCode() {
        // An existing account with this address makes the first registration collide.
        HostCloud.get().addAccount("", "dee@example.com", "mail5678", "Dee");
        Activity register = registerScreen();
        AppDriver.tap(register, R.id.email_register_tv);
        // The email tab slides the ViewPager, and idling 600 ms lets the slide run before its page
        // is looked up.
        AppDriver.idleFor(600);
        register.findViewById(R.id.viewPager).computeScroll(); // a frame drawn at the slide's end
        View page = fragmentView(register, EmailRegisterFragment.class);
        type(page, R.id.email_edit, "dee@example.com");
        type(page, R.id.password_edit, "abc12345");
        AppDriver.tap(page.findViewById(R.id.register_btn));
        // Registering an address already in use is refused with this toast.
        assertEquals(register.getString(R.string.register_email_has_registed), ShadowToast.getTextOfLatestToast());

        type(page, R.id.email_edit, "eve@example.com");
        AppDriver.tap(page.findViewById(R.id.register_btn));
        assertEquals(CareMainActivity.class, AppDriver.next(register).getClass());
        // accountByMobile also finds an email account when given the address and a null zone.
        HostCloud.Account eve = HostCloud.get().accountByMobile("eve@example.com", null);
        assertEquals(eve.userId, HostCloud.get().signedInUserId());

        // Signing out makes startApp open the landing page again.
        HostCloud.get().signOut();
        Activity login = signInScreen();
        type(login, R.id.acconut_edit, "eve@example.com");
        // The address typed in the account field is what the reset screen goes on to use.
        AppDriver.tap(login, R.id.forget_password_tv);
        Activity reset = AppDriver.next(login);
        AppDriver.tap(reset, R.id.reset_next_btn);
        // An email account leads the reset to the email fragment rather than the phone one.
        View mail = fragmentView(reset, ResetPwdByEmailFragment.class);
        AppDriver.tap(mail.findViewById(R.id.send_verify_code));
        // Email codes are keyed with an empty zone before the dash.
        String code = HostCloud.get().verifyCodes.get("-eve@example.com");
        assertNotNull(code);
        type(mail, R.id.password_edit, "fresh9876");
        type(mail, R.id.verify_code_edit, wrong(code));
        AppDriver.tap(mail.findViewById(R.id.resetpwd_btn));
        assertEquals(reset.getString(R.string.send_verify_code_failed_invaild), ShadowToast.getTextOfLatestToast());
        // The Account returned earlier is the record HostCloud keeps, so its password field shows
        // whether the reset took effect.
        assertEquals("abc12345", eve.password);

        type(mail, R.id.verify_code_edit, code);
        AppDriver.tap(mail.findViewById(R.id.resetpwd_btn));
        assertEquals(reset.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals("fresh9876", eve.password);
    }

    // ---- reset the password ----

    @Test
    public void theForgottenPasswordIsResetWithTheCodeSentByText() {
        Activity login = signInScreen();
        type(login, R.id.acconut_edit, "13800000001");
        AppDriver.tap(login, R.id.forget_password_tv);
        Activity reset = AppDriver.next(login);
        assertEquals(ResetPwdMainActivity.class, reset.getClass());
        // The next button checks the typed account; for a known number it adds the phone reset
        // fragment.
        AppDriver.tap(reset, R.id.reset_next_btn);

        View page = fragmentView(reset, ResetPwdByPhoneFragment.class);
        assertTrue("code, password, then the button", AppDriver.top(page, R.id.verify_code_edit) < AppDriver.top(page, R.id.password_edit)
                && AppDriver.top(page, R.id.password_edit) < AppDriver.top(page, R.id.resetpwd_btn));
        AppDriver.tap(page.findViewById(R.id.send_verify_code));
        String code = HostCloud.get().verifyCodes.get("86-13800000001");
        type(page, R.id.password_edit, "fresh9876");
        type(page, R.id.verify_code_edit, wrong(code));
        AppDriver.tap(page.findViewById(R.id.resetpwd_btn));
        assertEquals(reset.getString(R.string.send_verify_code_failed_invaild), ShadowToast.getTextOfLatestToast());
        // The refused code leaves the stored password as it was.
        assertEquals("test1234", HostCloud.get().account("U10001").password);

        type(page, R.id.verify_code_edit, code);
        AppDriver.tap(page.findViewById(R.id.resetpwd_btn));
        assertEquals(reset.getString(R.string.reset_pwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals("fresh9876", HostCloud.get().account("U10001").password);
        // After a successful reset, the app opens the sign-in screen and closes the reset screen.
        assertEquals(LoginMainActivity.class, AppDriver.next(reset).getClass());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void anUnknownNumberCannotResetAPassword() {
        Activity login = signInScreen();
        type(login, R.id.acconut_edit, "13800000077");
        AppDriver.tap(login, R.id.forget_password_tv);
        Activity reset = AppDriver.next(login);
        AppDriver.tap(reset, R.id.reset_next_btn);
        assertEquals(reset.getString(R.string.login_failed_invalid_account), ShadowToast.getTextOfLatestToast());
        // For an unknown account, no reset fragment is added at all.
        assertTrue(((FragmentActivity) reset).getSupportFragmentManager().getFragments().isEmpty());
    }

    // ---- country / area code ----

    @Test
    public void thePickedCountryGivesTheAreaCode() {
        Activity login = signInScreen();
        type(login, R.id.acconut_edit, "61234567");
        AppDriver.tap(login, R.id.area_cede_layout);
        Activity picker = AppDriver.next(login);
        assertEquals(CountryPickerActivity.class, picker.getClass());

        // The country list view may be a container, so findListView searches its subtree
        // depth-first for the ListView itself.
        ListView rows = findListView(picker.findViewById(R.id.country_listview));
        int row = -1;
        // The loop keeps the last row whose item text starts with "Hong Kong"; if none matches,
        // row stays -1.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (String.valueOf(rows.getAdapter().getItem(i)).startsWith("Hong Kong")) {
                row = i;
            }
        }
        AppDriver.tap(AppDriver.row(rows, row));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the zone code as bare digits, without a plus sign.
        assertEquals("852", result.getStringExtra("zone_code"));

        // Robolectric does not pass a finished activity's result back by itself, so the test
        // delivers it to the sign-in screen.
        shadowOf(login).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
        AppDriver.idle();
        // The sign-in screen shows the zone code with a leading plus sign.
        assertEquals("+852", ((TextView) login.findViewById(R.id.area_cede_tv)).getText().toString());
    }

    // ---- bind a phone number ----

    @Test
    public void withNoPhoneBoundTheSmsServiceLeadsToBindingOne() {
        // An account with neither phone nor email, so the SMS service has no number to send to.
        HostCloud.Account fay = HostCloud.get().addAccount("", "", "fay12345", "Fay");
        Activity main = AppDriver.startSignedIn(fay.userId);
        AppDriver.tap(main, R.id.user_layout);
        AppDriver.tap(main, R.id.sms_buy_layout);
        // Instead of opening the SMS page, the app shows a dialog leading to phone binding.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt has a ground of its own, not the Me tab behind it.
        assertNotNull(((View) prompt.findViewById(R.id.title).getParent()).getBackground());
        AppDriver.tap(prompt.findViewById(R.id.confirm_text));
        Activity bind = AppDriver.next(main);
        assertEquals(BindPhoneNumberActivity.class, bind.getClass());

        type(bind, R.id.phone_number_edit, "13900000022");
        AppDriver.tap(bind, R.id.send_verify_code);
        String code = HostCloud.get().verifyCodes.get("86-13900000022");
        assertNotNull(code);
        type(bind, R.id.verify_code_edit, wrong(code));
        AppDriver.tap(bind, R.id.confirm_btn);
        assertEquals(bind.getString(R.string.send_verify_code_failed_invaild), ShadowToast.getTextOfLatestToast());
        // A refused code leaves the account's mobile empty.
        assertEquals("", fay.mobile);

        type(bind, R.id.verify_code_edit, code);
        AppDriver.tap(bind, R.id.confirm_btn);
        assertEquals(bind.getString(R.string.setting_hud_bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000022", fay.mobile);
        // The zone is recorded as the default 86, since no country was picked.
        assertEquals("86", fay.zone);
        assertTrue(bind.isFinishing());
    }

    // ---- QR sign-in of another client ----

    @Test
    public void confirmingAQrSignInSignsTheOtherClientIn() throws Exception {
        // start() returns the server's base URL, which ends in a slash, as the path appended below
        // shows.
        String base = WebApiServer.start();
        Activity main = AppDriver.startSignedIn("U10001");
        Intent intent = new Intent(main, QRLoginActivity.class).putExtra("qr_login_url", base + "qrlogin/S42");
        Activity qr = AppDriver.start(intent);
        AppDriver.tap(qr, R.id.button);
        // Waits up to 100 rounds of 50 ms, about five seconds, for the activity to finish, running
        // the main looper between rounds because the confirm request completes off the test
        // thread.
        for (int i = 0; i < 100 && !qr.isFinishing(); i++) {
            Thread.sleep(50);
            AppDriver.idle();
        }
        // The server records session S42 as confirmed by the signed-in user.
        assertEquals("U10001", WebApiServer.qrLogins().get("S42"));
        assertEquals(qr.getString(R.string.login_success_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(qr.isFinishing());
    }

    // ---- helpers ----

    /** The sign-in screen, reached from the landing page. */
    private static Activity signInScreen() {
        Activity landing = AppDriver.startApp();
        assertEquals(LoginOrRegisterActivity.class, landing.getClass());
        AppDriver.tap(landing, R.id.main_login_btn);
        return AppDriver.next(landing);
    }

    /** The register screen, reached from the landing page. */
    private static Activity registerScreen() {
        Activity landing = AppDriver.startApp();
        AppDriver.tap(landing, R.id.main_register_btn);
        return AppDriver.next(landing);
    }

    /**
     * Returns the view of the first fragment of the given class among the activity's support
     * fragments. The activity must be a FragmentActivity, and the test fails with an
     * AssertionError naming both classes when no fragment matches.
     */
    private static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + activity.getClass().getSimpleName());
    }

    /**
     * Searches the whole window through its decor view, so ids inside fragments are found too.
     */
    private static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Sets the text directly, with no key events; the view with that id must be an EditText.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the subtree
     * has none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A code of the same length that is not the one sent. */
    private static String wrong(String code) {
        // Gives "000000" unless the code is that, then "111111"; for example "482913" gives
        // "000000", so the result is always six characters and differs from the code.
        String other = code.equals("000000") ? "111111" : "000000";
        // Guards the rule that the result differs from the sent code, so a refusal in a test comes
        // from the code's value.
        assertNotEquals(code, other);
        return other;
    }
}

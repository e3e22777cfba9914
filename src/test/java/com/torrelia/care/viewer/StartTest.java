/*
 * Checks both ways the launch can go. With no session, the launch lands on LoginOrRegisterActivity
 * with its login button shown and the SDK initialised. With U10001 signed in, it opens
 * CareMainActivity and the SDK reports that user id.
 */
package com.torrelia.care.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvevan.client.HmSDK;
import com.torrelia.care.viewer.main.CareMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutATokenTheStartLandsOnTheLandingPage() {
        Activity landing = AppDriver.startApp();
        assertEquals(LoginOrRegisterActivity.class, landing.getClass());
        // isShown also needs every ancestor visible, so this checks that the whole path to the
        // button shows.
        assertTrue(landing.findViewById(R.id.main_login_btn).isShown());
        assertTrue(CareViewerApplication.hasInitSDK);
    }

    @Test
    public void withTheSessionOfASignedInUserTheStartOpensTheMainScreen() {
        Activity main = AppDriver.startSignedIn("U10001");
        assertEquals(CareMainActivity.class, main.getClass());
        assertEquals("U10001", HmSDK.getInstance().getUsrId());
    }
}

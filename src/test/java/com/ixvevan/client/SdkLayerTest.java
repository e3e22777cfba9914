/*
 * Starts the SDK singleton and the data layer on it under Robolectric, then checks them through
 * HostCloud's accounts and devices. Before each test the SDK is initialised, given empty auth info
 * and started. login() runs a phone-login command and drains the main looper, so its callback has
 * filled the shared result and done fields before a test asserts on them. The tests cover the
 * error-code mapping, password login with the token and user id it leaves, the config cache
 * limited to the signed-in account, and a cloud config update reaching the cached device.
 */
package com.ixvevan.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.AHCCommand.PhoneLoginCommand;
import com.torrelia.care.viewer.callback.RequestCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK layer and the data layer on it, with the host stand-in as the cameras and cloud. */
@RunWith(RobolectricTestRunner.class)
public class SdkLayerTest {

    /**
     * Outcome of the last login(): HM_OK from onComplete, otherwise the error that onError
     * received.
     */
    private HmError result;
    /**
     * Set by either callback branch and reset at the start of each login(), so a true left by an
     * earlier call cannot hide a callback that never ran.
     */
    private boolean done;

    @Before
    public void startSdk() {
        // HmSDK is a singleton that lives across tests, so init must still return true when it
        // runs again for each test.
        HmSDK sdk = HmSDK.getInstance();
        assertTrue(sdk.init(RuntimeEnvironment.getApplication(), "1.1.0", "key", "secret"));
        sdk.setAuthInfo("", "", "");
        sdk.start();
    }

    @Test
    public void everyErrorCodeMapsBackToItsError() {
        // Each constant must survive a round trip through its int; two constants sharing one code
        // would fail here.
        for (HmError error : HmError.values()) {
            assertEquals(error, HmError.valueOfInt(error.intValue()));
        }
        // Besides the round trip, this fixes which constant the raw code -12000 resolves to.
        assertEquals(HmError.HM_ERR_BUSINESS_OPERATION_FAIL, HmError.valueOfInt(-12000));
    }

    @Test
    public void loginRefusesAWrongPasswordAndKeepsTheTokenOfTheRightOne() {
        login("wrong-password");
        assertEquals(HmError.HM_ERR_SVR_USER_ACCOUNT_PWD_ERR, result);
        // A refused login must leave no token, and the check accepts both null and the empty
        // string.
        assertTrue(HmSDK.getInstance().getUserToken() == null || HmSDK.getInstance().getUserToken().isEmpty());

        // The same phone number with the password that HostCloud accepts gives a non-empty token
        // and the user id U10001.
        login("test1234");
        assertEquals(HmError.HM_OK, result);
        assertFalse(HmSDK.getInstance().getUserToken().isEmpty());
        assertEquals("U10001", HmSDK.getInstance().getUsrId());
    }

    @Test
    public void configCacheLoadsTheCameraOfTheSignedInUserOnly() {
        login("test1234");
        DeviceConfigCache cache = DeviceConfigCache.getInstance();
        // After login, loadConfig resolves the account's camera D30001 with its device info.
        assertEquals("Living room", cache.loadConfig("D30001").getDeviceInfo().getDeviceName());
        // For D30003 the cache still returns a config object, and the test expects it to carry no
        // device info.
        assertNull(cache.loadConfig("D30003").getDeviceInfo());
    }

    @Test
    public void aConfigUpdateFromTheCloudRefreshesTheCachedDevice() throws Exception {
        // The session is signed in on HostCloud before the app starts, so the data layer loads
        // this account's devices.
        AppDriver.startSignedIn("U10001");
        DeviceConfigCache cache = DeviceConfigCache.getInstance();
        // Loading once first fills the cache; the later getConfig then reads the entry that the
        // update must have changed.
        assertEquals("Living room", cache.loadConfig("D30001").getDeviceInfo().getDeviceName());
        // Another client renames the camera: the cloud tells the app that the device info changed.
        HostCloud.get().device("D30001").getJSONObject("info").put("deviceName", "Hall");
        // The cloud's JSON is edited first and then announced, so the app fetches the new name
        // when it handles the notice.
        HostCloud.get().deviceConfigUpdated("D30001", HostCloud.CFG_DEVINF);
        // The update is handled through the main looper; without this idle the cache would still
        // hold "Living room".
        AppDriver.idle();
        assertEquals("Hall", cache.getConfig("D30001").getDeviceInfo().getDeviceName());
    }

    /**
     * Shared by the login tests: sends one login and returns only after its callback has run.
     */
    private void login(String password) {
        done = false;
        new PhoneLoginCommand(RuntimeEnvironment.getApplication(), "13800000001", "86", password)
                .execute(new RequestCallback() {
                    @Override
                    public void onComplete() {
                        result = HmError.HM_OK;
                        done = true;
                    }

                    @Override
                    public void onError(HmError error) {
                        result = error;
                        done = true;
                    }
                });
        // The command delivers its callback on the main looper; draining it here makes done true,
        // and the assertion below fails if no callback arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done);
    }
}

/*
 * Drives the main activity under Robolectric and checks what a user would see. The areas covered
 * are signing out and losing the session, the four tabs, the update prompt, the device-list rows,
 * the Me tab's cache and rows, nickname editing, the store pages and the local album. Each test
 * starts the app through AppDriver and acts by tapping views. It then reads Robolectric shadows
 * (next started intent, latest dialog, latest toast) and HostCloud's records to judge the outcome.
 * setUp and tearDown bracket every test with a cleared AppVersionManager instance and a started
 * then stopped WebApiServer, and the private helpers at the end find fragments, rows, texts and
 * web views by walking view trees.
 */
package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.host.HostCloud;
import com.ixvevan.client.util.HMUtil;
import com.torrelia.care.services.UpdateVersionInfoService;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.CareStoreActivity;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.viewer.LocalAlbumActivity;
import com.torrelia.care.viewer.LocalVideoList;
import com.torrelia.care.viewer.LoginOrRegisterActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.UserInfoActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.manager.AppVersionManager;
import com.torrelia.care.viewer.message.MessageListFragment;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.setting.EditNickNameActivity;
import com.torrelia.care.viewer.share.ShareDeviceMainActivity;
import com.torrelia.care.viewer.timeLine.TimeLineActivity_;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.HelpUrls;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.webapi.WebApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The main screen, its tabs, the device list, the Me tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before each test, so the version-notice singleton and the web server are both fresh
     * whatever the test order.
     */
    @Before
    public void setUp() throws Exception {
        // Notices per test: a notice published in an earlier test must not show in this one.
        ReflectionHelpers.setStaticField(AppVersionManager.class, "instance", null);
        // Started after the notice field is cleared; tests such as aNewerReleaseIsOfferedOnceADay
        // publish releases to this server.
        WebApiServer.start();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when a test fails, so the server is stopped before the next test
        // starts it again.
        WebApiServer.stop();
    }

    // ---- log out, log in again ----

    @Test
    public void logOutClearsTheTokenAndLandsOnTheLandingPage() {
        // Logout lives on the Me tab, so that tab is selected first; the tap helper asserts the
        // button is shown before tapping it.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        tap(fragment(main, UserFragment.class), R.id.logout_btn);
        // Logout raises a confirmation dialog, and only its positive button is expected to carry
        // out the sign-out.
        positive(ShadowAlertDialog.getLatestAlertDialog());

        // The activity started next must be the landing page, while the main screen itself must be
        // finishing, so Back cannot return to it.
        Activity landing = AppDriver.next(main);
        assertEquals(LoginOrRegisterActivity.class, landing.getClass());
        assertTrue(main.isFinishing());
        // After logout the SDK must report an empty token and HostCloud must no longer count the
        // account as signed in.
        assertEquals("", HmSDK.getInstance().getUserToken());
        assertFalse(HostCloud.get().signedIn());
    }

    @Test
    public void aTokenTheCloudDropsBringsTheReloginPrompt() {
        Activity main = AppDriver.startSignedIn("U10001");
        // The cloud drops the token after the main screen is up, so the prompt must come from a
        // notice received during use.
        HostCloud.get().invalidateToken();
        // idle() runs the main-looper work that turns the dropped session into the dialog checked
        // below.
        AppDriver.idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.warnning_member_sessionid_invalid), shadowOf(dialog).getMessage().toString());
        positive(dialog);
        // The positive button must start the sign-in screen rather than only closing the dialog.
        Intent relogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), relogin.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task when the sign-in screen starts, so no screen of
        // the dropped session stays behind it.
        assertTrue((relogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aStartAfterTheCloudDroppedTheSessionBringsTheReloginPrompt() {
        // Unlike the test above, the token is dropped before the app starts, so the same prompt
        // must come from the start-up path.
        HostCloud.get().signIn("U10001");
        HostCloud.get().invalidateToken();
        Activity main = AppDriver.startApp();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.warnning_member_sessionid_invalid), shadowOf(dialog).getMessage().toString());
    }

    // ---- tabs and the update prompt ----

    @Test
    public void eachTabShowsItsPage() {
        Activity main = AppDriver.startSignedIn("U10001");
        // assertShown checks every fragment in the content container, so this also proves the
        // other tabs' pages are hidden.
        assertShown(main, DeviceListFragment.class);
        AppDriver.tap(main, R.id.message_layout);
        assertShown(main, MessageListFragment.class);
        AppDriver.tap(main, R.id.store_layout);
        assertShown(main, StoreFragment.class);
        AppDriver.tap(main, R.id.user_layout);
        assertShown(main, UserFragment.class);
        // Returning to the device tab checks that switching back hides the Me tab's page again.
        AppDriver.tap(main, R.id.device_layout);
        assertShown(main, DeviceListFragment.class);
    }

    @Test
    public void aNewerReleaseIsOfferedOnceADay() throws Exception {
        Activity main = AppDriver.startSignedIn("U10001");
        // A release numbered 9.9.9 is published so that the check sees a version newer than the
        // app's.
        WebApiServer.publishApp("9.9.9", 0, "brief");
        // The service is built and started directly; startCommand takes the flags (0) and the
        // start id (1).
        Robolectric.buildService(UpdateVersionInfoService.class).create().startCommand(0, 1);
        // The notice arrives asynchronously, so the loop polls up to 50 times every 100 ms, about
        // 5 s; if it never comes the prompt assertion below fails.
        for (int i = 0; i < 50 && AppVersionManager.getInstance().getAppVersionNotice() == null; i++) {
            Thread.sleep(100);
        }
        // idle() then runs the queued main-looper work that shows the prompt.
        AppDriver.idle();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no update prompt", prompt);
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.check_new_version_label), shadowOf(prompt).getTitle().toString());
        assertTrue(shadowOf(prompt).getMessage().toString().contains("9.9.9"));
        // Not forced: it can be put off, and is not offered again the same day.
        AppDriver.tap(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        // After reset, getLatestAlertDialog returns null unless a new dialog is shown after this
        // line.
        ShadowAlertDialog.reset();
        // The event with code 1058 is posted to the default bus; after the put-off the test
        // expects it to bring no new prompt on the same day.
        EventBus.getDefault().post(new com.torrelia.care.event.EventMessage<>(1058));
        AppDriver.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---- device list ----

    @Test
    public void theDeviceListShowsTheCamerasWithTheirPresenceAndTheRowIconsOpenTheirScreens() {
        Activity main = AppDriver.startSignedIn("U10001");
        // Six seconds of looper time pass, longer than the 5 s refresh named in
        // whileTheListRefreshesRowTapsAreIgnored, before any row is read.
        AppDriver.idleFor(6000);
        // The rows are redrawn when the SDK's presence delay ends, and the offline camera reads so.
        assertEquals(View.VISIBLE, AppDriver.deviceRow(main, "D30002").findViewById(R.id.device_state_ll).getVisibility());
        assertEquals(View.GONE, AppDriver.deviceRow(main, "D30001").findViewById(R.id.device_state_ll).getVisibility());

        // getNextStartedActivity also removes the intent it returns, so each later check sees only
        // the start caused by its own tap.
        AppDriver.tapInDeviceRow(main, "D30001", R.id.setting_menu_img);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen must be told which camera it is for through the deviceId extra.
        assertEquals("D30001", settings.getStringExtra("deviceId"));

        AppDriver.tapInDeviceRow(main, "D30001", R.id.history_video_img);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeLineActivity_.class.getName(), history.getComponent().getClassName());
        // The history screen must get time_line_mode 1002; 0 is the default read when the extra is
        // missing, so a missing extra fails here.
        assertEquals(1002, history.getIntExtra("time_line_mode", 0));

        // The word under an icon opens what the icon opens, not live video.
        AppDriver.tap(iconWord(main, "D30001", R.id.setting_menu_img));
        // The settings word must start the same screen as its icon, and not live video, which a
        // tap on the row body starts.
        assertEquals(DeviceSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(iconWord(main, "D30001", R.id.history_video_img));
        assertEquals(TimeLineActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Before the scene is changed below, the row's sleep-mode icon is hidden.
        assertEquals(View.GONE, AppDriver.deviceRow(main, "D30001").findViewById(R.id.sleep_mode_iv).getVisibility());

        // No cloud package in effect: the cloud icon leads to the purchase screen.
        AppDriver.tapInDeviceRow(main, "D30001", R.id.cloud_video_img);
        Intent cloud = shadowOf(main).getNextStartedActivity();
        // This account has no cloud package, so the cloud icon must start the purchase screen
        // instead of cloud playback.
        assertEquals(CloudBuyActivity_.class.getName(), cloud.getComponent().getClassName());

        AppDriver.tapInDeviceRow(main, "D30001", R.id.share_device_img);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareDeviceMainActivity.class.getName(), share.getComponent().getClassName());

        // The scene sheet: Sleep becomes the camera's scene, and the row reads it.
        AppDriver.tapInDeviceRow(main, "D30001", R.id.mode_set_img);
        // sheetItem picks the entry by its visible text, so the check follows the string resource
        // and not the entry's position.
        sheetItem(main.getString(R.string.alarm_sleep_mode_tips));
        // waitFor polls until the cloud's record for D30001 holds curScene 3, and only then is the
        // row's text read.
        AppDriver.waitFor(() -> HostCloud.get().device("D30001").optInt("curScene") == 3);
        TextView mode = AppDriver.deviceRow(main, "D30001").findViewById(R.id.mode_tv);
        assertEquals(main.getString(R.string.alarm_sleep_mode_tips), mode.getText().toString());

        // A tap on the row body, not on an icon, must start live video for the online camera,
        // passing its id.
        AppDriver.tap(AppDriver.deviceRow(main, "D30001"));
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveVideoActivity_.class.getName(), live.getComponent().getClassName());
        assertEquals("D30001", live.getStringExtra("deviceId"));
    }

    @Test
    public void anOfflineCameraOpensNeitherLiveNorPlayback() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.idleFor(6000);
        // A tap on the offline camera's row must start nothing and explain itself with a toast
        // instead.
        AppDriver.tap(AppDriver.deviceRow(main, "D30002"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.warnning_streamer_offline), ShadowToast.getTextOfLatestToast());

        // The history icon of an offline row is refused too, with its own toast text, different
        // from the row tap's.
        AppDriver.tapInDeviceRow(main, "D30002", R.id.history_video_img);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.devicelist_click_offline_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whileTheListRefreshesRowTapsAreIgnored() {
        // Online but not yet usable: no camera ends the refresh early, it runs its 5 s.
        HostCloud.get().setPresence("D30001", 1);
        // The row is tapped straight after start, inside the refresh window, so no activity may
        // start.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(AppDriver.deviceRow(main, "D30001"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the 5 s refresh is over, the same tap must start live video.
        AppDriver.idleFor(6000);
        AppDriver.tap(AppDriver.deviceRow(main, "D30001"));
        assertEquals(LiveVideoActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingTheListDownShowsACameraSharedSince() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.idleFor(6000);
        ListView list = main.findViewById(R.id.device_listView);
        // No row named Shop exists before the share; findRow goes through every adapter position,
        // not only the rows on screen.
        assertNull(findRow(list, "Shop"));
        // Only the cloud's group data changes; the pull-down below is what must bring the new
        // camera D30003, named Shop, into the list.
        HostCloud.get().groups.get("G20003").users.put("U10001", "DefaultRole");

        // The list is scrolled to its top first, since pullDown's drag is meant for a list at its
        // top.
        list.setSelection(0);
        AppDriver.idle();
        pullDown(main.findViewById(R.id.smartRefreshLayout));
        // The refresh gets 6 s before the new row is read; the shared-by label must show on it.
        AppDriver.idleFor(6000);
        View shop = AppDriver.deviceRow(main, "D30003");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.share_by_someone_tv).getVisibility());
    }

    // ---- Me tab ----

    @Test
    public void theMeTabShowsTheCacheSizeAndClearsIt() {
        // Signed in, then the Me tab is opened, which holds the cache size text.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        Fragment me = fragment(main, UserFragment.class);
        TextView size = me.requireView().findViewById(R.id.cache_size_tv);
        // The starting cache is expected to total 2048 * 1024 = 2,097,152 bytes, shown in
        // Formatter.formatFileSize's form for this context.
        assertEquals(Formatter.formatFileSize(main, 2048 * 1024L), size.getText().toString());

        tap(me, R.id.clear_cache_rl);
        // The first sheet entry clears everything: the size text becomes empty, not zero, and
        // HostCloud's localCache holds nothing.
        sheetItem(main.getString(R.string.clear_all_cache_tips));
        assertEquals("", size.getText().toString());
        assertTrue(HostCloud.get().localCache.isEmpty());
        // the tab no longer hears of the cache once the main screen is gone
        AppDriver.destroy(main);
        // NativeConfig's private cacheCallbackList is read by reflection; the Me fragment must
        // have removed itself from it when the main screen was destroyed.
        java.util.List<?> callbacks = ReflectionHelpers.getField(com.ixvevan.client.jni.NativeConfig.getInstance(), "cacheCallbackList");
        assertFalse(callbacks.contains(me));
    }

    @Test
    public void clearingOnlyWhatIsOlderThanThreeDaysKeepsTheRecentCache() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        Fragment me = fragment(main, UserFragment.class);
        tap(me, R.id.clear_cache_rl);
        // The three-day entry keeps the recent part of the cache, so the test expects 512 * 1024 =
        // 524,288 bytes to remain.
        sheetItem(main.getString(R.string.clear_cache_before_three_days_ago_tips));
        TextView size = me.requireView().findViewById(R.id.cache_size_tv);
        assertEquals(Formatter.formatFileSize(main, 512 * 1024L), size.getText().toString());
    }

    @Test
    public void theMeTabRowsOpenTheirScreens() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        Fragment me = fragment(main, UserFragment.class);
        View page = me.requireView();
        // AppDriver.top gives vertical positions, so these two comparisons check that the profile
        // row sits above the album row and About above Logout.
        assertTrue("the profile comes first, Logout last", AppDriver.top(page, R.id.user_info_layout) < AppDriver.top(page, R.id.loacal_album_layout)
                && AppDriver.top(page, R.id.about_layout) < AppDriver.top(page, R.id.logout_btn));
        // assertOpens removes each started intent as it checks it, so every row is judged only on
        // its own tap.
        assertOpens(main, me, R.id.user_info_layout, UserInfoActivity.class);
        assertOpens(main, me, R.id.loacal_album_layout, LocalAlbumActivity.class);
        assertOpens(main, me, R.id.user_store_ll, CareStoreActivity.class);
        assertOpens(main, me, R.id.help_layout, com.torrelia.care.viewer.HelpActivity.class);
        assertOpens(main, me, R.id.about_layout, com.torrelia.care.viewer.user.AboutActivity.class);
    }

    // ---- user info and nickname ----

    @Test
    public void aNewNicknameIsSavedInTheCloudAndShown() throws Exception {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        Fragment me = fragment(main, UserFragment.class);
        tap(me, R.id.user_info_layout);
        Activity info = AppDriver.next(main);
        // The account starts with the nickname Ann on the info screen.
        assertEquals("Ann", ((TextView) info.findViewById(R.id.nickname_tv)).getText().toString());

        AppDriver.tap(info, R.id.nickname_view);
        // peekNextStartedActivity leaves the intent in place for AppDriver.next; the peeked copy
        // is kept so the result can be delivered back to it later.
        Intent toEdit = shadowOf(info).peekNextStartedActivity();
        Activity edit = AppDriver.next(info);
        assertEquals(EditNickNameActivity.class, edit.getClass());
        EditText name = edit.findViewById(R.id.nickname_et);
        // The edit field opens holding the current name.
        assertEquals("Ann", name.getText().toString());
        name.setText("Annie");
        AppDriver.tap(edit, R.id.update_nickname_btn);
        // The save completes asynchronously, so the loop sleeps 20 ms and idles, up to 50 times
        // (about 1 s), until the edit screen is finishing.
        for (int i = 0; i < 50 && !edit.isFinishing(); i++) {
            Thread.sleep(20);
            AppDriver.idle();
        }
        assertTrue(edit.isFinishing());
        // Both the SDK's owner card and the cloud's account record must carry the new name.
        assertEquals("Annie", HmSDK.getInstance().getOwnerVCardInfo().getNickname());
        assertEquals("Annie", HostCloud.get().account("U10001").nickname);

        // The edit screen's result code and intent are handed to the info screen by hand, matched
        // to the intent that started it; then both the info screen and the Me tab must show Annie.
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Annie", ((TextView) info.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("Annie", ((TextView) me.requireView().findViewById(R.id.nickname_tv)).getText().toString());
    }

    @Test
    public void anEmptyOrInvalidNicknameIsNotSent() throws Exception {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        tap(fragment(main, UserFragment.class), R.id.user_info_layout);
        Activity info = AppDriver.next(main);
        AppDriver.tap(info, R.id.nickname_view);
        Activity edit = AppDriver.next(info);
        EditText name = edit.findViewById(R.id.nickname_et);

        name.setText("");
        AppDriver.tap(edit, R.id.update_nickname_btn);
        // The 100 ms sleep and idle give any unwanted send time to show up before the checks.
        Thread.sleep(100);
        AppDriver.idle();
        // An empty name keeps the screen open and puts the focus and the soft keyboard on the
        // field.
        assertFalse(edit.isFinishing());
        assertTrue(name.hasFocus());
        assertTrue(shadowOf(edit.getSystemService(InputMethodManager.class)).isSoftInputVisible());

        // This name has 31 characters; it is refused with the invalid-name toast, the screen stays
        // open and the cloud still holds Ann.
        name.setText("Annabelle-Josephine-Catherine-M");
        AppDriver.tap(edit, R.id.update_nickname_btn);
        Thread.sleep(100);
        AppDriver.idle();
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.set_devicename_invalid_label), ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", HostCloud.get().account("U10001").nickname);
    }

    // ---- store ----

    @Test
    public void theStoreTabAndTheMeTabsStoreRowLoadTheStorePages() {
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.store_layout);
        // The title sits below the room the bar leaves at its top for the status bar.
        View bar = fragment(main, StoreFragment.class).requireView().findViewById(R.id.title_layout);
        // The title's offset within the bar must be at least the bar's top padding, so it never
        // sits under the status bar room.
        assertTrue(AppDriver.top(bar, R.id.title) - AppDriver.top(bar, R.id.title_layout) >= bar.getPaddingTop());
        WebView web = fragment(main, StoreFragment.class).requireView().findViewById(R.id.webview);
        // The store tab loads HelpUrls.STORE_URL with the current language code formatted into it.
        assertEquals(String.format(HelpUrls.STORE_URL, HMUtil.getCurLanguage()), shadowOf(web).getLastLoadedUrl());
        // The page fails to load: its notice shows, and a touch on it loads the page again.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "", shadowOf(web).getLastLoadedUrl());
        // The fail notice is looked up after onReceivedError; tapping it must hide it again.
        View failed = fragment(main, StoreFragment.class).requireView().findViewById(R.id.load_fail_layout);
        AppDriver.tap(failed);
        assertEquals(View.GONE, failed.getVisibility());

        // The Me tab's store row is the second way in, using CARE_STORE_URL instead of STORE_URL.
        AppDriver.tap(main, R.id.user_layout);
        tap(fragment(main, UserFragment.class), R.id.user_store_ll);
        Activity store = AppDriver.next(main);
        assertEquals(CareStoreActivity.class, store.getClass());
        String url = String.format(HelpUrls.CARE_STORE_URL, HMUtil.getCurLanguage());
        // CareStoreActivity gets its page through the url extra, and its web view must load
        // exactly that URL.
        assertEquals(url, store.getIntent().getStringExtra("url"));
        // The web view is found by walking the decor view, without using its id.
        WebView storeWeb = findWebView(store.getWindow().getDecorView());
        assertEquals(url, shadowOf(storeWeb).getLastLoadedUrl());
    }

    // ---- local album ----

    /** In the start's graphics mode, where each picture row decodes its file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLocalAlbumListsThePicturesInTheAppsStorage() throws Exception {
        // The picture folder is created if needed and filled before the app starts, so the album
        // reads these files on first open.
        File dir = FileUtil.getOrCreateExternalDir(StoragePaths.localPictureDir);
        for (String n : new String[]{"snap1.jpg", "snap2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, n))) {
                // Each file holds only three bytes; the list must still show both names.
                out.write(new byte[]{1, 2, 3});
            }
        }
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tap(main, R.id.user_layout);
        tap(fragment(main, UserFragment.class), R.id.loacal_album_layout);
        // The album screen is taken through AppDriver.rotate with true before any tap, so the
        // checks below run on the screen it returns.
        Activity album = AppDriver.rotate(AppDriver.next(main), true);
        assertEquals(LocalAlbumActivity.class, album.getClass());

        AppDriver.tap(album, R.id.relayout_time_loacal_pic);
        Activity pictures = AppDriver.next(album);
        assertEquals(LocalVideoList.class, pictures.getClass());
        ListView list = pictures.findViewById(R.id.locallist_listview);
        // Exactly the two written files are listed, and the empty-folder notice is hidden.
        assertEquals(2, list.getAdapter().getCount());
        assertNotNull(findText(list, "snap1.jpg"));
        assertNotNull(findText(list, "snap2.jpg"));
        assertEquals(View.GONE, pictures.findViewById(R.id.no_video_rl).getVisibility());

        // The videos folder is empty: its page says so.
        AppDriver.tap(album, R.id.relayout_time_loacal_video);
        Activity videos = AppDriver.next(album);
        // Nothing was written to the video folder, so its list has no items and the empty notice
        // shows.
        assertEquals(0, ((ListView) videos.findViewById(R.id.locallist_listview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.no_video_rl).getVisibility());
        AppDriver.tap(album, R.id.download_cloud_layout);
        // The two download rows start screens told apart only by the type extra, 3 for the cloud
        // row and 4 for the record row; 0 would mean the extra is missing.
        assertEquals(3, shadowOf(album).getNextStartedActivity().getIntExtra("type", 0));
        AppDriver.tap(album, R.id.download_record_layout);
        assertEquals(4, shadowOf(album).getNextStartedActivity().getIntExtra("type", 0));
    }

    // ---- helpers ----

    private static Fragment fragment(Activity main, Class<? extends Fragment> cls) {
        // Returns the first fragment of the class held by the support fragment manager, shown or
        // not; the test fails when there is none.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Only fragments in R.id.content are checked; each must be visible exactly when it is of the
     * expected class, and the failure message names the fragment that breaks this.
     */
    private static void assertShown(Activity main, Class<? extends Fragment> shown) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content) {
                assertEquals(f.getClass().getSimpleName(), shown.isInstance(f), f.isVisible());
            }
        }
    }

    private static void tap(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        // The view must be on screen, so a row on a tab that is not selected fails here instead of
        // being tapped while hidden.
        assertTrue(view.isShown());
        AppDriver.tap(view);
    }

    private static void assertOpens(Activity main, Fragment me, int id, Class<? extends Activity> cls) {
        tap(me, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The failure message uses the view's resource entry name, so a row that started nothing
        // is named.
        assertNotNull(main.getResources().getResourceEntryName(id) + " opened nothing", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    private static void positive(AlertDialog dialog) {
        // Fails on a missing dialog before its positive button is looked up.
        assertNotNull(dialog);
        AppDriver.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The word under the icon in the camera's row of the device list. */
    private static View iconWord(Activity main, String deviceId, int iconId) {
        // Takes the icon's parent and that group's second child, so the layout must place the word
        // right after the icon in the same group.
        return ((ViewGroup) AppDriver.deviceRow(main, deviceId).findViewById(iconId).getParent()).getChildAt(1);
    }

    /** Taps the item of the action sheet on screen that shows the text. */
    private static void sheetItem(String text) {
        // Searches the decor view of the dialog shown last, of any kind, and fails with the item's
        // text when no view shows it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View item = findText(sheet.getWindow().getDecorView(), text);
        assertNotNull("no sheet item " + text, item);
        AppDriver.tap(item);
    }

    /** The row on screen that shows the device name, scrolling the list to it as a user would. */
    private static View findRow(ListView list, String deviceName) {
        // getCount covers every adapter position, not only the rows on screen; AppDriver.row gives
        // the view for each position.
        for (int position = 0; position < list.getCount(); position++) {
            View row = AppDriver.row(list, position);
            TextView name = row.findViewById(R.id.device_name_tv);
            // Rows without a name view are skipped; only an exact text match counts.
            if (name != null && deviceName.equals(name.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Depth-first search: a TextView whose whole text equals the given text matches, and the
        // first match in child order wins; null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView findWebView(View view) {
        // Depth-first search of the tree for the first WebView in child order; null when there is
        // none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drags the list (scrolled to its top) down and lets go. */
    private static void pullDown(View refresh) {
        // Every event shares downTime t, and each move's event time is t plus its y: down at y =
        // 10, twenty moves of 40 px to y = 800, then up at t + 900, a 790 px drag down the middle.
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 800; y += 40) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, x, 800, 0));
        // idle() lets the layout handle the release before the caller waits for the refresh.
        AppDriver.idle();
    }
}

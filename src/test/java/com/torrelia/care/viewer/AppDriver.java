package com.torrelia.care.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.adapter.HmSdkHelper;
import com.torrelia.care.viewer.main.DeviceListFragment;
import com.torrelia.care.viewer.utils.ClickGuard;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: starts it from its launcher, follows the screens it opens and
 * clicks views, with the stand-ins of stubs/host as the cameras and the cloud.
 */
public final class AppDriver {

    /** The controller of each screen that start() showed in this test, as Android keeps it. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS =
            new java.util.HashMap<>();

    private AppDriver() {
    }

    /** Grants what the launcher asks for, as a user would on the permission dialog. */
    public static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Starts the app from its launcher and returns the screen that the splash screen opens. Each
     * test has an application of its own: the event bus and the SDK helper of an earlier test's
     * application are let go first (the SDK itself stays, as in one process), and so are the push
     * handler, the tap guards and the presence delay flag that an earlier test's clock left behind.
     */
    public static Activity startApp() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", 0L);
        DeviceListFragment.refreshing = false;
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        CONTROLLERS.clear();
        HmSdkHelper.delayStateFlag = false;
        ReflectionHelpers.setStaticField(com.torrelia.care.viewer.push.mediapush.PushHandler.class, "instance", null);
        HmSdkHelper helper = ReflectionHelpers.getStaticField(HmSdkHelper.class, "instance");
        if (helper != null) {
            HmSDK.getInstance().removeDeviceStateListener(helper);
            HmSDK.getInstance().removeSelfAuthStateListener(helper);
            HmSDK.getInstance().removeUserCfgUpdateCallback(helper);
            ReflectionHelpers.setStaticField(HmSdkHelper.class, "instance", null);
        }
        grantStartPermissions();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        return next(splash);
    }

    /** Starts the app with the given account signed in (a session the cloud still holds). */
    public static Activity startSignedIn(String userId) {
        HostCloud.get().signIn(userId);
        return startApp();
    }

    /** Builds, creates and shows the activity the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Turns the phone to landscape or back to portrait and tells the screen as Android does: the
     * screen shown afterwards, the same one when it handles the change itself, else a rebuilt one
     * (a change that takes more than 5 s is interrupted).
     */
    public static Activity rotate(Activity activity, boolean landscape) {
        RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        within5s(controller::configurationChange);
        if (controller.get() != activity) {
            controller.visible();
        }
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** What Android does once a screen finished: pauses, stops and destroys it (in at most 5 s). */
    public static void destroy(Activity activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity);
        within5s(() -> controller.pause().stop().destroy());
        idle();
    }

    /** Runs the step; one still blocked after 5 s is interrupted, so a wait that never ends fails. */
    public static void within5s(Runnable step) {
        Thread caller = Thread.currentThread();
        Thread watch = new Thread(() -> {
            try {
                Thread.sleep(5000);
                caller.interrupt();
            } catch (InterruptedException done) {
                // the step returned in time
            }
        });
        watch.start();
        try {
            step.run();
            watch.interrupt();
            watch.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            Thread.interrupted();
        }
    }

    /** The phone joins the Wi-Fi ssid (Robolectric's Wi-Fi shadows), its gateway as given. */
    public static void joinWifi(String ssid, int gateway) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
        shadowOf(wm).setConnectionInfo(info);
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        dhcp.gateway = gateway;
        shadowOf(wm).setDhcpInfo(dhcp);
    }

    /** The screen that the given one started last, shown; fails when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(intent);
    }

    /**
     * Taps the view as a finger does: scrolls it into sight, then a touch at its centre on the
     * screen, sent to the window, so a view that has no size, is hidden or lies under another one
     * does not get it.
     */
    public static void tap(View view) {
        touch(view);
        idleFor(200); // a list item's click runs once its pressed state has shown (125 ms)
    }

    /**
     * The touch of tap(View) alone, for a touch whose answer from a camera comes later on a
     * phone than the screen it opens: what it sets off runs as the test lets time pass.
     */
    public static void touch(View view) {
        touch(view, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * A finger at (x, y) of the view, sent to its window as a touch is; a finger coming down
     * brings the view into sight first and lets a frame lay out what changed.
     */
    public static void touch(View view, int action, float x, float y) {
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idleFor(20);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Where the top of the view with the given id, under root, lies on the screen. */
    public static int top(View root, int id) {
        int[] at = new int[2];
        root.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }

    /** Taps the view with the given id on the screen (see tap(View)). */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        }
        tap(view);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for at most 5 s (answers also come from
     * background threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * The row of the camera in the device list (main screen, device tab), as the list shows it:
     * the list is scrolled to it first.
     */
    public static View deviceRow(Activity main, String deviceId) {
        android.widget.ListView list = main.findViewById(R.id.device_listView);
        android.widget.ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof com.torrelia.care.modelBean.Device
                    && deviceId.equals(((com.torrelia.care.modelBean.Device) item).getDeviceId())) {
                return row(list, i);
            }
        }
        throw new AssertionError("no device row for " + deviceId);
    }

    /** Taps the icon with the given id in the device list's row of the camera, as the user does. */
    public static void tapInDeviceRow(Activity main, String deviceId, int iconId) {
        tap(deviceRow(main, deviceId).findViewById(iconId));
    }

    /** The view that the list shows for the given position, scrolled into sight. */
    public static View row(android.widget.AbsListView list, int position) {
        list.setSelection(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("the list shows no row " + position);
        }
        return row;
    }

    /**
     * Taps a day of the month that the calendar view (the com.haibin replacement in stubs/) shows:
     * its cells are 48 dp high under a 32 dp weekday bar, seven to a row from Sunday.
     */
    public static void tapCalendarDay(com.haibin.calendarview.CalendarView calendar, int year, int month, int day) {
        if (calendar.getWidth() == 0) {
            calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            calendar.layout(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());
        }
        float density = calendar.getResources().getDisplayMetrics().density;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int cell = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        float cellWidth = (calendar.getWidth() - calendar.getPaddingLeft() - calendar.getPaddingRight()) / 7f;
        float x = calendar.getPaddingLeft() + cellWidth * (cell % 7 + 0.5f);
        float y = calendar.getPaddingTop() + 32 * density + 48 * density * (cell / 7 + 0.5f);
        long now = android.os.SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}

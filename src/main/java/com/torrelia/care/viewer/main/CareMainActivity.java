/*
 * Hosts the signed-in main screen: a bottom bar of four tabs that swaps four fragments kept in one
 * container, plus start-up work. onCreate sets up the window and clears the log-out mark. It
 * registers a receiver for connectivity and token-invalid broadcasts, starts a foreground service,
 * subscribes to EventBus and requests ads. On Android 14 and later the receiver and service wait
 * for location permission and are finished in onRequestPermissionsResult. Tab switches go through
 * showFragment, which fills the shared transaction field with help from hideOtherFragment and
 * repaints the bar with changeImageView. Each resume saves the user name and reruns the update
 * check.
 */
package com.torrelia.care.viewer.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.hm.base.BaseApplication;
import com.torrelia.care.modelBean.AppVersionNotice;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.services.VerifyOrderTaskService;
import com.torrelia.care.viewer.LoginOrRegisterActivity;
import com.torrelia.care.viewer.manager.AppVersionManager;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.message.MessageListFragment;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.StartupHelper;
import com.torrelia.care.viewer.utils.PermissionUtils;
import com.torrelia.care.viewer.utils.AppInitHelper;
import com.torrelia.framwork.DialogConfig;
import com.torrelia.framwork.manager.AdConfigManager;
import com.torrelia.framwork.tools.screen.ScreenUtils;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.framwork.utiles.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.torrelia.care.event.EventMessage;
import com.torrelia.care.dao.ClientCounter;

/**
 * 主Activity控制器<br>
 */
public class CareMainActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = CareMainActivity.class.getSimpleName();
    private RelativeLayout device_layout;
    private RelativeLayout user_layout;
    private RelativeLayout message_layout;
    private RelativeLayout store_layout;
    private ImageView device_iv;
    private ImageView user_img;
    private ImageView message_img;
    private TextView device_tv;
    private TextView user_txt;
    private TextView message_txt;
    /**
     * Shared by showFragment, initFragment and hideOtherFragment. It must hold a freshly begun
     * transaction before hideOtherFragment runs, because that method only queues hide operations
     * on this field.
     */
    FragmentTransaction transaction;

    private DeviceListFragment deviceListFragment;
    private UserFragment userFragment;
    private MessageListFragment messageListFragment;
    private ImageView store_img;
    private TextView store_txt;

    private IntentFilter filter;
    /**
     * Location permissions that gate the receiver and the foreground service on Android 14 and
     * later. They are also checked through the first grant result when adding a device on older
     * versions.
     */
    private String[] permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Kept after the first session-expired prompt. Because it is never reset, that prompt is shown
     * at most once for the life of this activity.
     */
    private AlertDialog.Builder builder;
    private StoreFragment storeFragment;
    private long mExitTime;
    private boolean isUserAdOneLoad = false;

    /**
     * Repaints the bottom bar so that only the selected tab uses its pressed icon and pressed text
     * colour. The indices are 0 device, 1 message, 2 store and 3 user, the same indices used by
     * showFragment and hideOtherFragment. Any other number leaves the bar unchanged.
     */
    private void changeImageView(int number) {
        switch (number) {
            case 0:
                device_iv.setImageResource(R.drawable.main_camera_pressed);
                message_img.setImageResource(R.drawable.main_message);
                user_img.setImageResource(R.drawable.main_user);
                // The store icon set depends on the build flavour, so each branch must pick the
                // matching normal or pressed variant.
                if (BaseApplication.isGooglePlayVersion()) {
                    store_img.setImageResource(R.drawable.main_store);
                } else {
                    store_img.setImageResource(R.drawable.zh_main_store);
                }
                device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
                message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                break;
            case 1:
                device_iv.setImageResource(R.drawable.main_camera);
                message_img.setImageResource(R.drawable.main_message_pressed);
                user_img.setImageResource(R.drawable.main_user);
                if (BaseApplication.isGooglePlayVersion()) {
                    store_img.setImageResource(R.drawable.main_store);
                } else {
                    store_img.setImageResource(R.drawable.zh_main_store);
                }
                device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
                user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                break;
            case 2:
                device_iv.setImageResource(R.drawable.main_camera);
                message_img.setImageResource(R.drawable.main_message);
                user_img.setImageResource(R.drawable.main_user);
                if (BaseApplication.isGooglePlayVersion()) {
                    store_img.setImageResource(R.drawable.main_store_pressed);
                } else {
                    store_img.setImageResource(R.drawable.zh_main_store_pressed);
                }
                device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
                break;
            case 3:
                device_iv.setImageResource(R.drawable.main_camera);
                message_img.setImageResource(R.drawable.main_message);
                user_img.setImageResource(R.drawable.main_user_pressed);
                if (BaseApplication.isGooglePlayVersion()) {
                    store_img.setImageResource(R.drawable.main_store);
                } else {
                    store_img.setImageResource(R.drawable.zh_main_store);
                }
                device_tv.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                message_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                user_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_pressed_color));
                store_txt.setTextColor(getResources().getColor(R.color.main_bottom_text_color));
                break;
        }
    }

    /**
     * 检查app是否有新版本
     */
    private void checkAppVersion() {
        // Nothing is shown when the version manager has no notice yet. Message type 1058 calls
        // this method again later.
        AppVersionNotice appVersionNotice = AppVersionManager.getInstance().getAppVersionNotice();
        if (appVersionNotice == null) {
            return;
        }
        String version = appVersionNotice.getVersion();
        // Flag 1 opens the forced dialog, which has no cancel button, on every call, including
        // every resume.
        if (appVersionNotice.getFlag() == 1) {
            openAppUpdateDialog(version, appVersionNotice.getContent().getBrief(), true);
        } else {
            // An optional update is offered at most once per calendar day. The stored string is
            // compared with today's date formatted as yyyy-MM-dd.
            String showTime = PreferenceUtils.getInstance(this).getString("show_app_update_time");
            String curTime = DateUtils.getCurrentTime("yyyy-MM-dd");
            if (showTime.equals(curTime)) {
                return;
            }
            // The date is stored only when an update is really needed and the dialog opens. A day
            // on which no update is needed therefore does not use up that day's prompt.
            if (AppUtils.needUpdate(this, version)) {
                PreferenceUtils.getInstance(this).putString("show_app_update_time", curTime);
                openAppUpdateDialog(version, appVersionNotice.getContent().getBrief(), false);
            }
        }
    }

    /**
     * 退出APP
     */
    private void exitApp() {
        // Shared resources are released before the process is killed, because no code runs after
        // killProcess.
        finish();
        AppInitializer.getInstance(CareMainActivity.this).release();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * 获取用户昵称
     */
    public static String getUserName() {
        // Builds the display name in a fixed order: the nickname from the stored user config for
        // the current SDK user id, then the saved nickname for third-party logins, then the
        // formatted saved account. The result is an empty string when every source is empty.
        CareViewerApplication context = (CareViewerApplication) CareViewerApplication.getInstance();
        boolean isThirdLogin = PreferenceUtils.getInstance(context).getBoolean("isLoginByThird", false);
        String userAccount = HmSDK.getInstance().getUsrId();
        UserConfig accountInfo = ClientCounter.getInstance(context).getUserConfig(userAccount);
        String accountName = "";
        if (accountInfo != null && accountInfo.getOwnerVCardInfo() != null) {
            accountName = accountInfo.getOwnerVCardInfo().getNickname();
        }
        if (TextUtils.isEmpty(accountName)) {
            if (isThirdLogin) {
                accountName = PreferenceUtils.getInstance(context).getString("nickname", "");
            } else {
                accountName = AccountUtils.formatAccount(PreferenceUtils.getInstance(context).getString("useraccount", ""));
            }
        }
        return accountName;
    }

    /**
     * Queues hides for the three tabs other than the given index on the current transaction. It
     * needs initFragment to have created all four fragments.
     */
    private void hideOtherFragment(int number) {
        switch (number) {
            case 0:
                transaction.hide(messageListFragment);
                transaction.hide(storeFragment);
                transaction.hide(userFragment);
                break;
            case 1:
                transaction.hide(deviceListFragment);
                transaction.hide(storeFragment);
                transaction.hide(userFragment);
                break;
            case 2:
                transaction.hide(deviceListFragment);
                transaction.hide(messageListFragment);
                transaction.hide(userFragment);
                break;
            case 3:
                transaction.hide(deviceListFragment);
                transaction.hide(messageListFragment);
                transaction.hide(storeFragment);
                break;
        }
    }

    private void initFragment() {
        // Runs once from onCreate and uses a plain commit. All four tabs go into the same
        // container and stay attached, so switching only shows and hides them instead of
        // recreating them.
        transaction = getSupportFragmentManager().beginTransaction();
        // Tabs the system restored are dropped, so the four below are not added a second time.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content) {
                transaction.remove(fragment);
            }
        }
        // 生成相关对象
        deviceListFragment = new DeviceListFragment();
        messageListFragment = new MessageListFragment();
        userFragment = new UserFragment();
        storeFragment = new StoreFragment();
        // 将四个页面添加到事务中
        transaction.add(R.id.content, deviceListFragment);
        transaction.add(R.id.content, messageListFragment);
        transaction.add(R.id.content, userFragment);
        transaction.add(R.id.content, storeFragment);
        // The device tab is the first one shown. Its matching bar state is set after the commit is
        // queued.
        hideOtherFragment(0);
        transaction.show(deviceListFragment);
        transaction.commit();
        changeImageView(0);
    }

    /**
     * Looks up the bottom bar views and makes this activity the click listener for all four tab
     * layouts, which are dispatched in onClick.
     */
    private void initView() {
        // 初始化控件
        device_layout = (RelativeLayout) findViewById(R.id.device_layout);
        device_iv = (ImageView) findViewById(R.id.device_iv);
        device_tv = (TextView) findViewById(R.id.device_tv);
        device_layout.setOnClickListener(this);
        // 用户管理
        user_layout = (RelativeLayout) findViewById(R.id.user_layout);
        user_img = (ImageView) findViewById(R.id.profile_photo_iv);
        user_txt = (TextView) findViewById(R.id.user_txt);
        user_layout.setOnClickListener(this);
        // 消息
        message_layout = (RelativeLayout) findViewById(R.id.message_layout);
        message_img = (ImageView) findViewById(R.id.message_img);
        message_txt = (TextView) findViewById(R.id.message_txt);
        message_layout.setOnClickListener(this);
        // 商城
        store_layout = findViewById(R.id.store_layout);
        store_img = findViewById(R.id.store_img);
        store_txt = findViewById(R.id.store_txt);
        // The store label is only replaced on the Google Play flavour. Other builds keep the text
        // from the layout.
        if (BaseApplication.isGooglePlayVersion()) {
            store_txt.setText(getString(R.string.tabbar_store_tips));
        }
        store_layout.setOnClickListener(this);
    }

    /**
     * 切换
     *
     * @param number
     */
    private void showFragment(int number) {
        // Each switch begins a new transaction. commitAllowingStateLoss lets the switch go through
        // when it comes from an event or a permission result after the state has been saved.
        transaction = getSupportFragmentManager().beginTransaction();
        if (userFragment != null) {
            // The user fragment's initialized flag is cleared on every switch and set again only
            // when the user tab is chosen.
            userFragment.initialized = false;
        }
        switch (number) {
            case 0:
                hideOtherFragment(0);
                transaction.show(deviceListFragment);
                break;
            case 1:
                hideOtherFragment(1);
                transaction.show(messageListFragment);
                break;
            case 2:
                hideOtherFragment(2);
                transaction.show(storeFragment);
                // isHidden still gives the state from before this transaction, since show is only
                // queued. The store URL therefore reloads only when coming from another tab, not
                // when the visible store tab is tapped again.
                if (storeFragment.isHidden()) {
                    storeFragment.loadStoreUrl();
                }
                break;
            case 3:
                userFragment.initialized = true;
                hideOtherFragment(3);
                // The same before-commit check applies here. User data refreshes only when the
                // user tab was hidden, so tapping it again while it is shown does nothing.
                if (userFragment.isHidden()) {
                    userFragment.refreshData();
                    userFragment.onStart();
                }
                transaction.show(userFragment);
                break;
        }
        changeImageView(number);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds a confirm or cancel prompt with the given text. Confirm opens this app's system
     * settings page under request code 10, and both buttons dismiss the dialog.
     */
    private void startPermissionDialogForStock(String message) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setShowConfirm(true);
        dialogConfig.setShowCancel(true);
        dialogConfig.setShowTitle(true);
        dialogConfig.setCancelText(getString(R.string.cancel_btn));
        dialogConfig.setConfirmText(getString(R.string.goto_setting));
        dialogConfig.setConfirmTextColor(getResources().getColor(R.color.color_007aff));
        dialogConfig.setCancelTextColor(getResources().getColor(R.color.color_007aff));
        dialogConfig.setTitle(getString(R.string.alert_title));
        dialogConfig.setOnClickListener(view -> {
            if (view.getId() == R.id.cancel_text) {
                mBuilder.dismiss();
            } else if (view.getId() == R.id.confirm_text) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 10);
                mBuilder.dismiss();
            }
        });
        dialogConfig.setContent(message);
        showPromtDialog(this, dialogConfig);
    }

    /**
     * 登录失效，提示重新登录
     */
    public void ReLogin() {
        // Once the log-out mark is set, an invalid-token broadcast shows nothing. onCreate clears
        // the mark for each new signed-in session.
        boolean isLoginOut = PreferenceUtils.getInstance(this).getBoolean("user_login_out", false);
        if (!isLoginOut) {
            String warnningMessage = getResources().getString(R.string.warnning_member_sessionid_invalid);
            if (builder == null) {
                builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(warnningMessage);
                builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HmLog.e(TAG, "--------------ReLogin------------------");
                        Intent intent = new Intent();
                        // NEW_TASK together with CLEAR_TASK removes the current task, so the login
                        // screen becomes the only activity and back cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(CareMainActivity.this, LoginOrRegisterActivity.class);
                        startActivity(intent);
                    }
                });

                builder.create().show();
            }
        }
    }

    /**
     * 跳转到消息列表
     */
    public void jumpToMessage(String deviceID) {
        // The message tab is shown first so that the device filter and the count reset apply to a
        // visible fragment. A tab click passes an empty device id.
        showFragment(1);
        messageListFragment.showDeviceEvents(deviceID);
        messageListFragment.clearNewEventCount();
    }

    @Override
    public void onClick(View v) {
        // Each tab click switches fragments and then records an analytics event whose label names
        // that tab.
        switch (v.getId()) {
            case R.id.device_layout:
                showFragment(0);
                Analytics.onEvent(this, "摄像机");
                break;
            case R.id.message_layout:
                jumpToMessage("");
                Analytics.onEvent(this, "消息");
                break;
            case R.id.store_layout:
                showFragment(2);
                Analytics.onEvent(this, "商城");
                break;
            case R.id.user_layout:
                showFragment(3);
                Analytics.onEvent(this, "我");
                break;
            default:
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, because the
        // platform rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Screens without a notch use full-screen mode. Notched screens instead have the status
        // bar adapted by the helper.
        if (!ScreenUtils.hasNotch(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            StatusBarHelper.Companion.adaptStatusBar(this);
        }
        setContentView(R.layout.main_layout);

        AppInitializer.getInstance(this);
        // A new signed-in session: the log-out mark of an earlier session no longer holds, so an
        // invalid token brings up the re-login prompt again.
        PreferenceUtils.getInstance(this).putBoolean("user_login_out", false);
        filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("type_user_token_invalid");
        // High priority for this filter. The token-invalid action is handled by the same receiver
        // as connectivity changes.
        filter.setPriority(1000);
        // From Android 14 a context-registered receiver needs an exported flag, and here it is
        // also only registered once location permission is held. Otherwise request 1000 is issued,
        // and its result registers the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (PermissionUtils.hasPermissions(this, permission)) {
                this.registerReceiver(broadReceiver, filter, RECEIVER_NOT_EXPORTED);
            } else {
                PermissionUtils.requestPermissions(this,
                        permission, 1000);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
                    LocalBroadcastManager.getInstance(this).registerReceiver(broadReceiver, filter);
                } else {
                    this.registerReceiver(broadReceiver, filter);
                }
            } else {
                this.registerReceiver(broadReceiver, filter);
            }
        }

        AppInitHelper.getInstance(this).initialize();
        // Set before the views and fragments are created.
        CareViewerApplication.needChangeNetStatus = true;
        initView();
        initFragment();

        // The foreground service follows the same gate as the receiver. When permission is
        // missing, the single request 1000 issued above also starts the service once granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (PermissionUtils.hasPermissions(this, permission)) {
                Intent intent = new Intent(this, VerifyOrderTaskService.class);
                startForegroundService(intent);
            } else {
                // Started from the result of request 1000.
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(this, VerifyOrderTaskService.class);
                startForegroundService(intent);
            } else {
                startService(new Intent(this, VerifyOrderTaskService.class));
            }
        }

        StartupHelper.initialize();
        PushHandler.getInstance(this).selectPushPlatform(this);
        // Registers this activity for showStoreEvent. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        // When the SDK reports a non-empty ad URL, the flag is set and the ads load with that URL.
        HmSDK.getInstance().setAdvertisementCallback((adUrl, extra) -> {
            if (!TextUtils.isEmpty(adUrl)) {
                PreferenceUtils.getInstance(getApplicationContext()).putBoolean("advertisTest", true);
                AdConfigManager adConfigManager = AdConfigManager.Companion.getInstance(CareMainActivity.this);
                adConfigManager.loadAdvertisement(CareMainActivity.this, adUrl, getAdCode(), "YOUR_AD_APP_ID");
            }
        });

        // The empty-URL load runs only while the flag is false. After any callback with a URL,
        // later launches rely on the callback alone.
        if (!PreferenceUtils.getInstance(getApplicationContext()).getBoolean("advertisTest")) {
            AdConfigManager adConfigManager = AdConfigManager.Companion.getInstance(CareMainActivity.this);
            adConfigManager.loadAdvertisement(CareMainActivity.this, "", getAdCode(), "YOUR_AD_APP_ID");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed the same way it was added. On Android 14 and later it is absent
        // when permission was refused, hence the caught exception.
        EventBus.getDefault().unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(broadReceiver);
            } else {
                try {
                    unregisterReceiver(broadReceiver);
                } catch (IllegalArgumentException e) {
                    // 未获授权时接收器没有注册
                }
            }
        } else {
            unregisterReceiver(broadReceiver);
        }
    }

    /**
     * Connectivity changes post EventMessage type 1034 to subscribers, whatever the connected
     * state, and the printouts only log the state. The token-invalid action opens the
     * session-expired prompt.
     */
    private final BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                boolean isConnected = NetworkUtils.isConnected();
                System.out.println("网络状态：" + isConnected);
                System.out.println("wifi状态：" + NetworkUtils.isWifiConnected());
                if (isConnected) {
                    EventBus.getDefault().post(new EventMessage<>(1034));
                } else {
                    EventBus.getDefault().post(new EventMessage<>(1034));
                }
            } else {
                if (action.equals("type_user_token_invalid")) {
                    System.out.println("user_token：" + action);
                    ReLogin();
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and passed to startLauncher, so the default handling, which would
        // finish this activity, never runs for that key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startLauncher();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page timing that onResume opens under the same label.
        Analytics.onPageEnd("启动页");
        Analytics.onPause(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read. On Android 14 and later it completes the step
        // deferred in onCreate (1001 starts the service, 1000 registers the receiver and starts
        // the service). Below 14,
        // any grant of the first permission starts adding a device, whatever the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // An empty result array, such as one from an interrupted request, is ignored on every
            // version.
            if (grantResults.length <= 0) {
                return;
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (requestCode == 1001) {
                Intent intent = new Intent(this, VerifyOrderTaskService.class);
                startForegroundService(intent);
            } else if (requestCode == 1000) {
                // filter is set in onCreate before request 1000 is issued, so this guard only
                // matters if a result arrives without that setup.
                if (filter != null) {
                    this.registerReceiver(broadReceiver, filter, RECEIVER_NOT_EXPORTED);
                }
                startForegroundService(new Intent(this, VerifyOrderTaskService.class));
            }
        } else {
            if (grantResults.length <= 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                deviceListFragment.startAddDevice();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("启动页");
        Analytics.onResume(this);
        // The display name is saved again on every resume under "account", so a changed nickname
        // is picked up the next time this screen comes back.
        PreferenceUtils.getInstance(this).putString("account", getUserName());

        // The version check runs on every resume. A forced update therefore reappears whenever the
        // user comes back, for example from the store page.
        checkAppVersion();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 打开程序更新对话框
     *
     * @param version    最新版本
     * @param versionMsg 版本信息
     */
    public void openAppUpdateDialog(final String version, final String versionMsg, final boolean isCoerce) {
        // Shows the new version and summary. isCoerce removes the cancel button and makes
        // upgrading the only choice.
        final AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
        updateDialog.setTitle(getString(R.string.check_new_version_label));
        updateDialog.setMessage(version + "\n" + versionMsg);
        // Because the dialog is not cancelable, back presses and outside touches do not reach the
        // cancel listener that exits the app.
        updateDialog.setCancelable(false);
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                exitApp();
            }
        });
        if (!isCoerce) {
            updateDialog.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    updateDialog.create().dismiss();
                }
            });
        }
        updateDialog.setPositiveButton(R.string.upgrade_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateDialog.create().dismiss();
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        uri);
                startActivity(intent);

                // After the store page opens, the forced dialog is opened again, so returning
                // without upgrading still leaves the user blocked.
                if (isCoerce) {    //强制更新时重新弹出对话框
                    openAppUpdateDialog(version, versionMsg, true);
                }
            }
        });

        // Showing a dialog on a finishing activity fails on the platform, so the dialog is skipped
        // in that case.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }

    /**
     * Delivered on the main thread because it changes fragments. Type 1051 opens the store tab and
     * type 1058 reruns the update check. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showStoreEvent(EventMessage message) {
        if (message.getType() == 1051) {
            showFragment(2);
        } else if (message.getType() == 1058) {
            checkAppVersion();
        }
    }

    /**
     * Comma-separated list of ad placement codes passed to both ad loads in onCreate.
     */
    private String getAdCode() {
        return "Android_cn_launch_screen3,Android_cn_list_banner,Android_cn_Native1,Android_cn_List_Interstitial,Android_cn_Me,Android_cn_jili,Android_cn_Me_banner4";
    }
}

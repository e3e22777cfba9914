/*
 * Hosts the cloud-service purchase page in a WebView. onCreate hands the page address, the
 * main-thread handler and the WebView to the presenter, which reports progress, load failures and
 * payment results back as handler messages. The handler's what codes set three flags, loadFail,
 * finsh_flag and buySucess. The back key and the title-bar back button read those flags to choose
 * between stepping back inside the page and closing the screen. A successful purchase turns on GIF
 * push for the device's motion detector and offers the motion settings if detection is off; an
 * event of kind 1032 also closes the screen with RESULT_OK.
 */
package com.torrelia.care.viewer.cloud;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.PushType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.viewer.MotionAlarmSetting;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.net.URLEncoder;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
@EActivity
public class CloudBuyActivity extends BaseActivity {
    @Bean
    CloudBuyPresenter cloudBase;
    @ViewById(resName = "cloud_buy_webview")
    WebView cloud_buy_webview;
    @ViewById(resName = "webview_pb")
    ProgressBar webview_pb;
    @ViewById(resName = "load_fail_layout")
    LinearLayout load_fail_layout;
    /**
     * Set by message -1 or 2; while true, back closes the screen instead of moving through the
     * page history.
     */
    private boolean loadFail = false;
    private static final String Tag = "CloudBuyActivity";
    private String deviceId;
    /**
     * Set to false by a load failure and back to true by a retry. While false, reaching 100%
     * progress and message 10 leave the failure layout shown, and back does not use the WebView
     * history.
     */
    boolean finsh_flag = true;
    /**
     * Set by message 1; makes back close the screen with RESULT_OK.
     */
    private boolean buySucess = false;
    @ViewById(resName = "title_line")
    ImageView title_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before the content view is set, so it comes
        // before super.onCreate and setContentView.
        super.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        // A restored instance is closed rather than rebuilt, so the page and its purchase flags
        // only ever start fresh from the launching intent.
        if (savedInstanceState == null) {
            Analytics.onEvent(this, "Enter_Purchase_Page");
            setContentView(R.layout.cloud_buy_layout);
            customTitleBar(R.layout.custom_title_bar_main, R.string.purchase_cloud_service_page_title, R.string.back_nav_item, 0, 2);
            isShowNetWorkDialog = false;
            // deviceId is used for the cached config lookup, the pay info and the motion settings
            // intent.
            deviceId = getIntent().getStringExtra("deviceId");
            loadUrl();
        } else {
            finish();
        }
    }

    private void loadUrl() {
        // The stored account name is decoded before it is passed to the presenter as pay info.
        String usname = AccountCodec.decode(userInfo.getString("useraccount", ""));
        String isShowCloudCard = Analytics.getOnlineConfigParam(this, "isShowCloudCard");
        HmLog.i(TAG, "isShowCloudCard=====" + isShowCloudCard);
        DeviceInfo deviceInfo = DeviceConfigCache.getInstance()
                .getConfig(deviceId).getDeviceInfo();
        // deviceName stays empty when the cached config for deviceId has no DeviceInfo.
        String deviceName = "";
        if (deviceInfo != null) {
            deviceName = deviceInfo.getDeviceName();
        }
        try {
            URLEncoder.encode(deviceName, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page address carries only the language code; the user and the device reach the
        // presenter separately through setPayInfo.
        cloudBase.setCloudBase(this, handler, String.format("https://api.vendor.example/wap/cloud/?language=%1$s"
                , CommonUtils.getLanguageCode()
        ), 1000, cloud_buy_webview);
        cloudBase.setPayInfo(usname, deviceId);
        cloudBase.initWebView();
    }

    /**
     * Receives the presenter's status codes on the main thread: -1 load failure, 0 progress in
     * arg1, 1 payment success, 2 failure flag only, and 10 page ready. Codes 5, 7 and 8 are
     * accepted without action, and messages that arrive while the activity is finishing are
     * dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            if (msg.what == -1) {// 页面加载失败
                loadFail = true;
                finsh_flag = false;
                load_fail_layout.setVisibility(View.VISIBLE);
                Analytics.onEvent(CloudBuyActivity.this, "Purcahse_Page_LoadFail");
            } else if (msg.what == 0) {// 正在加载页面
                int progress = msg.arg1;
                webview_pb.setProgress(progress);
                // At 100 the bar hides. The failure layout is hidden only if no failure has been
                // seen since the last retry: after -1 followed by 0 with arg1=100, finsh_flag is
                // false and the retry view stays visible.
                if (progress >= 100) {
                    webview_pb.setVisibility(View.GONE);
                    if (finsh_flag) {
                        load_fail_layout.setVisibility(View.GONE);
                    }
                } else {
                    webview_pb.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 1) {// 支付成功
                buySucess = true;
                purchaseSuccess();
            } else if (msg.what == 2) {
                // Unlike -1, code 2 only makes back close the screen; finsh_flag and the failure
                // layout are left unchanged.
                loadFail = true;
            } else if (msg.what == 5) {
            } else if (msg.what == 7) {
            } else if (msg.what == 8) {
            } else if (msg.what == 10) {
                // The page-ready signal also shows the title divider, but only when no failure is
                // pending.
                if (finsh_flag) {
                    load_fail_layout.setVisibility(View.GONE);
                    title_line.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Tapping the failure layout retries. The flags are reset first so that the reload's progress
     * messages can hide the layout again, and then the language-specific address is loaded
     * directly in the WebView.
     */
    @Click
    void load_fail_layout() {
        finsh_flag = true;
        loadFail = false;
        webview_pb.setProgress(0);
        webview_pb.setVisibility(View.VISIBLE);
        cloud_buy_webview.loadUrl(String.format("https://api.vendor.example/wap/cloud/?language=%1$s",
                CommonUtils.getLanguageCode()));
    }

    @AfterViews
    void setViewProperty() {
        cloud_buy_webview.setHorizontalScrollBarEnabled(false);
        cloud_buy_webview.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                clickBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check lets a second call pass without using the released presenter.
        if (cloudBase != null) {
            cloudBase.destory();
            cloudBase = null;
        }
        super.onDestroy();
    }

    /**
     * Returns early when DeviceManager reports a default-role member for the device. Otherwise it
     * scans the cached detector list for the first motion entry, turns its GIF push on, and
     * prompts only when that detector is not switched on.
     */
    private void purchaseSuccess() {
        if (DeviceManager.getInstance().isDefaultRoleMember(deviceId)) {
            return;
        }
        List<DacInfo> dacInfoList = DeviceConfigCache.getInstance().getConfig(deviceId).getDacInfoList();
        if (dacInfoList != null && dacInfoList.size() > 0) {
            for (DacInfo dacInfo : dacInfoList) {
                if (dacInfo.getDacType() == DACDevice.MOTION.intValue()) {
                    HmLog.i(TAG, "buy success to openGifPush");
                    //需要默认打开.
                    HmSDK.getInstance().setDACPushConfig(deviceId, dacInfo.getDacType(), dacInfo.getDacId(),
                            DACSwitchStatus.OPEN.intValue(), PushType.PUSH_GIF.intValue());
                    if (dacInfo.getDacSetting().getOpenFlag() != DACSwitchStatus.OPEN.intValue()) {
                        openMotionDialog();
                    }
                    // Only the first motion detector in the list is configured.
                    break;
                }
            }
        }
    }

    /**
     * Cancel closes the dialog; OK also opens MotionAlarmSetting for the same device through its
     * "deviceId" extra.
     */
    private void openMotionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cloud_need_to_open_motion_title);
        builder.setMessage(R.string.cloud_need_to_open_motion_tips);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                Intent motionSetIntent = new Intent(CloudBuyActivity.this, MotionAlarmSetting.class);
                motionSetIntent.putExtra("deviceId", deviceId);
                startActivity(motionSetIntent);
            }
        });
        builder.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, because clickBack returns true on every path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return clickBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checked in this order: after a purchase or a load failure the screen closes, with RESULT_OK
     * only after a purchase. Otherwise back steps through the WebView history when there is any
     * and no failure is pending, and setPayFlag tells the presenter. With no history left, the
     * screen closes without a result.
     */
    private boolean clickBack() {
        if (buySucess || loadFail) {
            if (buySucess) {
                setResult(RESULT_OK);
            }
            finish();
        } else {
            if (cloud_buy_webview.canGoBack() && finsh_flag) {
                cloud_buy_webview.goBack();
                if (cloudBase != null)
                    cloudBase.setPayFlag();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry data are forwarded, with requestCode and resultCode passed
        // unchanged for order verification.
        if (data != null) {
            cloudBase.verifyGooglePayOrder(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("云服务");
        Analytics.onResume(this);
        cloudBase.showToast(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("云服务");
        Analytics.onPause(this);
    }

    /**
     * Event kind 1032 closes the screen with RESULT_OK, as a finished purchase does; other kinds
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyBackMain(GenericBox event) {
        switch (event.getKind()) {
            case 1032:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

}

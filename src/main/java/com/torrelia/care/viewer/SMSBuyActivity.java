/*
 * Shows the SMS service purchase page in a WebView, with CloudBuyPresenter driving the page load
 * and payment. onCreate builds the page URL from the current language code and hands the presenter
 * this activity, handler, the URL, 1001 and the WebView. It also passes the decoded account and
 * the sms_num extra, then lets the presenter set up the WebView. handler receives load progress as
 * what 0 and a completed purchase as what 1, and the purchase flag changes what back does. A
 * GenericBox of kind 1032 on EventBus also ends the screen with RESULT_OK.
 */
package com.torrelia.care.viewer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.viewer.cloud.CloudBuyPresenter;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@TypeMarker
@EActivity
public class SMSBuyActivity extends BaseActivity {
    @ViewById
    WebView buy_webView;
    @ViewById
    LinearLayout load_fail_layout;
    @ViewById
    ImageView title_line;
    @ViewById
    ProgressBar webview_pb;

    String account;
    @Bean
    CloudBuyPresenter cloudBase;

    private int smsNum;
    private boolean loadFail = false;
    private boolean buySucess = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // arg1 is a percentage. Below 100 the bar stays visible; at 100 or more it is
                // hidden, and the WebView and title divider are shown in place of the failure
                // layout.
                int progress = msg.arg1;
                webview_pb.setProgress(progress);
                loadFail = false;
                if (progress >= 100) {
                    webview_pb.setVisibility(View.GONE);
                    if (!loadFail) {
                        load_fail_layout.setVisibility(View.GONE);
                        buy_webView.setVisibility(View.VISIBLE);
                        title_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    webview_pb.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 1) {
                // Only records the purchase; the screen stays open until back is pressed.
                buySucess = true;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_limit_ad_buy);
        customTitleBar(R.layout.custom_title_bar_main, R.string.personal_sms_service_label, R.string.back_nav_item, 0, 2);
        // Defaults to 0 when the caller passed no count.
        smsNum = getIntent().getIntExtra("sms_num", 0);
        // The stored account is kept encoded in the preferences and decoded here before being
        // passed to the presenter.
        account = AccountCodec.decode(userInfo.getString("useraccount", ""));
        String url = String.format("https://api.service.example/wap/sms/?language=%1$s", CommonUtils.getLanguageCode());
        cloudBase.setCloudBase(this, handler, url, 1001, buy_webView);
        String cloudUrl = "";
        cloudBase.setPayInfo(account, cloudUrl);
        cloudBase.setMsgNum(smsNum);
        cloudBase.initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("短信报警");
        Analytics.onResume(this);
        cloudBase.showToast(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("短信报警");
        Analytics.onPause(this);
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
    public void onBackPressed() {
        clickBack();
    }

    /**
     * After a purchase, back always leaves with RESULT_OK. Otherwise back first walks through the
     * WebView's history, and finishes without setting a result only when no history is left.
     */
    private void clickBack() {
        HmLog.i(TAG, "SMSBuyActivity back -- " + buySucess + " --- " + loadFail);
        if (buySucess) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (buy_webView.canGoBack()) {
                buy_webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyBackMain(GenericBox event) {
        if (event.getKind() != 1032) {
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and nulled before super.onDestroy; the null check keeps a
        // repeated call from touching it again.
        if (cloudBase != null) {
            cloudBase.destory();
            cloudBase = null;
        }
        super.onDestroy();
    }
}

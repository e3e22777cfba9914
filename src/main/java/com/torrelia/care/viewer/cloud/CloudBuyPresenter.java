/*
 * Runs purchases of cloud service or SMS packages started from a web page shown in a WebView. The
 * page calls in through the CloudJsCallback methods, which save the JavaScript callback id and
 * pass the pay info to buyCloudServiceByMoney. requestNewOrder then creates a server suborder and
 * dispatches by platform string to Alipay, WeChat, Google Play or PayPal. Alipay, WeChat and
 * Google results go through verifyOrder, which reports the payment to the server and answers the
 * page through JavaCallJS; PayPal reports back through onNoticePaypalStatus, and cloud cards skip
 * the suborder entirely. setCloudBase must run first because it builds the dialog, the payment
 * helpers and the WeChat receiver that destory unregisters.
 */
package com.torrelia.care.viewer.cloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.modelBean.UserOrderBean;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.care.network.bean.PaidOrderResp;
import com.torrelia.care.network.bean.PayForCardReq;
import com.torrelia.care.network.bean.PayForCardResp;
import com.torrelia.care.network.bean.PayInfoBean;
import com.torrelia.care.network.bean.SuborderReqBean;
import com.torrelia.care.network.bean.SuborderRespBean;
import com.torrelia.care.network.bean.SuborderRespData;
import com.torrelia.care.pay.WeChatPayHelper;
import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.JsBridge.JSBridge;
import com.torrelia.care.viewer.JsBridge.JSBridgeWebChromeClient;
import com.torrelia.care.viewer.JsBridge.JavaCallJS;
import com.torrelia.care.viewer.JsBridge.bean.GooglePlayInfo;
import com.torrelia.care.viewer.JsBridge.callback.CloudJsCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cloud.payment.AlipayPayment;
import com.torrelia.care.viewer.cloud.payment.CloudOrderHandler;
import com.torrelia.care.viewer.cloud.payment.PayResult;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.framwork.utiles.NetworkUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Response;

/**
 * Description：(处理云服务购买的逻辑功能)
 */
@EBean
public class CloudBuyPresenter implements JSBridgeWebChromeClient.LoadingProgressCallback, CloudJsCallback {
    private final String TAG = CloudBuyPresenter.class.getSimpleName();
    /**
     * Payment helpers built in setCloudBase; cloudHandler also applies paid or settled orders to
     * local state.
     */
    private CloudOrderHandler cloudHandler;
    private WeChatPayHelper weixinPay;
    private AlipayPayment alipay;
    /**
     * Last successful suborder response; cleared before each new order request, and read by
     * WxPayReceiver for the nonce sent as the payed id.
     */
    SuborderRespData orderInfo;

    public static final int BUY_TYPE_CLOUD = 1000; //购买云服务
    public static final int BUY_TYPE_SMS = 1001; //购买短信
    /**
     * BUY_TYPE_SMS skips the device online check and finishes orders with onOrderSettled; any
     * other value needs an online device and uses onOrderPaid.
     */
    private int buyType;
    String buy_time_money;

    private String account;
    private String deviceId;
    /**
     * Value handed back to the page unchanged by onGetSMSNum.
     */
    private int msgNum;
    /**
     * Created lazily in loadingGooglePlayPrice; startGooglePay does nothing while it is null.
     */
    com.android.vending.billing.util.a billingHandler;
    Context context;
    private String webUrl;
    CareViewerApplication applocation;
    WebView cloud_webview;
    Handler viewHandler;
    ProgressDialog loadingDialog;
    ChargeManager chargeManager;
    /**
     * Order number of the latest suborder; Alipay and WeChat verification and the page callbacks
     * read it after the order request sets it.
     */
    String curOrderNo;
    /**
     * verifyOrder ignores a call whose order id equals this, so one order is reported once per
     * presenter even if its result arrives twice.
     */
    private String lastOrderNo;
    /**
     * True from startPayPal until the PayPal status arrives, setPayFlag runs or destory runs;
     * while set, new google and paypal purchases are refused.
     */
    private boolean payPalFlag = false;

    /**
     * JavaScript callback ids saved from the page's latest call of each kind and reused when the
     * matching result is sent back.
     */
    private String moneyPayFunId;
    private String cardPayFunId;
    private String webPayFunId;
    private String obtainPriceFunId;

    //obtain google play price
    List<GooglePlayInfo> googlePlayInfoList;
    /**
     * Set by getPriceTimeout; once true, late price answers on googlePayHandler are dropped so the
     * page is answered only once.
     */
    private boolean isTimeout;
    /**
     * Milliseconds the page waits for Google Play prices before it gets the unpriced list.
     */
    private final int GET_PRICE_TIMEOUT = 10000;

    /**
     * The context is cast to Activity here and in the dialog helpers, so it must be an Activity.
     */
    public void setCloudBase(Context context, Handler viewHandler, String webUrl,
                             int buyType, WebView cloud_webview) {
        this.context = context;
        this.viewHandler = viewHandler;
        this.webUrl = webUrl;
        this.buyType = buyType;
        this.cloud_webview = cloud_webview;
        alipay = new AlipayPayment((Activity) context, aliPayHandler);
        weixinPay = new WeChatPayHelper(context);
        cloudHandler = new CloudOrderHandler(context, viewHandler);

        // The dialog cannot be cancelled by the user, so it only closes through dialogDismiss or
        // showToast.
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.torrelia.care.viewer.wxpay");
        intentFilter.setPriority(1000);
        // Registered here and unregistered in destory, so every setCloudBase needs a matching
        // destory.
        context.registerReceiver(WxPayReceiver, intentFilter);

        applocation = (CareViewerApplication) context.getApplicationContext();
        chargeManager = ChargeManager.getInstance();
        HmLog.e("CloudBase", webUrl);
        HmLog.i(TAG, "webUrl is " + webUrl);
    }

    public void setPayInfo(String account, String deviceId) {
        this.account = account;
        this.deviceId = deviceId;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    /**
     * JavaScript is enabled so the page can reach this presenter through JSBridge; LOAD_NO_CACHE
     * makes each load fetch prices and order pages fresh.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings webSettings = cloud_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        JSBridgeWebChromeClient webChromeClient = new JSBridgeWebChromeClient(this);
        JSBridge.getInstance().registerCloudJsCallback(this);

        cloud_webview.setSaveEnabled(false);
        cloud_webview.setWebChromeClient(webChromeClient);
        cloud_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String new_url = url;
                // The two callback pages get the app version appended with "&", assuming they
                // already carry a query string; "a/wap/cloudservice/callback.html?id=7" becomes
                // "...?id=7&app_version=4.0.0".
                if (new_url.contains("wap/cloudservice/callback.html") || new_url.contains("wap/adfree/callback.html")) {
                    new_url += "&app_version=4.0.0";
                }
                // Every link loads in this same WebView; returning true keeps the system from
                // opening another app.
                view.loadUrl(new_url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dialogDismiss();
                // Message -1 tells the owning screen the page failed to load.
                viewHandler.sendEmptyMessage(-1);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Message 10 gives the screen the url of each finished page.
                viewHandler.sendMessage(viewHandler.obtainMessage(10, url));
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {
                // never load the page over an invalid certificate
                handler.cancel();
            }
        });
        cloud_webview.loadUrl(webUrl);
    }


    /**
     * Handles the messages of the Google Play flow: 1 carries a priced product list, 2 a
     * PaidOrderReq to verify, 3 and 4 hide or show the loading dialog, -1 means the price lookup
     * failed. This handler is given to the billing object in loadingGooglePlayPrice.
     */
    private Handler googlePayHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Any message here cancels the pending price timeout, not only price answers.
            googlePayHandler.removeCallbacks(getPriceTimeout);
            if (msg.what == 1) {
                // If the timeout already fired, the page already has the fallback list and this
                // late answer is dropped.
                if (!isTimeout) {
                    JavaCallJS.getInstacne().obtainGooglePlayPriceCallback(cloud_webview, (List<GooglePlayInfo>) msg.obj, obtainPriceFunId);

                }
            } else if (msg.what == 2) {

                PaidOrderReq req = (PaidOrderReq) msg.obj;
                // Google verification takes its order number and payed id from the message, not
                // from curOrderNo.
                verifyOrder(req.getOrderno(), req.getPayedid(), "google");
            } else if (msg.what == 3) {
                dialogDismiss();
            } else if (msg.what == 4) {
                showLoadingDialog();
            } else if (msg.what == -1) {
                if (isTimeout) {
                    return false;
                }
                // A failed lookup answers the page with the list as parsed from the page, without
                // prices, like the timeout does.
                JavaCallJS.getInstacne().obtainGooglePlayPriceCallback(cloud_webview, googlePlayInfoList, obtainPriceFunId);
            }
            return false;
        }
    });

    /**
     * Only message 2 is handled; its object is the raw Alipay result string, parsed by PayResult.
     */
    private Handler aliPayHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    String result = (String) msg.obj;
                    PayResult payResult = new PayResult();
                    payResult.parse(result);
                    HmLog.i(TAG, "cloud alipay result=" + payResult.toString());
                    // Status "9000" is the only one that leads to server verification, with
                    // curOrderNo and the parsed result as the payed id; any other status ends the
                    // flow with a failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        verifyOrder(curOrderNo, payResult.getResult(), "alipay");
                    } else {
                        dialogDismiss();
                        showOrderToast(false, getErrorMsg(payResult.getResultStatus()));
                    }
                }
                break;
            }
            return false;
        }
    });


    /**
     * Maps an Alipay status to a message string and logs analytics for rejected and cancelled
     * payments. An unknown status returns 0, which showOrderToast replaces with the generic order
     * failure text; "6001" logs Purchase_Error_Cancel and returns the user-cancelled string.
     */
    private int getErrorMsg(String resultStatus) {
        if (TextUtils.equals(resultStatus, "8000")) {
            return R.string.alipay_code_in_progress;
        } else if (TextUtils.equals(resultStatus, "4000")) {
            Analytics.onEvent(context, "Purchase_Error_Rejected");
            return R.string.alipay_code_fail;
        } else if (TextUtils.equals(resultStatus, "6001")) {
            Analytics.onEvent(context, "Purchase_Error_Cancel");
            return R.string.alipay_code_user_canceled;
        } else if (TextUtils.equals(resultStatus, "6002")) {
            return R.string.alipay_code_net_error;
        }
        return 0;
    }


    @Override
    public void onLoadingProgress(int newProgress) {
        // Message 0 carries the page load progress in arg1.
        viewHandler.sendMessage(viewHandler.obtainMessage(
                0, newProgress, 0));
    }

    /**
     * isWebPay is true only when called from onBuyCloudServiceWebscr. Pay info that does not parse
     * is dropped with no message to the user.
     */
    public void buyCloudServiceByMoney(String payInfo, boolean isWebPay) {
        HmLog.i(TAG, "cloud payinfo===" + payInfo);
        PayInfoBean mode = JsonSerializer.fromJson(payInfo, PayInfoBean.class);
        if (mode == null) {
            return;
        }

        // While a PayPal payment is open, google and paypal purchases get an info dialog instead
        // of a new order; alipay and weixin still go ahead.
        if (payPalFlag) {
            if (mode.getPlatform().equals("google") || mode.getPlatform().equals("paypal")) {
                openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
                return;
            }
        }

        requestNewOrder(mode, isWebPay);
    }

    @Background
    void requestNewOrder(final PayInfoBean mode, boolean isWebPay) {
        if (buyType != BUY_TYPE_SMS) {
            if (!checkDeviceState(deviceId)) {
                return;
            }
        }
        SuborderReqBean nodeData = cloudHandler.createSuborder(deviceId, mode.getPlatform(), mode.getPoid());
        // Web payment marks the suborder as MWEB and passes the page's show_url.
        if (isWebPay) {
            nodeData.setTrade_type("MWEB");
            nodeData.setShow_url(mode.getShow_url());
        }
        if (nodeData != null) {
            showLoadingDialog();
            // Cleared so a failed request cannot leave the previous order's data for
            // WxPayReceiver.
            orderInfo = null;

            RetrofitClient.getInstance().getApiService().suborder(nodeData).enqueue(new retrofit2.Callback<SuborderRespBean>() {
                @Override
                public void onResponse(retrofit2.Call<SuborderRespBean> call, retrofit2.Response<SuborderRespBean> response) {
                    if (response.isSuccessful()) {
                        SuborderRespBean respBean = response.body();
                        // Only code 1000 with data counts as a created order; curOrderNo is set
                        // before dispatch because every payment path reads it.
                        if (respBean != null && respBean.getCode() == 1000 && respBean.getData() != null) {
                            orderInfo = respBean.getData();
                            curOrderNo = orderInfo.getOrderno();
                            // Platform strings must match exactly; "alipay" pays with the
                            // server-signed package value, and "google" uses the product key from
                            // the page.
                            switch (mode.getPlatform()) {
                                case "alipay":
                                    startAliPay(orderInfo.getPackageValue());
                                    break;
                                case "weixin":
                                    startWeiXinPay(orderInfo);
                                    break;
                                case "google":
                                    startGooglePay(mode.getGoogle_key());
                                    break;
                                case "paypal":
                                    startPayPal(orderInfo);
                                    break;
                            }
                        } else {
                            createOrderFail();
                        }
                    } else {
                        createOrderFail();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<SuborderRespBean> call, Throwable t) {
                    createOrderFail();
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * showToast also dismisses the loading dialog, so this ends the order flow.
     */
    private void createOrderFail() {
        dialogDismiss();
        Analytics.onEvent(context, "Purchase_Error_Order_Failed");
        showToast(R.string.create_orderid_fail);
    }

    /**
     * Codes shorter than 18 characters after trimming are rejected without a request; a
     * 17-character code shows the invalid-card toast. The online check runs only after the user
     * confirms.
     */
    public void buyCloudServiceByCloudCard(final String cardCode) {
        if (cardCode.trim().length() < 18) {
            showToast(R.string.client_cloud_buy_card_invalid_tips);
        } else {
            HmLog.i(TAG, "requestCloudCard dilog");
            Builder builder = new Builder(context);
            builder.setTitle(R.string.client_cloud_buy_card_title);
            builder.setPositiveButton(R.string.ok_btn, new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (checkDeviceState(deviceId)) {
                        showLoadingDialog();
                        buyCloudServiceWithCard(cardCode, deviceId);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel_btn, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }

    }

    @Background
    protected void buyCloudServiceWithCard(String coupon, String deviceId) {
        PayForCardReq payForCardReq = new PayForCardReq(deviceId, HmSDK.getInstance().getUserToken());
        payForCardReq.setCoupon(coupon);
        payForCardReq.setLanguage(String.valueOf(CommonUtils.getLanguage()));
        payForCardReq.setApp_id("YOUR_APP_ID");
        payForCardReq.setCompany_id("YOUR_COMPANY_ID");

        RetrofitClient.getInstance().getApiService().payForCard(payForCardReq).enqueue(new retrofit2.Callback<PayForCardResp>() {
            @Override
            public void onResponse(retrofit2.Call<PayForCardResp> call, Response<PayForCardResp> response) {
                if (response.isSuccessful()) {
                    PayForCardResp respBean = response.body();
                    if (respBean != null && respBean.getCode() == 1000) {
                        cloudHandler.onOrderPaid(String.valueOf(deviceId));
                        showPayforCardResult(respBean.getCode());
                    } else {
                        showPayforCardResult(respBean != null ? respBean.getCode() : -1);
                    }
                } else {
                    showPayforCardResult(-1);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PayForCardResp> call, Throwable t) {
                showPayforCardResult(-1);
            }
        });
    }

    public void loadingGooglePlayPrice(String productInfo) {
        // Parses the page's product list, starts the price lookup on the billing object and
        // restarts the 10 second timeout. The billing object is created once and reused on later
        // calls.
        Type type = new TypeToken<ArrayList<GooglePlayInfo>>() {
        }.getType();
        googlePlayInfoList = JsonSerializer.fromJsonList(productInfo, type);
        HmLog.i(TAG, "google productInfo===" + productInfo);
        if (billingHandler == null)
            billingHandler = new com.android.vending.billing.util.a((Activity) context, googlePayHandler);
        billingHandler.initBilling(googlePlayInfoList);
        googlePayHandler.removeCallbacks(getPriceTimeout);
        googlePayHandler.postDelayed(getPriceTimeout, GET_PRICE_TIMEOUT);
        // Reset here so a timeout left from an earlier lookup does not suppress this lookup's
        // answer.
        isTimeout = false;
    }

    @UiThread
    void startGooglePay(String productId) {
        if (billingHandler != null) {
            HmLog.i(TAG, "google play curOrderNo=======" + curOrderNo);
            billingHandler.doGooglePay(productId, curOrderNo);

        }
    }

    public void startAliPay(String packageValue) {
        alipay.payWithOrderInfo(packageValue);
    }

    @UiThread
    void startWeiXinPay(SuborderRespData orderInfo) {
        if (!weixinPay.pay(orderInfo)) {
            showToast(R.string.wxclient_is_not_installed_tips);
        }
    }

    @UiThread
    void startPayPal(SuborderRespData orderInfo) {
        payPalFlag = true;
        openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
        dialogDismiss();
        HmLog.i(TAG, "paypal curOrderNo=======" + curOrderNo);
        JavaCallJS.getInstacne().payPalCallback(cloud_webview, webPayFunId,
                orderInfo);
    }

    /**
     * The page is told first and the flag cleared for any status. Only the exact string "success"
     * counts as paid; any other value reports a rejection and sends message 2 to the screen. A
     * null status throws inside the try and only dismisses the dialog.
     */
    void paidSucessForPaypal(String status) {
        HmLog.i(TAG, "paypal result===" + status);
        JavaCallJS.getInstacne().paypalCallback(cloud_webview, webPayFunId);
        payPalFlag = false;
        try {
            if (status.equals("success")) {
                if (buyType == BUY_TYPE_SMS) {
                    cloudHandler.onOrderSettled();
                } else {
                    cloudHandler.onOrderPaid(deviceId);
                }
                showOrderToast(true, 0);
            } else {
                dialogDismiss();
                Analytics.onEvent(context, "Purchase_Error_Rejected");
                showToast(R.string.alipay_code_fail);
                viewHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            dialogDismiss();
        }

    }

    @Background
    void verifyOrder(final String orderId, final String payedId, final String platform) {
        if (orderId.equals(lastOrderNo)) {
            return;
        }
        lastOrderNo = orderId;
        showLoadingDialog();
        UserOrderBean bean = new UserOrderBean(deviceId, buyType, orderId, payedId, platform);
        bean.save();
        PaidOrderReq req = new PaidOrderReq(orderId, payedId, platform);

        RetrofitClient.getInstance().getApiService().paidOrder(req).enqueue(new retrofit2.Callback<PaidOrderResp>() {
            @Override
            public void onResponse(retrofit2.Call<PaidOrderResp> call, Response<PaidOrderResp> response) {
                if (response.isSuccessful()) {
                    PaidOrderResp respBean = response.body();
                    if (respBean != null && respBean.getCode() == 1000) {
                        if (buyType == BUY_TYPE_SMS) {
                            cloudHandler.onOrderSettled();
                        } else {
                            cloudHandler.onOrderPaid(deviceId);
                        }
                        DataSupport.deleteAll(UserOrderBean.class, "orderno = ?", orderId);
                        showOrderToast(true, 0);
                    } else {
                        showOrderToast(false, 0);
                    }
                } else {
                    showOrderToast(false, 0);
                }


            }

            @Override
            public void onFailure(retrofit2.Call<PaidOrderResp> call, Throwable t) {
                showOrderToast(false, 0);
            }
        });
    }

    /**
     * Forwards the activity result to the billing object; billingHandler must exist, so prices
     * must have been requested first.
     */
    public void verifyGooglePayOrder(int requestCode, int resultCode, Intent data) {
        billingHandler.verifyGooglePay(requestCode, resultCode, data);
    }

    @UiThread
    void showLoadingDialog() {
        if (!((Activity) context).isFinishing()) {
            loadingDialog.show();
        }
    }

    @UiThread
    void dialogDismiss() {
        if (!((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the offline toast itself, so callers only need to stop on false.
     */
    boolean checkDeviceState(String devId) {
        if (!DeviceManager.getInstance().isDeviceOnline(devId)) {
            showToast(R.string.purchase_cloudservice_tips_when_offline);
            return false;
        } else {
            return true;
        }
    }

    @UiThread
    void showOrderToast(boolean isSuccess, int resId) {
        int stringRes = 0;
        if (isSuccess) {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("type", buy_time_money);
            paramsMap.put("pay_info", account + "+" + deviceId);
            paramsMap.put("success", isSuccess ? "true" : "false");
            Analytics.onEventWithParams(context, "Purchase_Successful", paramsMap);
            stringRes = R.string.order_paid_success;
            JavaCallJS.getInstacne().buyCloudServiceCallback(cloud_webview, curOrderNo,
                    moneyPayFunId);
            viewHandler.sendEmptyMessage(1);
        } else {
            Analytics.onEvent(context, "Purchase_Error_Order_Check_Failed");
            if (resId != 0) {
                stringRes = resId;
            } else {
                stringRes = R.string.order_paid_fail;
            }
        }
        showToast(stringRes);
        setPayFlag();
    }

    @UiThread
    void showPayforCardResult(int code) {
        setPayFlag();
        dialogDismiss();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("success", (code == 1000) ? "true" : "false");
        if (code == 1000) {
            Analytics.onEventWithParams(context, "CloudCardSuccessful", paramsMap);
            // The card path never sets curOrderNo, so this sends the last suborder's number, or
            // null if none was made.
            JavaCallJS.getInstacne().buyCloudServiceCallback(cloud_webview, curOrderNo,
                    cardPayFunId);
            viewHandler.sendEmptyMessage(1);

        } else {
            if (NetworkUtils2.getNetworkType(context) == 0) {
                showToast(R.string.warnning_no_internet_connection);
                return;
            }
            Analytics.onEventWithParams(context, "CloudCardError", paramsMap);
            if (code == 2103) {
                showToast(R.string.client_cloud_buy_card_invalid_tips);
                return;
            } else if (code == 2004) {
                showToast(R.string.client_cloud_buy_card_used_tips);
                return;
            } else if (code == 3001) {
                showToast(R.string.client_cloud_buy_card_expired_tips);
                return;
            }
            showToast("2131559410(code = " + code + ")");
        }

    }

    public void setPayFlag() {
        payPalFlag = false;
    }

    @UiThread
    public void showToast(int resId) {
        dialogDismiss();
        if (resId != 0) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    @UiThread
    public void showToast(String msg) {
        // An empty or null message only closes the loading dialog.
        dialogDismiss();
        if (CommonUtils.isNotEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plain alert with one OK button, used here for the PayPal-in-progress notice.
     */
    public void openDialogMessage(int titleRes, int msgRes) {
        final Builder dialogBuilder = new Builder(context);
        dialogBuilder.setTitle(titleRes);
        dialogBuilder.setMessage(msgRes);
        dialogBuilder.setPositiveButton(R.string.ok_btn, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogBuilder.create().dismiss();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Must run once per setCloudBase; unregistering a receiver that is no longer registered throws
     * IllegalArgumentException.
     */
    public void destory() {
        payPalFlag = false;
        context.unregisterReceiver(WxPayReceiver);
        if (null != billingHandler) {
            billingHandler.destroy();
            billingHandler = null;
        }
    }

    private BroadcastReceiver WxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CommonUtils.isNotEmpty(action)) {
                if (action.equals("com.torrelia.care.viewer.wxpay")) {
                    // A missing extra defaults to 1, so only an explicit 0 counts as paid; the
                    // order's nonce is sent as the payed id with curOrderNo.
                    int code = intent.getIntExtra("resultCode", 1);
                    HmLog.i(TAG, "weixin resultCode==" + code);
                    if (code == 0) {
                        verifyOrder(curOrderNo, orderInfo.getNoncestr(), "weixin");
                    } else {
                        dialogDismiss();
                        showOrderToast(false, 0);
                    }
                }
            }
        }
    };

    @Override
    public void onBuyCloudServiceByMoney(String funId, String payInfo) {
        // The callback id is saved before the purchase starts because showOrderToast answers the
        // page with it later.
        moneyPayFunId = funId;
        buyCloudServiceByMoney(payInfo, false);
    }

    @Override
    public void onBuyCloudServiceByCloudCard(String funId, String content) {
        // Content must be JSON with a "coupon" key; without it nothing happens, and bad JSON is
        // only logged.
        try {
            cardPayFunId = funId;
            JSONObject json = new JSONObject(content);
            if (json.has("coupon")) {
                String coupon = json.getString("coupon");
                buyCloudServiceByCloudCard(coupon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBuyCloudServiceWebscr(String funId, String payInfo) {
        // Web payment uses webPayFunId, which the PayPal handoff and status callbacks also reuse.
        webPayFunId = funId;
        buyCloudServiceByMoney(payInfo, true);
    }

    @Override
    public void onNoticePaypalStatus(String funId, String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.has("status")) {
                String status = json.getString("status");
                paidSucessForPaypal(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSMSNum(String funId) {
        JavaCallJS.getInstacne().GetMsgNumJsCallback(cloud_webview, msgNum, funId);
    }

    @Override
    public void onBuySMSServiceByMoney(String funId, String payInfo) {
        // Same path as cloud purchases; SMS versus cloud is decided by buyType, not by which
        // callback ran.
        moneyPayFunId = funId;
        buyCloudServiceByMoney(payInfo, false);
    }


    @Override
    public void onGetDeviceInfo(String funId, String content) {
        // Without a cached config the page gets an empty name, "android" as the OS type and an
        // empty version.
        DeviceConfig config = DeviceConfigCache.getInstance().getConfig(deviceId);
        if (config != null && config.getDeviceInfo() != null) {
            DeviceInfo info = config.getDeviceInfo();
            JavaCallJS.getInstacne().GetDeviceInfoCallback(cloud_webview, funId, deviceId, info.getDeviceName(), String.valueOf(info.getOsType()), info.getAppVersion());
        } else {
            JavaCallJS.getInstacne().GetDeviceInfoCallback(cloud_webview, funId, deviceId, "", "android", "");
        }
    }

    @Override
    public void onBuyBackMain(String funId) {
        // The page's request to leave is only passed on as an EventBus event; this class closes
        // nothing itself.
        EventBus.getDefault().post(new GenericBox(1032));
    }

    /**
     * Fires GET_PRICE_TIMEOUT after loadingGooglePlayPrice unless a googlePayHandler message
     * cancels it first, and sends the page the unpriced list.
     */
    Runnable getPriceTimeout = new Runnable() {
        @Override
        public void run() {
            isTimeout = true;
            JavaCallJS.getInstacne().obtainGooglePlayPriceCallback(cloud_webview, googlePlayInfoList, obtainPriceFunId);
        }
    };

    @Override
    public void onObtainAppStorePrice(String funId, String productIds) {
        // The id is saved before the lookup so whichever answer comes first, prices or timeout,
        // reaches the right page callback.
        obtainPriceFunId = funId;
        loadingGooglePlayPrice(productIds);
    }
}

/*
 * Drives in-app purchase of cloud and SMS services requested by a web page. JS calls arrive
 * through the CloudJsCallback overrides, which store the page's callback id and start a flow. A
 * money purchase first creates a server suborder, then hands its order number to Google Play
 * billing, Alipay, WeChat or PayPal. Each provider's result comes back through a Handler, a
 * broadcast or a JS call and ends in submitPaidOrder, handlePaypalResult or onPaymentFinished,
 * which sends code 1000 to the page on success. Cloud cards skip the suborder and are redeemed by
 * payForCard. init must run first.
 */
package com.torrelia.care.viewer.cloudpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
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
import com.torrelia.care.viewer.JsBridge.JavaCallJS;
import com.torrelia.care.viewer.JsBridge.bean.GooglePlayInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.callback.ViewCallback;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cloud.payment.AlipayPayment;
import com.torrelia.care.viewer.cloud.payment.CloudOrderHandler;
import com.torrelia.care.viewer.cloud.payment.PayResult;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.framwork.utiles.NetworkUtils2;
import com.torrelia.care.viewer.utils.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EBean
public class CloudPurchaseManager extends NoOpCloudJsCallback {
    /**
     * Milliseconds (10 s) to wait for the Google Play price query before priceTimeoutTask answers
     * the page itself.
     */
    private static final int GOOGLE_PAY_TIMEOUT_MS = 10000;

    private final String logTag = CloudPurchaseManager.class.getSimpleName();

    private Activity activity;
    private WebView webView;

    private String deviceUid;
    private String serviceUrlInfo;
    private int cloudType;

    private String payChannel;

    /**
     * Callback ids from JS calls, kept so a later asynchronous result reaches the right page
     * callback; a new request of the same kind overwrites its id, and moneyCallbackId is shared by
     * cloud and SMS purchases.
     */
    private String moneyCallbackId;
    private String cloudCardCallbackId;
    private String priceCallbackId;
    private String weixinCallbackId;
    private String alipayCallbackId;

    /**
     * Server suborder for the current money purchase; its order number, copied into
     * currentOrderNo, goes to each provider and later to submitPaidOrder, and WeChat success reads
     * its nonce string.
     */
    private SuborderRespData suborderData;
    private String currentOrderNo;
    /**
     * Order number last handed to submitPaidOrder, used to drop a repeated submission of the same
     * order.
     */
    private String lastPaidOrderNo;
    private String pendingPayInfo;

    private ViewCallback payView;
    /**
     * True while a PayPal payment is open in the page, which makes startPayment refuse new Google
     * or PayPal purchases; onPaymentFinished, onCardPayResult, handlePaypalResult and release
     * clear it.
     */
    private boolean payInProgress;

    /**
     * Set once the price timeout has answered the page, so a late billing result is not sent a
     * second time; initGoogleBilling resets it.
     */
    private boolean priceTimedOut;
    private boolean weixinRetryPending;
    private boolean alipayRetryPending;

    private int callbackId;

    private List<GooglePlayInfo> googlePlayInfoList;

    private WeChatPayHelper wxPayHelper;
    private com.android.vending.billing.util.a googleBillingHelper;
    private AlipayPayment alipayHelper;
    private CloudOrderHandler cloudCardHelper;
    private CareViewerApplication appContext;

    /**
     * Must run before any other call. It stores the host activity, the page's web view and the UI
     * callback, builds the WeChat, Alipay and cloud-card helpers, and registers this object with
     * the JSBridge singleton so page calls reach the overrides below.
     */
    public void init(Activity activity, WebView webView, ViewCallback payView, String payChannel, String serviceUrlInfo) {
        this.activity = activity;
        this.webView = webView;
        this.payView = payView;
        this.payChannel = payChannel;
        this.serviceUrlInfo = serviceUrlInfo;

        appContext = (CareViewerApplication) this.activity.getApplicationContext();

        wxPayHelper = new WeChatPayHelper(this.activity);
        alipayHelper = new AlipayPayment(this.activity, alipayHandler);
        cloudCardHelper = new CloudOrderHandler(activity, cloudCardHandler);

        JSBridge.getInstance().registerCloudJsCallback(this);
    }

    /**
     * Listens for the WeChat result broadcast; without it the result of startWeixinPay never
     * reaches wxPayHandler. Pair it with unregisterWxPayReceiver, since the receiver is registered
     * on the activity.
     */
    public void registerWxPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.torrelia.care.viewer.wxpay");
        filter.setPriority(1000);
        activity.registerReceiver(wxPayReceiver, filter);
    }

    public void unregisterWxPayReceiver() {
        activity.unregisterReceiver(wxPayReceiver);
    }


    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setPayInProgress(boolean processing){
        payInProgress = processing;
    }

    public void setCallbackId(int callbackId){
        this.callbackId = callbackId;
    }

    boolean blockIfOffline(String deviceId) {
        if (DeviceManager.getInstance().isDeviceOnline(deviceId)) {
            payView.ShowToast(R.string.purchase_cloudservice_tips_when_offline);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives messages from the Google billing helper: what 1 carries the priced product list, 2
     * a PaidOrderReq for a completed purchase, 3 and 4 hide and show the loading dialog, and -1 a
     * failed price query. The no-argument Handler constructor binds it to the looper of the thread
     * that builds this object.
     */
    private Handler googleBillingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message from the helper cancels the pending price timeout.
            googleBillingHandler.removeCallbacks(priceTimeoutTask);

            if (msg.what == 1) {//google play查询商品价格成功
                // If the timeout already answered the page, the late list is dropped so
                // priceCallbackId is not answered twice.
                if (!priceTimedOut) {
                    JavaCallJS.getInstacne().obtainGooglePlayPriceCallback(webView,
                            (List<GooglePlayInfo>) msg.obj, priceCallbackId);
                }
            } else if (msg.what == 2) {//google play支付成功
                PaidOrderReq req = (PaidOrderReq) msg.obj;
                // A Google purchase gets the same server confirmation as Alipay and WeChat, keyed
                // by the order number and the purchase id.
                submitPaidOrder(req.getOrderno(), req.getPayedid(), "google");
            } else if(msg.what == 3) {
                hideLoadingDialog();
            } else if(msg.what == 4) {
                showLoadingDialog();
            } else if (msg.what == -1) {//google play查询商品价格失败
                // On a failed query the page still gets an answer: the list parsed from its own
                // request, as in the timeout case.
                if (!priceTimedOut) {
                    JavaCallJS.getInstacne().obtainGooglePlayPriceCallback(
                            webView, googlePlayInfoList, priceCallbackId);
                }
            }
        }
    };

    /**
     * Entry point for money purchases. It parses the page JSON into PayInfoBean, then starts order
     * creation or, when a PayPal payment is still open and the new request uses Google or PayPal,
     * only shows the 'paying' dialog. payInProgress does not block Alipay or WeChat requests.
     */
    public void startPayment(String payInfoJson, boolean isH5) {
        HmLog.i(logTag, "cloud payinfo===" + payInfoJson);
        PayInfoBean payInfo = JsonSerializer.fromJson(payInfoJson, PayInfoBean.class);
        if (payInProgress && (payInfo.getPlatform().equals("google") ||
                payInfo.getPlatform().equals("paypal"))) {
            payView.openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
        } else {
            createOrderAndPay(payInfo, isH5);
        }
    }

    /**
     * Creates a server suborder, then starts the provider named by payInfo.getPlatform(). An H5
     * request marks the order trade type MWEB with the page's show URL. Only an HTTP success whose
     * body has code 1000 and non-null data starts a payment; every other response and any network
     * failure goes to showOrderFailed.
     */
    @Background
    void createOrderAndPay(final PayInfoBean payInfo, boolean isH5) {
        if (blockIfOffline(deviceUid) || cloudType == 1001) {
            SuborderReqBean requestBean = cloudCardHelper.createSuborder(deviceUid, payInfo.getPlatform(), payInfo.getPoid());
            if (isH5) {
                requestBean.setTrade_type("MWEB");
                requestBean.setShow_url(payInfo.getShow_url());
            }
            if (requestBean != null) {
                showLoadingDialog();
                // Cleared before the request so a failed order leaves no data from an earlier
                // order for the WeChat handler to reuse.
                suborderData = null;
                RetrofitClient.getInstance().getApiService().suborder(requestBean).enqueue(new Callback<SuborderRespBean>() {
                    @Override
                    public void onResponse(Call<SuborderRespBean> call, Response<SuborderRespBean> response) {
                        if (response.isSuccessful()) {
                            SuborderRespBean respBean = response.body();
                            if (respBean != null && respBean.getCode() == 1000 && respBean.getData() != null) {
                                suborderData = respBean.getData();
                                currentOrderNo = suborderData.getOrderno();
                                // Google and WeChat start on the UI thread, Alipay gets the
                                // suborder's package value, and PayPal continues in the page
                                // script. A platform string other than these four starts no
                                // payment.
                                switch (payInfo.getPlatform()) {
                                    case "google":
                                        startGooglePay(payInfo.getGoogle_key());
                                        break;
                                    case "alipay":
                                        payWithAlipay(suborderData.getPackageValue());
                                        break;
                                    case "weixin":
                                        startWeixinPay(suborderData);
                                        break;
                                    case "paypal":
                                        startPaypalPay(suborderData);
                                        break;
                                }
                                return;
                            }
                        }
                        showOrderFailed();
                    }

                    @Override
                    public void onFailure(Call<SuborderRespBean> call, Throwable tr) {
                        showOrderFailed();

                        tr.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Shared failure path for order creation: hides the loader, logs an analytics event and shows
     * the order-failed toast.
     */
    private void showOrderFailed() {
        hideLoadingDialog();
        Analytics.onEvent(activity, "Purchase_Error_Order_Failed");
        showToastRes(R.string.create_orderid_fail);
    }


    /**
     * Checks a cloud-card code and asks the user to confirm before redeeming it. A code shorter
     * than 18 characters after trimming is rejected at once; for example "ABC-123" (7 characters)
     * only shows the invalid-card toast. Cancel just closes the dialog.
     */
    public void promptCloudCard(final String cardCode) {
        if (cardCode.trim().length() < 18) {
            showToastRes(R.string.client_cloud_buy_card_invalid_tips);
        } else {
            HmLog.i(logTag, "requestCloudCard dilog");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.client_cloud_buy_card_title);
            builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // Redemption runs only when blockIfOffline returns true; the loader stays up
                    // until onCardPayResult hides it.
                    if (blockIfOffline(deviceUid)) {
                        showLoadingDialog();
                        payForCard(cardCode, deviceUid);
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                }
            });
            builder.show();
        }
    }

    /**
     * Redeems a cloud card using the user token from HmSDK and the app language. Success means an
     * HTTP success whose body has code 1000: the device's order is marked paid through
     * cloudCardHelper and 1000 is reported. Everything else, network failure included, reports -1
     * to onCardPayResult.
     */
    @Background
    protected void payForCard(String coupon, final String deviceUid) {
        PayForCardReq req = new PayForCardReq(deviceUid, HmSDK.getInstance().getUserToken());
        req.setCoupon(coupon);
        req.setLanguage(String.valueOf(CommonUtils.getLanguage()));
        req.setApp_id("YOUR_APP_ID");
        req.setCompany_id("YOUR_COMPANY_ID");
        RetrofitClient.getInstance().getApiService().payForCard(req).enqueue(new Callback<PayForCardResp>() {
            @Override
            public void onResponse(Call<PayForCardResp> call, Response<PayForCardResp> response) {
                if (response.isSuccessful()) {
                    PayForCardResp cardResp = response.body();
                    if (cardResp != null && cardResp.getCode() == 1000) {

                        cloudCardHelper.onOrderPaid(String.valueOf(deviceUid));
                        onCardPayResult(1000);

                        return;
                    }
                }
                onCardPayResult(-1);
            }

            @Override
            public void onFailure(Call<PayForCardResp> call, Throwable throwable) {
                onCardPayResult(-1);
            }
        });
    }

    /**
     * Answers the page's price request. It parses the product JSON into googlePlayInfoList,
     * creates the billing helper once and reuses it until release, asks it for prices, and arms
     * the 10 s timeout. The reply comes from a googleBillingHandler message or from
     * priceTimeoutTask, whichever comes first.
     */
    public void initGoogleBilling(String productInfoJson) {
        googlePlayInfoList = JsonSerializer.fromJsonList(productInfoJson,
                new TypeToken<ArrayList<GooglePlayInfo>>(){}.getType());
        HmLog.i(logTag, "google productInfo===" + productInfoJson);
        if (googleBillingHelper == null) {
            googleBillingHelper = new com.android.vending.billing.util.a(activity, googleBillingHandler);
        }
        googleBillingHelper.initBilling(googlePlayInfoList);

        // Removing first keeps only one timeout pending when the page asks again before the last
        // one fires; resetting the flag keeps the new query's result from being dropped.
        googleBillingHandler.removeCallbacks(priceTimeoutTask);
        googleBillingHandler.postDelayed(priceTimeoutTask, GOOGLE_PAY_TIMEOUT_MS);
        priceTimedOut = false;
    }

    //查询google商品超过设定时间，作为查询失败处理
    Runnable priceTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Marks the query as answered so googleBillingHandler drops any later result, then
            // replies with the list parsed from the request.
            priceTimedOut = true;
            JavaCallJS.getInstacne().obtainGooglePlayPriceCallback(
                    webView, googlePlayInfoList, priceCallbackId);
        }
    };

    /**
     * Starts the Google purchase for the product key, tagged with the current order number; it
     * does nothing unless initGoogleBilling has created the helper. Success comes back to
     * googleBillingHandler as message 2.
     */
    @UiThread
    void startGooglePay(String googleKey){
        if (googleBillingHelper != null) {
            HmLog.i(logTag, "google play curOrderId======="+currentOrderNo);
            googleBillingHelper.doGooglePay(googleKey, currentOrderNo);
        }
    }

    /**
     * alipayHandler, given to the helper in init, handles the result as message 2.
     */
    public void payWithAlipay(String packageValue) {
        alipayHelper.payWithOrderInfo(packageValue);
    }

    /**
     * Handles the Alipay result string. Status "9000" counts as paid and, unless a retry is
     * pending, is confirmed with the server through submitPaidOrder. Any other status ends the
     * payment as failed, with a message chosen by alipayCodeToStringRes.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                @SuppressWarnings("unchecked")
                String resultString = (String) msg.obj;
                // 支付宝返回此次支付结果及加签
                PayResult result = new PayResult();
                result.parse(resultString);
                HmLog.i(logTag, "cloud alipay result="+result.toString());
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    // With a retry pending, the page is told 1000 directly instead of the order
                    // being submitted again, and the flag is cleared.
                    if (alipayRetryPending) {
                        alipayRetryPending = false;
                        JavaCallJS.getInstacne().buyCloudRspJson(webView, 1000, alipayCallbackId);
                    } else {
                        submitPaidOrder(currentOrderNo, result.getResult(), "alipay");
                    }
                } else {
                    hideLoadingDialog();
                    onPaymentFinished(false, alipayCodeToStringRes(result.getResultStatus()));
                }
            }
        }
    };

    /**
     * Hands the suborder to the WeChat helper; when pay returns false the not-installed toast is
     * shown, which also hides the loader. The outcome arrives later as a broadcast, so
     * registerWxPayReceiver must be active.
     */
    @UiThread
    void startWeixinPay(SuborderRespData resp) {
        boolean result = wxPayHelper.pay(resp);
        if (!result) {
            showLoadingDialog();
            showToastRes(R.string.wxclient_is_not_installed_tips);
        }
    }

    /**
     * PayPal runs inside the page. This marks a payment as open, swaps the loader for the 'paying'
     * dialog, and calls the page's WapService.Paypalpay with the order number and language. The
     * page reports back through onNoticePaypalStatus.
     */
    @UiThread
    void startPaypalPay(SuborderRespData order) {
        setPayInProgress(true);
        hideLoadingDialog();
        payView.openDialogMessage(R.string.alert_title, R.string.cloud_paypal_paying);
        HmLog.i(logTag, "paypal curOrderId======="+currentOrderNo);
        webView.loadUrl("javascript:WapService.Paypalpay("+ currentOrderNo +",YOUR_APP_ID,"+CommonUtils.getLanguage()+",);");
    }

    /**
     * Finishes a PayPal payment from the page's status code. With 1000 the order is settled or
     * marked paid, depending on cloudType 1001, and success is reported. Any other code, or an
     * exception on the way, hides the loader and reloads the service info in the page via
     * service.urlinfo; only the non-exception path also shows a failure toast.
     */
    private void handlePaypalResult(int result) {
        HmLog.i(logTag, "paypal result==="+result);
        setPayInProgress(false);
        try {
            if (result == 1000) {
                if (cloudType == 1001) {
                    cloudCardHelper.onOrderSettled();
                } else {
                    cloudCardHelper.onOrderPaid(deviceUid);
                }
                onPaymentFinished(true, 0);
            } else {
                hideLoadingDialog();
                webView.loadUrl("javascript:service.urlinfo(\""+ serviceUrlInfo + "\");");
                Analytics.onEvent(activity, "Purchase_Error_Rejected");
                showToastRes(R.string.alipay_code_fail);
            }
        }catch (Exception e) {
            hideLoadingDialog();
            webView.loadUrl("javascript:service.urlinfo(\""+ serviceUrlInfo + "\");");
        }
    }

    /**
     * Reports a cloud-card redemption. 1000 answers the page through cloudCardCallbackId and marks
     * the purchase done in the view; any other code picks a toast by code. payForCard only passes
     * 1000 or -1, so -1 with a network reaches the generic text ending in (code = -1).
     */
    @UiThread
    void onCardPayResult(int result){
        setPayInProgress(false);
        hideLoadingDialog();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("success",result == 1000?"true":"false");
        if(result == 1000){
            Analytics.onEventWithParams(activity,"CloudCardSuccessful",hashMap);
            JavaCallJS.getInstacne().buyCloudRspJson(webView, 1000,
                    cloudCardCallbackId);
            payView.setBuySuccess();
        }else{
            // When the network type is 0, only the no-connection toast is shown and no error event
            // is logged.
            if (NetworkUtils2.getNetworkType((Context) activity) == 0) {
                showToastRes(R.string.warnning_no_internet_connection);
                return;
            }
            Analytics.onEventWithParams(activity, "CloudCardError", hashMap);
            if(result == 2103){
                showToastRes(R.string.client_cloud_buy_card_invalid_tips);
            }else if(result == 2004){
                showToastRes(R.string.client_cloud_buy_card_used_tips);
            }else if(result == 3001) {
                showToastRes(R.string.client_cloud_buy_card_expired_tips);
            }else {
                showToastText("2131559410(code = " + result + ")");
            }
        }
    }


    /**
     * Forwards the activity result to the billing helper; initGoogleBilling must have run first,
     * since the helper is created there and nulled by release.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        googleBillingHelper.verifyGooglePay(requestCode, resultCode, data);
    }


    /**
     * Passed to CloudOrderHandler in init; its handleMessage only defers to the base Handler, so
     * messages sent to it trigger no action here.
     */
    private Handler cloudCardHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Confirms a paid order with the server. A call with the same order id as the last one returns
     * at once, so a repeated provider callback is submitted only once. The order is first saved
     * locally and deleted only after the server answers code 1000; any other answer or a failure
     * keeps the saved row and reports failure.
     */
    @Background
    void submitPaidOrder(String orderId, String googleSignature, String platformName) {
        if (orderId.equals(lastPaidOrderNo)) {
            return;
        }

        // Recorded before the request is sent, so a repeat with this id is ignored whatever the
        // outcome.
        lastPaidOrderNo = orderId;
        showLoadingDialog();
        //save local for background check order
        UserOrderBean localPaidOrder = new UserOrderBean(deviceUid, cloudType,
                orderId, googleSignature, platformName);
        localPaidOrder.save();

        PaidOrderReq req = new PaidOrderReq(orderId, googleSignature, platformName);
        RetrofitClient.getInstance().getApiService().paidOrder(req).enqueue(new Callback<PaidOrderResp>() {
            @Override
            public void onResponse(Call<PaidOrderResp> call, Response<PaidOrderResp> response) {
                if (response.isSuccessful()) {
                    PaidOrderResp orderResp = response.body();
                    if (orderResp != null && orderResp.getCode() == 1000) {
                        // With cloudType 1001 the order is settled through cloudCardHelper; with
                        // any other type the device's order is marked paid.
                        if (cloudType == 1001) {
                            cloudCardHelper.onOrderSettled();
                        } else {
                            cloudCardHelper.onOrderPaid(deviceUid);
                        }
                        DataSupport.deleteAll(UserOrderBean.class, "orderno = ?",
                                orderId);
                        onPaymentFinished(true, 0);
                        return;
                    }
                }
                onPaymentFinished(false, 0);
            }

            @Override
            public void onFailure(Call<PaidOrderResp> call, Throwable throwable) {
                onPaymentFinished(false, 0);
            }
        });
    }

    /**
     * Maps an Alipay status to a message: "8000" in progress, "4000" failed, "6001" canceled by
     * the user, "6002" network error; 4000 and 6001 also log analytics events. Other codes return
     * 0, which onPaymentFinished replaces with order_paid_fail. For example, "6001" gives
     * alipay_code_user_canceled plus a Purchase_Error_Cancel event.
     */
    private int alipayCodeToStringRes(String code) {
        if (TextUtils.equals(code, "8000")) {
            return R.string.alipay_code_in_progress;
        } else if (TextUtils.equals(code, "4000")) {
            Analytics.onEvent(activity, "Purchase_Error_Rejected");
            return R.string.alipay_code_fail;
        } else if (TextUtils.equals(code, "6001")) {
            Analytics.onEvent(activity, "Purchase_Error_Cancel");
            return R.string.alipay_code_user_canceled;
        } else if (TextUtils.equals(code, "6002")) {
            return R.string.alipay_code_net_error;
        }

        return 0;
    }

    /**
     * Ends a money purchase. On success it ignores messageRes, logs the channel and device,
     * answers moneyCallbackId with 1000 and marks the purchase done. On failure it keeps the given
     * message, or falls back to order_paid_fail when that is 0. Either way the toast hides the
     * loader and the in-progress flag is cleared.
     */
    @UiThread
    void onPaymentFinished(boolean success, int messageRes) {
        if (success) {
            messageRes = R.string.order_paid_success;
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("pay_info",payChannel + "+" + deviceUid);
            hashMap.put("success","true");
            Analytics.onEventWithParams(activity,"Purchase_Successful",hashMap);
            JavaCallJS.getInstacne().buyCloudRspJson(webView, 1000,
                    moneyCallbackId);
            payView.setBuySuccess();
        } else{
            Analytics.onEvent(activity, "Purchase_Error_Order_Check_Failed");
            if (messageRes == 0) {
                messageRes = R.string.order_paid_fail;
            }
        }
        showToastRes(messageRes);
        setPayInProgress(false);
    }

    /**
     * Turns the WeChat result broadcast into a wxPayHandler message whose what is the resultCode
     * extra; the default of 1 is treated as failure.
     */
    private final BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.torrelia.care.viewer.wxpay")) {
                int resultCode = intent.getIntExtra("resultCode", 1);
                HmLog.i(logTag, "weixin resultCode==" + resultCode);
                wxPayHandler.sendEmptyMessage(resultCode);
                return;
            }
        }
    };

    /**
     * what 0 is a paid WeChat order: it is confirmed with the server using the suborder's nonce
     * string, or reported to the page directly when a retry is pending. Any other code hides the
     * loader and reports failure.
     */
    private Handler wxPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (weixinRetryPending) {
                    weixinRetryPending = false;
                    JavaCallJS.getInstacne().buyCloudRspJson(webView, 1000, weixinCallbackId);
                } else {
                    submitPaidOrder(currentOrderNo, suborderData.getNoncestr(), "weixin");
                }
            } else {
                hideLoadingDialog();
                onPaymentFinished(false, 0);
            }
        }
    };

    /**
     * Clears the in-progress flag and destroys the billing helper; nulling it makes the next
     * initGoogleBilling build a new one.
     */
    public void release() {
        setPayInProgress(false);

        if (googleBillingHelper != null) {
            googleBillingHelper.destroy();
            googleBillingHelper = null;
        }
    }

    @UiThread
    void showLoadingDialog() {
        payView.loadingDialogShow();
    }

    @UiThread
    void hideLoadingDialog() {
        payView.loadingDialogDismiss();
    }

    /**
     * Both toast helpers hide the loading dialog first, so a failure path that shows a toast needs
     * no separate hide call.
     */
    @UiThread
    void showToastRes(int messageRes) {
        hideLoadingDialog();
        payView.ShowToast(messageRes);
    }

    @UiThread
    void showToastText(String message) {
        hideLoadingDialog();
        payView.ShowToast(message);
    }

    /**
     * Cloud purchase from the page, placed as an H5 order (trade type MWEB); the result goes to
     * this callback id.
     */
    @Override
    public void onBuyCloudServiceByMoney(String callbackId, String json) {
        this.moneyCallbackId = callbackId;
        startPayment(json, true);
    }

    /**
     * Stores the id for onCardPayResult and prompts only when the JSON has a coupon; malformed
     * JSON is logged and ignored.
     */
    @Override
    public void onBuyCloudServiceByCloudCard(String callbackId, String json) {
        try {
            this.cloudCardCallbackId = callbackId;
            JSONObject obj = new JSONObject(json);
            if(obj.has("coupon")){
                promptCloudCard(obj.getString("coupon"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The price reply for this id comes from googleBillingHandler or from priceTimeoutTask.
     */
    @Override
    public void onObtainAppStorePrice(String callbackId, String json) {
        this.priceCallbackId = callbackId;
        initGoogleBilling(json);
    }

    @Override
    public void onNoticePaypalStatus(String callbackId, String json) {
        // Defaults to 1002, so a missing or unparsable status is treated as failure by
        // handlePaypalResult.
        int status = 1002;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("status")) {
                status = obj.getInt("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.handlePaypalResult(status);
    }

    /**
     * Replies using the int id set by setCallbackId, not an id from the page call.
     */
    @Override
    public void onGetSMSNum(String data) {
        JavaCallJS.getInstacne().GetMsgNumJsCallback(webView, callbackId, data);
    }

    /**
     * SMS purchase: same path as a cloud money purchase but not H5. It shares moneyCallbackId, so
     * the later request's id wins.
     */
    @Override
    public void onBuySMSServiceByMoney(String callbackId, String json) {
        this.moneyCallbackId = callbackId;
        startPayment(json, false);
    }
}

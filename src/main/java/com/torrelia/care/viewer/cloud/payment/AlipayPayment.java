/*
 * Builds a payment request string, signs it and hands it to the Alipay SDK's PayTask on a
 * background thread. pay2 joins quoted key="value" pairs from getOrderInfo, signs them with
 * RsaSigner using PRIVATE_KEY, URL-encodes the signature and appends it with the sign type.
 * payWithOrderInfo skips building and signing and passes a caller-supplied string straight
 * through. Both methods post PayTask's result string to the handler given at construction as a
 * Message with what = 2, so the caller reads the outcome in that handler rather than from a return
 * value.
 */
package com.torrelia.care.viewer.cloud.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayPayment {

    private static final String PARTNER_ID = "YOUR_PARTNER_ID";
    private static final String SELLER_ID = "xx@xxxx.xom";
    private static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

    /**
     * Result status codes kept as strings, the same type as PayResult's resultStatus.
     */
    public static final String RESULT_SUCCESS = "9000";
    public static final String RESULT_PROCESSING = "8000";
    public static final String RESULT_FAILED = "4000";
    public static final String RESULT_CANCELLED = "6001";
    public static final String RESULT_NETWORK_ERROR = "6002";
    private Activity activity;
    Handler handler;

    /**
     * The activity is passed to every PayTask, and the handler receives every payment result.
     */
    public AlipayPayment(Activity activity, android.os.Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     *
     * @param subject	您所出售商品的标题
     * @param body		对交易或商品的描述
     * @param order		订单号
     * @param price     商品金额
     */
    public void pay2(final String subject, String body, String order, double price,String notify_url) {
        String orderinfo = getOrderInfo(subject, body, order, price,notify_url);
        String singnedstr = getSignInfo(orderinfo);
        // Starts as the raw signature, so if the encoding exception is caught the signature is
        // appended unencoded.
        String sign_url = singnedstr;
        try {
            // A Base64 signature can contain '+', '/' and '=', which would clash with the '&' and
            // '=' separators of payInfo, so it is URL-encoded first.
            sign_url = URLEncoder.encode(singnedstr, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        // The result has the shape partner="..."&...&it_b_pay="30m"&sign="<encoded
        // signature>"&sign_type="RSA", with the signature computed over everything before &sign.
        final String payInfo = orderinfo + "&sign=\"" + sign_url + "\"&" + getSignType();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay does not return until the payment flow ends, so it runs on this new
                // thread instead of the caller's.
                PayTask pay = new PayTask(activity);
                String message = pay.pay(payInfo,true);
                Message msg = handler.obtainMessage();
                // Both pay methods use what = 2, so the handler cannot tell which one started the
                // payment.
                msg.what = 2;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     *
     * @param orderInfo	已签名的完整订单信息
     */
    public void payWithOrderInfo(String orderInfo) {
        // orderInfo must already carry its sign and sign_type fields, because nothing is added
        // here.
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask pay = new PayTask(activity);
                String message = pay.pay(payInfo,true);
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * supply the order info by the params.
     *
     */
    private String getOrderInfo(String subject, String body,
                                String orderno, double price,String notify_url) {


        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER_ID + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER_ID + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderno + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间：30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // total_fee comes from Java's double-to-string conversion, so a price of 0.01 gives "0.01"
        // and a price of 10 gives "10.0".
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    private String getSignType() {
        // "RSA" must agree with RsaSigner's SHA1WithRSA signing, or the signature will not verify
        // against this declared type.
        return "sign_type=\"RSA\"";
    }

    private String getSignInfo(String data) {
        // RsaSigner.sign returns null if the key cannot be decoded or signing throws.
        String sign =RsaSigner.sign(data,PRIVATE_KEY);
        return sign;
    }


}

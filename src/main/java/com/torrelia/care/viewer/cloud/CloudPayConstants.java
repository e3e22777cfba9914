/*
 * Shared codes for the cloud-service payment flow: payment kinds, provider names, result codes and
 * error codes, read by the payment classes in this package.
 */
package com.torrelia.care.viewer.cloud;

public interface CloudPayConstants {
    public final static int PAY_TYPE_CARD = 1;
    public final static int PAY_TYPE_VOUCHER = 3;
    public final static String PAYPAL_TYPE = "paypal";
    public final static String ALIPAY_TYPE = "alipay";
    public final static String GOOGLE_TYPE = "google";
    public final static String WEIXIN_TYPE = "weixin";

    public static final int RESULT_SUCCESS = 1000;
    public static final int RESULT_PENDING = 1001;
    public static final int RESULT_CANCELLED = 1004;
    /**
     * Holds the same value as RESULT_SUCCESS, so a switch over result codes cannot list both as
     * separate cases.
     */
    public static final int RESULT_ORDER_OK = 1000;
    public static final int RESULT_FAILED = -1;

    public static final int ERROR_NETWORK = 1031;
    public static final int ERROR_TIMEOUT = 1032;

    public final static String SERVICE_TOKEN = "YOUR_SERVICE_TOKEN";

    /**
     * Fields of an interface are implicitly public, static and final, so these codes without
     * modifiers are as visible as the ones above.
     */
    static final int ERROR_ORDER_CREATE = 99001;
    static final int ERROR_ORDER_VERIFY = 99002;
    static final int ERROR_CARD_PAY = 99003;
    static final int ERROR_PAYPAL = 99004;
    static final int ERROR_GOOGLE_PAY = 99005;
    static final int ERROR_WEIXIN_PAY = 99006;
}

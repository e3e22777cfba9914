package com.torrelia.care.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The order created by order/suborder: its number, and the fields a payment app is started with
 * (for WeChat the PayReq fields; for Alipay the order string in package).
 */
public class SuborderRespData {

    private String orderno;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The key is "package", a Java keyword, so the field has another name.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getOrderno() {
        return orderno;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}

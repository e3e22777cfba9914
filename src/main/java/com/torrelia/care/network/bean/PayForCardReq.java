package com.torrelia.care.network.bean;

/**
 * Field names are used as JSON keys for order/payforcard: the device to extend, the user's token
 * and the cloud card's code (coupon).
 */
public class PayForCardReq {

    private String did;
    private String token;
    private String coupon;
    private String language;
    private String app_id;
    private String company_id;

    public PayForCardReq(String did, String token) {
        this.did = did;
        this.token = token;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}

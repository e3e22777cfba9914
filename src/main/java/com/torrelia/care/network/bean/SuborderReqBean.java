/*
 * Request body for the order/suborder call, carrying the package id, device, app, company, token,
 * platform, coupon, language, display URL and trade type of a new order.
 */
package com.torrelia.care.network.bean;

public class SuborderReqBean {

    /**
     * These are the allowed trade_type values, matching the list in the field's comment.
     * setTrade_type does not check that its argument is one of them.
     */
    public static final String TRADE_TYPE_APP="APP";
    public static final String TRADE_TYPE_JSAPI="JSAPI";
    public static final String TRADE_TYPE_NATIVE="NATIVE";
    public static final String TRADE_TYPE_MWEB="MWEB";



    // APP、JSAPI、NATIVE、MWEB
    private String trade_type="APP";


    /**
     * poid is a primitive, so an unset package id is sent as 0 rather than left out. The String
     * fields, by contrast, are omitted while null.
     */
    private int poid;
    private String did;
    private String app_id;
    private String company_id;
    private String token;
    private String platform;
    private String coupon;
    private String language;
    private String show_url;

    public int getPoid() {
        return poid;
    }

    public void setPoid(int poid) {
        this.poid = poid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public String getTrade_type() {
        return trade_type;
    }

    /**
     * Overrides the APP default. Any string is accepted, and null drops the key from the body.
     */
    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}

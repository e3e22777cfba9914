/*
 * Describes one purchasable package as parsed from server JSON: its id, Google key, price text,
 * currency symbol, display URL, platform and accepted payment ways.
 */
package com.torrelia.care.network.bean;

public class PayInfoBean {

    /**
     * Field names with underscores match JSON keys as written, since the converter's Gson uses no
     * naming policy.
     */
    private int poid;
    private String google_key;
    private String price;
    private String currency_symbol;
    private String show_url;

    private String platform;

    public int getPoid() {
        return poid;
    }

    public void setPoid(int poid) {
        this.poid = poid;
    }

    public String getGoogle_key() {
        return google_key;
    }

    public void setGoogle_key(String google_key) {
        this.google_key = google_key;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    /**
     * The payment ways the package may be paid with, as codes in one string; "4" is Google Play.
     */
    private String pay;

    /**
     * pay has no setter, so it is filled only when Gson sets the field directly during parsing.
     */
    public String getPay() {
        return pay;
    }
}

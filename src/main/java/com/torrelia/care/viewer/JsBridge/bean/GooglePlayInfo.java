package com.torrelia.care.viewer.JsBridge.bean;

/**
 * A Google Play product the page sells (its product key) and its price, read from the page's JSON
 * and sent back to it with the same keys.
 */
public class GooglePlayInfo {

    private String google_key;
    private String price;
    private String currency_symbol;
}

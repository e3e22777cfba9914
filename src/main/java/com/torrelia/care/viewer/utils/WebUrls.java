/*
 * Holds web page URL templates, each taking one argument through String.format.
 */
package com.torrelia.care.viewer.utils;

public class WebUrls {
    /**
     * The %1$s slot takes the language code, e.g. format(linksUrl, "en") puts en after language=.
     */
    public static final String linksUrl = "http://api.camservice.example/temp/links?language=%1$s";
    public static final String storeUrl = "http://api.camservice.example/wap/store/?language=%1$s";
    public static final String customerUrl = "http://api.camservice.example/wap/customer/?language=%1$s";
    public static final String agreementUrl = "http://api.camservice.example/wap/agreement/?language=%1$s";
    public static final String cloudUrl = "http://api.camservice.example/wap/cloud/?language=%1$s";
    public static final String smsUrl = "http://api.camservice.example/wap/sms/?language=%1$s";
    public static final String emptyUrl1 = "";
    public static final String emptyUrl2 = "";
    public static final String emptyUrl3 = "";
}

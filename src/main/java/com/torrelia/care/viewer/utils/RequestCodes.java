/*
 * Holds fixed int constants whose names repeat their own values. Keeping every value distinct lets
 * a result handler tell which request returned.
 */
package com.torrelia.care.viewer.utils;

public class RequestCodes {
    public static final int requestCode1009 = 1009;
    public static final int requestCode1010 = 1010;
    public static final int requestCode1099 = 1099;

    /**
     * Each value here differs from all others; a new code should not reuse one, or a handler
     * switching on the code could not tell the two requests apart.
     */
    public static final int requestCode8003 = 8003;
    public static final int requestCode8005 = 8005;
    public static final int requestCode8006 = 8006;
    public static final int requestCode8007 = 8007;
    public static final int requestCode8008 = 8008;
    public static final int requestCode8009 = 8009;
    public static final int requestCode8010 = 8010;
    public static final int requestCode8011 = 8011;
    public static final int requestCode8012 = 8012;
    public static final int requestCode8013 = 8013;
    public static final int requestCode8014 = 8014;
    public static final int requestCode8015 = 8015;
    public static final int requestCode8016 = 8016;
    public static final int requestCode8017 = 8017;
    public static final int requestCode8018 = 8018;
    public static final int requestCode8019 = 8019;
    public static final int requestCode8020 = 8020;
    public static final int requestCode8021 = 8021;
    public static final int requestCode8022 = 8022;
    public static final int requestCode8023 = 8023;
}

package com.torrelia.care;

/**
 * The phone's system ROM, by which PushHandler picks the vendor push service.
 */
public class RomChecker {

    public enum Rom {
        /** Xiaomi */
        MIUI,
        /** Huawei, Honor */
        EMUI,
        /** OPPO, realme, OnePlus */
        ColorOS,
        /** vivo */
        FuntouchOS,
        /** any other: no vendor push service */
        Other
    }
}

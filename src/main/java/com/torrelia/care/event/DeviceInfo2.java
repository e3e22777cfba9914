/*
 * Carries one network answer on EventBus; the constructor sets every field once and no setter
 * follows, so subscribers read values exactly as posted.
 */
package com.torrelia.care.event;

import com.ixvevan.client.constant.HmError;

/**
 * EventBus event for a device network answer: connection type, SSID, signal strength, IP and MAC,
 * with the answer's error.
 */
public class DeviceInfo2 {
    private int connType;
    private String ssid;
    private int signalStrength;
    private String ip;
    private String mac;
    /**
     * Kept beside the values; nothing here checks it.
     */
    private HmError error;

    /**
     * Stores each argument as given, without null or range checks, so a null ssid, ip or mac
     * reaches subscribers unchanged.
     */
    public DeviceInfo2(int connType, String ssid, int signalStrength, String ip, String mac, HmError error) {
        this.connType = connType;
        this.ssid = ssid;
        this.signalStrength = signalStrength;
        this.ip = ip;
        this.mac = mac;
        this.error = error;
    }

    public int getConnType() {
        return connType;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public HmError getError() {
        return error;
    }
}

package com.ixvevan.client.bean;

/**
 * A microphone of a device. No field of it is read by the app.
 */
public class MicInfo {
}

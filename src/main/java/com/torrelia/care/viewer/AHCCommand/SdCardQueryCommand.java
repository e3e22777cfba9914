/*
 * Asks one camera for its SD card space and keeps the total from the answer whose request id
 * matches the one this command sent.
 */
package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.QueryCommandCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Reads a camera's SD card: HmSDK.getSdCardInf, answered through
 * QueryCommandCallback.onGetSDCardInfo. count is the card's total size; 0 means no card.
 */
public class SdCardQueryCommand extends AhcCommand implements QueryCommandCallback {

    /**
     * Public and written only by the matching answer; it stays 0 until then, the same value that
     * means no card.
     */
    public int count;

    private final String deviceId;
    private int requestId;

    public SdCardQueryCommand(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    protected void start() {
        // Registered before the request goes out, so an answer cannot arrive before the listener
        // is in place.
        sdk.addQueryCommandCallback(this);
        requestId = sdk.getSdCardInf(deviceId);
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeQueryCommandCallback(this);
    }

    @Override
    public void onGetTimeZone(int requestId, String time, int timeZone, int syncFlag, HmError error) {
    }

    @Override
    public void onGetSDCardInfo(int requestId, int totalSpace, int usedSpace, HmError error) {
        // Answers to other requests come through the same callback and are skipped by this id
        // check.
        if (requestId == this.requestId) {
            // usedSpace is dropped; only the total is kept.
            count = totalSpace;
            finish(error);
        }
    }

    @Override
    public void onGetNetworkInfo(int requestId, int type, String name, int power, String deviceId, String username,
                                 HmError error) {
    }
}

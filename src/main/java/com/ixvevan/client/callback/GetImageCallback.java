package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Picture of a live stream or of an SD-card event.
 */
public interface GetImageCallback {
    void onGetImage(int requestId, byte[] data, HmError error);
}

package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Picture or video URL of a cloud event.
 */
public interface GetCloudImageCallback {
    void onGetCloudImage(int requestId, String url, HmError error);
}

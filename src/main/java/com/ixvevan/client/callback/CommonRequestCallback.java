package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Result of an asynchronous user-module request, matched by its request id.
 */
public interface CommonRequestCallback {
    void onCommonRequestResult(int requestId, HmError error);
}

package com.torrelia.care.viewer.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Result of one request to the SDK or cloud: onComplete on success, onError with the SDK's error
 * otherwise.
 */
public interface RequestCallback {

    void onComplete();

    void onError(HmError error);
}

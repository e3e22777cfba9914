package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VODOption;

/**
 * State change of an open stream.
 */
public interface MediaStreamStateCallback {
    void onMediaStreamState(String deviceId, long streamId, VODOption option, HmError error);
}

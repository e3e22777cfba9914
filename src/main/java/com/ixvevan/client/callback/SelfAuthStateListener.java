package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.ServerStatus;

/**
 * State of the SDK's own sign-in to the cloud.
 */
public interface SelfAuthStateListener {
    void onSelfAuthStateChange(ServerStatus serverStatus, HmError error);
}

package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Number of alarm SMS left to the user.
 */
public interface GetSMSNumCallback {
    void onGetSmsNum(int requestId, int smsNum, HmError error);
}

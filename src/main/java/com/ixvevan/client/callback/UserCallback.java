package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * User id found for a mobile number.
 */
public interface UserCallback {
    void onGetUserIdByMobile(int requestId, String mobile, HmError error);
}

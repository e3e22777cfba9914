/*
 * Plain stand-in for Huawei HMS agent's GetTokenHandler, written for this build; it is not the
 * library.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {

    /** rtnCode 0: the token request is accepted. */
    void onResult(int rtnCode);
}

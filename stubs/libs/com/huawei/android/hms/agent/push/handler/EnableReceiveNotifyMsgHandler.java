/*
 * Plain stand-in for Huawei HMS agent's EnableReceiveNotifyMsgHandler, written for this build; it
 * is not the library.
 */
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNotifyMsgHandler {

    /** rstCode 0: done. */
    void onResult(int rstCode);
}

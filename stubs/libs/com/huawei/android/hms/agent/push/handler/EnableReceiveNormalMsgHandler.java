/*
 * Plain stand-in for Huawei HMS agent's EnableReceiveNormalMsgHandler, written for this build; it
 * is not the library.
 */
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNormalMsgHandler {

    /** rstCode 0: done. */
    void onResult(int rstCode);
}

/*
 * Plain stand-in for Huawei HMS agent's ConnectHandler, written for this build; it is not the
 * library.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

    /** rst 0: connected. */
    void onConnect(int rst);
}

/*
 * Plain stand-in for OPPO (heytap) push's ICallBackResultService (com.heytap.msp.push.callback),
 * written for this build; it is not the library. The answers to HeytapPushManager's requests.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    /** responseCode 0: registered, with the register id that is the app's push token. */
    void onRegister(int responseCode, String registerID);

    /** responseCode 0: unregistered. */
    void onUnRegister(int responseCode);
}

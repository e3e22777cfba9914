/*
 * Plain stand-in for Huawei's HMS agent (com.huawei.android.hms.agent.HMSAgent), written for this
 * build; it is not the library and reaches no HMS service.
 */
package com.huawei.android.hms.agent;

import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;

public final class HMSAgent {

    public static final class Push {

        /**
         * Switches receipt of pass-through messages; with no HMS service to tell, the switch is
         * answered done (0) at once.
         */
        public static void enableReceiveNormalMsg(boolean enable, EnableReceiveNormalMsgHandler handler) {
            handler.onResult(0);
        }

        /** Switches receipt of notification messages; answered done (0) at once, as above. */
        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler handler) {
            handler.onResult(0);
        }
    }
}

/*
 * Plain stand-in for Huawei's HMS agent (com.huawei.android.hms.agent.HMSAgent), written for this
 * build; it is not the library and reaches no HMS service.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Prepares the agent for the app; answers true, ready. */
    public static boolean init(Activity activity) {
        return true;
    }

    /** Connects to the HMS service; with none to reach, answered connected (0) at once. */
    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(0);
    }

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

        /**
         * Asks for the push token; the request is answered accepted (0) at once. HMS would hand
         * the token itself to an HMS push receiver of the app; with no service, none comes.
         */
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(0);
        }
    }
}

/*
 * Holds broadcast action strings as shared constants, so senders and receivers match on identical
 * values. One of them is the platform's connectivity-change action.
 */
package com.torrelia.care.viewer.utils;

public class BroadcastActions {
    public static final String ACTION_UPDATE_CID_LIST = "com.torrelia.care.viewer.update_cid_list_after_transfer";

    public static final String ACTION_UPDATE_PHONE_NUMBER = "com.torrelia.care.viewer.update_phone_number_success";

    public static final String ACTION_WXPAY = "com.torrelia.care.viewer.wxpay";
    
    public static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    public static final String ACTION_USER_TOKEN_INVALID = "type_user_token_invalid";

}

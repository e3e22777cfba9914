package com.torrelia.care.network.bean;

/**
 * Answer of a share link. code 1000 means the user now shares the group.
 */
public class ShareToGroupResp {

    private int code;

    public int getCode() {
        return code;
    }
}

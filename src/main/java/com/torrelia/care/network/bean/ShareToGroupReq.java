package com.torrelia.care.network.bean;

/**
 * Sent to a scanned share link: the id of the user who joins the shared group.
 */
public class ShareToGroupReq {

    private String uid;

    public ShareToGroupReq(String uid) {
        this.uid = uid;
    }
}

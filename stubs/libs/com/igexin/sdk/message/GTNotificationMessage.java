/*
 * Plain stand-in for Getui's GTNotificationMessage (com.igexin.sdk.message), written for this
 * build; it is not the library. A notification shown by the service.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Plain stand-in for vivo push's UPSNotificationMessage (com.vivo.push.model), written for this
 * build; it is not the library. A notification as the service hands it to the receiver; the skip
 * content is the app's own payload.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {

    private String title;
    private String content;
    private String skipContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title=" + title + ", content=" + content + ", skipContent="
                + skipContent + "}";
    }
}

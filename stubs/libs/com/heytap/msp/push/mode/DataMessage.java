/*
 * Plain stand-in for OPPO (heytap) push's DataMessage (com.heytap.msp.push.mode), written for this
 * build; it is not the library. A pass-through message as the service hands it to the app.
 */
package com.heytap.msp.push.mode;

public class DataMessage {

    private String title;
    private String content;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

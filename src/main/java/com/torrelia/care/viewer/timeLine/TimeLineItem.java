/*
 * Holds one timeline entry as a mutable URL, title and index, each with a plain getter and setter
 * and no validation; index starts at 0.
 */
package com.torrelia.care.viewer.timeLine;

public class TimeLineItem {

    private String url;
    private String title;
    //索引
    private int index;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

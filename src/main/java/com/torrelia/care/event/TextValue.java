package com.torrelia.care.event;

/**
 * EventBus event carrying one text, the id of a newly created group.
 */
public class TextValue {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

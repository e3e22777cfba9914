package com.torrelia.care.event;

/**
 * EventBus event for an add-device answer: the name is the device id, the count the HmError code.
 */
public class NameCount {
    private String name;
    private int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}

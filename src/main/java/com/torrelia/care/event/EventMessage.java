package com.torrelia.care.event;

/**
 * The app's general EventBus message: a type code (1005 logout, 1020 device renamed, 1029 device
 * list changed, ...) and optional data.
 */
public class EventMessage<T> {

    private final int type;

    private T data;

    public EventMessage(int type) {
        this.type = type;
    }

    public EventMessage(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}

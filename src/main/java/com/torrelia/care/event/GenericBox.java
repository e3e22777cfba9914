package com.torrelia.care.event;

/**
 * EventBus event identified by its kind code, carrying either a count (mostly an HmError code) or
 * a value.
 */
public class GenericBox<T> {
    private int kind;
    private int count;
    private T value;

    public GenericBox(int kind) {
        this.kind = kind;
    }

    public GenericBox(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public GenericBox(int kind, T value) {
        this.kind = kind;
        this.value = value;
    }

    public int getKind() {
        return kind;
    }

    public int getCount() {
        return count;
    }

    public T getValue() {
        return value;
    }
}

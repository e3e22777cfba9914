package com.torrelia.care.event;

/**
 * EventBus event identified by its kind code, carrying either a count (mostly an HmError code) or
 * a value. Its kinds are EventMessage's type codes, so a screen waiting for an EventMessage of
 * that type gets it too.
 */
public class GenericBox<T> extends EventMessage<T> {
    private int count;

    public GenericBox(int kind) {
        super(kind);
    }

    public GenericBox(int kind, int count) {
        super(kind);
        this.count = count;
    }

    public GenericBox(int kind, T value) {
        super(kind, value);
    }

    public int getKind() {
        return getType();
    }

    public int getCount() {
        return count;
    }

    public T getValue() {
        return getData();
    }
}

package com.torrelia.care.viewer.callback;

/**
 * Hands one result (or null where the caller allows it) back to whoever asked for it.
 */
public interface ResultCallback2<T> {

    void onResult(T result);
}

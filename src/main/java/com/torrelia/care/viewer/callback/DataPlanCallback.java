package com.torrelia.care.viewer.callback;

/**
 * Answer of a web request: onSuccess with the parsed body, onFailure when the request failed or
 * the body could not be read.
 */
public interface DataPlanCallback<T> {

    void onSuccess(T data);

    void onFailure();
}

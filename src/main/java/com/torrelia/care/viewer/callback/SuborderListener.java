package com.torrelia.care.viewer.callback;

/**
 * Answer of making a cloud-package order (suborder) on the web API: its data, or the API's code.
 */
public interface SuborderListener<T> {

    void onSuccess(T data);

    void onError(int errorCode);
}

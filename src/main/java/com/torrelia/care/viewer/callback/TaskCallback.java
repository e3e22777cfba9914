package com.torrelia.care.viewer.callback;

/**
 * Outcome of a background task: success or fail.
 */
public interface TaskCallback {

    void success();

    void fail();
}

package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.os.Handler;

import com.torrelia.care.viewer.callback.TaskCallback;

/**
 * Checks a name (nickname or camera name) and reports the outcome to its callback on the main
 * thread: success for a valid name, fail otherwise.
 */
public class NickNameTask {
    private final Handler handler;
    private final TaskCallback callback;

    public NickNameTask(Context context, TaskCallback callback) {
        this.handler = new Handler(context.getMainLooper());
        this.callback = callback;
    }

    void check(String name) {
        final boolean valid = CommonUtils.isValidName(name);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.success();
                } else {
                    callback.fail();
                }
            }
        });
    }
}

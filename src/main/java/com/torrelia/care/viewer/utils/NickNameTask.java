package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.os.Handler;

import com.torrelia.care.viewer.callback.TaskCallback;

/**
 * Hands a name (nickname or camera name) back to its callback on the main thread. The callers'
 * own checks (empty, invalid) decide on the name, so it refuses none itself.
 */
public class NickNameTask {
    private final Handler handler;
    private final TaskCallback callback;

    public NickNameTask(Context context, TaskCallback callback) {
        this.handler = new Handler(context.getMainLooper());
        this.callback = callback;
    }

    void check(String name) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }
}

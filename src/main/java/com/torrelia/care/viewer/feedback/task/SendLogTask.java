/*
 * A caller creates the task, sets the listener with start, then calls run to launch the log
 * collection command into a per-device folder. The latch opens on completion, error or cancel, so
 * await returns on whichever comes first. cancel also silences the listener.
 */
package com.torrelia.care.viewer.feedback.task;

import android.app.Application;

import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.AHCCommand.CollectLogCommand;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.care.viewer.feedback.SendLogListener;
import com.torrelia.framwork.tools.AppLaunchUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/**
 * Fetches one camera's log (logId is its device id) into Care/log/deviceLog/&lt;logId&gt; and
 * reports the outcome to the listener, unless cancelled first. Two tasks of the same logId are
 * equal.
 */
public class SendLogTask {
    private final Application application;
    private final String logId;
    /**
     * Set by start and read by run's callbacks, so start must come before run.
     */
    private SendLogListener listener;
    private volatile boolean cancelled;
    private final CountDownLatch done = new CountDownLatch(1);

    public SendLogTask(Application application, String logId) {
        this.application = application;
        this.logId = logId;
    }

    public void start(SendLogListener listener) {
        this.listener = listener;
    }

    public void run(final String logId) {
        File folder = new File(AppLaunchUtils.getAppDirPath(application, "Care") + "/log/deviceLog/" + logId);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        new CollectLogCommand(application, logId, folder.getAbsolutePath()).execute(new RequestCallback() {
            @Override
            public void onComplete() {
                // The latch opens before the listener runs, so a thread blocked in await may
                // resume while the listener is still being called.
                done.countDown();
                if (!cancelled) {
                    listener.onDownloadSuccess(logId);
                }
            }

            @Override
            public void onError(HmError error) {
                done.countDown();
                if (!cancelled) {
                    listener.onDownloadFailed(logId);
                }
            }
        });
    }

    public void cancel() {
        // Set before the latch opens, so a result that arrives later is dropped; counting down an
        // already open latch has no effect.
        cancelled = true;
        done.countDown();
    }

    /**
     * Blocks until the fetch has ended or the task is cancelled.
     */
    public void await() {
        try {
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; await then returns
            // early.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only logId is compared, so tasks for the same device are equal whatever their
        // application or listener, e.g. in a set.
        return o instanceof SendLogTask && logId.equals(((SendLogTask) o).logId);
    }

    @Override
    public int hashCode() {
        return logId.hashCode();
    }
}

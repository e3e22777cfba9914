package com.torrelia.framwork.AHCCommand;

import android.os.Handler;
import android.os.Looper;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.callback.RequestCallback;

/**
 * One request to the SDK. execute starts it; the answer is reported once, on the main thread,
 * through the RequestCallback: onComplete for HM_OK, else onError with the SDK's error. A request
 * whose answer does not come back within TIMEOUT_MS reports HM_ERR_TIME_OUT.
 *
 * <p>The SDK hands each answer to every registered listener while it walks its listener list, so a
 * command matches its own request id there and unregisters only after that walk, from finish.
 */
public abstract class AhcCommand {

    /** The longest the screens waited for a request of theirs (login, register). */
    private static final int TIMEOUT_MS = 45 * 1000;

    protected final HmSDK sdk = HmSDK.getInstance();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private RequestCallback callback;

    private boolean finished;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            finish(HmError.HM_ERR_TIME_OUT);
        }
    };

    /**
     * Starts the request. The callback may be null when the caller wants no answer.
     */
    public void execute(RequestCallback callback) {
        this.callback = callback;
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        start();
    }

    /**
     * Registers for the answer, issues the SDK call and keeps its request id; a synchronous call
     * calls finish with its result at once.
     */
    protected abstract void start();

    /**
     * Drops the SDK listeners registered in start. Runs once, on the main thread, when the command
     * ends.
     */
    protected void unregister() {
    }

    /**
     * A request id below zero means the SDK did not send the request: the command ends with that
     * error. Returns whether the request went out.
     */
    protected boolean sent(int requestId) {
        if (requestId < 0) {
            finish(HmError.valueOfInt(requestId));
            return false;
        }
        return true;
    }

    /**
     * Ends the command with the SDK's answer. Only the first call counts.
     */
    protected void finish(final HmError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                finished = true;
                handler.removeCallbacks(timeoutTask);
                unregister();
                if (callback == null) {
                    return;
                }
                if (error == HmError.HM_OK) {
                    callback.onComplete();
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}

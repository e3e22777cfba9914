package com.ixvevan.client.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue of tasks that must run on the GL thread. Any thread posts; the renderer runs the queue at
 * the start of each frame through dealMessage, in the order the tasks were posted.
 */
public class GLHandler360 {

    private final List<Runnable> tasks = new ArrayList<>();

    public void post(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /**
     * Runs every task queued so far on the calling (GL) thread. Tasks posted while these run wait
     * for the next call.
     */
    public void dealMessage() {
        List<Runnable> pending;
        synchronized (tasks) {
            if (tasks.isEmpty()) {
                return;
            }
            pending = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : pending) {
            task.run();
        }
    }
}

package com.torrelia.care.viewer.utils;

/**
 * Runs one NickNameTask on its own thread for the given name.
 */
public class NickNameThread extends Thread {
    private final NickNameTask task;
    private final String name;

    public NickNameThread(NickNameTask task, String name) {
        this.task = task;
        this.name = name;
    }

    @Override
    public void run() {
        task.check(name);
    }
}

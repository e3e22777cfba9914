package com.torrelia.care.viewer.utils;

/**
 * Drops a second tap that follows the first too quickly (within MIN_INTERVAL_MS), so one screen
 * is not opened twice.
 */
public class ClickGuard {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}

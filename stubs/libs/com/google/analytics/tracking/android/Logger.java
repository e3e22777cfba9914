/*
 * Plain stand-in for Google Analytics v3's Logger (com.google.analytics.tracking.android), written
 * for this build; it is not the library.
 */
package com.google.analytics.tracking.android;

public interface Logger {

    enum LogLevel {
        VERBOSE, INFO, WARNING, ERROR
    }

    void setLogLevel(LogLevel level);

    LogLevel getLogLevel();
}

/*
 * Logs uncaught exceptions. The constructor fixes a log file in the external storage root; each
 * non-null throwable is then printed to the console, written to that file and passed to the
 * default uncaught exception handler.
 */
package com.torrelia.care.viewer.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

/**
 * 崩溃异常处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Static, so each new instance resets the one shared path.
     */
    private static File crashLogFile;

    public CrashHandler() {
        super();
        crashLogFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "care_crash.log");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        // A null throwable returns at once, without logging or forwarding.
        if (throwable == null) {
            return;
        }

        throwable.printStackTrace();

        // 将异常堆栈写入崩溃日志文件
        PrintStream printStream = null;
        try {
            // Opening a PrintStream on a file truncates it, so the log keeps only the latest
            // crash.
            printStream = new PrintStream(crashLogFile, "utf-8");
            throwable.printStackTrace(printStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            // If opening failed, the stream is still null and there is nothing to close.
            if (printStream != null) {
                printStream.close();
            }
        }

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(thread, throwable);

    }


}

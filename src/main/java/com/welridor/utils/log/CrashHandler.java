/*
 * Becomes the process-wide handler for uncaught exceptions. init keeps whatever handler was set
 * before and replaces it. uncaughtException writes the stack trace at ERROR level, then passes the
 * same thread and exception on to that earlier handler.
 */
package com.welridor.utils.log;

import android.content.Context;

/**
 * Logs an uncaught exception through LogUtil, then hands it to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // Skipped on a second call, which would otherwise make this handler its own successor and
        // recurse forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.getInstance().info(LogLevel.ERROR, android.util.Log.getStackTraceString(ex));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}

package com.welridor.utils.log;

import android.content.Context;

/**
 * Where LogUtil writes its files and whether it writes them at all.
 */
public class LogConfig {
    private Context context;
    private LogSwitch logSwitch = LogSwitch.OPEN;
    private String logPath;

    public LogConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public LogConfig setLogSwitch(LogSwitch logSwitch) {
        this.logSwitch = logSwitch;
        return this;
    }

    public LogConfig setLogPath(String logPath) {
        this.logPath = logPath;
        return this;
    }

    /**
     * The configured folder, or the app's files folder under log/ when none was set.
     */
    public String getDefaultLogPath() {
        if (logPath == null || logPath.isEmpty()) {
            return context.getFilesDir() + "/log/";
        }
        return logPath.endsWith("/") ? logPath : logPath + "/";
    }

    /**
     * The folder for one level's files, with a trailing "/"; "" while the switch is closed.
     */
    public String getLogPath(LogLevel logLevel) {
        if (logSwitch == LogSwitch.CLOSE) {
            return "";
        }
        return getDefaultLogPath() + logLevel.name().toLowerCase() + "/";
    }
}

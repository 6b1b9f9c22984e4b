/*
 * Stand-in for the unserved marsdaemon library's DaemonApplication: an Application that asks its
 * subclass for the two-process keep-alive configuration and calls attachBaseContextByDaemon. The
 * native process watching of the real library is not rebuilt; the configuration is only kept.
 */
package com.marswin89.marsdaemon;

import android.app.Application;
import android.content.Context;

public abstract class DaemonApplication extends Application {
    private DaemonConfigurations configurations;

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        configurations = getDaemonConfigurations();
        attachBaseContextByDaemon(base);
    }

    public void attachBaseContextByDaemon(Context base) {
    }

    protected abstract DaemonConfigurations getDaemonConfigurations();
}

/*
 * Process-wide holder for one Android Context, so code that has none can fetch the last one set.
 * getAndroidContext returns null until setAndroidContext is called, and each call replaces the
 * stored value.
 */
package com.welridor.utils;

import android.content.Context;

/**
 * 保存当前的上下文,这样其他没有上下文的地方,得到该上下文
 */
public class GwContext {
    private static GwContext instance;

    private Context androidContext;

    public synchronized static GwContext getInstance() {
        if (instance == null) {
            instance = new GwContext();
        }
        return instance;
    }

    /**
     * @return 返回当前的上下文
     */
    public Context getAndroidContext() {
        return androidContext;
    }

    /**
     * 设置当前的上下文
     *
     * @param androidContext 当前的上下文
     * @return 当前实例
     */
    public GwContext setAndroidContext(Context androidContext) {
        this.androidContext = androidContext;
        // Returns this so that calls can be chained.
        return this;
    }
}

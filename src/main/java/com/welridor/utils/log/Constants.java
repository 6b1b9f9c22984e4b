package com.welridor.utils.log;

/**
 * 常量类
 */
public class Constants {
    /**
     * 日志标记
     */
    public static final String GSCAN_TAG = "gscan.TAG";

    /**
     * 启动服务action
     */
    public static final String NOTICE_SERVICE_ACTION = "com.welridor.gwscan.NOTICE_SERVICE";
}

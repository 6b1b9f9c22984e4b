/*
 * Log severities; LogUtil prints both ERROR and NETINFO as logcat errors.
 */
package com.welridor.utils.log;

/**
 * 日志等级的枚举
 */
public enum LogLevel {

    DEBUG,INFO,WARN,ERROR,NETINFO
}

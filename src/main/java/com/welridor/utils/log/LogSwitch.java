/*
 * On or off state of a log switch, with two values.
 */
package com.welridor.utils.log;

/**
 * 日志开关
 */
public enum LogSwitch {

    OPEN,CLOSE;
}

/*
 * Formats dates as strings using a caller-supplied SimpleDateFormat pattern. getNowDate formats
 * the current time in the default locale; long2String formats epoch milliseconds.
 */
package com.welridor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化工具类
 */

public class DateUtil {
    public static String getNowDate(String dateMode) {
        Date currentTime = new Date();//得到当前系统时间
        SimpleDateFormat formatter = new SimpleDateFormat(dateMode, Locale.getDefault()); //将日期时间格式化
        String dateString = formatter.format(currentTime); //将Date类型转换为String

        return dateString;
    }

    /**
     * 将长整型数字转换为日期格式的字符串
     *
     * @param time   毫秒时间
     * @param format 日期格式
     * @return 格式化后的字符串
     */
    public static String long2String(long time, String format) {

        // Example: time 0 with pattern yyyy-MM-dd gives 1970-01-01 in UTC, though other time zones
        // can shift the date. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(time);

        return sdf.format(date);
    }
}

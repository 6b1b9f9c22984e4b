package com.welridor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks batch codes that carry a date (captions 入库日期/到期日期): eight digits forming a real
 * calendar date, yyyyMMdd (e.g. 20261201).
 */
public class CheckDateUtil {

    public static boolean validate(String date) {
        if (date == null || !date.matches("\\d{8}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}

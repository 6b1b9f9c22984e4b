/*
 * Keeps one process-wide last-click time to flag clicks that come within a second of each other.
 */
package com.welridor.utils;

/**
 * 多次点击控制
 */

public class NoDoubleClickUtils {
    private static long lastClickTime;
    private static final int SPACE_TIME = 1000;

    /**
     * 初始化上次点击时间
     */
    public static void initLastClickTime() {
        // After a reset to 0, the next isDoubleClick call returns false.
        lastClickTime = 0;
    }

    /**
     * @return 判断是否多次点击
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        // Example: calls at 5000 and 5800 ms differ by 800, which is not over 1000, so the second
        // is a double click. Every call resets the reference time.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }
        lastClickTime = currentTime;
        return isClick2;
    }
}

/*
 * Turns off the over-scroll glow on a ListView, catching and printing any failure.
 */
package com.welridor.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.lang.reflect.Method;

/**
 * ListView滑动边缘效果设置
 */

public class ListViewUtil {
    @SuppressLint("NewApi")
    public static void setOverScrollMode(ListView listView) {
        try {
            // 滑动到底部时，禁止显示水晶效果
            if (DeviceUtils.getSdk() > 10) {
                listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                Method method = AbsListView.class
                        .getMethod("setOverScrollMode", int.class);
                method.invoke(listView, View.OVER_SCROLL_NEVER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Hides or shows the on-screen keyboard for a given view through the InputMethodManager system
 * service.
 */
package com.welridor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {

    @SuppressLint("NewApi")
    public static void hideSoftInputMode(Context context,View view) {
        // Hiding uses the view's window token, so the view must be attached to a window for the
        // request to take effect.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            /*隐藏软键盘*/
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @SuppressLint("NewApi")
    public static void showSoftInputMode(Context context,View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            /*弹出软键盘*/
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

}

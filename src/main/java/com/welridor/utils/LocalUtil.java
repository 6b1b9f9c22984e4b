package com.welridor.utils;

import android.content.Context;
import android.os.Vibrator;
import android.widget.EditText;

public class LocalUtil {
    /**
     * Keeps the soft keyboard from opening when the field gets focus: input comes from the scanner.
     */
    public static void disableShowSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}

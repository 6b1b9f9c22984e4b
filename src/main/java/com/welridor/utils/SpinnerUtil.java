package com.welridor.utils;

import android.widget.SpinnerAdapter;
import android.widget.Spinner;

public class SpinnerUtil {
    /**
     * Selects the first entry whose text equals the value. Does nothing while the spinner has no
     * adapter yet.
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).equals(value)) {
                spinner.setSelection(i, true);
                return;
            }
        }
    }
}

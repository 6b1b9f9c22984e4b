package com.welridor.utils;

import android.widget.SpinnerAdapter;
import android.widget.Spinner;

public class SpinnerUtil {
    /**
     * Selects the first entry whose text equals the value. Most callers select before they set the
     * adapter: then the selection is made once the caller's current step is done.
     */
    public static void setSpinnerItemSelectedByValue(final Spinner spinner, final String value) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null) {
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    if (spinner.getAdapter() != null) {
                        setSpinnerItemSelectedByValue(spinner, value);
                    }
                }
            });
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

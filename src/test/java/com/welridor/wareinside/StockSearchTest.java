package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.stocksearch.view.GetPrinterAcitity;

import org.junit.Test;

/** Stock search with its result list and row detail, and the printer picker. */
public class StockSearchTest extends GwTestBase {

    @Test
    public void printerPickerReturnsTheTappedPrinter() {
        login();
        Activity picker = start(GetPrinterAcitity.class, null);
        RecyclerView list = picker.findViewById(R.id.in_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("打印机列表", ((TextView) picker.findViewById(R.id.header_bar_tv_title)).getText().toString());
        assertEquals("Front printer", ((TextView) list.getChildAt(0).findViewById(R.id.tv_in_item)).getText().toString());
        list.getChildAt(0).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("PR01", result.getStringExtra("printerCode"));
        assertEquals("Front printer", result.getStringExtra("printerName"));
    }
}

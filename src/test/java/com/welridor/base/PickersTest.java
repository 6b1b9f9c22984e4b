/*
 * Starts the owner and warehouse pickers and the lines-entered screen directly with the intents
 * their callers would send, after login. The pick helper checks and taps a picker's first row and
 * returns the result intent, which each test reads by its extra keys. The lines-entered test first
 * seeds a bill with two lines into the server's store, so the screen has data to load.
 */
package com.welridor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import gwserver.Store;

/** The shared pickers and the lines-entered screen, started as their callers start them. */
public class PickersTest extends GwTestBase {

    /** Waits for the first row of the list, checks code and name, taps it; returns the result. */
    private Intent pick(Activity picker, String code, String name) {
        // Both pickers use the same list id and row views, so one helper serves them; the wait
        // covers rows that arrive after the screen starts.
        RecyclerView list = picker.findViewById(R.id.rw_get_owner);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(code, text(row, R.id.tv_owner_fact));
        assertEquals(name, text(row, R.id.tv_owner));
        // Tapping a row must finish the picker with RESULT_OK; the shadow then holds the result
        // intent a caller would receive.
        row.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void ownerPickerReturnsTheTappedOwner() {
        login();
        Intent result = pick(start(GetOwnerActivity.class, null), "OW01", "Owner One");
        assertEquals("Owner One", result.getStringExtra("owner"));
        // The owner code is returned under both ownerCoding and coltCode.
        assertEquals("OW01", result.getStringExtra("ownerCoding"));
        assertEquals("OW01", result.getStringExtra("coltCode"));
    }

    @Test
    public void warehousePickerReturnsTheTappedWarehouse() {
        login();
        Intent result = pick(start(GetStorageActivity.class, null), "WH01", "Main warehouse");
        assertEquals("Main warehouse", result.getStringExtra("storage"));
        assertEquals("WH01", result.getStringExtra("storageCoding"));
    }

    @Test
    public void linesEnteredScreenListsTheBillsLinesWithTheTotal() {
        login();
        // newBill gives the next number for the BKMA prefix; the screen is pointed at that bill
        // through the number, moid and codeStyle extras.
        Store.Bill bill = server.store.newBill("BKMA");
        bill.lines.add(line("SKU001", "2", "BOX0001"));
        bill.lines.add(line("SKU002", "3", "BOX0001"));
        Intent intent = new Intent().putExtra("number", bill.number).putExtra("moid", "UNPackBox").putExtra("codeStyle", "04");
        Activity info = start(OtheInInfoActivity.class, intent);
        TextView title = info.findViewById(R.id.header_bar_tv_title);
        RecyclerView list = info.findViewById(R.id.in_list);
        // The title counts pieces, not lines: quantities 2 and 3 give 已录入明细(5), lines entered with
        // 5 in all.
        waitFor(() -> list.getChildCount() == 2 && title.getText().toString().equals("已录入明细(5)"));
        View row = list.getChildAt(0);
        assertEquals("SKU001", text(row, R.id.info_no));
        assertEquals("2", text(row, R.id.info_count));
        assertEquals("04", text(row, R.id.info_type));
        assertEquals("BOX0001", text(row, R.id.task_fold));
        // The name comes from the SKU's product data; the line map holds no name.
        assertEquals("Blue pen", text(row, R.id.info_name));
    }

    /**
     * Builds a bill-line row with the store's field names; the box code goes into field, which the
     * screen shows as task_fold, and the code style is fixed at 04.
     */
    private static Map<String, String> line(String sku, String qty, String box) {
        Map<String, String> line = new LinkedHashMap<>();
        line.put("sku", sku);
        line.put("qty", qty);
        line.put("style", "04");
        line.put("field", box);
        return line;
    }
}

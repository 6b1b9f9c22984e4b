/*
 * Opens the entered-lines screen from each of four scanning screens, each time on a bill seeded
 * directly into the store with one line. It checks the module id passed to that screen and the row
 * and unit count it shows. Each table row pairs a detail screen with the bill number prefix the
 * store uses for it and the moid the lines screen must receive.
 */
package com.welridor.tranreturn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.buyreturn.view.BuyReturnDetailActivity;
import com.welridor.gscan.Return.salereturn.view.SaleReturnDetailActivity;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.tran.tranin.view.TranInDetailActivity;
import com.welridor.gscan.tran.tranout.view.TranOutBillDetailActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import gwserver.Store;

/** The lines entered so far, opened from each scanning screen's speed dial. */
public class LinesEnteredTest extends FlowTestBase {

    @Test
    public void eachScanningScreenOpensTheLinesOfItsBill() {
        login();
        // Each row holds the screen class, the bill prefix and the expected moid, which is
        // compared exactly, case included.
        Object[][] screens = {{TranInDetailActivity.class, "PAMA", "tranin"}, {TranOutBillDetailActivity.class, "PBMA", "tranout"},
                {BuyReturnDetailActivity.class, "PRMA", "purchasreturn"}, {SaleReturnDetailActivity.class, "RSMA", "SALERETURN"}};
        for (Object[] screen : screens) {
            // A new bill is made on each pass, so every screen sees only its own seeded line.
            Store.Bill bill = server.store.newBill((String) screen[1]);
            // One line of 3 units of SKU002; its qty is what the title later shows as the count of
            // 3.
            Map<String, String> line = new LinkedHashMap<>();
            line.put("sku", "SKU002");
            line.put("qty", "3");
            line.put("style", "04");
            line.put("location", "A-01-02");
            bill.lines.add(line);
            // The unchecked cast lets one loop start each screen class taken from the Object
            // table.
            @SuppressWarnings("unchecked")
            Activity detail = start((Class<Activity>) screen[0], new Intent().putExtra("number", bill.number));
            openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_info);
            OtheInInfoActivity info = next(detail, OtheInInfoActivity.class);
            assertEquals(screen[2], info.getIntent().getStringExtra("moid"));
            RecyclerView rows = waitForRows(info, R.id.in_list, 1);
            waitFor(() -> text(info, R.id.header_bar_tv_title).equals("已录入明细(3)"));
            assertEquals("SKU002", text(rows.getChildAt(0), R.id.info_no));
            assertEquals("3", text(rows.getChildAt(0), R.id.info_count));
            // The name is not in the line, which holds only sku, qty, style and location, so it
            // must come from the SKU's own record.
            assertEquals("Red pen", text(rows.getChildAt(0), R.id.info_name));
        }
    }
}

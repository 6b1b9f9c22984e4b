/*
 * Walks one tally put-away bill from the PDASHEFT list's speed dial through approval. The bill is
 * created from source A-01-01, the goods scan prompts that location, 20 is typed, and scanning
 * target B-02-01 adds the line. The info action's intent is captured to start the lines screen by
 * hand, and stock is checked after approval.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.gscan.wareinside.sheft.view.NewSheftBillActivity;
import com.welridor.gscan.wareinside.sheft.view.SheftActivity;
import com.welridor.gscan.wareinside.sheft.view.SheftBillDetailActivity;
import com.welridor.gscan.wareinside.sheft.view.SheftInfoActivity;

import org.junit.Test;

/** Tally put-away: a new bill from a source location, scanning to the prompted location, the lines
 * entered (SheftInfoActivity, which nothing opens, started with the extras of the info action), approval. */
public class SheftTest extends WareinsideTestBase {

    @Test
    public void tallyBillFromASourceLocationPutsGoodsAwayAndIsApproved() {
        InsideMenuActivity menu = menu();
        SheftActivity list = tile(menu, "PDASHEFT", SheftActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        NewSheftBillActivity form = waitNext(list, NewSheftBillActivity.class);
        ((EditText) form.findViewById(R.id.tv_sheft_new)).setText("A-01-01");
        tap(form, R.id.btn_sheft_new);
        SheftBillDetailActivity bill = waitNext(form, SheftBillDetailActivity.class);
        assertEquals("SLMA0001", text(bill, R.id.et_in_bill_num));
        pause(300);
        ((CheckBox) bill.findViewById(R.id.in_bill_number_lock)).setChecked(false);
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567890");
        assertEquals("A-01-01", text(bill, R.id.et_in_tips_bill));
        ((EditText) bill.findViewById(R.id.et_in_bill_sum)).setText("20");
        // The target-location scan sends the line with the typed quantity; a success toast
        // confirms it was added.
        scanAndWait(bill, R.id.et_in_bill_storage, "B-02-01");
        assertEquals("添加成功", latestToast());
        assertEquals("SLMA0001", rowText(tile(menu, "PDASHEFT", SheftActivity.class), R.id.in_list, 0, R.id.tv_in_item));
        openSpeedDialItem(bill, R.id.fab_speed_dial, R.id.action_info);
        // Robolectric records the activity a screen starts without running it, so the intent is
        // taken from the shadow.
        Intent info = shadowOf(bill).getNextStartedActivity();
        assertEquals("SHEFT", info.getStringExtra("moid"));
        SheftInfoActivity lines = start(SheftInfoActivity.class, info);
        // The title shows 20 once the entered lines have loaded; with a single line of 20, that is
        // also the line's quantity.
        waitFor(() -> text(lines, R.id.header_bar_tv_title).equals("已录入明细(20)"));
        assertEquals("SKU001", shownRowText(lines, R.id.in_list, 0, R.id.info_no));
        approve(bill);
        finished(bill);
        assertEquals("审核成功", latestToast());
        // Worked numbers: A-01-01 held 100 of SKU001 and gives 20, leaving 80; B-02-01 held none
        // and now holds 20.
        assertEquals("80", stock("A-01-01", "SKU001"));
        assertEquals("20", stock("B-02-01", "SKU001"));
    }
}

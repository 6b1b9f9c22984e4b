/*
 * Robolectric tests of cancel put-away from the in-warehouse menu's PDAcancelback tile. The first
 * test creates a bill from the list by scanning a location and then a source bill. It then adds
 * lines, reopens the bill from the list and approves it. The second test starts the new-cancel
 * form directly and creates a bill for the picked owner. Results are read from the screens and
 * from `server.store`.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.cancelorder.view.CancelDetailActivity;
import com.welridor.gscan.wareinside.cancelorder.view.CancelListActivity;
import com.welridor.gscan.wareinside.cancelorder.view.GetOwnerCancelActivity;
import com.welridor.gscan.wareinside.cancelorder.view.NewCancelActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;

import org.junit.Test;

/** Cancel put-away: the open bills, a new bill from a location and a source bill, scans, approval. */
public class CancelTest extends WareinsideTestBase {

    @Test
    public void cancelBillIsCreatedFromLocationAndSourceTakesScansAndIsApproved() {
        InsideMenuActivity menu = menu();
        CancelListActivity list = tile(menu, "PDAcancelback", CancelListActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        CancelDetailActivity bill = waitNext(list, CancelDetailActivity.class);
        // The location comes first, then the source bill; the bill number CBMA0001 is there once
        // both are scanned.
        scanAndWait(bill, R.id.et_cancel_storage, "A-01-01");
        scanAndWait(bill, R.id.et_cancel_bill, "PO0001");
        assertEquals("CBMA0001", text(bill, R.id.et_in_bill_num));
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567890");
        assertEquals("添加成功", latestToast());
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567891");
        // The second barcode has no stock at A-01-01, so no line is added for it; the bill keeps
        // one line.
        assertEquals("添加失败: 库存不足: A-01-01", latestInfoDialog());
        // Leaving the screen keeps the bill open, so it shows as row 0 of the list.
        back(bill);

        CancelListActivity again = tile(menu, "PDAcancelback", CancelListActivity.class);
        assertEquals("CBMA0001", rowText(again, R.id.in_list, 0, R.id.tv_in_item));
        tapRow(again.findViewById(R.id.in_list), 0);
        CancelDetailActivity open = waitNext(again, CancelDetailActivity.class);
        // Reopening the bill loads its stored location back into the location field.
        waitFor(() -> text(open, R.id.et_cancel_storage).equals("A-01-01"));
        approve(open);
        finished(open);
        assertEquals("审核成功", latestToast());
        assertEquals(1, server.store.bills("CBMA", false).get(0).lines.size());
        // The approved cancel takes one SKU001 unit from A-01-01, which leaves 99.
        assertEquals("99", stock("A-01-01", "SKU001"));
    }

    @Test
    public void newCancelScreenStartedByIntentCreatesTheBillForThePickedOwner() {
        tile(menu(), "PDAcancelback", CancelListActivity.class);
        // The form is started by intent here, not through the list's speed dial.
        NewCancelActivity form = start(NewCancelActivity.class, null);
        pickFromField(form, R.id.other_new_get_owner, GetOwnerCancelActivity.class, R.id.rw_get_owner, 0);
        assertEquals("Owner One", text(form, R.id.other_new_get_owner));
        scan(form.findViewById(R.id.et_cancel_storage), "A-01-02");
        scan(form.findViewById(R.id.et_cancel_bill), "PO0001");
        tap(form, R.id.btn_cancel_new);
        CancelDetailActivity bill = waitNext(form, CancelDetailActivity.class);
        // Creating the bill closes the form and opens the detail screen for it.
        finished(form);
        assertEquals("CBMA0001", text(bill, R.id.et_in_bill_num));
        waitFor(() -> text(bill, R.id.et_cancel_storage).equals("A-01-02"));
    }
}

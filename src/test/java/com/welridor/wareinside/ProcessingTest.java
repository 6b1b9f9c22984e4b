/*
 * Drives the in-processing screens end to end. form() opens the new-bill form through the
 * PDAInnerprocessing tile and the list's speed dial, and create() fills the raw and finished
 * locations, submits, and waits for the detail screen before it finishes the form. The first test
 * picks a plan and then drops it, checking that the owner field empties and can be picked again.
 * It then adds a raw line and a batched finished line and checks both locations' stock after
 * approval. The second test checks that a plan fixes the owner and is stored as the bill's source
 * number.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.wareinside.inprocessing.view.GetInProcessingSourceActivity;
import com.welridor.gscan.wareinside.inprocessing.view.InProcessingDetailActivity;
import com.welridor.gscan.wareinside.inprocessing.view.InProcessingListActivity;
import com.welridor.gscan.wareinside.inprocessing.view.NewInProcessingAcitivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;

import org.junit.Test;

/** In-processing: a new bill with or without a plan, raw and finished goods, approval. */
public class ProcessingTest extends WareinsideTestBase {

    private NewInProcessingAcitivity form(InsideMenuActivity menu) {
        InProcessingListActivity list = tile(menu, "PDAInnerprocessing", InProcessingListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        return waitNext(list, NewInProcessingAcitivity.class);
    }

    private InProcessingDetailActivity create(NewInProcessingAcitivity form, String location, String finishedLocation) {
        ((EditText) form.findViewById(R.id.et_stockopt_storage)).setText(location);
        ((EditText) form.findViewById(R.id.et_cp_stockopt_storage)).setText(finishedLocation);
        tap(form, R.id.other_new_btn);
        InProcessingDetailActivity bill = waitNext(form, InProcessingDetailActivity.class);
        // The form is finished and destroyed only after the detail screen is open, so its models
        // stop listening before the bill is driven.
        finished(form);
        return bill;
    }

    @Test
    public void billWithoutPlanTakesRawGoodsAndGivesFinishedGoods() {
        InsideMenuActivity menu = menu();
        NewInProcessingAcitivity form = form(menu);
        // a plan picked, then left again: its owner goes with it and the owner can be picked
        ((Spinner) form.findViewById(R.id.other_sp_in_bill_code_style)).setSelection(1);
        // The pause lets the spinner's new selection take effect before the source field is
        // tapped; selection 1 lets a plan be picked, and 0 drops it again.
        pause(100);
        pickFromField(form, R.id.tv_other_soure, GetInProcessingSourceActivity.class, R.id.rw_get_source, 0);
        ((Spinner) form.findViewById(R.id.other_sp_in_bill_code_style)).setSelection(0);
        pause(100);
        // Leaving the plan must also empty the owner the plan filled in; otherwise the owner
        // picker below could not be checked from a blank field.
        assertEquals("", text(form, R.id.new_get_owner));
        pickFromField(form, R.id.new_get_owner, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        InProcessingDetailActivity bill = create(form, "A-01-01", "B-02-01");
        // The first bill of the run is numbered ICMA0001, and the list check further down looks
        // for the same number.
        assertEquals("ICMA0001", text(bill, R.id.et_in_bill_num));
        // The prompt field shows the raw location once the detail screen has loaded the bill's
        // head.
        waitFor(() -> text(bill, R.id.et_in_tips_bill).equals("A-01-01"));
        ((CheckBox) bill.findViewById(R.id.move_number_lock)).setChecked(false);
        // raw goods are sent without a batch: they come from the batch held at the location
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567890");
        scanAndWait(bill, R.id.et_move_sum, "5");
        assertEquals("添加成功", latestToast());
        ((CheckBox) bill.findViewById(R.id.finished_product)).setChecked(true);
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567890");
        // Finished goods, unlike the raw line above, show the batch row, so the batch is scanned
        // before the quantity.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.ll_in_bill_batch).getVisibility());
        scanAndWait(bill, R.id.other_iv_batch, "B20270101");
        scanAndWait(bill, R.id.et_move_sum, "2");
        assertEquals("ICMA0001", rowText(tile(menu, "PDAInnerprocessing", InProcessingListActivity.class), R.id.in_list, 0, R.id.tv_in_item));
        approve(bill);
        finished(bill);
        assertEquals("审核成功", latestToast());
        // Worked numbers: A-01-01 starts with 100 of SKU001 and gives 5 raw, leaving 95; B-02-01
        // starts with none and receives the 2 finished.
        assertEquals("95", stock("A-01-01", "SKU001"));
        assertEquals("2", stock("B-02-01", "SKU001"));
    }

    @Test
    public void billFromAPlanTakesThePlansOwner() {
        NewInProcessingAcitivity form = form(menu());
        ((Spinner) form.findViewById(R.id.other_sp_in_bill_code_style)).setSelection(1);
        pause(100);
        pickFromField(form, R.id.tv_other_soure, GetInProcessingSourceActivity.class, R.id.rw_get_source, 0);
        assertEquals("PO0001", text(form, R.id.tv_other_soure));
        assertEquals("Owner One", text(form, R.id.new_get_owner));
        // A plan's owner is locked: the owner field is disabled, so it cannot be picked by hand.
        assertFalse(form.findViewById(R.id.new_get_owner).isEnabled());
        // With a plan, an empty finished location still creates the bill.
        InProcessingDetailActivity bill = create(form, "A-01-01", "");
        assertEquals("ICMA0001", text(bill, R.id.et_in_bill_num));
        waitFor(() -> text(bill, R.id.et_in_tips_bill).equals("A-01-01"));
        // The plan number is read back from the server's store, under the head key 来源单号 of the new
        // bill.
        assertEquals("PO0001", server.store.bill("ICMA0001").head.get("来源单号"));
    }
}

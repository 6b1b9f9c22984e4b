/*
 * Drives other-inbound bills as a user would, logged in as admin. Owner and warehouse are chosen
 * through pickers whose results are handed back to the new-bill screen, or taken from a source
 * bill when business type 01 is chosen; the create helper then presses 新建 and returns the detail
 * screen. Lines are scanned as barcode, batch and location, after which the lines-entered screen,
 * the bill list and approval are checked.
 */
package com.welridor.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetSourceActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.in.otherin.view.OtheInActivity;
import com.welridor.gscan.in.otherin.view.OtheNewInBillActivity;
import com.welridor.gscan.in.otherin.view.OtherInBillDetailActivity;

import org.junit.Test;

import java.util.Arrays;

/** The other inbound (其他入库) jobs. */
public class OtherInTest extends InTestBase {

    /** From the menu tile: a bill with picked owner and warehouse, a batch line into its location, approval. */
    @Test
    public void otherInboundFromTheMenuAddsABatchLineAndIsApproved() {
        OtheInActivity list = fromMenu("PDAotherin", OtheInActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        OtheNewInBillActivity create = next(list, OtheNewInBillActivity.class);
        // Each picker is started by tapping its field and returns through pick; both fields then
        // show names, not codes.
        create.findViewById(R.id.other_new_get_owner).performClick();
        pick(create, next(create, GetOwnerActivity.class));
        create.findViewById(R.id.other_new_get_storage).performClick();
        pick(create, next(create, GetStorageActivity.class));
        assertEquals("Owner One", text(create, R.id.other_new_get_owner));
        assertEquals("Main warehouse", text(create, R.id.other_new_get_storage));
        OtherInBillDetailActivity detail = create(create);

        scan((EditText) detail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        // For SKU001 the barcode reveals the batch row, and the line is added only after batch and
        // location are scanned.
        waitFor(() -> detail.findViewById(R.id.ll_in_bill_batch).getVisibility() == View.VISIBLE);
        scan((EditText) detail.findViewById(R.id.other_iv_batch), "B20261201");
        scan((EditText) detail.findViewById(R.id.et_in_bill_storage), "A-01-01");
        waitFor(() -> "添加成功".equals(latestToast()));

        assertTrue(theOneLineEntered(detail).startsWith("SKU001 1"));
        // The list is refreshed by hand so it reloads and shows the new bill.
        list.onRefresh();
        waitFor(() -> rows((RecyclerView) list.findViewById(R.id.in_list)).equals(Arrays.asList("OIMA0001")));
        approve(detail);
        waitFor(detail::isFinishing);
        assertEquals("审核成功", latestToast());
    }

    /** Business type 01 asks for a source, whose owner and warehouse the bill takes; one detail screen opens. */
    @Test
    public void purchaseTypeTakesOwnerAndWarehouseFromItsSource() {
        OtheNewInBillActivity create = start(OtheNewInBillActivity.class, null);
        Spinner types = create.findViewById(R.id.other_sp_in_bill_code_style);
        // The type spinner fills after opening, hence the wait for its two entries; entry 0 is
        // type 01, which shows the source row.
        waitFor(() -> types.getCount() == 2);
        types.setSelection(0);
        waitFor(() -> create.findViewById(R.id.ll_other_out).getVisibility() == View.VISIBLE);
        create.findViewById(R.id.tv_other_soure).performClick();
        GetSourceActivity sources = next(create, GetSourceActivity.class);
        RecyclerView rows = sources.findViewById(R.id.rw_get_source);
        waitFor(() -> rows(rows).size() == 2);
        // Each source row reads number, owner name and owner code; row 0 is the one picked.
        assertEquals("TR0001 Owner One OW01", rows(rows).get(1));
        tapInRow(rows, 0, R.id.ll_other_get_source_from);
        handResultBack(create, sources);
        // The picked source sets the warehouse, so no warehouse picker is used.
        assertEquals("Main warehouse", text(create, R.id.other_new_get_storage));
        OtherInBillDetailActivity detail = create(create);
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("PO0001"));
        // After the detail screen, nothing more was started by the new-bill screen.
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void missingChoicesAndUnknownLocationsAreRefused() {
        OtheNewInBillActivity create = start(OtheNewInBillActivity.class, null);
        // Pressing 新建 with neither owner nor warehouse chosen is refused at once by toast.
        create.findViewById(R.id.other_new_btn).performClick();
        assertEquals("请选择仓库和货主", latestToast());

        create.findViewById(R.id.other_new_get_owner).performClick();
        pick(create, next(create, GetOwnerActivity.class));
        create.findViewById(R.id.other_new_get_storage).performClick();
        pick(create, next(create, GetStorageActivity.class));
        OtherInBillDetailActivity detail = create(create);
        // An unknown location is refused with 库位不存在 (location not found) in an info dialog that
        // names the code.
        scan((EditText) detail.findViewById(R.id.et_in_bill_storage), "Z-99");
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("添加失败: 库位不存在: Z-99", latestInfoDialog());
    }

    /** Taps the first row of an owner or warehouse picker and hands the choice back. */
    private void pick(Activity create, Activity picker) {
        // Owner and warehouse pickers share the rw_get_owner list, and here each lists exactly one
        // row.
        RecyclerView rows = picker.findViewById(R.id.rw_get_owner);
        waitFor(() -> rows(rows).size() == 1);
        tapInRow(rows, 0, R.id.ll_get_owner_or_storage_contains);
        handResultBack(create, picker);
    }

    /**
     * Presses 新建, takes the detail screen it opened and checks its number; the plan-number wait
     * lets the bill's loaded details arrive before the caller scans.
     */
    private OtherInBillDetailActivity create(OtheNewInBillActivity create) {
        tap(create, R.id.other_new_btn);
        OtherInBillDetailActivity detail = waitNext(create, OtherInBillDetailActivity.class);
        assertEquals("OIMA0001", text(detail, R.id.et_in_bill_num));
        waitFor(() -> !text(detail, R.id.et_in_plan_number).isEmpty());
        return detail;
    }
}

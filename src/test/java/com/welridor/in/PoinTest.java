/*
 * Drives PO-inbound bills, logged in as admin, from a source bill picked or scanned on the
 * new-bill screen through to approval. It also covers the pack-box mode that puts lines into a
 * generated box. The create helper presses 新建 and returns the detail, and scanLine scans one line
 * of SKU001 with its batch and, when the location field is empty, location A-01-01. Server replies
 * are awaited through afterReply for named calls and through toasts, which scanLine resets first.
 */
package com.welridor.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.config.SysSetConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.view.GetArriveSourceActivity;
import com.welridor.gscan.in.poin.view.InDetailActivity;
import com.welridor.gscan.in.poin.view.InListActivity;
import com.welridor.gscan.in.poin.view.NewPoInActivity;
import com.welridor.gscan.in.poin.view.PackBoxInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The PO inbound (入库单入库) jobs. */
public class PoinTest extends InTestBase {

    /** From the menu tile: a bill from a picked source, its location scanned first, a line with batch, the lines entered, approval. */
    @Test
    public void poInboundFromTheMenuAddsABatchLineIntoItsLocationAndIsApproved() {
        InListActivity list = fromMenu("PDAPOIN", InListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewPoInActivity create = next(list, NewPoInActivity.class);
        // The new-bill screen opens its source picker by itself; the picked source fills the owner
        // and warehouse fields with codes.
        GetArriveSourceActivity sources = waitNext(create, GetArriveSourceActivity.class);
        RecyclerView rows = sources.findViewById(R.id.rw_get_source);
        waitFor(() -> rows(rows).size() == 2);
        tapInRow(rows, 0, R.id.ll_other_get_source_from);
        handResultBack(create, sources);
        assertEquals("OW01", text(create, R.id.other_new_get_owner));
        assertEquals("WH01", text(create, R.id.other_new_get_storage));
        InDetailActivity detail = create(create);

        // the locked location scanned first, before any goods
        afterReply("In.PsmaBLL.AddPoinDetail", () -> scan((EditText) detail.findViewById(R.id.et_in_bill_storage), "A-01-01"));
        scanLine(detail);
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_pick);
        // Confirm-packing on a bill that is not in pack-box mode is refused with this toast.
        assertEquals("不符合确认装箱条件，请检查！", latestToast());
        // The single line carries the location scanned first.
        assertTrue(theOneLineEntered(detail).contains("A-01-01"));

        list.onRefresh();
        waitFor(() -> rows((RecyclerView) list.findViewById(R.id.in_list)).equals(Arrays.asList("PSMA0001")));
        approve(detail);
        waitFor(detail::isFinishing);
        assertEquals("审核成功", latestToast());
        // Approval books the line into stock: the stock row for batch B20261201 reads 101.
        assertEquals("101", server.store.find("stock", "batch", "B20261201").get("qty"));
    }

    /** A scanned source on a pack-box bill: lines go into one generated box, shown, then packed. */
    @Test
    public void packBoxBillFromAScannedSourceBoxesItsLines() {
        // Turns pack-box mode on in the shared config before the screen opens, so the bill is
        // created with a box.
        SysSetConfig.getInstance().setStockinPackBox("1");
        NewPoInActivity create = start(NewPoInActivity.class, null);
        // Clears the source picker the screen starts as it opens; the scanned source then fills
        // the form without a matches screen.
        waitFor(() -> shadowOf(create).getNextStartedActivity() != null);
        ((Spinner) create.findViewById(R.id.tran_in_soco)).setSelection(1);
        scanInDialog("PO0001");
        waitFor(() -> text(create, R.id.et_soco).equals("PO0001"));
        assertEquals("WH01", text(create, R.id.other_new_get_storage));
        InDetailActivity detail = create(create);

        scanLine(detail);
        // the second line's location scanned again: the line goes into the same box
        ((EditText) detail.findViewById(R.id.et_in_bill_storage)).setText("");
        scanLine(detail);
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_pick_info);
        PackBoxInfoActivity box = next(detail, PackBoxInfoActivity.class);
        // The generated box PVMA0001 holds both one-piece lines, shown as one row with quantity 2.
        assertEquals("PVMA0001", box.getIntent().getStringExtra("boxCode"));
        waitFor(() -> rows((RecyclerView) box.findViewById(R.id.in_list)).equals(Arrays.asList("SKU001 2")));

        close(box);
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_pick);
        // Confirm packing asks first; afterReply answers yes and waits for the ConfirmPackbox
        // reply, after which the box bill is approved in the store.
        afterReply("Stock.PvmaBLL.ConfirmPackbox", this::answerYes);
        assertTrue(server.store.bill("PVMA0001").approved);
        // packed: the box is closed, and no box is shown as the open one
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_pick_info);
        PackBoxInfoActivity none = next(detail, PackBoxInfoActivity.class);
        // An empty list cannot be awaited as a condition, so a fixed pause gives the screen time
        // to load before checking that no row appears.
        pause(1000);
        assertTrue(rows((RecyclerView) none.findViewById(R.id.in_list)).isEmpty());
    }

    @Test
    public void missingChoicesAndUnknownLocationsAreRefused() {
        NewPoInActivity create = start(NewPoInActivity.class, null);
        create.findViewById(R.id.other_new_btn).performClick();
        // Refused at once by toast while warehouse and owner are unset.
        assertEquals("请选择仓库和货主", latestToast());

        waitFor(() -> shadowOf(create).getNextStartedActivity() != null);
        ((Spinner) create.findViewById(R.id.tran_in_soco)).setSelection(1);
        scanInDialog("PO9999");
        waitFor(() -> latestInfoDialog() != null);
        // An unknown source number fails creation with 来源单不存在 (source bill not found).
        assertEquals("新建失败: 来源单不存在", latestInfoDialog());
    }

    /** 新建 on the filled new-bill screen opens the bill it made. */
    private InDetailActivity create(NewPoInActivity create) {
        create.findViewById(R.id.other_new_btn).performClick();
        InDetailActivity detail = waitNext(create, InDetailActivity.class);
        // PSMA0001 is the first PO-inbound number; the plan-number wait makes sure the detail has
        // loaded the source before scanning.
        assertEquals("PSMA0001", text(detail, R.id.et_in_bill_num));
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("PO0001"));
        return detail;
    }

    /** SKU001 by its barcode, its batch, then location A-01-01 unless the locked location still holds it. */
    private void scanLine(InDetailActivity detail) {
        // Resetting toasts keeps an earlier 添加成功 from satisfying this line's wait.
        ShadowToast.reset();
        scan((EditText) detail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> detail.findViewById(R.id.ll_in_bill_batch).getVisibility() == View.VISIBLE);
        scan((EditText) detail.findViewById(R.id.other_iv_batch), "B20261201");
        if (text(detail, R.id.et_in_bill_storage).isEmpty()) {
            scan((EditText) detail.findViewById(R.id.et_in_bill_storage), "A-01-01");
        }
        waitFor(() -> "添加成功".equals(latestToast()));
        // Once the line is added the batch row is hidden again, ready for the next barcode.
        assertFalse(detail.findViewById(R.id.ll_in_bill_batch).getVisibility() == View.VISIBLE);
    }
}

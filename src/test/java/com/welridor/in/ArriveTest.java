/*
 * Covers arrival-count bills end to end, logged in as admin: creating one from a picked or scanned
 * source, scanning goods into it, listing and reopening it, and approving it. The new-bill screen
 * opens its source list by itself, so newArrival first handles that picker, hands the chosen
 * source back and presses 新建 (new) to reach the bill's detail screen. Server state is checked
 * through server.store, and screens are chained by taking the activity each one started.
 */
package com.welridor.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.view.ArriveDetailActivity;
import com.welridor.gscan.in.arrive.view.ArriveListActivity;
import com.welridor.gscan.in.arrive.view.ArriveNoScanInfoActivity;
import com.welridor.gscan.in.arrive.view.GetArriveSourceActivity;
import com.welridor.gscan.in.arrive.view.GetScanArriveSourceActivity;
import com.welridor.gscan.in.arrive.view.NewArriveActivity;
import com.welridor.gscan.in.poin.view.InListActivity;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;

import org.junit.Test;

import java.util.Arrays;

/** The inbound menu and the arrival count (到货清点) jobs. */
public class ArriveTest extends InTestBase {

    @Test
    public void inboundMenuShowsTheGrantedTilesAndOpensThem() {
        GridView grid = inMenu().findViewById(R.id.gridview);
        // Tiles 0 and 2 are checked by title; the PDAPOIN tile must open the PO-inbound list.
        assertEquals("Arrival count", ((MenuItemVo) grid.getAdapter().getItem(0)).title);
        assertEquals("Other inbound", ((MenuItemVo) grid.getAdapter().getItem(2)).title);
        assertTrue(fromMenu("PDAPOIN", InListActivity.class) != null);
    }

    /** From the menu tile: a new bill from a picked source, a scanned line, the lines entered, approval. */
    @Test
    public void arrivalCountFromTheMenuAddsTheScannedGoodsAndIsApproved() {
        ArriveListActivity list = fromMenu("PDAARRIVE", ArriveListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        ArriveDetailActivity detail = newArrival(next(list, NewArriveActivity.class));
        // RGMA is the arrival prefix, and this is the first number issued in the test.
        assertEquals("RGMA0001", text(detail, R.id.et_in_bill_num));
        // A plain product barcode adds one piece at once; the toast 添加成功 (added) confirms the
        // server accepted the line.
        scan((EditText) detail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> "添加成功".equals(latestToast()));

        assertTrue(theOneLineEntered(detail).startsWith("SKU001 1"));

        // Approval closes the detail screen and reports 审核成功 (approved) as a toast.
        approve(detail);
        waitFor(detail::isFinishing);
        assertEquals("审核成功", latestToast());
    }

    /** An open bill is listed and its row opens it; a tray code is asked about, then the serial number. */
    @Test
    public void listedBillTakesATrayCodeWithItsSerialNumber() {
        // Creates a bill and closes its detail screen, so the list has exactly one open bill,
        // RGMA0001, to show.
        close(newArrival(start(NewArriveActivity.class, null)));
        ArriveListActivity list = start(ArriveListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.in_list);
        waitFor(() -> rows(rows).equals(Arrays.asList("RGMA0001")));
        tapInRow(rows, 0, R.id.in_item_container);
        ArriveDetailActivity detail = next(list, ArriveDetailActivity.class);
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("PO0001"));

        // This barcode belongs to goods that bring up the tray-code question; answering yes
        // reveals the serial-number row with the quantity set to 1.
        scan((EditText) detail.findViewById(R.id.et_in_bill_good_code), "6901234567892");
        waitFor(() -> showingDialog() != null);
        answerYes();
        waitFor(() -> detail.findViewById(R.id.ll_in_bill_sn).getVisibility() == View.VISIBLE);
        assertEquals("1", text(detail, R.id.et_in_bill_sum));
        // The serial number is saved on the bill's first line, and the field is emptied for the
        // next scan.
        scan((EditText) detail.findViewById(R.id.other_iv_sn), "SN0001");
        waitFor(() -> "添加成功".equals(latestToast()));
        assertEquals("SN0001", server.store.bill("RGMA0001").lines.get(0).get("sn"));
        assertEquals("", text(detail, R.id.other_iv_sn));
        // goods without serial numbers keep none
        scan((EditText) detail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> server.store.bill("RGMA0001").lines.size() == 2);
        assertEquals("", server.store.bill("RGMA0001").lines.get(1).get("sn"));
    }

    /** A scanned source opens its matches; the picked one fills source and owner. */
    @Test
    public void scannedSourceIsPickedFromItsMatches() {
        NewArriveActivity create = start(NewArriveActivity.class, null);
        // The screen starts its source picker as it opens; taking that intent here clears it, so
        // the next started activity is the matches screen.
        waitFor(() -> shadowOf(create).getNextStartedActivity() != null);
        ((Spinner) create.findViewById(R.id.tran_in_soco)).setSelection(1);
        scanInDialog("PO0001");
        // peek leaves the intent in place for the parcel step below.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        // Android hands the intent over marshalled: the list must survive a parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(create).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Starting the matches screen from the unparcelled copy proves its extras survive
        // marshalling.
        GetScanArriveSourceActivity matches = start(GetScanArriveSourceActivity.class, Intent.CREATOR.createFromParcel(parcel));
        RecyclerView rows = matches.findViewById(R.id.rw_get_source);
        assertEquals(1, rows(rows).size());
        assertTrue(rows(rows).get(0).contains("PO0001"));
        tapInRow(rows, 0, R.id.ll_other_get_source_from);
        handResultBack(create, matches);
        assertEquals("PO0001", text(create, R.id.et_soco));
        assertEquals("Owner One", text(create, R.id.other_new_get_owner));
        // A picked source fixes the owner, so the owner field is disabled.
        assertTrue(!create.findViewById(R.id.other_new_get_owner).isEnabled());
    }

    @Test
    public void sourceBillLinesAreShownFromTheSourceList() {
        // type ARRIVE selects the arrival sources, of which two are listed.
        GetArriveSourceActivity sources = start(GetArriveSourceActivity.class, new Intent().putExtra("type", "ARRIVE"));
        RecyclerView rows = sources.findViewById(R.id.rw_get_source);
        waitFor(() -> rows(rows).size() == 2);
        // The row's task-type button, not the row body, opens the no-scan view of the source's
        // lines; the first is SKU001 with quantity 10.
        tapInRow(rows, 0, R.id.bt_task_type);
        ArriveNoScanInfoActivity info = next(sources, ArriveNoScanInfoActivity.class);
        RecyclerView lines = info.findViewById(R.id.in_list);
        waitFor(() -> rows(lines).size() == 2);
        assertTrue(rows(lines).get(0).startsWith("SKU001 10 Blue pen"));
    }

    @Test
    public void missingInputsUnknownCodesAndEmptyBillsAreRefused() {
        NewArriveActivity create = start(NewArriveActivity.class, null);
        // With no owner chosen the refusal toast is there at once, without any wait.
        create.findViewById(R.id.other_new_btn).performClick();
        assertEquals("请选择货主", latestToast());
        ArriveDetailActivity detail = newArrival(create);
        // Unknown barcode 123 is refused with 条码不存在 (barcode not found) in an info dialog.
        scan((EditText) detail.findViewById(R.id.et_in_bill_good_code), "123");
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("添加明细失败: 条码不存在: 123", latestInfoDialog());
        approve(detail);
        // The earlier add-failure dialog would satisfy a plain non-null wait, so the wait requires
        // the 审核失败 (approval failed) prefix; a bill with no lines cannot be approved.
        waitFor(() -> latestInfoDialog() != null && latestInfoDialog().startsWith("审核失败"));
        assertEquals("审核失败 : 单据没有明细", latestInfoDialog());
    }

    /** The new-bill screen as opened: its source list opens at once; PO0001 is picked, then 新建. */
    private ArriveDetailActivity newArrival(NewArriveActivity create) {
        // The source picker is started by the new-bill screen on its own; waitNext waits for it to
        // appear.
        GetArriveSourceActivity sources = waitNext(create, GetArriveSourceActivity.class);
        RecyclerView rows = sources.findViewById(R.id.rw_get_source);
        waitFor(() -> rows(rows).size() == 2);
        tapInRow(rows, 0, R.id.ll_other_get_source_from);
        // Handing the picker's result back to the new-bill screen fills the owner from the source.
        handResultBack(create, sources);
        assertEquals("Owner One", ((TextView) create.findViewById(R.id.other_new_get_owner)).getText().toString());
        tap(create, R.id.other_new_btn);
        ArriveDetailActivity detail = waitNext(create, ArriveDetailActivity.class);
        // The new-bill screen finishes once the detail opens, so back does not return to it.
        assertTrue(create.isFinishing());
        // The detail loads its source number after opening; PO0001 is the source in row 0.
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("PO0001"));
        return detail;
    }
}

/*
 * Robolectric tests of the transfer and sale-return screens' rules and error paths, run against
 * the fake server held in `server.store`. Each test logs in, starts a screen, drives its widgets,
 * then checks toasts, dialogs and the bills the store records. `scanSource` puts a screen into
 * source-scan mode and feeds a code into the scan dialog. `bill` seeds a bill straight into the
 * store so a screen can open it without going through the new-bill flow.
 */
package com.welridor.tranreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.salereturn.view.NewSaleReturnActivity;
import com.welridor.gscan.Return.salereturn.view.SaleReturnDetailActivity;
import com.welridor.gscan.tran.tranin.view.GetTranInSourceActivity;
import com.welridor.gscan.tran.tranin.view.NewTranInActivity;
import com.welridor.gscan.tran.tranin.view.TranInDetailActivity;
import com.welridor.gscan.tran.tranin.view.TranInListActivity;
import com.welridor.gscan.tran.tranin.view.TranSourceSelectActivity;
import com.welridor.gscan.tran.tranout.view.GetTranOutSourceActivity;
import com.welridor.gscan.tran.tranout.view.NewTranOutBillActivity;
import com.welridor.gscan.tran.tranout.view.TranOutActivity;
import com.welridor.gscan.tran.tranout.view.TranOutBillDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import gwserver.Store;

/** The rules and error paths the transfer and return jobs rest on. */
public class TranReturnRulesTest extends FlowTestBase {

    /** Switches the input mode to 来源扫描 (or taps the source field once it is) and scans the source into its dialog. */
    private void scanSource(Activity screen, int sourceField, String source) {
        waitFor(() -> true);
        Spinner mode = screen.findViewById(R.id.tran_in_soco);
        // `setSelection` to the position already selected fires no item-selected event, so once
        // the mode is already 1, tapping the source field is what reopens the scan dialog.
        if (mode.getSelectedItemPosition() == 1) {
            screen.findViewById(sourceField).performClick();
        }
        // On the first call this switches the mode to position 1 and opens the dialog; on later
        // calls it is a no-op, because the tap above already opened it.
        mode.setSelection(1);
        scanInDialog(source);
    }

    @Test
    public void newTransferBillsNeedASourceAndTakeAScannedOne() {
        login();
        NewTranInActivity in = start(NewTranInActivity.class, null);
        // The source picker opens on its own when the screen starts; finishing it leaves the form
        // with no source, so the button below must refuse.
        waitNext(in, GetTranInSourceActivity.class).finish();
        in.findViewById(R.id.tran_in_new_btn).performClick();
        assertEquals("请扫描来源编码", latestToast());
        scanSource(in, R.id.et_soco, "XX99");
        // An unknown code is refused by the server, and its message comes back in the info dialog
        // after the "新建失败: " prefix.
        waitFor(() -> "新建失败: 没有找到来源: XX99".equals(latestInfoDialog()));
        scanSource(in, R.id.et_soco, "TR0001");
        // Backing out of the picker must leave the form usable, so the same code is scanned again
        // below and the pick is made this time.
        waitNext(in, TranSourceSelectActivity.class).finish(); // backs out without a pick
        scanSource(in, R.id.et_soco, "TR0001");
        // Taps the first row once its owner reads "Owner One"; the chosen code then lands in
        // `et_soco`.
        pickFirstRowShowing(in, waitNext(in, TranSourceSelectActivity.class), R.id.rw_get_source,
                R.id.ll_other_get_source_from, R.id.other_tv_owner, "Owner One");
        assertEquals("TR0001", text(in, R.id.et_soco));

        // The transfer-out form refuses in the same way, but with its own toast wording.
        NewTranOutBillActivity out = start(NewTranOutBillActivity.class, null);
        waitNext(out, GetTranOutSourceActivity.class).finish();
        out.findViewById(R.id.other_new_btn).performClick();
        assertEquals("请先选择来源", latestToast());
        scanSource(out, R.id.et_soco, "TR0001");
        pickFirstRowShowing(out, waitNext(out, TranSourceSelectActivity.class), R.id.rw_get_source,
                R.id.ll_other_get_source_from, R.id.other_tv_owner, "Owner One");
        out.findViewById(R.id.other_new_btn).performClick();
        waitNext(out, TranOutBillDetailActivity.class);
        // The first bill with a prefix is numbered with that prefix plus 0001. Its head takes
        // warehouse WH01 and owner OW01 from source TR0001.
        assertEquals("WH01", server.store.bill("PBMA0001").head.get("出库仓库"));
        assertEquals("OW01", server.store.bill("PBMA0001").head.get("货主"));
    }

    @Test
    public void refusedScansAndApprovalsShowTheServersError() {
        login();
        locks("TRANOUT");
        Store.Bill out = bill("PBMA", "TR0001");
        TranOutBillDetailActivity outDetail = start(TranOutBillDetailActivity.class, new Intent().putExtra("number", out.number));
        // A plan quantity of 10 shows that the seeded bill's source TR0001 has loaded.
        waitFor(() -> text(outDetail, R.id.et_plan_num).equals("10"));
        scan(outDetail.findViewById(R.id.et_move_out_storage), "A-01-02");
        pauseBetweenScans();
        scan(outDetail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        // SKU001 has no stock at A-01-02, so the server refuses the line. The screen shows the
        // reason from the server behind "添加失败: ".
        waitFor(() -> "添加失败: 库存不足: SKU001 A-01-02".equals(latestInfoDialog()));

        // A source of only spaces is trimmed before it is stored, so this bill has no plan behind
        // it, as the 0 plan quantity below shows.
        Store.Bill in = bill("PAMA", " ");
        TranInDetailActivity inDetail = start(TranInDetailActivity.class, new Intent().putExtra("number", in.number));
        waitFor(() -> text(inDetail, R.id.et_plan_num).equals("0"));
        openSpeedDialItem(inDetail, R.id.fab_speed_dial, R.id.action_poinapprove);
        assertEquals("是否确认审核", question());
        answerYes();
        // Approving a bill with no lines is refused, and the bill number appears in the message.
        waitFor(() -> "审核失败: 单据没有明细: PAMA0001".equals(latestInfoDialog()));
    }

    @Test
    public void listsDropBillsOnceApproved() throws Exception {
        login();
        Store.Bill out = bill("PBMA", "TR0001");
        TranOutActivity outList = start(TranOutActivity.class, null);
        assertEquals("PBMA0001", text(waitForRows(outList, R.id.in_list, 1).getChildAt(0), R.id.tv_in_item));
        // Marking the store's bill approved stands in the server's own state change; the list only
        // sees it after it reloads.
        out.approved = true;
        // Calls the screen's refresh callback directly; the in list below goes through the `pull`
        // helper instead.
        outList.onRefresh(); // the pull
        waitForRows(outList, R.id.in_list, 0);

        Store.Bill in = bill("PAMA", "TR0001");
        // `open` returns a controller, so the activity can be closed at the end of the test.
        ActivityController<TranInListActivity> inList = open(TranInListActivity.class, null);
        waitForRows(inList.get(), R.id.in_list, 1);
        in.approved = true;
        pull(inList.get());
        waitForRows(inList.get(), R.id.in_list, 0);
        close(inList.get());
    }

    @Test
    public void saleReturnTakesAScannedSourceAndSerialNumberedGoods() {
        login();
        locks("SALERETURN");
        NewSaleReturnActivity create = start(NewSaleReturnActivity.class, null);
        // The sale-return form takes its source in `tv_other_soure`, and its error prefix is
        // "获取来源失败: ".
        scanSource(create, R.id.tv_other_soure, "XX99");
        waitFor(() -> "获取来源失败: 没有找到来源: XX99".equals(latestInfoDialog()));
        scanSource(create, R.id.tv_other_soure, "SO0001");
        waitFor(() -> text(create, R.id.tv_other_soure).equals("SO0001"));
        assertEquals("Owner One", text(create, R.id.other_new_get_owner));
        // Once a source is set, its warehouse is fixed, so the storage field is disabled.
        assertFalse(create.findViewById(R.id.other_new_get_storage).isEnabled());
        create.findViewById(R.id.other_new_btn).performClick();
        SaleReturnDetailActivity detail = waitNext(create, SaleReturnDetailActivity.class);
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("SO0001"));

        // First line: a batch-tracked good put into A-01-02.
        addBatchIntoLocation(detail, "6901234567890", "B20261201", "A-01-02");
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567892"); // SKU003: a tray, with serial numbers
        // A tray barcode first asks whether to split the tray; answering yes brings up the
        // serial-number field.
        waitFor(() -> "是否拆分托盘码".equals(question()));
        answerYes();
        EditText sn = detail.findViewById(R.id.other_iv_sn);
        waitFor(() -> sn.isShown());
        // A serial-numbered good is counted one unit per serial, so the quantity stays at 1.
        assertEquals("1", text(detail, R.id.et_in_bill_sum));
        scan(sn, "SN0001", "添加成功");
        assertEquals("SKU003", server.store.bill("RSMA0001").lines.get(1).get("sku"));
    }

    /** A bill as the new-bill screen leaves it, from that source. */
    private Store.Bill bill(String prefix, String source) {
        Store.Bill bill = server.store.newBill(prefix);
        bill.head.put("source", source.trim());
        bill.head.put("type", "TRANPLAN");
        return bill;
    }
}

/*
 * Robolectric tests of the transfer jobs from the transfer menu. `tranMenu` logs in and opens the
 * menu, checking that tile 0 is transfer out and tile 1 is transfer in. The later tests open those
 * tiles, create a bill from a picked source, scan goods and approve it. Each test then checks the
 * screens and the bill lines and stock that `server.store` holds.
 */
package com.welridor.tranreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welridor.gscan.R;
import com.welridor.gscan.tran.tranin.view.GetTranInSourceActivity;
import com.welridor.gscan.tran.tranin.view.NewTranInActivity;
import com.welridor.gscan.tran.tranin.view.TranInDetailActivity;
import com.welridor.gscan.tran.tranin.view.TranInListActivity;
import com.welridor.gscan.tran.tranmenu.view.PdaTranMenuActivity;
import com.welridor.gscan.tran.tranout.view.GetTranOutSourceActivity;
import com.welridor.gscan.tran.tranout.view.NewTranOutBillActivity;
import com.welridor.gscan.tran.tranout.view.TranOutActivity;
import com.welridor.gscan.tran.tranout.view.TranOutBillDetailActivity;

import org.junit.Test;

import gwserver.Store;

/** The transfer jobs, from the transfer menu's tiles. */
public class TransferTest extends FlowTestBase {

    /**
     * Every test in this class starts here, so the tile indexes 0 (调拨出库) and 1 (调拨入库) checked here
     * are the ones the tests open.
     */
    private PdaTranMenuActivity tranMenu() {
        login();
        PdaTranMenuActivity menu = openMenu(PdaTranMenuActivity.class, "PDATRAN", "Transfer", 2);
        assertEquals("调拨出库", shownTileTitle(menu, 0));
        assertEquals("调拨入库", shownTileTitle(menu, 1));
        return menu;
    }

    @Test
    public void transferMenuShowsTheGrantedTilesAndOpensTheirLists() {
        PdaTranMenuActivity menu = tranMenu();
        assertEquals("Transfer", text(menu, R.id.maintext));
        assertEquals("调拨处理", text(menu, R.id.header_bar_tv_title));
        TranOutActivity out = openTile(menu, 0, TranOutActivity.class);
        assertEquals("未完列表", text(out, R.id.header_bar_tv_title));
        openTile(menu, 1, TranInListActivity.class);
        // Opening the in tile leaves a row in the `records` table with moduleId PDATRANIN; it is
        // the second row, index 1.
        assertEquals("PDATRANIN", server.store.table("records").get(1).get("moduleId"));
    }

    @Test
    public void transferInFromAPickedSourceTakesScansAndApprovesAgainstThePlan() {
        PdaTranMenuActivity menu = tranMenu();
        TranInListActivity list = openTile(menu, 1, TranInListActivity.class);
        // The new-bill action sits in the list's speed-dial menu; the in list's menu has the id
        // `othel_fab_speed_dial`.
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        NewTranInActivity create = next(list, NewTranInActivity.class);
        pickSource(create, waitNext(create, GetTranInSourceActivity.class), "TR0001");
        assertEquals("TR0001", text(create, R.id.et_soco));
        create.findViewById(R.id.tran_in_new_btn).performClick();
        TranInDetailActivity detail = waitNext(create, TranInDetailActivity.class);
        // Plan quantity 10 comes from source TR0001; the bill number PAMA0001 is checked once it
        // has loaded.
        waitFor(() -> text(detail, R.id.et_plan_num).equals("10"));
        assertEquals("PAMA0001", text(detail, R.id.et_in_bill_num));
        assertEquals("TR0001", text(detail, R.id.et_in_plan_number));

        addBatchIntoLocation(detail, "6901234567890", "B20261201", "A-01-01");
        // The operated count goes up by one per accepted scan: 1 after the batch line, 2 after the
        // next.
        waitFor(() -> text(detail, R.id.et_tran_in_num).equals("1"));
        // This scan carries no location, yet its line is stored at A-01-01, as checked at the end.
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567891", "添加成功");
        waitFor(() -> text(detail, R.id.et_tran_in_num).equals("2"));

        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        // 2 operated against a plan of 10 asks for confirmation first; answering yes goes on with
        // the approval.
        assertEquals("操作数量与计划数量不一致,是否确认审核", question());
        answerYes();
        waitToast("审核成功");
        // A successful approval closes the detail screen.
        assertTrue(detail.isFinishing());
        Store.Bill bill = server.store.bill("PAMA0001");
        assertEquals("B20261201", bill.lines.get(0).get("batch"));
        // The second line kept the location A-01-01 that the first scan set.
        assertEquals("A-01-01", bill.lines.get(1).get("location"));
    }

    @Test
    public void transferOutFromAPickedSourceShowsItsHeaderTakesScansAndApproves() {
        PdaTranMenuActivity menu = tranMenu();
        TranOutActivity list = openTile(menu, 0, TranOutActivity.class);
        // The out list's speed dial has the id `in_fab_speed_dial`, unlike the in list's.
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewTranOutBillActivity create = next(list, NewTranOutBillActivity.class);
        pickSource(create, waitNext(create, GetTranOutSourceActivity.class), "TR0001");
        create.findViewById(R.id.other_new_btn).performClick();
        TranOutBillDetailActivity detail = waitNext(create, TranOutBillDetailActivity.class);
        waitFor(() -> text(detail, R.id.et_plan_num).equals("10"));
        assertEquals("TR0001", text(detail, R.id.et_in_plan_number));
        Store.Bill bill = server.store.bill("PBMA0001");
        // The new bill's head takes warehouse WH01 and owner OW01 from TR0001.
        assertEquals("WH01", bill.head.get("出库仓库"));
        assertEquals("OW01", bill.head.get("货主"));

        // Each line is taken out of the location scanned into `et_move_out_storage` just before
        // its barcode.
        addFromLocation(detail, R.id.et_move_out_storage, "A-01-01", "6901234567890");
        waitFor(() -> text(detail, R.id.et_tran_in_num).equals("1"));
        addFromLocation(detail, R.id.et_move_out_storage, "A-01-02", "6901234567891");
        waitFor(() -> text(detail, R.id.et_tran_in_num).equals("2"));

        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        assertEquals("操作数量与计划数量不一致,是否确认审核", question());
        answerYes();
        waitToast("审核成功");
        assertTrue(detail.isFinishing());
        assertEquals("A-01-02", bill.lines.get(1).get("location"));
        // Approval takes the one SKU001 unit out of stock, which leaves 99.
        assertEquals("99", server.store.where("stock", "sku", "SKU001").get(0).get("qty"));
    }
}

/*
 * Drives the return jobs: the return menu and its two tiles, a purchase return and a sale return
 * each made, scanned, approved and checked in the store, and a sale return whose source type
 * changes after a source was picked. returnMenu logs in, opens the menu and checks the titles the
 * tiles render, so tile 0 is the sale return and tile 1 the purchase return. Scans go through
 * FlowTestBase's helpers, which pause between a location scan and a goods scan and wait for each
 * add's toast.
 */
package com.welridor.tranreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.buyreturn.view.BuyReturnDetailActivity;
import com.welridor.gscan.Return.buyreturn.view.BuyReturnListActivity;
import com.welridor.gscan.Return.buyreturn.view.GetBuyReturnSoActivity;
import com.welridor.gscan.Return.buyreturn.view.NewBuyReturnActivity;
import com.welridor.gscan.Return.returnmenu.view.ReturnMenuActivity;
import com.welridor.gscan.Return.salereturn.view.NewSaleReturnActivity;
import com.welridor.gscan.Return.salereturn.view.ReturnGetSocoActivity;
import com.welridor.gscan.Return.salereturn.view.SaleReturnDetailActivity;
import com.welridor.gscan.Return.salereturn.view.SaleReturnListActivity;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;

import org.junit.Test;

import gwserver.Store;

/** The return jobs, from the return menu's tiles. */
public class ReturnTest extends FlowTestBase {

    /**
     * Shared opening for the menu tests; it checks the titles the tiles render, not just the
     * adapter's data.
     */
    private ReturnMenuActivity returnMenu() {
        login();
        ReturnMenuActivity menu = openMenu(ReturnMenuActivity.class, "PDARETURNS", "Returns", 2);
        assertEquals("销售退货", shownTileTitle(menu, 0));
        assertEquals("采购退货", shownTileTitle(menu, 1));
        return menu;
    }

    @Test
    public void returnMenuShowsTheGrantedTilesAndOpensTheirLists() {
        ReturnMenuActivity menu = returnMenu();
        assertEquals("PDA退货处理", text(menu, R.id.header_bar_tv_title));
        SaleReturnListActivity sale = openTile(menu, 0, SaleReturnListActivity.class);
        assertEquals("未完单据", text(sale, R.id.header_bar_tv_title));
        openTile(menu, 1, BuyReturnListActivity.class);
    }

    /**
     * Makes a purchase return with owner, warehouse and source, adds two lines from two locations,
     * sees an unknown location refused, then approves it and checks the head, lines and stock.
     */
    @Test
    public void purchaseReturnWithOwnerWarehouseAndSourceTakesScansAndApproves() {
        ReturnMenuActivity menu = returnMenu();
        BuyReturnListActivity list = openTile(menu, 1, BuyReturnListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewBuyReturnActivity create = next(list, NewBuyReturnActivity.class);
        create.findViewById(R.id.other_new_get_owner).performClick();
        pickFirstRowShowing(create, next(create, GetOwnerActivity.class), R.id.rw_get_owner,
                R.id.ll_get_owner_or_storage_contains, R.id.tv_owner_fact, "OW01");
        create.findViewById(R.id.other_new_get_storage).performClick();
        pickFirstRowShowing(create, next(create, GetStorageActivity.class), R.id.rw_get_owner,
                R.id.ll_get_owner_or_storage_contains, R.id.tv_owner_fact, "WH01");
        create.findViewById(R.id.tv_other_soure).performClick();
        // Picking source PO0001 fills the owner name and disables the owner field, so the owner
        // can no longer be changed.
        pickSource(create, next(create, GetBuyReturnSoActivity.class), "PO0001");
        assertEquals("Owner One", text(create, R.id.other_new_get_owner));
        assertFalse(create.findViewById(R.id.other_new_get_owner).isEnabled());
        create.findViewById(R.id.other_new_btn).performClick();
        BuyReturnDetailActivity detail = waitNext(create, BuyReturnDetailActivity.class);
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("PO0001"));

        // Each add scans the location first, then the goods; these two adds make two lines.
        addFromLocation(detail, R.id.et_in_bill_storage, "A-01-01", "6901234567890");
        addFromLocation(detail, R.id.et_in_bill_storage, "A-01-02", "6901234567891");
        // A goods scan that follows an unknown location is refused, so the store stays at the two
        // lines already added.
        scan(detail.findViewById(R.id.et_in_bill_storage), "Z-99-99"); // a location that does not exist
        pauseBetweenScans();
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567891");
        waitFor(() -> String.valueOf(latestToast()).startsWith("添加失败"));
        assertEquals(2, server.store.bill("PRMA0001").lines.size());

        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        assertEquals("是否确认审核", question());
        answerYes();
        waitToast("审核成功");
        assertTrue(detail.isFinishing());
        Store.Bill bill = server.store.bill("PRMA0001");
        // The warehouse picked earlier is saved on the bill head.
        assertEquals("WH01", bill.head.get("\u4ed3\u5e93\u7f16\u7801"));
        assertEquals("SKU002", bill.lines.get(1).get("sku"));
        // After approval, the stock record of SKU002, the SKU of the second line, reads 49.
        assertEquals("49", server.store.where("stock", "sku", "SKU002").get(0).get("qty"));
    }

    /**
     * Makes a sale return from a source, adds one line with a batch and one without, approves it
     * and checks the head, lines and approval in the store.
     */
    @Test
    public void saleReturnFromASourceTakesBatchScansAndApproves() {
        ReturnMenuActivity menu = returnMenu();
        SaleReturnListActivity list = openTile(menu, 0, SaleReturnListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewSaleReturnActivity create = next(list, NewSaleReturnActivity.class);
        create.findViewById(R.id.tv_other_soure).performClick();
        // The sale source fills both owner and warehouse, so neither picker is opened.
        pickSource(create, next(create, ReturnGetSocoActivity.class), "SO0001");
        assertEquals("Owner One", text(create, R.id.other_new_get_owner));
        assertEquals("Main warehouse", text(create, R.id.other_new_get_storage));
        ((EditText) create.findViewById(R.id.kd_bill)).setText("SF1001");
        // The number typed into the kd_bill field is saved on the bill head.
        create.findViewById(R.id.other_new_btn).performClick();
        SaleReturnDetailActivity detail = waitNext(create, SaleReturnDetailActivity.class);
        waitFor(() -> text(detail, R.id.et_in_plan_number).equals("SO0001"));

        // The batch field only shows after the first barcode's goods scan, and the location is
        // scanned last.
        addBatchIntoLocation(detail, "6901234567890", "B20261201", "A-01-01");
        // The second barcode adds on its own goods scan, with no batch or location scan.
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567891", "添加成功");

        approve(detail);
        waitToast("审核成功");
        // After approval the detail screen starts the sale return list.
        assertEquals(SaleReturnListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Store.Bill bill = server.store.bill("RSMA0001");
        assertEquals("SF1001", bill.head.get("快递单号"));
        assertEquals("B20261201", bill.lines.get(0).get("batch"));
        // The line's sn field holds the barcode that was scanned.
        assertEquals("6901234567890", bill.lines.get(0).get("sn"));
        assertTrue(bill.approved);
    }

    /**
     * Picks a source, then switches the spinner to its second entry, which no longer takes a
     * source. The bill must be created with type ReturnGuide and an empty source, not SO0001.
     */
    @Test
    public void aSourceIsNotSentOnceTheSourceTypeNoLongerTakesOne() {
        login();
        NewSaleReturnActivity create = start(NewSaleReturnActivity.class, null);
        create.findViewById(R.id.tv_other_soure).performClick();
        pickSource(create, next(create, ReturnGetSocoActivity.class), "SO0001");
        ((Spinner) create.findViewById(R.id.other_sp_in_bill_code_style)).setSelection(1); // 退货指引
        // Waiting until the source row is hidden makes sure the type change took effect before the
        // bill is created.
        waitFor(() -> !create.findViewById(R.id.ll_other_out).isShown());
        create.findViewById(R.id.other_new_btn).performClick();
        // Only the bill head is checked, so the detail screen is not driven any further.
        waitNext(create, SaleReturnDetailActivity.class);
        assertEquals("ReturnGuide", server.store.bill("RSMA0001").head.get("type"));
        assertEquals("", server.store.bill("RSMA0001").head.get("source"));
    }
}

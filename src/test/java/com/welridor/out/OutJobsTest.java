/*
 * Drives each outbound job end to end: a test opens the outbound menu, reaches screens through
 * tiles, speed-dial items and buttons, feeds barcodes with scan, and waits on asynchronous replies
 * with waitFor before asserting screen text, toasts, stock and the fake server's store. Helpers
 * such as outMenu, tile, waitNext, pick, scan, approve and stock, and the server itself, come from
 * OutTestBase. Order matters within a test: a screen is reached with waitNext before its views are
 * read, and list screens are refreshed with pull or onRefresh before their rows are counted.
 */
package com.welridor.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.out.binding.view.CardBindingActivity;
import com.welridor.gscan.out.oqc.view.NewOqcActivity;
import com.welridor.gscan.out.oqc.view.OqcDetailActivity;
import com.welridor.gscan.out.oqc.view.OqcListActivity;
import com.welridor.gscan.out.otherout.view.OtherNewOutBillActivity;
import com.welridor.gscan.out.otherout.view.OtherOutActivity;
import com.welridor.gscan.out.otherout.view.OtherOutBillDetailActivity;
import com.welridor.gscan.out.outmenu.view.PdaOutMenuActivity;
import com.welridor.gscan.out.query.view.CardQueryActivity;
import com.welridor.gscan.out.query.view.CardQueryListActivity;
import com.welridor.gscan.out.stockout.view.GetOutSourceActivity;
import com.welridor.gscan.out.stockout.view.NewOutActivity;
import com.welridor.gscan.out.stockout.view.OutDetailActivity;
import com.welridor.gscan.out.stockout.view.OutListActivity;
import com.welridor.gscan.out.truck.view.NewTruckBillActivity;
import com.welridor.gscan.out.truck.view.TruckBillDetailActivity;
import com.welridor.gscan.out.truck.view.TruckOrderActivity;
import com.welridor.gscan.out.twosort.view.NewTwoBillActivity;
import com.welridor.gscan.out.twosort.view.TwoSortDetailActivity;
import com.welridor.gscan.out.twosort.view.TwoSortInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** One test a job of the outbound part, started from the outbound menu as admin. */
public class OutJobsTest extends OutTestBase {

    @Test
    public void menuShowsTheGrantedTilesAndOpensTheirScreens() {
        PdaOutMenuActivity menu = outMenu();
        // The six tiles appear in this order; tileTitles reads them from the menu, so a change in
        // the granted set or its order shows up here.
        assertEquals(Arrays.asList("Stock out", "Outbound check", "Other out", "Second sort", "Pallet binding", "Pallet query"),
                tileTitles(menu));
        assertEquals("Outbound", text(menu, R.id.maintext));
        // tile takes the tile key rather than its title and returns the screen of the given class.
        OutListActivity list = tile(menu, "PDASTOCKOUT", OutListActivity.class);
        assertEquals("未完列表", text(list, R.id.header_bar_tv_title));
    }

    @Test
    public void stockOutFromAPickedSourceTakesScansAndIsApproved() {
        OutListActivity list = tile(outMenu(), "PDASTOCKOUT", OutListActivity.class);
        // New bills start from the list's speed dial, which opens the new-bill form.
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewOutActivity form = waitNext(list, NewOutActivity.class);
        // pick opens the source picker and takes its first row; the form then carries that order
        // number, SO0001, into the source field.
        pick(form, GetOutSourceActivity.class, R.id.rw_get_source, 0);
        assertEquals("SO0001", text(form, R.id.et_soco));
        form.findViewById(R.id.other_new_btn).performClick();
        // OLMA0001 is the first stock-out bill number the fake server gives; the plan number fills
        // in asynchronously, hence the wait before reading the bill.
        OutDetailActivity bill = waitNext(form, OutDetailActivity.class);
        waitFor(() -> text(bill, R.id.et_in_plan_number).equals("SO0001"));
        assertEquals("OLMA0001", text(bill, R.id.et_in_bill_num));
        // Two lines: 2 of SKU001 (barcode ending 890) from A-01-01 and 1 of SKU002 (ending 891)
        // from A-01-02.
        stockOut(bill, "A-01-01", "6901234567890", "2");
        stockOut(bill, "A-01-02", "6901234567891", "1");
        pause(300); // the goods field is reset 250 ms after each add
        assertEquals("", text(bill, R.id.et_in_bill_good_code));
        approve(bill);
        waitFor(bill::isFinishing);
        assertEquals("审核成功", latestToast());
        // Approval lowers stock by the added quantities: taking 2 from A-01-01 leaves 98 of
        // SKU001, taking 1 from A-01-02 leaves 49 of SKU002.
        assertEquals("98", stock("A-01-01", "SKU001"));
        assertEquals("49", stock("A-01-02", "SKU002"));
    }

    /**
     * Adds one line as location, goods, then quantity. Toasts are reset first so the final wait
     * cannot match a success toast from an earlier add. The wait on the tips field, which shows
     * the location once the goods are checked, keeps the quantity from being entered before the
     * checks finish.
     */
    private void stockOut(OutDetailActivity bill, String location, String barcode, String qty) {
        ShadowToast.reset();
        scan(bill.findViewById(R.id.et_in_bill_storage), location);
        pause(100);
        scan(bill.findViewById(R.id.et_in_bill_good_code), barcode);
        waitFor(() -> text(bill, R.id.et_in_tips_bill).equals(location));
        scan(bill.findViewById(R.id.et_in_bill_sum), qty);
        waitFor(() -> "添加成功".equals(latestToast()));
    }

    @Test
    public void stockOutFromAScannedSourceOpensTheBill() {
        OutListActivity list = tile(outMenu(), "PDASTOCKOUT", OutListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewOutActivity form = waitNext(list, NewOutActivity.class);
        // The form launches the source picker on its own shortly after opening; the pause lets
        // that happen so the next line can discard it.
        pause(100);
        org.robolectric.Shadows.shadowOf(form).getNextStartedActivity(); // the user backs out of the picker
        // Spinner entry 1 switches the source to a scanned order number, which scanInDialog enters
        // in the dialog that opens.
        choose(form.findViewById(R.id.tran_in_soco), 1);
        scanInDialog("SO0001");
        assertEquals("SO0001", text(form, R.id.et_soco));
        form.findViewById(R.id.other_new_btn).performClick();
        OutDetailActivity bill = waitNext(form, OutDetailActivity.class);
        waitFor(() -> text(bill, R.id.et_in_plan_number).equals("SO0001"));
        // The created bill's head in the fake store takes the scanned order's warehouse, WH01.
        assertEquals("WH01", server.store.bill("OLMA0001").head.get("warehouse"));
        // onRefresh reloads the list, so the new unfinished bill appears as its only row.
        list.onRefresh();
        RecyclerView rows = list.findViewById(R.id.in_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("OLMA0001"), texts(row(rows, 0)));
    }

    @Test
    public void oqcChecksEveryPieceOfTheOrderAndIsApproved() {
        NewOqcActivity form = newOqc(outMenu());
        ((EditText) form.findViewById(R.id.et_in_bill)).setText("SO0001");
        form.findViewById(R.id.other_new_btn).performClick();
        OqcDetailActivity bill = waitNext(form, OqcDetailActivity.class);
        // The wait count is the pieces still to check: SO0001 holds 3, two of SKU001 and one of
        // SKU002.
        waitFor(() -> text(bill, R.id.et_in_plan_number).equals("SO0001") && text(bill, R.id.et_wait_number).equals("3"));
        assertEquals("0", text(bill, R.id.et_finish_number));
        String[] scans = {"6901234567890", "6901234567890", "6901234567891"};
        // Each scan checks one piece, so finished goes 1, 2, 3 and waiting falls to 0; waiting for
        // each count keeps a scan from overtaking the previous reply.
        for (int i = 0; i < scans.length; i++) {
            // Copied to a final local because the lambda cannot capture the loop variable i.
            final String done = String.valueOf(i + 1);
            scan(bill.findViewById(R.id.et_in_bill_good_code), scans[i]);
            waitFor(() -> text(bill, R.id.et_finish_number).equals(done));
        }
        assertEquals("0", text(bill, R.id.et_wait_number));
        approve(bill);
        waitFor(bill::isFinishing);
        assertEquals("审核成功", latestToast());
    }

    @Test
    public void quickOqcRechecksTheOrderFromItsButton() {
        OqcListActivity list = tile(outMenu(), "PDAoqc", OqcListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewOqcActivity form = waitNext(list, NewOqcActivity.class);
        // Spinner entry 1 shows the quick-check button, which checks and approves the order in one
        // tap with no scans.
        choose(form.findViewById(R.id.oqc_spinner), 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_oqc).getVisibility());
        ((EditText) form.findViewById(R.id.et_in_bill)).setText("EX0002");
        form.findViewById(R.id.btn_oqc).performClick();
        waitFor(form::isFinishing);
        assertEquals("审核成功", latestToast());
    }

    @Test
    public void otherOutByBusinessTypeTakesScansAndIsApproved() throws Exception {
        OtherOutActivity list = tile(outMenu(), "PDAotherout", OtherOutActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        OtherNewOutBillActivity form = waitNext(list, OtherNewOutBillActivity.class);
        Spinner types = form.findViewById(R.id.other_sp_out_bill_code_style);
        // Business types load asynchronously; both entries must be present before entry 1 is
        // chosen.
        waitFor(() -> types.getCount() == 2);
        choose(types, 1);
        // Both owner and warehouse are needed; without them the form refuses to create the bill
        // (see OutRulesTest).
        pickOwnerAndWarehouse(form);
        assertEquals("Owner One", text(form, R.id.otherout_new_get_owner));
        form.findViewById(R.id.otherout_new_btn).performClick();
        OtherOutBillDetailActivity bill = waitNext(form, OtherOutBillDetailActivity.class);
        assertEquals("OOMA0001", text(bill, R.id.et_in_bill_num));
        pause(200);
        scan(bill.findViewById(R.id.et_move_out_storage), "A-01-02");
        scan(bill.findViewById(R.id.et_in_bill_good_code), "6901234567891");
        waitFor(() -> text(bill, R.id.et_in_tips_bill).equals("A-01-02"));
        scan(bill.findViewById(R.id.et_move_sum), "5");
        waitFor(() -> "添加成功".equals(latestToast()));
        // rows belongs to the list screen behind the bill; pull refreshes it, showing the open
        // bill as one row, and after approval the list is empty.
        RecyclerView rows = list.findViewById(R.id.in_list);
        pull(list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        approve(bill);
        waitFor(bill::isFinishing);
        assertEquals("审核成功", latestToast());
        pull(list);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // Taking 5 of SKU002 from A-01-02 leaves 45.
        assertEquals("45", stock("A-01-02", "SKU002"));
        // The bill head keeps the code of the business type chosen at spinner entry 1.
        assertEquals("05", server.store.bill("OOMA0001").head.get("type"));
    }

    @Test
    public void secondSortInEachModeShowsTheSlots() {
        PdaOutMenuActivity menu = outMenu();
        // titles and firstQty are indexed by mode, which is the spinner position on the new-sort
        // form.
        String[] titles = {"全扫模式", "按货扫描", "一次性扫描模式", "容器扫描"};
        String[] firstQty = {"1", "2", "2", "2"};
        for (int mode = 0; mode < 4; mode++) {
            TwoSortDetailActivity sort = newSort(menu, mode);
            assertEquals(titles[mode], text(sort, R.id.header_bar_tv_title));
            RecyclerView rows = sort.findViewById(R.id.in_list);
            // Mode 2 lists the order's slots without a scan and shows both lines of SO0001; the
            // other modes show one row only after the goods are scanned.
            if (mode != 2) {
                scan(sort.findViewById(R.id.et_sp_code), "6901234567890");
            }
            waitFor(() -> rows.getAdapter().getItemCount() > 0);
            assertEquals(mode == 2 ? 2 : 1, rows.getAdapter().getItemCount());
            List<String> row = texts(row(rows, 0));
            // First row: SKU001 in 栏位1, with quantity 1 in mode 0 and 2, the whole line, in modes
            // 1 to 3.
            assertTrue(row.toString(), row.containsAll(Arrays.asList("SKU001", firstQty[mode], "栏位1")));
        }
    }

    /**
     * Each call opens a fresh form from the menu tile, picks the mode, enters SO0001 and creates
     * the sort, so one menu can serve the four sorts of the loop above.
     */
    TwoSortDetailActivity newSort(PdaOutMenuActivity menu, int mode) {
        NewTwoBillActivity form = tile(menu, "PDASECSORT", NewTwoBillActivity.class);
        choose(form.findViewById(R.id.new_two_sort_sp), mode);
        ((EditText) form.findViewById(R.id.tv_two_sort_bill)).setText("SO0001");
        form.findViewById(R.id.btn_sort_new).performClick();
        TwoSortDetailActivity sort = waitNext(form, TwoSortDetailActivity.class);
        destroyFinished(form);
        return sort;
    }

    @Test
    public void secondSortRedoStartsANewSort() {
        TwoSortDetailActivity sort = newSort(outMenu(), 0);
        RecyclerView rows = sort.findViewById(R.id.in_list);
        scan(sort.findViewById(R.id.et_sp_code), "6901234567890");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Drag-menu entry 1 is the redo; after the yes answer the screen returns to a new-sort
        // form and the sort bill SPDE0001 has no lines left on the server.
        dragMenu(sort, 1);
        answerYes();
        waitNext(sort, NewTwoBillActivity.class);
        assertEquals("重新分拣成功", latestToast());
        assertTrue(server.store.bill("SPDE0001").lines.isEmpty());
    }

    @Test
    public void sortProgressShowsWhatWasSortedAndWhatWaits() {
        TwoSortDetailActivity sort = newSort(outMenu(), 0);
        RecyclerView rows = sort.findViewById(R.id.in_list);
        scan(sort.findViewById(R.id.et_sp_code), "6901234567890");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Drag-menu entry 0 opens the progress screen; its header counts 1 line and the row shows
        // the one sorted piece against the one expected, as 1/1.
        dragMenu(sort, 0);
        TwoSortInfoActivity info = waitNext(sort, TwoSortInfoActivity.class);
        RecyclerView list = info.findViewById(R.id.in_list);
        waitFor(() -> text(info, R.id.header_bar_tv_title).equals("明细(1)") && list.getAdapter().getItemCount() == 1);
        List<String> row = texts(row(list, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("SKU001", "1/1", "栏位1")));
    }

    @Test
    public void bindingShowsTheStoreOfTheOrderAndBindsThePallet() {
        CardBindingActivity bind = tile(outMenu(), "binding", CardBindingActivity.class);
        // afterReply runs bindPallet and yields the bind call's request, which must name the
        // logged-in admin as user; afterwards the order and store fields are both cleared for the
        // next pallet.
        assertEquals("admin", request(afterReply("Sys.SpitBLL.BindKbobed", () -> bindPallet(bind))).get("用户名称"));
        assertEquals("", text(bind, R.id.et_ddh));
        assertEquals("", text(bind, R.id.tv_md));
    }

    private void bindPallet(CardBindingActivity bind) {
        scan(bind.findViewById(R.id.et_ddh), "SO0001");
        // The store field shows the order's store CU01 once the order is looked up; the pallet is
        // scanned only after that.
        waitFor(() -> text(bind, R.id.tv_md).equals("CU01"));
        scan(bind.findViewById(R.id.et_kb), "KB0001");
        waitFor(() -> "绑定成功".equals(latestToast()));
    }

    @Test
    public void queryOfAPalletListsItsOrderLines() {
        PdaOutMenuActivity menu = outMenu();
        // The pallet is bound first so the query has a binding to find.
        bindPallet(tile(menu, "binding", CardBindingActivity.class));
        CardQueryActivity query = tile(menu, "cardquery", CardQueryActivity.class);
        scan(query.findViewById(R.id.et_scan), "KB0001");
        CardQueryListActivity result = waitNext(query, CardQueryListActivity.class);
        // The pallet number stays on the query screen while the lines open in the result screen.
        assertEquals("KB0001", text(query, R.id.tv_dx));
        RecyclerView list = result.findViewById(R.id.stock_serach_recyclerview);
        // KB0001 carries the two lines of SO0001; the first is 2 of Blue pen.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> row = texts(row(list, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("SO0001", "Blue pen", "2")));
    }

    @Test
    public void truckBillStartedByIntentLoadsOrdersAndIsApproved() throws Exception {
        // The truck list is started by intent rather than from the menu, so login must run first.
        login();
        TruckOrderActivity list = start(TruckOrderActivity.class, null);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        NewTruckBillActivity form = waitNext(list, NewTruckBillActivity.class);
        form.findViewById(R.id.truck_new_get_storage).performClick();
        pick(form, GetStorageActivity.class, R.id.rw_get_owner, 0);
        ((EditText) form.findViewById(R.id.et_carrier)).setText("CR01");
        form.findViewById(R.id.other_new_btn).performClick();
        TruckBillDetailActivity truck = waitNext(form, TruckBillDetailActivity.class);
        assertEquals("LOMA0001", text(truck, R.id.et_in_bill_num));
        // tips_sum counts orders still to load and already_sum those loaded: 2 and 0 at the start.
        waitFor(() -> text(truck, R.id.et_carrier).equals("CR01") && text(truck, R.id.tips_sum).equals("2"));
        assertEquals("0", text(truck, R.id.already_sum));
        // Loading SO0001 moves one order across: 1 loaded, 1 waiting.
        scan(truck.findViewById(R.id.et_in_bill_good_code), "SO0001");
        waitFor(() -> text(truck, R.id.already_sum).equals("1") && text(truck, R.id.tips_sum).equals("1"));
        assertEquals("添加成功", latestToast());
        RecyclerView rows = list.findViewById(R.id.in_list);
        pull(list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The second order, EX0002, is scanned with the code style at entry 1; then 2 are loaded
        // and none wait, and approval empties the list.
        choose(truck.findViewById(R.id.sp_in_bill_code_style), 1);
        scan(truck.findViewById(R.id.et_in_bill_good_code), "EX0002");
        waitFor(() -> text(truck, R.id.already_sum).equals("2") && text(truck, R.id.tips_sum).equals("0"));
        approve(truck);
        waitFor(truck::isFinishing);
        assertEquals("审核成功", latestToast());
        pull(list);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }
}

/*
 * Robolectric tests of stock counts from the in-warehouse menu. `countForm` opens a planned count
 * from the first plan, PMMA0001. From there one test counts a location and approves the count, and
 * another asks for a recount of that location. The third test runs an unplanned count from the
 * PDAStockCheckOpt tile. Counted quantities become stock, which the stock search and `stock` then
 * show.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.gscan.wareinside.noplan.view.NewNoPlanBillActivity;
import com.welridor.gscan.wareinside.noplan.view.NoPlanActivity;
import com.welridor.gscan.wareinside.noplan.view.NoPlanDetailActivity;
import com.welridor.gscan.wareinside.stockopt.view.GetStockoptSourceActivity;
import com.welridor.gscan.wareinside.stockopt.view.NewStockoptActivity;
import com.welridor.gscan.wareinside.stockopt.view.StockoptDetailActivity;
import com.welridor.gscan.wareinside.stockopt.view.StockoptListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;

import org.junit.Test;

/** Planned counts (from a plan, recount) and unplanned counts: counting and approval. */
public class CountTest extends WareinsideTestBase {

    /**
     * Opens the count list and its new-bill form, picks the first source (PMMA0001) and waits for
     * the plan's location A-01-02 to fill in.
     */
    private NewStockoptActivity countForm(InsideMenuActivity menu) {
        StockoptListActivity list = tile(menu, "PDASTOCKOPT", StockoptListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewStockoptActivity form = waitNext(list, NewStockoptActivity.class);
        pickFromField(form, R.id.tv_soure, GetStockoptSourceActivity.class, R.id.rw_get_source, 0);
        assertEquals("PMMA0001", text(form, R.id.tv_soure));
        waitFor(() -> text(form, R.id.tv_stockopt_storage).equals("A-01-02"));
        return form;
    }

    @Test
    public void plannedCountSetsTheCountedStockAndShowsInTheNextSearch() {
        InsideMenuActivity menu = menu();
        NewStockoptActivity form = countForm(menu);
        ((EditText) form.findViewById(R.id.et_stockopt_storage)).setText("A-01-02");
        tap(form, R.id.other_new_btn);
        StockoptDetailActivity bill = waitNext(form, StockoptDetailActivity.class);
        assertEquals("PEMA0001", text(bill, R.id.et_in_bill_num));
        waitFor(() -> text(bill, R.id.et_in_plan_number).equals("PMMA0001"));
        assertEquals("A-01-02", text(bill, R.id.et_in_tips_bill));
        // The barcode is scanned and a counted quantity of 47 is entered for it.
        scanGoodsWithQuantity(bill, "6901234567891", "47");
        assertEquals("添加成功", latestToast());
        // An open count bill shows in the list before approval.
        assertEquals("PEMA0001", rowText(tile(menu, "PDASTOCKOPT", StockoptListActivity.class), R.id.in_list, 0, R.id.tv_in_item));
        approve(bill);
        finished(bill);
        assertEquals("审核成功", latestToast());

        StockSearchMainActivity search = tile(menu, "PDAstocksearch", StockSearchMainActivity.class);
        scanAndWait(search, R.id.et_in_bill_storage, "A-01-02");
        StockSearchListActivity found = waitNext(search, StockSearchListActivity.class);
        // After approval the counted 47 replaces the stock at A-01-02, so the search shows 47
        // available.
        assertEquals("47", rowText(found, R.id.stock_serach_recyclerview, 0, R.id.item_serch_availab_count));
    }

    @Test
    public void recountOfAPlanLocationIsRequested() {
        NewStockoptActivity form = countForm(menu());
        ((EditText) form.findViewById(R.id.et_restockopt_storage)).setText("A-01-02");
        // With the recount field filled, the button only stores a recount request for the plan and
        // closes the form; no count bill opens.
        tap(form, R.id.other_new_btn);
        finished(form);
        assertEquals("A-01-02", server.store.find("recounts", "plan", "PMMA0001").get("location"));
    }

    @Test
    public void unplannedCountAdjustingStockIsCountedAndApproved() {
        InsideMenuActivity menu = menu();
        NoPlanActivity list = tile(menu, "PDAStockCheckOpt", NoPlanActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        NewNoPlanBillActivity form = waitNext(list, NewNoPlanBillActivity.class);
        pickFromField(form, R.id.other_new_get_owner, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        ((EditText) form.findViewById(R.id.tv_no_plan_bill)).setText("A-01-01");
        tap(form, R.id.btn_sort_new);
        NoPlanDetailActivity bill = waitNext(form, NoPlanDetailActivity.class);
        assertEquals("PEMA0001", text(bill, R.id.et_in_bill_num));
        pause(300);
        scanGoodsWithQuantity(bill, "6901234567890", "95");
        assertEquals("添加成功", latestToast());
        assertEquals("PEMA0001", rowText(tile(menu, "PDAStockCheckOpt", NoPlanActivity.class), R.id.in_list, 0, R.id.tv_in_item));
        approve(bill);
        finished(bill);
        assertEquals("审核成功", latestToast());
        // Counting 95 sets the stock of SKU001 at A-01-01 to 95.
        assertEquals("95", stock("A-01-01", "SKU001"));
    }
}

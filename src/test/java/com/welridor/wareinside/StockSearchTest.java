/*
 * Drives stock search from the PDAstocksearch tile. search() picks the first owner and warehouse,
 * types the goods code, moves focus to the location field and sends an empty location scan, which
 * opens the result list. Each test first calls answerLate for the command whose reply it depends
 * on. The paging tests copy the first stock row to ten C-01 locations to get a further page, then
 * scroll to the end of the list to fetch it. The printer test starts the picker directly and reads
 * the result it finishes with.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.wareinside.stocksearch.view.GetPrinterAcitity;
import com.welridor.gscan.wareinside.stocksearch.view.SearchDetailActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Stock search with its result list and row detail, and the printer picker. */
public class StockSearchTest extends WareinsideTestBase {

    @Test
    public void searchByOwnerWarehouseAndGoodsListsTheStockAndShowsARowsDetail() throws Exception {
        answerLate("Sys.WahoBLL.GetStockSerach");
        StockSearchListActivity list = search();
        assertEquals("Blue pen", shownRowText(list, R.id.stock_serach_recyclerview, 0, R.id.item_serch_result_goode_name));
        // The title carries the number of rows found, here 2.
        assertEquals("库存查询(2)", text(list, R.id.header_bar_tv_title));
        assertTrue(ShadowToast.showedToast("查询成功"));
        assertEquals("A-01-01", shownRowText(list, R.id.stock_serach_recyclerview, 0, R.id.item_serch_result_storage));
        assertEquals("100", shownRowText(list, R.id.stock_serach_recyclerview, 0, R.id.item_serch_availab_count));
        // Tapping row 0 opens its detail screen with that row's values.
        tapRow(list.findViewById(R.id.stock_serach_recyclerview), 0);
        SearchDetailActivity detail = waitNext(list, SearchDetailActivity.class);
        // Each detail field is shown as a caption and value, such as code SKU001 and batch
        // B20261201.
        assertEquals("编码:SKU001", text(detail, R.id.tv_info_four));
        assertEquals("批次:B20261201", text(detail, R.id.tv_info_three));
        assertEquals("可用数:100", text(detail, R.id.tv_info_ten));
        assertEquals("仓库编码:WH01", text(detail, R.id.tv_info_sixteen));
    }

    @Test
    public void scrollingToTheEndOfTheResultsLoadsTheNextPageUntilTheLast() throws Exception {
        answerLate("Sys.WahoBLL.GetStockSerach");
        // With the ten copies there are 12 matching rows, more than one page.
        addSecondPageOfStock();
        StockSearchListActivity list = search();
        RecyclerView rows = list.findViewById(R.id.stock_serach_recyclerview);
        assertEquals("A-01-01", shownRowText(list, R.id.stock_serach_recyclerview, 0, R.id.item_serch_result_storage));
        // Scrolling far past the list height reaches its end, which triggers loading the next
        // page.
        rows.scrollBy(0, 10000);
        waitTicking(() -> rows.getAdapter().getItemCount() == 12);
        // A second scroll to the end asks for a page past the last one; it adds no rows and shows
        // the no-more-data toast.
        rows.scrollBy(0, 10000);
        // Row 11, the last of the 12 rows, is the last copy added, C-01-10.
        assertEquals("C-01-10", shownRowText(list, R.id.stock_serach_recyclerview, 11, R.id.item_serch_result_storage));
        waitTicking(() -> ShadowToast.showedToast("没有更多数据了"));
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRowStillOpensItsDetailAfterALaterPageCameBackEmpty() throws Exception {
        answerLate("Sys.WahoBLL.GetStockSerach");
        addSecondPageOfStock();
        StockSearchListActivity list = search();
        RecyclerView rows = list.findViewById(R.id.stock_serach_recyclerview);
        waitTicking(() -> rows.getAdapter().getItemCount() > 0);
        // the stock of the second page is taken elsewhere before the user scrolls to it
        server.store.table("stock").removeIf(row -> row.get("location").startsWith("C-01-"));
        rows.scrollBy(0, 10000);
        // The empty later page is reported with the same failure dialog as a search that finds
        // nothing.
        waitTicking(() -> latestInfoDialog() != null);
        assertEquals("库存查询失败: 数据为空", latestInfoDialog());
        // The rows already loaded stay in the list, so row 0 still opens SKU001's detail.
        tapRow(rows, 0);
        SearchDetailActivity detail = waitNext(list, SearchDetailActivity.class);
        assertEquals("编码:SKU001", text(detail, R.id.tv_info_four));
    }

    @Test
    public void enterRightAfterTheGoodsScanSearchesThoseGoods() throws Exception {
        answerLate("Sys.SyscBLL.GetSKUByIDCode");
        StockSearchMainActivity main = tile(menu(), "PDAstocksearch", StockSearchMainActivity.class);
        EditText goods = main.findViewById(R.id.et_in_bill_good_code);
        // The goods code is typed rather than scanned, and the empty location scan follows without
        // the pause that search() uses; the search must still use the typed goods.
        goods.requestFocus();
        goods.setText("6901234567890");
        main.findViewById(R.id.et_in_bill_storage).requestFocus();
        scanAndWait(main, R.id.et_in_bill_storage, "");
        StockSearchListActivity list = waitNext(main, StockSearchListActivity.class);
        // The title gains its count in brackets only once the result has arrived.
        waitTicking(() -> text(list, R.id.header_bar_tv_title).contains("("));
        assertEquals("库存查询(2)", text(list, R.id.header_bar_tv_title));
    }

    /** Ten more rows of the first stock row's goods, at C-01-1 to C-01-10: the search then has two pages. */
    private void addSecondPageOfStock() {
        // i runs from 1 to 10, giving C-01-1 through C-01-10.
        for (int i = 1; i <= 10; i++) {
            // Each copy of row 0 keeps its goods, owner and warehouse, so it matches the same
            // search; only the location changes.
            Map<String, String> row = new HashMap<>(server.store.table("stock").get(0));
            row.put("location", "C-01-" + i);
            server.store.table("stock").add(row);
        }
    }

    /** Searches the goods 6901234567890 of the first owner in the first warehouse. */
    private StockSearchListActivity search() {
        StockSearchMainActivity main = tile(menu(), "PDAstocksearch", StockSearchMainActivity.class);
        pickFromField(main, R.id.et_stock_serach_owner, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        // The warehouse picker's list also has the id rw_get_owner.
        pickFromField(main, R.id.et_in_warehouse, GetStorageActivity.class, R.id.rw_get_owner, 0);
        assertEquals("Main warehouse", text(main, R.id.et_in_warehouse));
        EditText goods = main.findViewById(R.id.et_in_bill_good_code);
        goods.requestFocus();
        goods.setText("6901234567890");
        main.findViewById(R.id.et_in_bill_storage).requestFocus();
        // The pause lets the focus change settle before the location scan that starts the search.
        pause(500);
        scanAndWait(main, R.id.et_in_bill_storage, "");
        return waitNext(main, StockSearchListActivity.class);
    }

    @Test
    public void printerPickerReturnsTheTappedPrinter() throws Exception {
        login();
        answerLate("Sys.SyscBLL.GetPrinter");
        Activity picker = start(GetPrinterAcitity.class, null);
        assertEquals("Front printer", shownRowText(picker, R.id.in_list, 0, R.id.tv_in_item));
        assertEquals("打印机列表", text(picker, R.id.header_bar_tv_title));
        tapRow(picker.findViewById(R.id.in_list), 0);
        Intent result = shadowOf(picker).getResultIntent();
        // The picker finishes with RESULT_OK and returns the tapped row's code and name as extras.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("PR01", result.getStringExtra("printerCode"));
        assertEquals("Front printer", result.getStringExtra("printerName"));
    }
}

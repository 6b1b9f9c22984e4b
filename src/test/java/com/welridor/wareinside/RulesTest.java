/*
 * Checks refusals and no-op cases of the in-warehouse jobs. Bills are set up directly in the
 * server's store and their detail screens are opened by intent, without going through the new-bill
 * forms. moveScreen() opens the move list first and then the detail screen for the number and
 * type, with the quantity unlocked. moveLine() enters the out location, goods, quantity and in
 * location in that order. The form test starts each new-bill screen with nothing entered and reads
 * the toast naming what is missing.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.cancelorder.view.NewCancelActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.gscan.wareinside.move.view.MoveDetailActivity;
import com.welridor.gscan.wareinside.move.view.MoveListActivity;
import com.welridor.gscan.wareinside.move.view.NewMoveAcitivity;
import com.welridor.gscan.wareinside.noplan.view.NoPlanActivity;
import com.welridor.gscan.wareinside.noplan.view.NoPlanDetailActivity;
import com.welridor.gscan.wareinside.sheft.view.NewSheftBillActivity;
import com.welridor.gscan.wareinside.stockopt.view.NewStockoptActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;

import org.junit.Test;

import gwserver.Store;

/** The rules the jobs rest on: stock a move may take, the warehouses of a cross move, empty bills,
 * counts that do not adjust stock, required input and empty searches. */
public class RulesTest extends WareinsideTestBase {

    /** A bill as its Add...Bill command leaves it on the stand-in: the head params and the kind. */
    private String bill(String prefix, String kind, String... head) {
        Store.Bill b = server.store.newBill(prefix);
        // The head values are name/value pairs, so i steps by two and each name at i takes the
        // value at i + 1.
        for (int i = 0; i < head.length; i += 2) {
            b.head.put(head[i], head[i + 1]);
        }
        // kind is put after the pairs, so it replaces any kind given among them.
        b.head.put("kind", kind);
        return b.number;
    }

    private MoveDetailActivity moveScreen(String number, String type) {
        // The list is opened from the menu first, so the module's locks are loaded before the
        // detail screen is started on its own.
        tile(menu(), "PDAmove", MoveListActivity.class);
        MoveDetailActivity bill = start(MoveDetailActivity.class, new Intent().putExtra("number", number).putExtra("type", type));
        ((CheckBox) bill.findViewById(R.id.move_number_lock)).setChecked(false);
        return bill;
    }

    private void moveLine(Activity bill, String out, String goods, String qty, String in) {
        scanAndWait(bill, R.id.et_move_out_storage, out);
        scanAndWait(bill, R.id.et_in_bill_good_code, goods);
        ((EditText) bill.findViewById(R.id.et_move_sum)).setText(qty);
        scanAndWait(bill, R.id.et_move_in_storage, in);
    }

    @Test
    public void moveTakesNoMoreThanTheOutLocationHoldsAndAnEmptyBillIsNotApproved() {
        // A-01-02 holds 50 of SKU002, as the last assertion shows, so asking for 60 is refused and
        // no line is added. The bill is therefore still empty when approval is tried.
        MoveDetailActivity bill = moveScreen(bill("MSMA", "move", "仓库", "WH01", "来源单号", " ", "移库方式", " "), " ");
        moveLine(bill, "A-01-02", "6901234567891", "60", "B-02-01");
        assertEquals("添加失败: 库存不足: A-01-02", latestInfoDialog());
        approve(bill);
        // The pause lets the approval reply arrive before its toast is read.
        pause(500);
        assertEquals("审核失败 : 单据没有明细", latestToast());
        assertEquals("50", stock("A-01-02", "SKU002"));
    }

    @Test
    public void crossWarehouseMoveTakesOnlyLocationsOfItsTwoWarehouses() {
        // The bill's warehouses are WH01 and WH09, with type "1"; the scanned pair A-01-01 and
        // B-02-01 is refused as not lying in the bill's warehouses.
        MoveDetailActivity bill = moveScreen(bill("WMMA", "whmove", "来源仓库编码", "WH01", "目标仓库编码", "WH09"), "1");
        moveLine(bill, "A-01-01", "6901234567890", "5", "B-02-01");
        assertEquals("添加失败: 库位不在单据的仓库中", latestInfoDialog());
    }

    @Test
    public void unplannedCountNotAdjustingStockLeavesTheStockAsItWas() {
        InsideMenuActivity menu = menu();
        tile(menu, "PDAStockCheckOpt", NoPlanActivity.class);
        // Head 是否调节库存类型 is 02 here; per the test name, this count must not adjust stock. Counting
        // 10 at A-01-01 leaves its 100 unchanged.
        String number = bill("PEMA", "noplan", "是否调节库存类型", "02", "库位", "A-01-01", "货主", "OW01");
        NoPlanDetailActivity bill = start(NoPlanDetailActivity.class, new Intent().putExtra("number", number));
        // The pause lets the detail screen load the bill head before goods are scanned.
        pause(300);
        scanGoodsWithQuantity(bill, "6901234567890", "10");
        assertEquals("添加成功", latestToast());
        approve(bill);
        finished(bill);
        assertEquals("100", stock("A-01-01", "SKU001"));
    }

    @Test
    public void newBillFormsAskForWhatIsMissing() {
        login();
        // Each screen is started with no intent extras and its create button is tapped with
        // nothing entered.
        tap(start(NewMoveAcitivity.class, null), R.id.other_new_btn);
        assertEquals("请选择仓库和货主", latestToast());
        tap(start(NewSheftBillActivity.class, null), R.id.btn_sheft_new);
        assertEquals("请扫描库位", latestToast());
        tap(start(NewCancelActivity.class, null), R.id.btn_cancel_new);
        assertEquals("请扫描库位和单号", latestToast());
        NewStockoptActivity count = start(NewStockoptActivity.class, null);
        tap(count, R.id.other_new_btn);
        assertEquals("请先输入库位", latestToast());
        ((EditText) count.findViewById(R.id.et_restockopt_storage)).setText("Z-99");
        tap(count, R.id.other_new_btn);
        pause(500);
        assertEquals("新建复盘失败盘点计划不存在", latestToast());
    }

    @Test
    public void searchFindingNothingShowsTheFailureDialog() {
        StockSearchMainActivity main = tile(menu(), "PDAstocksearch", StockSearchMainActivity.class);
        // B-02-01 holds no stock at the start, so the result list opens and then shows the
        // empty-data dialog.
        scanAndWait(main, R.id.et_in_bill_storage, "B-02-01");
        waitNext(main, StockSearchListActivity.class);
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("库存查询失败: 数据为空", latestInfoDialog());
    }
}

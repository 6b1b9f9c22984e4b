/*
 * Robolectric tests of moves from the PDAmove tile. One test moves part of a stock line between
 * locations and approves the move. It then opens the stock search through the intent the bill's
 * speed dial starts. `newMove` creates a bill in a chosen mode of the new-move form; the other
 * test uses it for the planned, special and cross-warehouse modes. It then checks each bill's
 * number prefix, stock and the type column of the list.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.gscan.wareinside.move.view.GetMoveSourceActivity;
import com.welridor.gscan.wareinside.move.view.MoveDetailActivity;
import com.welridor.gscan.wareinside.move.view.MoveListActivity;
import com.welridor.gscan.wareinside.move.view.NewMoveAcitivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Moves: the open bills, a new move in each mode, moving goods, approving, stock search. */
public class MoveTest extends WareinsideTestBase {

    @Test
    public void noSourceMoveTakesGoodsFromOneLocationToAnotherAndShowsInTheStockSearch() {
        MoveListActivity list = tile(menu(), "PDAmove", MoveListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewMoveAcitivity form = waitNext(list, NewMoveAcitivity.class);
        // `GetStorageActivity` lists its rows in `rw_get_owner`, the same id as the owner picker.
        pickFromField(form, R.id.other_new_get_storage, GetStorageActivity.class, R.id.rw_get_owner, 0);
        pickFromField(form, R.id.other_new_get_owner, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        tap(form, R.id.other_new_btn);
        MoveDetailActivity bill = waitNext(form, MoveDetailActivity.class);
        assertEquals("MSMA0001", text(bill, R.id.et_in_bill_num));
        // a mistyped location: after 确定 on the error no dialog stays over the bill
        scanAndWait(bill, R.id.et_move_out_storage, "Q-40-40");
        assertEquals("移库失败: 库位不存在: Q-40-40", latestInfoDialog());
        answerYes();
        pause(100);
        // No dialog left from the error may still be showing over the bill.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        scanAndWait(bill, R.id.et_move_out_storage, "A-01-01");
        ((CheckBox) bill.findViewById(R.id.move_number_lock)).setChecked(false);
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567890");
        // The tips field shows the location the good is taken from.
        assertEquals("A-01-01", text(bill, R.id.et_in_tips_bill));
        ((EditText) bill.findViewById(R.id.et_move_sum)).setText("30");
        scanAndWait(bill, R.id.et_move_in_storage, "B-02-01");
        assertEquals("添加成功", latestToast());
        openSpeedDialItem(bill, R.id.fab_speed_dial, R.id.go_select);
        // The intent is kept and used below, after the bill is approved and closed, to start the
        // stock search.
        Intent search = shadowOf(bill).getNextStartedActivity();
        approve(bill);
        finished(bill);
        assertEquals("审核成功", latestToast());
        // Moving 30 out leaves 70 of SKU001 at A-01-01, so the location held 100 before.
        assertEquals("70", stock("A-01-01", "SKU001"));

        StockSearchMainActivity main = start(StockSearchMainActivity.class, search);
        scanAndWait(main, R.id.et_in_bill_storage, "B-02-01");
        StockSearchListActivity found = waitNext(main, StockSearchListActivity.class);
        // The 30 moved units are now at B-02-01 as SKU001.
        assertEquals("30", rowText(found, R.id.stock_serach_recyclerview, 0, R.id.item_serch_availab_count));
        assertEquals("SKU001", rowText(found, R.id.stock_serach_recyclerview, 0, R.id.item_serch_result_code));
    }

    /** Creates a move in the form's mode; for P and O the source picked fills warehouse and owner. */
    private MoveDetailActivity newMove(InsideMenuActivity menu, int mode) {
        MoveListActivity list = tile(menu, "PDAmove", MoveListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewMoveAcitivity form = waitNext(list, NewMoveAcitivity.class);
        ((Spinner) form.findViewById(R.id.other_sp_in_bill_code_style)).setSelection(mode);
        pause(100);
        if (mode == 1 || mode == 2) {
            // Picking a source fills the warehouse, checked here as "Main warehouse".
            pickFromField(form, R.id.tv_other_soure, GetMoveSourceActivity.class, R.id.rw_get_source, 0);
            assertEquals("Main warehouse", text(form, R.id.other_new_get_storage));
        } else {
            // Mode 3 has no source; it takes its warehouse from two fields, each filled from the
            // first row of the storage picker.
            pickFromField(form, R.id.new_warehouse, GetStorageActivity.class, R.id.rw_get_owner, 0);
            pickFromField(form, R.id.new_warehouseName, GetStorageActivity.class, R.id.rw_get_owner, 0);
        }
        tap(form, R.id.other_new_btn);
        MoveDetailActivity bill = waitNext(form, MoveDetailActivity.class);
        // Creating the bill closes the form, so each call starts again from the list.
        finished(form);
        return bill;
    }

    @Test
    public void plannedSpecialAndCrossWarehouseMovesAreListedWithTheirMode() {
        InsideMenuActivity menu = menu();
        MoveDetailActivity planned = newMove(menu, 1);
        assertEquals("MSMA0001", text(planned, R.id.et_in_bill_num));
        back(planned);
        MoveDetailActivity special = newMove(menu, 2);
        assertEquals("MSMA0002", text(special, R.id.et_in_bill_num));
        back(special);
        MoveDetailActivity cross = newMove(menu, 3);
        // Cross-warehouse moves are numbered under their own prefix, WMMA, apart from the MSMA
        // moves.
        assertEquals("WMMA0001", text(cross, R.id.et_in_bill_num));
        scanAndWait(cross, R.id.et_move_out_storage, "A-01-02");
        scanAndWait(cross, R.id.et_in_bill_good_code, "6901234567891");
        scanAndWait(cross, R.id.et_move_in_storage, "B-02-01");
        assertEquals("添加成功", latestToast());
        approve(cross);
        finished(cross);
        // One unit of SKU002 arrived at B-02-01.
        assertEquals("1", stock("B-02-01", "SKU002"));

        MoveListActivity list = tile(menu, "PDAmove", MoveListActivity.class);
        assertEquals("P", rowText(list, R.id.in_list, 0, R.id.bt_task_type));
        assertEquals("MSMA0002", rowText(list, R.id.in_list, 1, R.id.tv_in_item));
        assertEquals("O", rowText(list, R.id.in_list, 1, R.id.bt_task_type));
        // Only the two open moves are listed; the approved cross-warehouse move is not.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.in_list)).getAdapter().getItemCount());
    }
}

package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.wareinside.move.view.MoveDetailActivity;
import com.welridor.gscan.wareinside.move.view.MoveListActivity;
import com.welridor.gscan.wareinside.move.view.NewMoveAcitivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;

import org.junit.Test;

/** Moves: the open bills, a new move in each mode, moving goods, approving, stock search. */
public class MoveTest extends WareinsideTestBase {

    @Test
    public void noSourceMoveTakesGoodsFromOneLocationToAnotherAndShowsInTheStockSearch() {
        MoveListActivity list = tile(menu(), "PDAmove", MoveListActivity.class);
        fab(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewMoveAcitivity form = waitNext(list, NewMoveAcitivity.class);
        pick(form, R.id.other_new_get_storage, GetStorageActivity.class, R.id.rw_get_owner, 0);
        pick(form, R.id.other_new_get_owner, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        tap(form, R.id.other_new_btn);
        MoveDetailActivity bill = waitNext(form, MoveDetailActivity.class);
        assertEquals("MSMA0001", text(bill, R.id.et_in_bill_num));
        scanAndWait(bill, R.id.et_move_out_storage, "A-01-01");
        ((CheckBox) bill.findViewById(R.id.move_number_lock)).setChecked(false);
        scanAndWait(bill, R.id.et_in_bill_good_code, "6901234567890");
        assertEquals("A-01-01", text(bill, R.id.et_in_tips_bill));
        ((EditText) bill.findViewById(R.id.et_move_sum)).setText("30");
        scanAndWait(bill, R.id.et_move_in_storage, "B-02-01");
        assertEquals("添加成功", latestToast());
        fab(bill, R.id.fab_speed_dial, R.id.go_select);
        Intent search = shadowOf(bill).getNextStartedActivity();
        fab(bill, R.id.fab_speed_dial, R.id.action_poinapprove);
        confirm();
        waitFor(bill::isFinishing);
        assertEquals("审核成功", latestToast());
        assertEquals("70", stock("A-01-01", "SKU001"));

        StockSearchMainActivity main = start(StockSearchMainActivity.class, search);
        scanAndWait(main, R.id.et_in_bill_storage, "B-02-01");
        StockSearchListActivity found = waitNext(main, StockSearchListActivity.class);
        assertEquals("30", rowText(found, R.id.stock_serach_recyclerview, 0, R.id.item_serch_availab_count));
        assertEquals("SKU001", rowText(found, R.id.stock_serach_recyclerview, 0, R.id.item_serch_result_code));
    }
}

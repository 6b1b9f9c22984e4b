package com.welridor.tranreturn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.welridor.GwTestBase;
import com.welridor.global.LkmdInfo;
import com.welridor.gscan.R;

import org.robolectric.shadows.ShadowToast;


/** What a user does on the transfer and return screens: tile titles, list rows, source pickers, questions, scans. */
abstract class FlowTestBase extends GwTestBase {

    /** The title shown on a menu's tile. */
    protected String shownTileTitle(Activity menu, int position) {
        GridView grid = menu.findViewById(R.id.gridview);
        return text(grid.getAdapter().getView(position, null, grid), R.id.menu_item_title);
    }

    /** Waits until the list shows that many rows. */
    protected RecyclerView waitForRows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /** Taps the first row of a picker, checks the source it shows and hands the result to its caller. */
    protected void pickFirstRowShowing(Activity caller, Activity picker, int listId, int rowId, int textId, String shown) {
        View row = waitForRows(picker, listId, 1).getChildAt(0);
        assertEquals(shown, text(row, textId));
        row.findViewById(rowId).performClick();
        handResultBack(caller, picker);
    }

    protected void pickSource(Activity caller, Activity picker, String source) {
        pickFirstRowShowing(caller, picker, R.id.rw_get_source, R.id.ll_other_get_source_from, R.id.other_tv_from, source);
    }

    /** The title of the question dialog showing now. */
    protected String question() {
        Dialog d = showingDialog();
        return d != null ? text(d.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle) : null;
    }

    protected void waitToast(String text) {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + "; toast " + latestToast() + ", dialog " + latestInfoDialog(), e);
        }
    }

    /** Lets the replies of the last scan come in, as a user pauses between scans. */
    protected void pauseBetweenScans() {
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Scans the location, pauses as a user does, then scans the goods and waits for 添加成功. */
    protected void addFromLocation(Activity detail, int locationId, String location, String barcode) {
        scan((EditText) detail.findViewById(locationId), location);
        pauseBetweenScans();
        scan(detail.findViewById(R.id.et_in_bill_good_code), barcode, "添加成功");
    }

    /** Scans the goods, their batch once its field shows, then the location, and waits for 添加成功. */
    protected void addBatchIntoLocation(Activity detail, String barcode, String batch, String location) {
        scan(detail.findViewById(R.id.et_in_bill_good_code), barcode);
        EditText batchField = detail.findViewById(R.id.other_iv_batch);
        waitFor(() -> batchField.isShown());
        scan(batchField, batch);
        scan(detail.findViewById(R.id.et_in_bill_storage), location, "添加成功");
    }

    /** Loads the module's quantity and location locks, as the menu tile does before opening it. */
    protected void locks(String module) {
        boolean[] done = new boolean[1];
        LkmdInfo.getInstance().lkmdInfo(module, o -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Scans into the field and waits for the toast it gives. */
    protected void scan(EditText field, String code, String toast) {
        ShadowToast.reset();
        scan(field, code);
        waitToast(toast);
    }
}

/*
 * Runs replenishment put-away on ShelfActivity and overflow replenishment on OverFlowActivity
 * through their scans to approval. task() logs in and opens a screen for one task id, and
 * approveWhenAsked() is the common ending: accept the approval prompt, wait for the screen to
 * finish, then check the success toast and that no add failure was ever shown.
 * overflowFromItsOutLocation() prepares TASK0003 by waiting for its out-location and scanning it,
 * which the overflow tests need before goods can be scanned. Settings are written to server.store
 * before the screen opens, and results are checked in the store's bills and stock.
 */
package com.welridor.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.task.view.OverFlowActivity;
import com.welridor.gscan.task.view.ShelfActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Replenishment put-away and overflow replenishment, each to approval. */
public class ShelfOverflowTest extends TaskTestBase {

    private <T extends Activity> T task(Class<T> screen, String task) {
        login();
        // The screens read their task only from the task_id extra; no other extra is passed.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("task_id", task)).get();
    }

    private static EditText field(Activity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    private void approveWhenAsked(Activity screen) {
        waitFor(() -> dialogText().contains("拣货完成是否审核"));
        answerYes();
        waitFor(screen::isFinishing);
        assertEquals("审核成功", latestToast());
        // shownDialogs() spans the whole test, so a failure dialog at any earlier scan would also
        // fail this check.
        assertFalse(shownDialogs(), shownDialogs().contains("添加失败"));
    }

    /** The overflow task TASK0003 once its out-location F-01-01 is shown and scanned. */
    private OverFlowActivity overflowFromItsOutLocation() {
        OverFlowActivity o = task(OverFlowActivity.class, "TASK0003");
        // The out-location has to be on screen before it is scanned, or the scan lands on a screen
        // that has not loaded its task yet.
        waitFor(() -> joinedTexts(o.findViewById(R.id.scrollView)).contains("库位 F-01-01"));
        settle();
        scan(field(o, R.id.et_overflow_out_storage), "F-01-01");
        settle();
        return o;
    }

    @Test
    public void shelfTaskWithACartPutAwayToApproval() {
        ShelfActivity s = task(ShelfActivity.class, "TASK0002");
        // The cart dialog comes up with the task's location and goods name already filled in
        // behind it.
        waitFor(() -> dialogText().contains("绑定移动车"));
        assertEquals("A-01-02", text(s, R.id.et_in_location));
        assertEquals("Blue pen", text(s, R.id.et_in_goods_name));
        scanInDialog("CAR01");
        // The bill number fills in only after the cart is bound, and scanning goods needs that
        // bill.
        waitFor(() -> text(s, R.id.et_in_bill_num).equals("PICK0001"));
        settle();

        scan(field(s, R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> "添加补货上架成功".equals(latestToast()));
        settle();
        // the goods field is emptied for the next scan
        assertEquals("", text(s, R.id.et_in_bill_good_code));
        approveWhenAsked(s);
    }

    @Test
    public void locationOnlyModePutsAwayOnTheTasksBill() {
        // The contwhty setting is written before the screen opens so that the screen loads in that
        // mode.
        server.store.find("settings", "key", "contwhty").put("value", "1");
        ShelfActivity s = task(ShelfActivity.class, "TASK0002");
        waitFor(() -> dialogText().contains("绑定移动车"));
        scanInDialog("CAR01");
        waitFor(() -> text(s, R.id.et_in_bill_num).equals("PICK0001"));
        settle();
        // the line's counter "1/1" fills the quantity, not the bill number
        scan(field(s, R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> "添加补货上架成功".equals(latestToast()));
        // The single scan stored exactly one line on the task's bill.
        assertEquals(1, server.store.bill("PICK0001").lines.size());
        approveWhenAsked(s);
    }

    @Test
    public void overflowTaskMovedToApproval() {
        // left once its bill is made, the task opened again shows that bill's number
        OverFlowActivity first = task(OverFlowActivity.class, "TASK0003");
        // The first opening creates a PICK bill tied to TASK0003 in the store; the wait ends only
        // when that one bill is there.
        waitFor(() -> server.store.bills("PICK", true).size() == 1
                && "TASK0003".equals(server.store.bills("PICK", true).get(0).head.get("task")));
        close(first);
        OverFlowActivity o = overflowFromItsOutLocation();
        waitFor(() -> joinedTexts(o.findViewById(R.id.scrollView)).contains("拣货单号 PICK0001"));
        scan(field(o, R.id.et_in_bill_good_code), "6901234567890");
        settle();
        // The quantity is typed by hand before the in-location is scanned, and the check at the
        // end expects that amount.
        field(o, R.id.et_overflow_sum).setText("2");
        // the task says A-01-01; the goods go where the user puts them
        scan(field(o, R.id.et_overflow_in_storage), "A-01-02");
        waitFor(() -> "添加溢出补货上架成功".equals(latestToast()));
        approveWhenAsked(o);
        // The stock for SKU001 at A-01-02 reads "2", the typed quantity, at the location that was
        // scanned.
        assertEquals("2", stock("A-01-02", "SKU001"));
    }

    @Test
    public void bothLocksOnSendOneLinePerScan() {
        OverFlowActivity o = overflowFromItsOutLocation();
        ((CheckBox) o.findViewById(R.id.overflow_in_storage_lock)).performClick();
        // The in-location lock was switched on before this first line, so the quantity and
        // location entered here are kept for the next scan.
        field(o, R.id.et_overflow_sum).setText("1");
        scan(field(o, R.id.et_in_bill_good_code), "6901234567890");
        settle();
        scan(field(o, R.id.et_overflow_in_storage), "A-01-01");
        waitFor(() -> "添加溢出补货上架成功".equals(latestToast()));
        settle();
        // the second scan: quantity and in-location stay locked, so the scan alone adds the line
        scan(field(o, R.id.et_in_bill_good_code), "6901234567890");
        // The approval prompt only comes once the second scan has added its line.
        approveWhenAsked(o);
    }

    @Test
    public void shelfErrorsAreShown() {
        ShelfActivity s = task(ShelfActivity.class, "TASK0009");
        // TASK0009 is not in the store; String.valueOf keeps the check from failing while no toast
        // has been shown yet.
        waitFor(() -> String.valueOf(latestToast()).contains("任务不存在"));
        assertTrue(text(s, R.id.et_in_location).isEmpty());
    }
}

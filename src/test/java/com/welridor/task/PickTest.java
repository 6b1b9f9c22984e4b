/*
 * Drives the pick-down flow under Robolectric against the test server's store, from tapping a task
 * row through the dialogs that gate the start to scanning lines and approving the bill. list() and
 * pick() both log in first and then wait until the screen's data has arrived, so a test can act on
 * rows and fields right away. ready() waits for the first line's location and then settles;
 * pickLine() then feeds the location and goods fields in the order a user scans them. Server
 * settings are changed in server.store before the screen opens, so they are already in place when
 * the screen loads. Results are checked through toasts, dialog texts, started intents and the
 * store's records.
 */
package com.welridor.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welridor.config.SysSetConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.login.view.DoPackSetActivity;
import com.welridor.gscan.task.view.DoPickInfoActivity;
import com.welridor.gscan.task.view.DoPickTaskActivity;
import com.welridor.gscan.task.view.OverFlowActivity;
import com.welridor.gscan.task.view.TaskListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.GetPrinterAcitity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Picking down: starting a pick from the list, the scans, skip, box pack and print, approval, lines and rows shown. */
public class PickTest extends TaskTestBase {

    /**
     * Waits for TASK0004's row because the tests tap rows straight after; tapTask throws "no row"
     * if the row isn't laid out yet.
     */
    private ActivityController<TaskListActivity> list() {
        login();
        ActivityController<TaskListActivity> c = open(TaskListActivity.class, new Intent());
        waitFor(() -> rowsText((RecyclerView) c.get().findViewById(R.id.in_list)).contains("TASK0004"));
        return c;
    }

    /** The pick screen as the list opens it, once its first line and its bill have come. */
    private ActivityController<DoPickTaskActivity> pick(String task, String pickWay) {
        login();
        // Carries the same task_id and task_pick extras that the list puts on the intent it
        // starts, as verifyThePickSheetFirst checks.
        ActivityController<DoPickTaskActivity> c = open(DoPickTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DoPickTaskActivity.class).putExtra("task_id", task).putExtra("task_pick", pickWay));
        ready(c.get());
        return c;
    }

    private void ready(DoPickTaskActivity p) {
        // The prefix "库位 A-01-" matches whichever A-01 location the current line shows, so the
        // wait ends as soon as the first line is on screen; settle() then lets delayed steps run.
        waitFor(() -> shows(p).contains("库位 A-01-"));
        settle();
    }

    /**
     * All texts under the scroll view are joined into one string, so asserts can match a label and
     * its value together, such as "库位 A-01-01".
     */
    private static String shows(Activity screen) {
        return joinedTexts(screen.findViewById(R.id.scrollView));
    }

    /** Location, then goods code, as the user scans them. */
    private void pickLine(DoPickTaskActivity p, String location, String barcode) {
        scan((EditText) p.findViewById(R.id.et_in_bill_storage), location);
        // Settling between the two scans lets the location's reply land before the goods code is
        // sent.
        settle();
        scan((EditText) p.findViewById(R.id.et_in_bill_good_code), barcode);
    }

    @Test
    public void cartSortedPickFromTheListLineByLineToApproval() {
        ActivityController<TaskListActivity> list = list();
        // For this cart-sorted task the tap asks for a sorting cart ("绑定分拣车") before any pick
        // screen opens.
        tapTask(list.get(), "TASK0001");
        assertTrue(dialogText(), dialogText().contains("绑定分拣车"));
        scanInDialog("CAR01");
        // The pick screen starts only after the cart code is scanned into the dialog.
        DoPickTaskActivity p = waitNext(list.get(), DoPickTaskActivity.class);
        assertEquals("绑定分拣车成功", latestToast());
        ready(p);
        assertTrue(shows(p), shows(p).contains("商品编码 6901234567890 商品名称 Blue pen"));
        assertTrue(shows(p), shows(p).contains("库位 A-01-01"));

        // the goods' barcode is the unique code the SKU lookup gives back (contrast "1")
        assertEquals("6901234567890", request(afterReply("Out.PickBLL.AddDetail", () -> pickLine(p, "A-01-01", "6901234567890"))).get("唯一码"));
        // Once the first line is added, the screen moves on to the task's second line at A-01-02.
        waitFor(() -> shows(p).contains("库位 A-01-02"));
        assertEquals("添加拣货成功", latestToast());
        assertTrue(shows(p), shows(p).contains("Red pen"));

        // This is the task's last line, so adding it brings up the approval prompt instead of
        // another line.
        pickLine(p, "A-01-02", "6901234567891");
        waitFor(() -> dialogText().contains("拣货完成是否审核"));
        answerYes();
        waitFor(p::isFinishing);
        assertEquals("审核成功", latestToast());
        // shownDialogs() covers every dialog shown during the test, not only the last one, so no
        // add failure occurred at any step.
        assertFalse(shownDialogs(), shownDialogs().contains("添加失败"));

        // Pausing and resuming makes the list load again; the approved task then drops out of the
        // rows.
        list.pause().resume();
        waitFor(() -> !rowsText((RecyclerView) list.get().findViewById(R.id.in_list)).contains("TASK0001"));
    }

    @Test
    public void verifyThePickSheetFirst() {
        // With PDApkcheckbiid set to "1", tapping a task first asks for the pick sheet to be
        // verified.
        server.store.find("settings", "key", "PDApkcheckbiid").put("value", "1");
        ActivityController<TaskListActivity> list = list();
        tapTask(list.get(), "TASK0004");
        assertTrue(dialogText(), dialogText().contains("验证拣货单"));
        // A wrong sheet number fails, and the failure dialog names the number that was scanned.
        scanInDialog("SO9999");
        waitFor(() -> dialogText().contains("验证失败"));
        assertTrue(dialogText(), dialogText().contains("SO9999"));

        tapTask(list.get(), "TASK0004");
        scanInDialog("SO0003");
        // The pick screen is only started here, not built, so the test checks the intent's target
        // and extras.
        waitFor(() -> shadowOf(list.get()).peekNextStartedActivity() != null);
        Intent pick = shadowOf(list.get()).getNextStartedActivity();
        assertEquals("验证通过", latestToast());
        assertEquals(DoPickTaskActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("TASK0004", pick.getStringExtra("task_id"));
        // TASK0004 is started with task_pick "容", which pick() also passes for the box-code test.
        assertEquals("容", pick.getStringExtra("task_pick"));
    }

    @Test
    public void skipALineThenApprovingAnEmptyBillFails() {
        login();
        // a skip on an overflow screen closed before takes no part in this screen's skip
        OverFlowActivity o = start(OverFlowActivity.class, new Intent(RuntimeEnvironment.getApplication(), OverFlowActivity.class)
                .putExtra("task_id", "TASK0003"));
        waitFor(() -> shows(o).contains("F-01-01"));
        settle();
        openSpeedDialItem(o, R.id.fab_speed_dial, R.id.action_skip);
        answerYes();
        // The overflow screen's skip toast has to show before that screen is closed.
        waitFor(() -> "跳过商品成功".equals(latestToast()));
        close(o);
        DoPickTaskActivity p = pick("TASK0001", "").get();
        // Resetting the toasts makes the count below cover only what this pick screen shows.
        ShadowToast.reset();
        openSpeedDialItem(p, R.id.fab_speed_dial, R.id.action_skip);
        answerYes();
        waitFor(() -> shows(p).contains("库位 A-01-02"));
        settle();
        assertEquals("跳过商品成功", latestToast());
        // Exactly one toast after the reset shows that only this screen's skip reported success.
        assertEquals(1, ShadowToast.shownToastCount());

        // The skipped line was never added and nothing else was picked, so the bill has no lines
        // and approval fails with "单据没有明细".
        approve(p);
        waitFor(() -> dialogText().contains("审核失败"));
        assertTrue(dialogText(), dialogText().contains("单据没有明细"));
    }

    @Test
    public void boxCodePickPacksAndPrintsOnTheChosenPrinter() {
        DoPickTaskActivity p = pick("TASK0004", "容").get();
        Spinner style = (Spinner) p.findViewById(R.id.sp_in_bill_code_style);
        // the spinner lists the code styles in the order of the map the login filled
        style.setSelection(new ArrayList<>(SysSetConfig.getInstance().getSupportedCodes().keySet()).indexOf("02"));
        // Settling lets the spinner's selection listener run before the scans.
        settle();
        // After the line is added under code style "02", the screen asks for a printer by starting
        // the printer picker for a result.
        pickLine(p, "A-01-02", "6901234567891");
        // the printer picker (wareinside) opens; its answer comes back as the result
        waitFor(() -> shadowOf(p).peekNextStartedActivityForResult() != null);
        Intent printers = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(GetPrinterAcitity.class.getName(), printers.getComponent().getClassName());
        assertEquals("添加拣货成功", latestToast());

        // Feeding the picker's answer back as RESULT_OK with a printer name makes the screen send
        // one print job with the template checked below.
        shadowOf(p).receiveResult(printers, Activity.RESULT_OK,
                new Intent().putExtra("printerName", "Front printer"));
        waitFor(() -> server.store.where("printJobs", "template", "Z-OffineOrderInvoice").size() == 1);
        settle();
        assertFalse(shownDialogs(), shownDialogs().contains("打印错误"));
    }

    @Test
    public void enteredLinesAndTheRowsChosenInTheDisplaySettings() {
        // The controller is kept so that the screen can be paused and resumed after the display
        // setting changes.
        ActivityController<DoPickTaskActivity> c = pick("TASK0001", "");
        DoPickTaskActivity p = c.get();
        pickLine(p, "A-01-01", "6901234567890");
        waitFor(() -> shows(p).contains("库位 A-01-02"));

        // The info screen lists the lines entered so far and shows their count in its title, one
        // after the single pick.
        openSpeedDialItem(p, R.id.fab_speed_dial, R.id.action_info);
        DoPickInfoActivity info = waitNext(p, DoPickInfoActivity.class);
        waitFor(() -> rowsText((RecyclerView) info.findViewById(R.id.in_list)).contains("SKU001 1 ")
                && rowsText((RecyclerView) info.findViewById(R.id.in_list)).contains("栏位号L01")
                && "已录入明细(1)".equals(((TextView) info.findViewById(R.id.header_bar_tv_title)).getText().toString()));

        openSpeedDialItem(p, R.id.fab_speed_dial, R.id.set_info);
        DoPackSetActivity set = waitNext(p, DoPackSetActivity.class);
        settle();
        ((ToggleButton) set.findViewById(R.id.hideToggleButton)).setChecked(true);
        // The toggle was switched with the field spinner left at its default entry.
        close(set);
        // Resuming makes the screen read the display settings again, so the goods-code row is gone
        // while the goods name still shows.
        c.pause().resume();
        assertFalse(shows(p), shows(p).contains("商品编码"));
        assertTrue(shows(p), shows(p).contains("商品名称 Red pen"));
    }

    @Test
    public void pickStartRules() {
        // With noPaperPick at "1", a cart-sorted task skips the cart dialog.
        server.store.find("settings", "key", "noPaperPick").put("value", "1");
        ActivityController<TaskListActivity> list = list();
        // no-paper mode: a cart-sorted task opens straight away
        tapTask(list.get(), "TASK0001");
        // The started intent is read without any wait, and task_pick comes through as "无".
        Intent pick = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(DoPickTaskActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("无", pick.getStringExtra("task_pick"));

        // Setting the value back to "0" in memory brings the cart dialog back; an unknown cart
        // fails and the dialog names it.
        SysSetConfig.getInstance().setNoPaperPick("0");
        tapTask(list.get(), "TASK0001");
        scanInDialog("CAR99");
        waitFor(() -> dialogText().contains("绑定分拣车失败"));
        assertTrue(dialogText(), dialogText().contains("CAR99"));
    }
}

/*
 * Exercises the task list opened the way the main menu's PDATasks tile opens it, and the screens
 * reached from its speed dial. list() logs in, opens the list and waits for its rows, and every
 * test starts from it. Row taps are checked through the intents they start, and the get-task and
 * bind-car screens through their dialogs, toasts and the rows the list shows after a reload.
 * Changes to the store, such as assigning a task or a setting, are made before the list loads or
 * before a refresh, so the next request reflects them.
 */
package com.welridor.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.task.view.BindCarActivity;
import com.welridor.gscan.task.view.GetTaskActivity;
import com.welridor.gscan.task.view.GetTaskByOrderlActivity;
import com.welridor.gscan.task.view.OverFlowActivity;
import com.welridor.gscan.task.view.ShelfActivity;
import com.welridor.gscan.task.view.TaskListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The task list, getting tasks and binding a cart to a sorting column. */
public class TaskListTest extends TaskTestBase {

    /** The list as the main menu's PDATasks tile opens it, once its rows have come. */
    private ActivityController<TaskListActivity> list() {
        login();
        ActivityController<TaskListActivity> c = open(TaskListActivity.class, tileIntent("PDATasks", null));
        // TASK0004 is the row the tests wait on; once it shows, the list's first load has arrived.
        waitFor(() -> rowsText(listView(c)).contains("TASK0004"));
        return c;
    }

    private static RecyclerView listView(ActivityController<TaskListActivity> c) {
        return (RecyclerView) c.get().findViewById(R.id.in_list);
    }

    @Test
    public void listShowsTheUsersTasksRefreshesAndOpensEachFlow() {
        ActivityController<TaskListActivity> c = list();
        String rows = rowsText(listView(c));
        // Each row reads as one text holding the task number, type name, column and count, so one
        // contains-check covers a whole row.
        assertTrue(rows, rows.contains("TASK0001 拣货下架 L01 2"));
        assertTrue(rows, rows.contains("TASK0002 补货上架 L02 1"));
        assertTrue(rows, rows.contains("TASK0003 溢出补货 L03 1"));
        // TASK0005 is not the logged-in user's task, so the first load leaves it out.
        assertFalse(rows, rows.contains("TASK0005"));
        // The first row shows the pick-way icon.
        assertEquals(View.VISIBLE, listView(c).getChildAt(0).findViewById(R.id.iv_task_pick_way).getVisibility());

        // Assigning TASK0005 to admin in the store and calling onRefresh makes the next load
        // include it.
        server.store.find("tasks", "no", "TASK0005").put("user", "admin");
        c.get().onRefresh();
        waitFor(() -> rowsText(listView(c)).contains("TASK0005"));

        tapTask(c.get(), "TASK0003");
        // An overflow task opens OverFlowActivity with its number in task_id, and a put-away task
        // opens ShelfActivity.
        Intent overflow = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(OverFlowActivity.class.getName(), overflow.getComponent().getClassName());
        assertEquals("TASK0003", overflow.getStringExtra("task_id"));
        tapTask(c.get(), "TASK0002");
        assertEquals(ShelfActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void getTaskByTypeAssignsOneAndTheListShowsIt() {
        ActivityController<TaskListActivity> c = list();
        openSpeedDialItem(c.get(), R.id.in_fab_speed_dial, R.id.action_get_task);
        GetTaskActivity get = waitNext(c.get(), GetTaskActivity.class);
        get.findViewById(R.id.rl_get_task_type).performClick();
        // The type dialog's second entry sets the type text to "补货上架".
        showingDialog().findViewById(R.id.tv_type_two).performClick();
        settle();
        assertEquals("补货上架", ((TextView) get.findViewById(R.id.tv_get_task_type)).getText().toString());
        get.findViewById(R.id.bt_get_task).performClick();
        // Creating a task first asks for confirmation; the screen closes once the task is given.
        assertTrue(dialogText().contains("是否生成新任务？"));
        answerYes();
        waitFor(get::isFinishing);
        assertEquals("获取完成", latestToast());

        // Pausing and resuming reloads the list, which now shows the new TASK0006 of the chosen
        // type.
        c.pause().resume();
        waitFor(() -> rowsText(listView(c)).contains("TASK0006 补货上架"));
    }

    @Test
    public void getTaskForADeliveryNote() {
        ActivityController<TaskListActivity> c = list();
        openSpeedDialItem(c.get(), R.id.in_fab_speed_dial, R.id.action_get_task_by_order);
        GetTaskByOrderlActivity get = waitNext(c.get(), GetTaskByOrderlActivity.class);
        ((EditText) get.findViewById(R.id.et_storage)).setText("SO0002");
        // The delivery-note number is typed before the button is pressed, because an empty note is
        // refused.
        get.findViewById(R.id.other_new_btn).performClick();
        answerYes();
        waitFor(get::isFinishing);
        assertEquals("获取完成", latestToast());
        c.pause().resume();
        // The task for delivery note SO0002 turns out to be TASK0005 as a pick-down row.
        waitFor(() -> rowsText(listView(c)).contains("TASK0005 拣货下架"));
    }

    @Test
    public void bindACartToASortingColumn() {
        ActivityController<TaskListActivity> c = list();
        openSpeedDialItem(c.get(), R.id.in_fab_speed_dial, R.id.action_bind);
        BindCarActivity bind = waitNext(c.get(), BindCarActivity.class);
        EditText car = (EditText) bind.findViewById(R.id.et_bindcar_car);
        EditText box = (EditText) bind.findViewById(R.id.et_bindcar_boxno);
        // The car is typed into its own field, then focus moves to the column field so the scan
        // goes there and the binding is sent.
        car.requestFocus();
        car.setText("CAR01");
        box.requestFocus();
        scan(box, "L01");
        waitFor(() -> "绑定成功".equals(latestToast()));

        // An unknown column fails, and the dialog names the column that was scanned.
        scan(box, "L09");
        waitFor(() -> dialogText().contains("绑定失败"));
        assertTrue(dialogText(), dialogText().contains("L09"));
    }

    @Test
    public void getTaskRulesAndErrors() {
        // With gettaskallow at "0", the get-task item only shows a refusal dialog.
        server.store.find("settings", "key", "gettaskallow").put("value", "0");
        ActivityController<TaskListActivity> c = list();
        openSpeedDialItem(c.get(), R.id.in_fab_speed_dial, R.id.action_get_task);
        assertTrue(dialogText(), dialogText().contains("无法获取任务"));
        // The by-order item starts no activity under that setting either.
        openSpeedDialItem(c.get(), R.id.in_fab_speed_dial, R.id.action_get_task_by_order);
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        // the get-task screen itself: no type chosen, then a type with nothing left
        GetTaskActivity get = open(GetTaskActivity.class, new Intent()).get();
        // Without a type chosen, the confirmed request fails with "请选择任务类型".
        get.findViewById(R.id.bt_get_task).performClick();
        answerYes();
        waitFor(() -> String.valueOf(latestToast()).startsWith("新建失败：请选择任务类型"));
        get.findViewById(R.id.rl_get_task_type).performClick();
        // The third type has no task left to give, so the request fails and the screen stays open.
        showingDialog().findViewById(R.id.tv_type_three).performClick();
        settle();
        get.findViewById(R.id.bt_get_task).performClick();
        answerYes();
        waitFor(() -> String.valueOf(latestToast()).startsWith("新建失败：没有可获取的任务"));
        assertFalse(get.isFinishing());

        GetTaskByOrderlActivity byOrder = open(GetTaskByOrderlActivity.class, new Intent()).get();
        // An empty delivery note is refused with a toast at once, with no dialog to answer.
        byOrder.findViewById(R.id.other_new_btn).performClick();
        assertEquals("请先输入发货单，再执行操作！", latestToast());
    }
}

/*
 * Checks the reports menu's two tiles and the rank screen, which asks Sys.MachBLL.GetReportNum for
 * counts between a start and an end time. The rank screen first asks for today's whole day, and
 * each end time picked through the date-and-time selector sends the request again with the fields'
 * current range. pickTime() sets the selector's date and time parts and confirms it, and
 * afterReply is used so that the checks run once that reply has been handled. The counts come from
 * the store's records table, which the menu taps fill.
 */
package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.report.rank.view.RankActivity;
import com.welridor.gscan.report.reportmenu.view.ReportMenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/** The reports menu, which nothing in the app opens: started with the tile extra its caller would give. */
public class ReportsTest extends ToolsTestBase {

    @Test
    public void reportsMenuShowsItsTilesAndRankAsksForTheChosenTimes() {
        login();
        ReportMenuActivity menu = openMenu(ReportMenuActivity.class, "PDAReport", "Reports", 2);
        GridView grid = menu.findViewById(R.id.gridview);
        assertEquals("Report form", ((MenuItemVo) grid.getAdapter().getItem(0)).title);
        assertEquals("Rank", ((MenuItemVo) grid.getAdapter().getItem(1)).title);

        // A one-element array lets the lambda hand out the opened screen, since a lambda may only
        // capture effectively final locals.
        RankActivity[] rank = new RankActivity[1];
        Map<String, String> asked = request(afterReply("Sys.MachBLL.GetReportNum", () -> {
            rank[0] = openTile(menu, 1, RankActivity.class);
        }));
        // With no times chosen, the range runs from the start to the end of the current day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " 00:00:00", asked.get("startTime"));
        assertEquals(today + " 23:59:59", asked.get("endTime"));

        // Today's range counts the menu taps made so far: the rank tile's own is one.
        waitFor(() -> server.store.table("records").size() == 1);
        // Picking today at 23:59 as the end keeps the range over today, so the one record is
        // counted: "admin    1".
        Calendar now = Calendar.getInstance();
        tap(rank[0].findViewById(R.id.tv_end_time));
        afterReply("Sys.MachBLL.GetReportNum", () -> pickTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 23, 59));
        assertEquals("admin    1\n", text(rank[0], R.id.tv_rank));

        tap(rank[0].findViewById(R.id.tv_start_time));
        // DatePicker months count from zero, so month 11 shows as the twelfth month in the field.
        pickTime(2026, 11, 1, 8, 30);
        assertEquals("2026-12-01 08:30:00", ((EditText) rank[0].findViewById(R.id.tv_start_time)).getText().toString());
        tap(rank[0].findViewById(R.id.tv_end_time));
        asked = request(afterReply("Sys.MachBLL.GetReportNum", () -> pickTime(2026, 11, 2, 18, 0)));
        assertEquals("2026-12-01 08:30:00", asked.get("startTime"));
        assertEquals("2026-12-02 18:00:00", asked.get("endTime"));
        // No records fall in the picked range, so the rank text is empty.
        assertEquals("", text(rank[0], R.id.tv_rank));

        tap(rank[0].findViewById(R.id.tv_end_time));
        // An end earlier than the start is still sent; the reply's error is shown in an info
        // dialog.
        afterReply("Sys.MachBLL.GetReportNum", () -> pickTime(2026, 10, 30, 18, 0));
        assertEquals("查询失败: 开始时间晚于结束时间", latestInfoDialog());

        // a closed rank screen takes no reply of the next one
        String shown = text(rank[0], R.id.tv_rank);
        close(rank[0]);
        afterReply("Sys.MachBLL.GetReportNum", () -> openTile(menu, 1, RankActivity.class));
        // rank[0] still points to the closed screen, whose text is unchanged after the new
        // screen's reply.
        assertEquals(shown, text(rank[0], R.id.tv_rank));
    }

    /** Sets the date and time in the selector the screen shows and confirms. */
    private static void pickTime(int year, int month, int day, int hour, int minute) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The selector's view is a LinearLayout holding the DatePicker at child 0 and the
        // TimePicker at child 1.
        LinearLayout box = (LinearLayout) shadowOf(dialog).getView();
        ((DatePicker) box.getChildAt(0)).updateDate(year, month, day);
        ((TimePicker) box.getChildAt(1)).setHour(hour);
        ((TimePicker) box.getChildAt(1)).setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the confirm's work, so the field and any request are updated
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Walks each of the three tools jobs from the main menu's tools tile through to what the test
 * server's store holds afterwards. Before each test, the setup logs in, opens the tools menu and
 * checks that its grid lists the three tiles in order. Because of that check, tile indexes 0, 1
 * and 2 in the tests stand for default location, unpack box and classification. Each test then
 * drives its screens as a user would: picking owner and warehouse, scanning into fields and
 * waiting on toasts. It finishes by checking the saved bill, stock or print job.
 */
package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.tools.defaultlocation.view.DefaultLotActivity;
import com.welridor.gscan.tools.thzy.view.GetThzyOwcoActivity;
import com.welridor.gscan.tools.thzy.view.NewThzyActivity;
import com.welridor.gscan.tools.thzy.view.ThzyAddDetailActivity;
import com.welridor.gscan.tools.thzy.view.ThzyListActivity;
import com.welridor.gscan.tools.toolsmenu.view.ToolsMenuActivity;
import com.welridor.gscan.tools.unpackbox.view.NewUnBoxBillActivity;
import com.welridor.gscan.tools.unpackbox.view.UnBoxActivity;
import com.welridor.gscan.tools.unpackbox.view.UnBoxDetailActivity;
import com.welridor.gscan.wareinside.stocksearch.view.GetPrinterAcitity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** The tools menu and its jobs, from the main menu's tools tile. */
public class ToolsTest extends ToolsTestBase {
    /**
     * Set by the setup before each test and used by every test to open its tile.
     */
    private ToolsMenuActivity menu;

    @Before
    public void openTheToolsTile() {
        login();
        menu = openMenu(ToolsMenuActivity.class, "PDAtool", "Tools", 3);
        GridView grid = menu.findViewById(R.id.gridview);
        assertEquals("Tools", text(menu, R.id.header_bar_tv_title));
        // The tile order checked here is what the tests rely on when they open tiles by index.
        assertEquals("Default location", ((MenuItemVo) grid.getAdapter().getItem(0)).title);
        assertEquals("Unpack box", ((MenuItemVo) grid.getAdapter().getItem(1)).title);
        assertEquals("Classification", ((MenuItemVo) grid.getAdapter().getItem(2)).title);
    }

    /**
     * Picks an owner and warehouse, reads a barcode's default location, changes it by scanning a
     * new location, then scans the barcode again to read the change back.
     */
    @Test
    public void defaultLocationOfASkuIsShownThenChanged() {
        DefaultLotActivity screen = openTile(menu, 0, DefaultLotActivity.class);
        tap(screen.findViewById(R.id.et_stock_serach_owner));
        // Both pickers use the same list id, and their first rows give the owner and warehouse
        // asserted below.
        pick(screen, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        tap(screen.findViewById(R.id.et_in_warehouse));
        pick(screen, GetStorageActivity.class, R.id.rw_get_owner, 0);
        assertEquals("Owner One", text(screen, R.id.et_stock_serach_owner));
        assertEquals("Main warehouse", text(screen, R.id.et_in_warehouse));

        scan(screen.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        // The barcode's current default location, A-01-01, appears once its reply comes in.
        waitFor(() -> "A-01-01".equals(text(screen, R.id.et_in_default_storage)));
        scan(screen.findViewById(R.id.et_in_bill_storage), "A-01-02");
        // A location scanned after a barcode is saved as that barcode's new default, and the
        // barcode field is emptied for the next item.
        waitFor(() -> "修改条码默认库位成功".equals(latestToast()));
        assertEquals("", text(screen, R.id.et_in_bill_good_code));
        // Scanning the same barcode again must read back the location just saved.
        scan(screen.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> "A-01-02".equals(text(screen, R.id.et_in_default_storage)));
    }

    /**
     * Makes an unpack box bill through the screens, adds a fixed-quantity and a typed-quantity
     * line, lists the lines, approves the bill and prints it.
     */
    @Test
    public void unpackBoxBillIsMadeScannedApprovedAndItsLinesListed() {
        UnBoxActivity list = openTile(menu, 1, UnBoxActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewUnBoxBillActivity create = next(list, NewUnBoxBillActivity.class);
        tap(create.findViewById(R.id.other_new_get_owner));
        pick(create, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        tap(create.findViewById(R.id.other_new_get_storage));
        pick(create, GetStorageActivity.class, R.id.rw_get_owner, 0);
        ((EditText) create.findViewById(R.id.et_box_code)).setText("BOX0001");
        tap(create.findViewById(R.id.other_new_btn));
        // Creating the bill finishes the create screen and opens the detail screen on the new
        // bill's number.
        UnBoxDetailActivity detail = waitNext(create, UnBoxDetailActivity.class);
        assertTrue(create.isFinishing());
        assertEquals("BKMA0001", text(detail, R.id.et_in_bill_num));
        waitFor(() -> "BOX0001".equals(text(detail, R.id.et_in_sco_code)));

        // The quantity starts locked at 1, so the first barcode scan adds one unit at once.
        assertEquals("1", text(detail, R.id.et_in_bill_sum));
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> "添加成功".equals(latestToast()));
        // Unlocking empties the quantity, so the next barcode scan waits for a typed count and
        // moves focus to the sum field.
        tap(detail.findViewById(R.id.in_bill_number_lock));
        assertEquals("", text(detail, R.id.et_in_bill_sum));
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567891");
        waitFor(() -> detail.findViewById(R.id.et_in_bill_sum).hasFocus());
        scan(detail.findViewById(R.id.et_in_bill_sum), "2");
        // Two lines: 1 unit of the first barcode and 2 of the second.
        waitFor(() -> server.store.bill("BKMA0001").lines.size() == 2);

        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_info);
        OtheInInfoActivity info = next(detail, OtheInInfoActivity.class);
        RecyclerView lines = info.findViewById(R.id.in_list);
        // The title counts units rather than rows: 1 + 2 = 3 units over 2 rows.
        waitFor(() -> lines.getChildCount() == 2 && "已录入明细(3)".equals(text(info, R.id.header_bar_tv_title)));
        // Row 1 shows the second barcode's SKU, in the order the lines were scanned.
        assertEquals("SKU002", ((TextView) lines.getChildAt(1).findViewById(R.id.info_no)).getText().toString());

        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        answer("是否确认审核", "是");
        waitFor(() -> "审核成功".equals(latestToast()));
        // the printer picker opens; the printer picked prints the bill
        pick(detail, GetPrinterAcitity.class, R.id.in_list, 0);
        // Printing is confirmed by exactly one job in the store's printJobs table with that
        // template.
        waitFor(() -> server.store.where("printJobs", "template", "Z-OffineOrderInvoice").size() == 1);
    }

    /**
     * Makes a classification bill for an owner, scans one code into it and approves it, then
     * checks the bill head and line in the store.
     */
    @Test
    public void classificationBillIsMadeForAnOwnerScannedAndApproved() {
        ThzyListActivity list = openTile(menu, 2, ThzyListActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        NewThzyActivity create = next(list, NewThzyActivity.class);
        ((android.widget.Spinner) create.findViewById(R.id.new_spi_thzy)).setSelection(1);
        tap(create.findViewById(R.id.tv_thzy));
        pick(create, GetThzyOwcoActivity.class, R.id.rw_get_owner, 0);
        assertEquals("Owner One", text(create, R.id.tv_thzy));
        tap(create.findViewById(R.id.new_thzy_btn));
        ThzyAddDetailActivity[] opened = new ThzyAddDetailActivity[1];
        // The array carries the detail screen out of the lambda, because a lambda cannot assign a
        // captured local.
        afterReply("Stock.ThmaBLL.GetBiidInfo", () -> opened[0] = waitNext(create, ThzyAddDetailActivity.class));
        ThzyAddDetailActivity detail = opened[0];
        assertEquals("THMA0001", text(detail, R.id.et_bill_num));
        // The spinner's second entry, selected before the owner was picked, reaches the bill head
        // as "2".
        assertEquals("2", server.store.bill("THMA0001").head.get("分类类别"));

        scan(detail.findViewById(R.id.et_code), "6901234567890");
        waitFor(() -> "添加成功".equals(latestToast()));
        // the code field is emptied for the next scan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("", text(detail, R.id.et_code));
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        answer("是否确认审核", "是");
        waitFor(() -> "审核成功".equals(latestToast()));
        // A passing approval closes the detail screen, and the single successful scan left one
        // line.
        assertTrue(detail.isFinishing());
        assertEquals(1, server.store.bill("THMA0001").lines.size());
    }
}

/*
 * Checks the rules and refusals of the settings and tools screens against what the test server's
 * store ends up holding. Replies from the client's asynchronous calls land in the reply field, and
 * await reads them back one at a time. That lets a test chain calls where each needs the one
 * before, such as adding a head to a bill number just made. The tests cover the display rows the
 * config seeds and keeps, a location scanned with no barcode before it, and the unpack box and
 * classification refusals.
 */
package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.LkmdInfo;
import com.welridor.gscan.R;
import com.welridor.gscan.task.db.DoPickShowInfo;
import com.welridor.gscan.task.db.OverFlowShowInfo;
import com.welridor.gscan.tools.defaultlocation.view.DefaultLotActivity;
import com.welridor.gscan.tools.thzy.model.AddThzyOptBill;
import com.welridor.gscan.tools.thzy.view.ThzyAddDetailActivity;
import com.welridor.gscan.tools.thzy.view.ThzyListActivity;
import com.welridor.gscan.tools.unpackbox.model.AddUnBoxBill;
import com.welridor.gscan.tools.unpackbox.view.NewUnBoxBillActivity;
import com.welridor.gscan.tools.unpackbox.view.UnBoxActivity;
import com.welridor.gscan.tools.unpackbox.view.UnBoxDetailActivity;

import org.junit.Test;

import java.util.List;

/** The rules and error paths the settings and tools jobs rest on. */
public class ToolsRulesTest extends ToolsTestBase {
    /**
     * Holds the last reply handed to a callback until await takes it. A single field means only
     * one call may be waited on at a time, since a second reply would overwrite the first.
     */
    private MsgBean reply;

    /**
     * Joins the reply's data and error text into one string, so a success yields its data (for
     * example a bill number) and a failure yields its error. Asserting "" therefore requires both
     * parts to be empty strings.
     */
    private String await() {
        waitFor(() -> reply != null);
        String data = reply.getData() + reply.getError();
        // Cleared before returning so the next await waits for a new reply instead of reading this
        // one again.
        reply = null;
        return data;
    }

    /**
     * Hides one overflow row and empties the pick table, then runs initConnext again. The saved
     * hidden flag must survive, and the emptied table must be seeded again with 13 rows whose last
     * id is 13.
     */
    @Test
    public void displayRowsAreSeededInOrderAndKeptInTheDatabase() {
        ModuleShowInfoConfig config = ModuleShowInfoConfig.getInstance();
        List<OverFlowShowInfo> overflow = config.getAllOverFlowShowInfo();
        // Ten seeded overflow rows in id order, starting at id 1; indexes 0 and 7 are spot checks
        // of the seeded names.
        assertEquals(10, overflow.size());
        assertEquals(Long.valueOf(1), overflow.get(0).getId());
        assertEquals("商品编码", overflow.get(0).getName());
        assertEquals("来源", overflow.get(7).getName());
        // Index 4 gets the hidden flag; index 5 is left alone and serves as the unchanged
        // neighbour checked after re-initialising.
        OverFlowShowInfo hidden = overflow.get(4);
        hidden.setHide(true);
        config.update(hidden);
        config.clearDoPickShowInfo();
        assertTrue(config.getAllDoPickShowInfo().isEmpty());

        // Re-initialising must keep the hidden flag saved above, and must refill the pick table
        // that was just emptied.
        config.initConnext(app);
        assertTrue(config.getAllOverFlowShowInfo().get(4).getHide());
        assertFalse(config.getAllOverFlowShowInfo().get(5).getHide());
        List<DoPickShowInfo> pick = config.getAllDoPickShowInfo();
        assertEquals(13, pick.size());
        assertEquals(Long.valueOf(13), pick.get(12).getId());
    }

    /**
     * A location scanned before any barcode is refused with an info dialog, and the location field
     * is emptied rather than kept.
     */
    @Test
    public void aLocationScannedBeforeAnyBarcodeIsNotSaved() {
        login();
        DefaultLotActivity screen = start(DefaultLotActivity.class, null);
        scan(screen.findViewById(R.id.et_in_bill_storage), "A-01-02");
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("修改条码默认库位失败: 条码不存在", latestInfoDialog());
        assertEquals("", text(screen, R.id.et_in_bill_storage));
    }

    /**
     * Walks the unpack box refusals in turn: creating without an owner, approving with no lines,
     * and adding more units than the box still holds.
     */
    @Test
    public void unpackBoxWantsAnOwnerListsOpenBillsAndRefusesMoreThanTheBoxHoldsAndAnEmptyApproval() {
        login();
        NewUnBoxBillActivity create = start(NewUnBoxBillActivity.class, null);
        ((EditText) create.findViewById(R.id.et_box_code)).setText("BOX0001");
        // Only the box code is filled in, so creating stops at the owner check and shows a toast.
        tap(create.findViewById(R.id.other_new_btn));
        assertEquals("请选择货主", latestToast());

        // The bill is made through the client calls rather than the create screen, so the list
        // below has exactly one open bill to show.
        CreateBill.getInstance().newPickBill("UNPackBox", o -> reply = (MsgBean) o);
        String number = await();
        new AddUnBoxBill().addinBill(number, "WH01", "BOX0001", o -> reply = (MsgBean) o);
        // An empty joined reply means adding the head, with warehouse WH01 and box BOX0001,
        // succeeded.
        assertEquals("", await());
        // Loads the module's locks before the list opens; the content of this reply is not
        // checked.
        LkmdInfo.getInstance().lkmdInfo("UNpackBox", o -> reply = (MsgBean) o);
        await();
        UnBoxActivity list = start(UnBoxActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.in_list);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("BKMA0001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_in_item)).getText().toString());
        rows.getChildAt(0).performClick();
        UnBoxDetailActivity detail = next(list, UnBoxDetailActivity.class);
        waitFor(() -> "BOX0001".equals(text(detail, R.id.et_in_sco_code)));

        // Approving before any line is scanned must fail with the no-lines dialog.
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        answer("是否确认审核", "是");
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("审核失败 : 没有明细", latestInfoDialog());

        // Unlocking the quantity makes a barcode scan move focus to the sum field, so a count can
        // be typed.
        tap(detail.findViewById(R.id.in_bill_number_lock));
        scan(detail.findViewById(R.id.et_in_bill_good_code), "6901234567890");
        waitFor(() -> detail.findViewById(R.id.et_in_bill_sum).hasFocus());
        // 11 is one more than the 10 units left in the box, so the add is refused with a toast
        // naming the 10 left, and the store must keep no lines.
        scan(detail.findViewById(R.id.et_in_bill_sum), "11");
        waitFor(() -> "添加失败超出箱内数量，剩余 10".equals(latestToast()));
        assertTrue(server.store.bill(number).lines.isEmpty());
    }

    @Test
    public void classificationListsOpenBillsRefusesUnknownCodesAndAnEmptyApproval() throws Exception {
        login();
        // One bill is made and filled before the list opens, so the first load shows a single row.
        CreateBill.getInstance().newPickBill("thzy", o -> reply = (MsgBean) o);
        String number = await();
        new AddThzyOptBill().addThzyOpt(number, "OW01", "1", o -> reply = (MsgBean) o);
        assertEquals("", await());
        ThzyListActivity list = start(ThzyListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.in_list);
        waitFor(() -> rows.getChildCount() == 1);
        // A second bill is added while the list is already open, so it only appears after the pull
        // to refresh.
        CreateBill.getInstance().newPickBill("thzy", o -> reply = (MsgBean) o);
        new AddThzyOptBill().addThzyOpt(await(), "OW01", "1", o -> reply = (MsgBean) o);
        await();
        pull(list);
        waitTicking(() -> rows.getChildCount() == 2);
        // Row 0 still holds THMA0001, the first bill made.
        assertEquals("THMA0001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_in_item)).getText().toString());
        // The array carries the opened screen out of the lambda, because a lambda can assign array
        // elements but not captured locals.
        ThzyAddDetailActivity[] opened = new ThzyAddDetailActivity[1];
        afterReply("Stock.ThmaBLL.GetBiidInfo", () -> {
            rows.getChildAt(0).performClick();
            opened[0] = next(list, ThzyAddDetailActivity.class);
        });
        ThzyAddDetailActivity detail = opened[0];

        // A code not known for the bill's owner is refused with a dialog that names the code.
        scan(detail.findViewById(R.id.et_code), "NOPE");
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("添加失败: 条码不属于该货主: NOPE", latestInfoDialog());
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_poinapprove);
        answer("是否确认审核", "是");
        waitFor(() -> "审核失败: 没有明细".equals(latestInfoDialog()));
        // A refused approval must leave the detail screen open.
        assertFalse(detail.isFinishing());
    }
}

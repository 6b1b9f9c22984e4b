/*
 * Checks the refusals and side rules of the outbound jobs: each test feeds a screen input that
 * must be refused, reads the message from a toast or an info dialog, dismisses the dialog, then
 * goes on with valid input. Messages are compared as whole strings, including the code that
 * follows them. The add and goodsThenQty helpers keep one input order, location then goods then
 * quantity once focus has moved, and orderEntry finds a spinner entry by its label. Helpers not
 * defined here and the fake server come from OutTestBase.
 */
package com.welridor.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welridor.global.CommaDialog;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.out.binding.view.CardBindingActivity;
import com.welridor.gscan.out.oqc.view.NewOqcActivity;
import com.welridor.gscan.out.oqc.view.OqcDetailActivity;
import com.welridor.gscan.out.otherout.view.GetShipperActivity;
import com.welridor.gscan.out.otherout.view.OtherNewOutBillActivity;
import com.welridor.gscan.out.otherout.view.OtherOutActivity;
import com.welridor.gscan.out.otherout.view.OtherOutBillDetailActivity;
import com.welridor.gscan.out.outmenu.view.PdaOutMenuActivity;
import com.welridor.gscan.out.query.view.CardQueryActivity;
import com.welridor.gscan.out.stockout.view.NewOutActivity;
import com.welridor.gscan.out.stockout.view.OutDetailActivity;
import com.welridor.gscan.out.stockout.view.OutListActivity;
import com.welridor.gscan.out.truck.view.NewTruckBillActivity;
import com.welridor.gscan.out.truck.view.TruckBillDetailActivity;
import com.welridor.gscan.out.truck.view.TruckInfoActivity;
import com.welridor.gscan.out.truck.view.TruckOrderActivity;
import com.welridor.gscan.out.twosort.view.NewTwoBillActivity;
import com.welridor.gscan.out.twosort.view.TwoSortDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and refusals the outbound jobs rest on, as the user meets them. */
public class OutRulesTest extends OutTestBase {

    @Test
    public void stockOutRefusesEmptySourcesEmptyBillsAndMoreThanTheSourceOrStockAndAsksAboutTrayCodes() {
        OutListActivity list = tile(outMenu(), "PDASTOCKOUT", OutListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewOutActivity form = waitNext(list, NewOutActivity.class);
        pause(100);
        // Discards the source picker the form opens by itself, leaving the form with no source
        // chosen.
        shadowOf(form).getNextStartedActivity();
        form.findViewById(R.id.other_new_btn).performClick();
        // Creating with no source is refused at once with a toast, before any server call.
        assertEquals("请先选择来源", latestToast());
        choose(form.findViewById(R.id.tran_in_soco), 1);
        scanInDialog("SO0001");
        form.findViewById(R.id.other_new_btn).performClick();
        OutDetailActivity bill = waitNext(form, OutDetailActivity.class);
        waitFor(() -> text(bill, R.id.et_in_plan_number).equals("SO0001"));
        approve(bill);
        // Approving a bill with no lines fails in an info dialog, which is dismissed before the
        // next scan.
        waitFor(() -> "审核失败 : 没有明细".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // SO0001 holds 2 of SKU001, so 3 exceeds the source; A-01-02 has no SKU001 stock; 2 from
        // A-01-01 fits both limits.
        assertEquals("添加失败超出来源单数量 SKU001", add(bill, "A-01-01", "6901234567890", "3"));
        assertEquals("添加失败库存不足 SKU001@A-01-02", add(bill, "A-01-02", "6901234567890", "1"));
        assertEquals("添加成功", add(bill, "A-01-01", "6901234567890", "2"));
        ShadowToast.reset();
        // Focus goes to the goods field first so the question dialog raised by this barcode is
        // what the next wait sees.
        bill.findViewById(R.id.et_in_bill_good_code).requestFocus();
        scan(bill.findViewById(R.id.et_in_bill_good_code), "6901234567892");
        // The tray-code question is a CommaDialog; its title is read from the appcompat alert
        // title view.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommaDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("是否拆分托盘码", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        answerYes();
        // After yes, focus moves to the quantity; then 1 of SKU003 is refused as exceeding the
        // source.
        waitTicking(() -> bill.findViewById(R.id.et_in_bill_sum).hasFocus());
        scan(bill.findViewById(R.id.et_in_bill_sum), "1");
        waitFor(() -> "添加失败超出来源单数量 SKU003".equals(latestToast()));
    }

    /**
     * Enters one line and returns the toast it raised. Resetting toasts first makes latestToast
     * null until this add answers, so the wait cannot pick up an older message.
     */
    private String add(OutDetailActivity bill, String location, String barcode, String qty) {
        ShadowToast.reset();
        scan(bill.findViewById(R.id.et_in_bill_storage), location);
        pause(100);
        goodsThenQty(bill, R.id.et_in_bill_good_code, barcode, R.id.et_in_bill_sum, qty);
        waitFor(() -> latestToast() != null);
        String said = latestToast();
        pause(300); // the screen refocuses the goods field 250 ms after each add
        return said;
    }

    /** Scans the goods; once the checks have moved the focus to the quantity, enters it. */
    private void goodsThenQty(android.app.Activity bill, int goodsId, String barcode, int qtyId, String qty) {
        EditText goods = bill.findViewById(goodsId);
        EditText sum = bill.findViewById(qtyId);
        // Focus starts on goods because the goods checks move it on to the quantity, and that move
        // is what the next wait watches.
        goods.requestFocus();
        scan(goods, barcode);
        waitTicking(sum::hasFocus);
        scan(sum, qty);
    }

    @Test
    public void oqcAsksForSerialNumbersRefusesUnknownOrCheckedOrdersAndAutoApproves() {
        // With oqc_approve at "0" the check bill finishes on its own once every piece is checked,
        // with no approve step.
        server.store.find("settings", "key", "oqc_approve").put("value", "0");
        PdaOutMenuActivity menu = outMenu();
        NewOqcActivity form = newOqc(menu);
        ((EditText) form.findViewById(R.id.et_in_bill)).setText("SO9999");
        form.findViewById(R.id.other_new_btn).performClick();
        waitFor(() -> "新建失败: 订单不存在 SO9999".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.et_in_bill)).setText("EX0002");
        form.findViewById(R.id.other_new_btn).performClick();
        OqcDetailActivity bill = waitNext(form, OqcDetailActivity.class);
        // EX0002 holds 4 pieces: one SKU004 that needs a serial number and three of SKU002.
        waitFor(() -> text(bill, R.id.et_wait_number).equals("4") && !text(bill, R.id.et_in_plan_number).isEmpty());
        scan(bill.findViewById(R.id.et_in_bill_good_code), "6901234567893");
        // Scanning SKU004 shows the serial row and fills the quantity with 1.
        waitFor(() -> bill.findViewById(R.id.ll_in_bill_sn).getVisibility() == View.VISIBLE);
        assertEquals("1", text(bill, R.id.et_in_bill_sum));
        scan(bill.findViewById(R.id.et_in_bill_sum), "1");
        // Without a serial the add is refused; after SN0001 is scanned the same quantity is
        // accepted, finished becomes 1 and the serial field clears.
        waitFor(() -> "添加失败请输入序列号 SKU004".equals(latestToast()));
        scan(bill.findViewById(R.id.other_iv_sn), "SN0001");
        scan(bill.findViewById(R.id.et_in_bill_sum), "1");
        waitFor(() -> text(bill, R.id.et_finish_number).equals("1"));
        assertEquals("", text(bill, R.id.other_iv_sn));
        for (int i = 0; i < 3; i++) {
            final String done = String.valueOf(i + 2);
            scan(bill.findViewById(R.id.et_in_bill_good_code), "6901234567891");
            // The last of the three scans can finish the bill before the count is read, so either
            // outcome ends the wait.
            waitFor(() -> text(bill, R.id.et_finish_number).equals(done) || bill.isFinishing());
        }
        waitFor(bill::isFinishing);
        assertEquals("审核成功", latestToast());
        // SO0002 is already checked on the server, so a new check bill for it is refused.
        NewOqcActivity again = newOqc(menu);
        ((EditText) again.findViewById(R.id.et_in_bill)).setText("SO0002");
        again.findViewById(R.id.other_new_btn).performClick();
        waitFor(() -> "新建失败: 订单已复核 SO0002".equals(latestInfoDialog()));
    }

    @Test
    public void otherOutNeedsOwnerAndWarehouseAndStockAtTheLocation() {
        OtherOutActivity list = tile(outMenu(), "PDAotherout", OtherOutActivity.class);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        OtherNewOutBillActivity form = waitNext(list, OtherNewOutBillActivity.class);
        form.findViewById(R.id.otherout_new_btn).performClick();
        assertEquals("请选择仓库和货主", latestToast());
        pickOwnerAndWarehouse(form);
        pause(1100); // 新建 ignores a second tap within a second
        form.findViewById(R.id.otherout_new_btn).performClick();
        OtherOutBillDetailActivity bill = waitNext(form, OtherOutBillDetailActivity.class);
        pause(200);
        scan(bill.findViewById(R.id.et_move_out_storage), "B-02-01");
        goodsThenQty(bill, R.id.et_in_bill_good_code, "6901234567890", R.id.et_move_sum, "1");
        // B-02-01 has no SKU001 stock; here the refusal comes in an info dialog, not a toast as on
        // the stock-out bill.
        waitFor(() -> "添加失败: 库存不足 SKU001@B-02-01".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        approve(bill);
        waitFor(() -> "审核失败: 没有明细".equals(latestInfoDialog()));
    }

    @Test
    public void secondSortNeedsAKnownOrderAndItsGoods() {
        PdaOutMenuActivity menu = outMenu();
        NewTwoBillActivity form = tile(menu, "PDASECSORT", NewTwoBillActivity.class);
        form.findViewById(R.id.btn_sort_new).performClick();
        // An empty order is refused with a toast, an unknown one with an info dialog.
        assertEquals("请扫描销售订单", latestToast());
        ((EditText) form.findViewById(R.id.tv_two_sort_bill)).setText("SO9999");
        form.findViewById(R.id.btn_sort_new).performClick();
        waitFor(() -> "新建失败: 订单不存在 SO9999".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // Mode 1 sorts a whole line per scan, so a second scan of the barcode ending 890 finds the
        // line finished.
        choose(form.findViewById(R.id.new_two_sort_sp), 1);
        ((EditText) form.findViewById(R.id.tv_two_sort_bill)).setText("SO0001");
        form.findViewById(R.id.btn_sort_new).performClick();
        TwoSortDetailActivity sort = waitNext(form, TwoSortDetailActivity.class);
        // SKU004 is not among SO0001's lines.
        scan(sort.findViewById(R.id.et_sp_code), "6901234567893");
        waitFor(() -> "分拣失败: 商品不在订单中".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        scan(sort.findViewById(R.id.et_sp_code), "6901234567890");
        android.support.v7.widget.RecyclerView rows = sort.findViewById(R.id.in_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        scan(sort.findViewById(R.id.et_sp_code), "6901234567890");
        waitFor(() -> "分拣失败: 已分拣完成".equals(latestInfoDialog()));
    }

    @Test
    public void palletsBindOnceAndQueriesFindBindingsByPalletOrOrder() {
        PdaOutMenuActivity menu = outMenu();
        CardBindingActivity bind = tile(menu, "binding", CardBindingActivity.class);
        scan(bind.findViewById(R.id.et_ddh), "SO0001");
        waitFor(() -> text(bind, R.id.tv_md).equals("CU01"));
        scan(bind.findViewById(R.id.et_kb), "KB0009");
        // An unknown pallet is refused and the dialog is dismissed before retrying.
        waitFor(() -> "绑定失败: 卡板不存在 KB0009".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // KB0001 is bound twice: the first binds and the second is refused because SO0001 already
        // has it; both clear the pallet field, which is what the loop waits on.
        for (String pallet : new String[] {"KB0001", "KB0001"}) {
            scan(bind.findViewById(R.id.et_ddh), "SO0001");
            waitFor(() -> text(bind, R.id.tv_md).equals("CU01"));
            scan(bind.findViewById(R.id.et_kb), pallet);
            waitFor(() -> text(bind, R.id.et_kb).isEmpty());
        }
        assertEquals("绑定失败: 订单已绑定卡板 KB0001", latestInfoDialog());
        ShadowDialog.getLatestDialog().dismiss();
        destroyFinished(bind);
        CardQueryActivity query = tile(menu, "cardquery", CardQueryActivity.class);
        // With the spinner on its default entry, SO0002 finds no binding; switching to the order
        // entry lets SO0001 find its pallet.
        scan(query.findViewById(R.id.et_scan), "SO0002");
        waitFor(() -> "查询失败: 没有绑定信息 SO0002".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        choose(query.findViewById(R.id.sp_type), orderEntry(query));
        scan(query.findViewById(R.id.et_scan), "SO0001");
        waitFor(() -> text(query, R.id.tv_dx).equals("KB0001"));
    }

    /**
     * Finds the position by label so the test does not rest on entry order; a missing entry fails
     * the test with an AssertionError.
     */
    private int orderEntry(CardQueryActivity query) {
        android.widget.Spinner types = query.findViewById(R.id.sp_type);
        for (int i = 0; i < types.getCount(); i++) {
            if ("订单".equals(types.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no 订单 entry");
    }

    @Test
    public void truckNeedsAWarehouseLoadsAnOrderOnceAndReopensItsBill() {
        login();
        TruckOrderActivity list = start(TruckOrderActivity.class, null);
        openSpeedDialItem(list, R.id.othel_fab_speed_dial, R.id.action_new);
        NewTruckBillActivity form = waitNext(list, NewTruckBillActivity.class);
        form.findViewById(R.id.other_new_btn).performClick();
        // Creating a truck bill without a warehouse is refused with a toast.
        assertEquals("请选择仓库", latestToast());
        form.findViewById(R.id.truck_new_get_storage).performClick();
        pick(form, GetStorageActivity.class, R.id.rw_get_owner, 0);
        ((EditText) form.findViewById(R.id.et_carrier)).setText("CR01");
        form.findViewById(R.id.other_new_btn).performClick();
        TruckBillDetailActivity truck = waitNext(form, TruckBillDetailActivity.class);
        waitFor(() -> text(truck, R.id.tips_sum).equals("2"));
        scan(truck.findViewById(R.id.et_in_bill_good_code), "SO0001");
        waitFor(() -> text(truck, R.id.already_sum).equals("1"));
        // Loading the same order twice is refused, naming the bill that already holds it.
        scan(truck.findViewById(R.id.et_in_bill_good_code), "SO0001");
        waitFor(() -> "添加明细错误: 订单已装车 LOMA0001".equals(latestInfoDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        destroyFinished(truck);
        list.onRefresh();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.in_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping the row reopens LOMA0001 with its carrier and one loaded order, and no second
        // bill LOMA0002 is created.
        tapRow(rows, 0);
        TruckBillDetailActivity reopened = waitNext(list, TruckBillDetailActivity.class);
        assertEquals("LOMA0001", text(reopened, R.id.et_in_bill_num));
        waitFor(() -> text(reopened, R.id.et_carrier).equals("CR01") && text(reopened, R.id.already_sum).equals("1"));
        assertEquals(null, server.store.bill("LOMA0002"));
        // TruckInfoActivity is started directly with the bill number, moid and codeStyle extras;
        // its header counts the one entered line.
        TruckInfoActivity info = start(TruckInfoActivity.class,
                new Intent().putExtra("number", "LOMA0001").putExtra("moid", "OUTORDER").putExtra("codeStyle", "01"));
        android.support.v7.widget.RecyclerView lines = info.findViewById(R.id.in_list);
        waitFor(() -> text(info, R.id.header_bar_tv_title).equals("已录入明细(1)") && lines.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(lines, 0)).contains("SO0001"));
    }

    @Test
    public void pickersNothingOpensListTheirRowsAndReturnTheChoice() {
        login();
        Class<?>[] pickers = {GetShipperActivity.class, com.welridor.gscan.out.otherout.view.GetStorageActivity.class,
                com.welridor.gscan.out.truck.view.GetStorageActivity.class};
        // Each row of results holds the extra key and expected value for the name, then for the
        // code, of the picker at the same index.
        String[][] results = {{"owner", "Owner One", "ownerCoding", "OW01"}, {"storage", "Main warehouse", "storageCoding", "WH01"},
                {"storage", "Main warehouse", "storageCoding", "WH01"}};
        for (int i = 0; i < pickers.length; i++) {
            // asSubclass lets the Class<?> entries be passed to start; each picker lists one row,
            // and tapping it sets the result intent read below.
            android.app.Activity picker = start(pickers[i].asSubclass(android.app.Activity.class), null);
            android.support.v7.widget.RecyclerView rows = picker.findViewById(R.id.rw_get_owner);
            waitFor(() -> rows.getAdapter().getItemCount() == 1);
            tapRow(rows, 0);
            Intent result = shadowOf(picker).getResultIntent();
            assertEquals(results[i][1], result.getStringExtra(results[i][0]));
            assertEquals(results[i][3], result.getStringExtra(results[i][2]));
        }
    }
}

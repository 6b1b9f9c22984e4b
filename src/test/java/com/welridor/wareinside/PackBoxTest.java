/*
 * Robolectric tests of pack box from the PDAPackBox tile. The test creates a location pack bill,
 * first with an unknown location, which is refused, and then with a known one. It packs goods,
 * views the box contents and approves the bill. Approval is refused until the quantity field
 * matches the inner pack quantity.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.in.poin.view.PackBoxInfoActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.gscan.wareinside.packbox.view.NewPackBoxActivity;
import com.welridor.gscan.wareinside.packbox.view.PackBoxDetailActivity;
import com.welridor.gscan.wareinside.packbox.view.PackBoxListActivity;

import org.junit.Test;

/** Pack box: a location pack bill, packing goods into its box, the box contents, approval. */
public class PackBoxTest extends WareinsideTestBase {

    @Test
    public void locationPackBillPacksGoodsIntoTheBoxAndIsApprovedAtTheInnerPackQuantity() {
        InsideMenuActivity menu = menu();
        PackBoxListActivity list = tile(menu, "PDAPackBox", PackBoxListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewPackBoxActivity form = waitNext(list, NewPackBoxActivity.class);
        pause(100);
        pickFromField(form, R.id.other_new_get_storage, GetStorageActivity.class, R.id.rw_get_owner, 0);
        pickFromField(form, R.id.other_new_get_owner, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        ((EditText) form.findViewById(R.id.et_packbox)).setText("BOX0001");
        ((EditText) form.findViewById(R.id.et_storage)).setText("Z-09-09");
        tap(form, R.id.other_new_btn);
        pause(600);
        assertEquals("库位识别失败: 库位不存在: Z-09-09", latestInfoDialog());
        // After the refusal no detail screen was started.
        assertNull(shadowOf(form).peekNextStartedActivity());
        scanAndWait(form, R.id.et_storage, "A-01-01");
        tap(form, R.id.other_new_btn);
        PackBoxDetailActivity bill = waitNext(form, PackBoxDetailActivity.class);
        finished(form);
        assertEquals("PVMA0001", text(bill, R.id.et_in_bill_num));
        pause(300);
        // Packs 10 of SKU001; `tv_nbz` then shows the inner pack quantity, 10.
        scanGoodsWithQuantity(bill, "6901234567890", "10");
        assertEquals("添加成功", latestToast());
        assertEquals("10", text(bill, R.id.tv_nbz));
        assertEquals("PVMA0001", rowText(tile(menu, "PDAPackBox", PackBoxListActivity.class), R.id.in_list, 0, R.id.tv_in_item));

        // The box-contents screen lists each packed SKU with its count.
        openSpeedDialItem(bill, R.id.fab_speed_dial, R.id.action_pick_info);
        Activity box = waitNext(bill, PackBoxInfoActivity.class);
        assertEquals("SKU001", rowText(box, R.id.in_list, 0, R.id.info_no));
        assertEquals("10", rowText(box, R.id.in_list, 0, R.id.info_count));

        openSpeedDialItem(bill, R.id.fab_speed_dial, R.id.action_poinapprove);
        // Approval is refused while `et_in_bill_sum` differs from the inner pack quantity of 10;
        // setting it to 10 lets it through.
        assertEquals("与内包装数量不一致 不允许审核", latestToast());
        ((EditText) bill.findViewById(R.id.et_in_bill_sum)).setText("10");
        approve(bill);
        finished(bill);
        assertEquals("审核成功", latestToast());
    }
}

/*
 * Wires each view field of CancelDetailActivity to its layout view by ID and clears those fields
 * again on unbind. Each lookup throws an exception naming the field if the view is missing or has
 * a different type, and unbind may run only once per binding.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class CancelDetailActivity_ViewBinding implements Unbinder {
  private CancelDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every ID must exist somewhere in the activity's
   * content.
   */
  @UiThread
  public CancelDetailActivity_ViewBinding(CancelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each ID. The last string argument of each lookup only
   * describes the field in the error message.
   */
  @UiThread
  public CancelDetailActivity_ViewBinding(CancelDetailActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etCancelStorage = Utils.findRequiredViewAsType(source, R.id.et_cancel_storage, "field 'etCancelStorage'", EditText.class);
    target.etCancelBill = Utils.findRequiredViewAsType(source, R.id.et_cancel_bill, "field 'etCancelBill'", EditText.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelDetailActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the binding keeps no
    // reference to the activity afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.headerBarTvTitle = null;
    target.etCancelStorage = null;
    target.etCancelBill = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.fabSpeedDial = null;
    target.llInBillBatch = null;
    target.otherIvBatch = null;
    target.batchName = null;
  }
}

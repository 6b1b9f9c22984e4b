/*
 * Binds the detail activity's view fields to views found by ID in a source view, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it can only
 * run after the activity's content view is set. The two-argument constructor assigns each field
 * through Utils.findRequiredViewAsType, which fails at bind time if an ID is missing or the view
 * has another type. unbind clears the stored target first and then nulls every bound field, so a
 * second call throws instead of doing nothing.
 */
package com.welridor.gscan.out.oqc.view;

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

public class OqcDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private OqcDetailActivity target;

  @UiThread
  public OqcDetailActivity_ViewBinding(OqcDetailActivity target) {
    // Delegates with the decor view, the root of the whole window, so every ID below is searched
    // across the full layout rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OqcDetailActivity_ViewBinding(OqcDetailActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    // The requested type here is TextView. The view behind this ID and the field's declared type
    // in the activity must both match it, or the lookup fails.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.etWaitNumber = Utils.findRequiredViewAsType(source, R.id.et_wait_number, "field 'etWaitNumber'", EditText.class);
    target.etFinishNumber = Utils.findRequiredViewAsType(source, R.id.et_finish_number, "field 'etFinishNumber'", EditText.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OqcDetailActivity target = this.target;
    // A second unbind lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the bound views, so any code that
    // reads these fields after unbind sees null.
    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.otherIvBatch = null;
    target.llInBillBatch = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.etInBillStorage = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.etWaitNumber = null;
    target.etFinishNumber = null;
    target.fabSpeedDial = null;
    target.otherIvSn = null;
    target.llInBillSn = null;
    target.llStorage = null;
  }
}

/*
 * Binds the views of an OutDetailActivity layout to the activity's fields and later clears them.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument constructor. That constructor looks up each field with a required, typed
 * lookup, so a missing id or a view of another type fails while binding. unbind reverses it field
 * by field and may run once per binding; a second call throws.
 */
package com.welridor.gscan.out.stockout.view;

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

public class OutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards is the marker that the bindings are
   * already cleared.
   */
  private OutDetailActivity target;

  @UiThread
  public OutDetailActivity_ViewBinding(OutDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's content view is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutDetailActivity_ViewBinding(OutDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming the target field, so a failed lookup reports which
    // field could not be bound.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    // etInBillNum, etInTipsBill and etInPlanNumber are bound as TextView, not EditText, so the
    // activity fields must accept a TextView here.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutDetailActivity target = this.target;
    // Reading and checking the stored target first makes a repeated unbind fail fast rather than
    // null the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so even a failure below leaves this binding
    // marked as cleared.
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree; the fields
    // must not be used after unbind.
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
    target.fabSpeedDial = null;
    target.otherIvSn = null;
    target.llInBillSn = null;
  }
}

/*
 * Binds the views of an arrival-detail screen to fields on the activity and later clears them
 * again. The two-argument constructor looks up each view by id under a given root and casts it to
 * the field's type, failing if any view is missing. The one-argument form uses the activity
 * window's decor view as that root. unbind nulls every field the constructor set and drops the
 * target, so each binding can be cleared only once.
 */
package com.welridor.gscan.in.arrive.view;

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

public class ArriveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is what marks the bindings as already cleared.
   */
  private ArriveDetailActivity target;

  @UiThread
  public ArriveDetailActivity_ViewBinding(ArriveDetailActivity target) {
    // The decor view is the top of the window's view hierarchy, so every id in the activity's
    // content layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArriveDetailActivity_ViewBinding(ArriveDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class;
    // the quoted text names the field in that error.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    // The requested class here is TextView, so the target field must be declared as TextView or a
    // supertype of it for the assignment to compile.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArriveDetailActivity target = this.target;
    // A second unbind call fails loudly instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.otherIvBatch = null;
    target.llInBillBatch = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.fabSpeedDial = null;
    target.otherIvSn = null;
    target.llInBillSn = null;
    target.llStorage = null;
    target.etRemark = null;
  }
}

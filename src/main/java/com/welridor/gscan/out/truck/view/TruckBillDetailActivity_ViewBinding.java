/*
 * Looks up each bound view of TruckBillDetailActivity by its resource id, stores it in the
 * matching field, and sets those fields back to null on unbind.
 */
package com.welridor.gscan.out.truck.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class TruckBillDetailActivity_ViewBinding implements Unbinder {
  private TruckBillDetailActivity target;

  @UiThread
  public TruckBillDetailActivity_ViewBinding(TruckBillDetailActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruckBillDetailActivity_ViewBinding(TruckBillDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the given type; the quoted field name is the text used in the
    // error when the view is absent or has another type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etCarrier = Utils.findRequiredViewAsType(source, R.id.et_carrier, "field 'etCarrier'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.tipsSum = Utils.findRequiredViewAsType(source, R.id.tips_sum, "field 'tipsSum'", TextView.class);
    target.alreadySum = Utils.findRequiredViewAsType(source, R.id.already_sum, "field 'alreadySum'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckBillDetailActivity target = this.target;
    // The first call clears target, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etCarrier = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.etInBillNum = null;
    target.tipsSum = null;
    target.alreadySum = null;
    target.fabSpeedDial = null;
  }
}

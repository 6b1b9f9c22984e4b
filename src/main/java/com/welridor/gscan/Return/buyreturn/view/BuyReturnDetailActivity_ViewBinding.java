/*
 * Binds the ten view fields of BuyReturnDetailActivity to views looked up by id, and clears them
 * again on unbind. One constructor searches from the activity window's decor view; the other
 * searches from any root view it is given. The layout must already be set when either constructor
 * runs, and unbind may run only once per instance.
 */
package com.welridor.gscan.Return.buyreturn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class BuyReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private BuyReturnDetailActivity target;

  @UiThread
  public BuyReturnDetailActivity_ViewBinding(BuyReturnDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyReturnDetailActivity_ViewBinding(BuyReturnDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyReturnDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // released.
    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.etInBillStorage = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.fabSpeedDial = null;
  }
}

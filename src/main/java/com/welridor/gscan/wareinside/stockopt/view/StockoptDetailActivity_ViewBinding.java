/*
 * Binds the activity's view fields by id and clears them again on unbind. Each constructor looks
 * up every required view under a root view and assigns it to the matching field. unbind nulls all
 * of them and the stored target, and a second call to unbind throws IllegalStateException.
 */
package com.welridor.gscan.wareinside.stockopt.view;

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

public class StockoptDetailActivity_ViewBinding implements Unbinder {
  private StockoptDetailActivity target;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity layout can be
   * found.
   */
  @UiThread
  public StockoptDetailActivity_ViewBinding(StockoptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockoptDetailActivity_ViewBinding(StockoptDetailActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and to have the given type; the quoted field name
    // identifies the field in the failure message.
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.inBillStorageLock = Utils.findRequiredViewAsType(source, R.id.in_bill_storage_lock, "field 'inBillStorageLock'", CheckBox.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
  }

  /**
   * Clears target before nulling the fields, so a repeated call finds it null and throws instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockoptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spInBillCodeStyle = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.inBillStorageLock = null;
    target.llStorage = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.fabSpeedDial = null;
    target.headerBarTvTitle = null;
    target.etInBillGoodCode = null;
  }
}

/*
 * Looks up the transfer-out detail screen's views by resource id inside a given root view and
 * stores each one in the matching field of the target activity. The one-argument constructor uses
 * the activity window's decor view as that root. unbind clears every field again and may run only
 * once; a second call throws IllegalStateException.
 */
package com.welridor.gscan.tran.tranout.view;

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

public class TranOutBillDetailActivity_ViewBinding implements Unbinder {
  private TranOutBillDetailActivity target;

  @UiThread
  public TranOutBillDetailActivity_ViewBinding(TranOutBillDetailActivity target) {
    // Searching the decor view covers the whole window, so the layout must already be set when
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranOutBillDetailActivity_ViewBinding(TranOutBillDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_move_out_storage, "field 'etInBillStorage'", EditText.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.move_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_move_sum, "field 'etInBillSum'", EditText.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.etTranInNum = Utils.findRequiredViewAsType(source, R.id.et_tran_in_num, "field 'etTranInNum'", TextView.class);
    target.etPlanNum = Utils.findRequiredViewAsType(source, R.id.et_plan_num, "field 'etPlanNum'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranOutBillDetailActivity target = this.target;
    // target is set to null just below, so a repeated unbind finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the binding is
    // cleared.
    target.headerBarTvTitle = null;
    target.etInBillStorage = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.etTranInNum = null;
    target.etPlanNum = null;
    target.fabSpeedDial = null;
  }
}

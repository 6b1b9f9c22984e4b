/*
 * Connects sixteen InDetailActivity fields to views from its layout. These are the code-style
 * spinner; the good code, quantity and storage inputs; the Sn and batch inputs with their rows;
 * the lock checkboxes; the bill text views; and the speed-dial button. Binding happens once in the
 * constructor, and unbind nulls every field so the activity no longer holds the views.
 */
package com.welridor.gscan.in.poin.view;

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

public class InDetailActivity_ViewBinding implements Unbinder {
  private InDetailActivity target;

  @UiThread
  public InDetailActivity_ViewBinding(InDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InDetailActivity_ViewBinding(InDetailActivity target, View source) {
    // Each lookup below throws if its id is missing or the view has a different class, so any
    // layout change must keep all sixteen ids and their types.
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.inBillStorageLock = Utils.findRequiredViewAsType(source, R.id.in_bill_storage_lock, "field 'inBillStorageLock'", CheckBox.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    // etInBillNum, etInTipsBill and etInPlanNumber are bound as TextView, not EditText, so code
    // using them sees only TextView methods.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    // The speed-dial comes from the fabspeeddial library, so the layout must declare that class
    // under this id.
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields gets null, so unbind belongs
    // at the end of the activity's life.
    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.otherIvBatch = null;
    target.llInBillBatch = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.inBillStorageLock = null;
    target.etInBillStorage = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.fabSpeedDial = null;
    target.otherIvSn = null;
    target.llInBillSn = null;
    target.batchName = null;
  }
}

/*
 * Connects TranInDetailActivity's annotated fields to the eighteen views of its layout: text
 * inputs, labels, checkboxes, row containers, a spinner and a speed-dial menu. Construction looks
 * every view up by id once, and unbind nulls each field and forbids a second call. Binding
 * therefore has to happen after the content view is set and before any of these fields is read.
 */
package com.welridor.gscan.tran.tranin.view;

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

public class TranInDetailActivity_ViewBinding implements Unbinder {
  private TranInDetailActivity target;

  @UiThread
  public TranInDetailActivity_ViewBinding(TranInDetailActivity target) {
    // The one-argument form searches from the window decor view, which holds the content only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranInDetailActivity_ViewBinding(TranInDetailActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another class makes the lookup throw,
    // naming the field in the message, so layout ids and field types must agree.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.inBillStorageLock = Utils.findRequiredViewAsType(source, R.id.in_bill_storage_lock, "field 'inBillStorageLock'", CheckBox.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    // These fields carry an et prefix but are bound as TextView, so the activity must declare them
    // as TextView or a supertype.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
    target.etTranInNum = Utils.findRequiredViewAsType(source, R.id.et_tran_in_num, "field 'etTranInNum'", TextView.class);
    target.etPlanNum = Utils.findRequiredViewAsType(source, R.id.et_plan_num, "field 'etPlanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranInDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any use of these fields
    // after unbind meets null.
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
    target.etTranInNum = null;
    target.etPlanNum = null;
  }
}

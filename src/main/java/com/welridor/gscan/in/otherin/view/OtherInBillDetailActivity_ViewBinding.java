/*
 * Fills the detail activity's fields with views found by id in one view tree. These are the title,
 * the code-style spinner, edit boxes for goods code, sum, storage and batch, two lock check boxes,
 * several text views, a speed-dial button and the batch layout. unbind nulls the same fields and
 * drops the target, so the activity must not use them afterward. Both constructors end on the same
 * path; the short one searches the window's decor view.
 */
package com.welridor.gscan.in.otherin.view;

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

public class OtherInBillDetailActivity_ViewBinding implements Unbinder {
  private OtherInBillDetailActivity target;

  @UiThread
  public OtherInBillDetailActivity_ViewBinding(OtherInBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherInBillDetailActivity_ViewBinding(OtherInBillDetailActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the named class. A missing id or a different view type stops
    // binding with an error whose text names the field, so layout ids and field types have to
    // change together.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.inBillStorageLock = Utils.findRequiredViewAsType(source, R.id.in_bill_storage_lock, "field 'inBillStorageLock'", CheckBox.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    // etInBillNum, etInTipsBill and etInPlanNumber are bound as TextView, so any TextView subclass
    // behind these ids fits the lookup, EditText included.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    // otherIvBatch is bound as EditText, so the view behind other_iv_batch must be an EditText or
    // a subclass of it.
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.inBillStorageLock = null;
    target.etInBillStorage = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etInPlanNumber = null;
    target.fabSpeedDial = null;
    target.llInBillBatch = null;
    target.otherIvBatch = null;
    target.batchName = null;
  }
}

/*
 * ButterKnife view binding for SaleReturnDetailActivity: the constructors fill sixteen fields from
 * the layout by id, and unbind() sets the same sixteen back to null. The fields cover the
 * code-style spinner, the goods-code input, batch and serial-number inputs with their container
 * layouts, the quantity and storage inputs with their lock checkboxes, read-only bill and plan
 * text, and the speed-dial menu. Every lookup is required, so the layout must contain every one of
 * these ids with a compatible view type.
 */
package com.welridor.gscan.Return.salereturn.view;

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

public class SaleReturnDetailActivity_ViewBinding implements Unbinder {
  private SaleReturnDetailActivity target;

  @UiThread
  public SaleReturnDetailActivity_ViewBinding(SaleReturnDetailActivity target) {
    // Falls back to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReturnDetailActivity_ViewBinding(SaleReturnDetailActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    // The spinner must exist in the layout; if the id is missing, binding throws rather than
    // leaving the field null.
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    // The batch input and the layout that contains it are bound separately, so the activity can
    // handle the whole row as one view.
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    // Each lock checkbox is bound next to the input it sits beside: number lock with the sum
    // field, storage lock with the storage field.
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.inBillStorageLock = Utils.findRequiredViewAsType(source, R.id.in_bill_storage_lock, "field 'inBillStorageLock'", CheckBox.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    // These three are declared as TextView, so any view with these ids that extends TextView will
    // bind.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    // The serial-number input and its row are bound the same way as the batch pair above.
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleReturnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind.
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

/*
 * Connects each annotated view field of InProcessingDetailActivity to its view in the layout, and
 * clears those links on unbind. The constructor looks up each id under a source view, by default
 * the window's decor view, and requires each view to exist with the stated type. unbind nulls
 * every field and can run only once.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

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

public class InProcessingDetailActivity_ViewBinding implements Unbinder {
  private InProcessingDetailActivity target;

  @UiThread
  public InProcessingDetailActivity_ViewBinding(InProcessingDetailActivity target) {
    // Uses the activity's whole window as the search root, so every id must be in the content that
    // onCreate sets with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InProcessingDetailActivity_ViewBinding(InProcessingDetailActivity target, View source) {
    // Kept so unbind knows which activity to clear; it is null after unbinding, which marks the
    // binding as released.
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.moveNumberLock = Utils.findRequiredViewAsType(source, R.id.move_number_lock, "field 'moveNumberLock'", CheckBox.class);
    target.etMoveSum = Utils.findRequiredViewAsType(source, R.id.et_move_sum, "field 'etMoveSum'", EditText.class);
    target.etMoveColor = Utils.findRequiredViewAsType(source, R.id.et_move_color, "field 'etMoveColor'", TextView.class);
    target.etMoveSize = Utils.findRequiredViewAsType(source, R.id.et_move_size, "field 'etMoveSize'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.rawMaterial = Utils.findRequiredViewAsType(source, R.id.raw_material, "field 'rawMaterial'", CheckBox.class);
    target.finishedProduct = Utils.findRequiredViewAsType(source, R.id.finished_product, "field 'finishedProduct'", CheckBox.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InProcessingDetailActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first unbind set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.moveNumberLock = null;
    target.etMoveSum = null;
    target.etMoveColor = null;
    target.etMoveSize = null;
    target.fabSpeedDial = null;
    target.rawMaterial = null;
    target.finishedProduct = null;
    target.otherIvBatch = null;
    target.llInBillBatch = null;
    target.etInTipsBill = null;
    target.etInBillNum = null;
  }
}

/*
 * Finds the seventeen views that MoveDetailActivity uses by id and stores them in its fields, then
 * sets all of them back to null on unbind. Construction must happen after the activity's layout is
 * in place. Unbinding may happen only once.
 */
package com.welridor.gscan.wareinside.move.view;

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

public class MoveDetailActivity_ViewBinding implements Unbinder {
  private MoveDetailActivity target;

  @UiThread
  public MoveDetailActivity_ViewBinding(MoveDetailActivity target) {
    // With no explicit root, lookups search the window's decor view. The activity's content view
    // must therefore already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveDetailActivity_ViewBinding(MoveDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws immediately with a
    // message naming the field. This makes a mismatch between the layout and the fields show up
    // when the screen opens, not later.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    target.otherIvSn = Utils.findRequiredViewAsType(source, R.id.other_iv_sn, "field 'otherIvSn'", EditText.class);
    target.llInBillSn = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_sn, "field 'llInBillSn'", LinearLayout.class);
    target.etMoveOutStorage = Utils.findRequiredViewAsType(source, R.id.et_move_out_storage, "field 'etMoveOutStorage'", EditText.class);
    target.moveInStorageLock = Utils.findRequiredViewAsType(source, R.id.move_in_storage_lock, "field 'moveInStorageLock'", CheckBox.class);
    target.moveNumberLock = Utils.findRequiredViewAsType(source, R.id.move_number_lock, "field 'moveNumberLock'", CheckBox.class);
    target.etMoveSum = Utils.findRequiredViewAsType(source, R.id.et_move_sum, "field 'etMoveSum'", EditText.class);
    // Checked only as TextView. Because EditText extends TextView, either kind of view under this
    // id passes.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
    target.etMoveColor = Utils.findRequiredViewAsType(source, R.id.et_move_color, "field 'etMoveColor'", TextView.class);
    target.etMoveSize = Utils.findRequiredViewAsType(source, R.id.et_move_size, "field 'etMoveSize'", TextView.class);
    // The layout must contain the FabSpeedDial class itself, or a subclass of it, under this id.
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.etMoveInStorage = Utils.findRequiredViewAsType(source, R.id.et_move_in_storage, "field 'etMoveInStorage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveDetailActivity target = this.target;
    // Throws if unbind has already run, so the fields cannot be cleared twice through the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity afterwards.
    this.target = null;

    // After this point every bound field in the activity is null, and any later use of them there
    // would fail.
    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.otherIvBatch = null;
    target.llInBillBatch = null;
    target.otherIvSn = null;
    target.llInBillSn = null;
    target.etMoveOutStorage = null;
    target.moveInStorageLock = null;
    target.moveNumberLock = null;
    target.etMoveSum = null;
    target.etInBillNum = null;
    target.etInTipsBill = null;
    target.etMoveColor = null;
    target.etMoveSize = null;
    target.fabSpeedDial = null;
    target.etMoveInStorage = null;
  }
}

/*
 * Assigns ten views from the overflow screen's layout to the fields of OverFlowActivity, each
 * looked up by resource id and checked against the class it is stored as. unbind breaks the link
 * so the activity's views can be released.
 */
package com.welridor.gscan.task.view;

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

public class OverFlowActivity_ViewBinding implements Unbinder {
  private OverFlowActivity target;

  @UiThread
  public OverFlowActivity_ViewBinding(OverFlowActivity target) {
    // The default root is the window's decor view, so every id is searched across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverFlowActivity_ViewBinding(OverFlowActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or of a different type, so a layout change that drops
    // one of these views fails here rather than later in the activity.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.etOverflowOutStorage = Utils.findRequiredViewAsType(source, R.id.et_overflow_out_storage, "field 'etOverflowOutStorage'", EditText.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    // The two CheckBox lookups require real CheckBox views in the layout.
    target.overflowNumberLock = Utils.findRequiredViewAsType(source, R.id.overflow_number_lock, "field 'overflowNumberLock'", CheckBox.class);
    target.etOverflowSum = Utils.findRequiredViewAsType(source, R.id.et_overflow_sum, "field 'etOverflowSum'", EditText.class);
    target.overflowInStorageLock = Utils.findRequiredViewAsType(source, R.id.overflow_in_storage_lock, "field 'overflowInStorageLock'", CheckBox.class);
    target.etOverflowInStorage = Utils.findRequiredViewAsType(source, R.id.et_overflow_in_storage, "field 'etOverflowInStorage'", EditText.class);
    // The view with id scrollView is stored as a LinearLayout, so the layout element must be a
    // LinearLayout or one of its subclasses for the type check to pass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverFlowActivity target = this.target;
    // target is cleared before the fields, so a repeated call reaches this check and throws
    // instead of working again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are set back to null here.
    target.headerBarTvTitle = null;
    target.fabSpeedDial = null;
    target.etOverflowOutStorage = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.overflowNumberLock = null;
    target.etOverflowSum = null;
    target.overflowInStorageLock = null;
    target.etOverflowInStorage = null;
    target.scrollView = null;
  }
}

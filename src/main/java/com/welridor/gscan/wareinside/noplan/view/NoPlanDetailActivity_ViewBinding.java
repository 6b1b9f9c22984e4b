/*
 * Binds the screen's views to the activity's fields by id and clears them again. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root, failing through findRequiredViewAsType when an id is missing or has the wrong type.
 * unbind nulls every bound field and the stored target, so a second call throws instead of
 * clearing twice.
 */
package com.welridor.gscan.wareinside.noplan.view;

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

public class NoPlanDetailActivity_ViewBinding implements Unbinder {
  private NoPlanDetailActivity target;

  @UiThread
  public NoPlanDetailActivity_ViewBinding(NoPlanDetailActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoPlanDetailActivity_ViewBinding(NoPlanDetailActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPlanDetailActivity target = this.target;
    // A cleared target means unbind already ran; throwing keeps repeated unbinding from passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.etInBillNum = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.fabSpeedDial = null;
  }
}

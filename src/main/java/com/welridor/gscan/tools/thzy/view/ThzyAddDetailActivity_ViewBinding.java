/*
 * Binds the views of the add-detail screen into the fields of a ThzyAddDetailActivity. The
 * two-argument constructor looks up each view by resource id under a root view and assigns it to
 * the matching field, and unbind later nulls the same fields. The one-argument constructor uses
 * the window's decor view as that root, so it must run after the content view is set.
 */
package com.welridor.gscan.tools.thzy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class ThzyAddDetailActivity_ViewBinding implements Unbinder {
  private ThzyAddDetailActivity target;

  @UiThread
  public ThzyAddDetailActivity_ViewBinding(ThzyAddDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThzyAddDetailActivity_ViewBinding(ThzyAddDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view found
    // is not of the given class, so a layout change must keep every one of these ids and types.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.spCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_code_style, "field 'spCodeStyle'", Spinner.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_bill_num, "field 'etBillNum'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", EditText.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThzyAddDetailActivity target = this.target;
    // A second call to unbind is rejected because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.spCodeStyle = null;
    target.etCode = null;
    target.etBillNum = null;
    target.tvColumn = null;
    target.fabSpeedDial = null;
  }
}

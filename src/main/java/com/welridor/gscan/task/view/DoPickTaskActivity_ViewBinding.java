/*
 * Connects the twelve views that DoPickTaskActivity uses to its fields, looking each one up by id
 * in the given root view, and sets them all back to null on unbind. Each lookup checks both that
 * the view exists and that it has the expected type.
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

public class DoPickTaskActivity_ViewBinding implements Unbinder {
  private DoPickTaskActivity target;

  @UiThread
  public DoPickTaskActivity_ViewBinding(DoPickTaskActivity target) {
    // Without an explicit root, the lookups use the activity window's decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoPickTaskActivity_ViewBinding(DoPickTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so a layout change that renames a view fails here rather than later.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    // otherIvBatch is looked up as an EditText despite its name, so the layout's view must be an
    // EditText.
    target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
    // inBillNumberLock must be a CheckBox in the layout.
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.storageLl = Utils.findRequiredViewAsType(source, R.id.storage_ll, "field 'storageLl'", LinearLayout.class);
    target.goodCodeLl = Utils.findRequiredViewAsType(source, R.id.good_code_ll, "field 'goodCodeLl'", LinearLayout.class);
    target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    // fabSpeedDial comes from the FabSpeedDial library, so the layout must declare that widget
    // type under this id.
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    // scrollView must be a LinearLayout in the layout, despite its name; any other type makes this
    // lookup throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoPickTaskActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor filled is reset here, so the activity keeps no references
    // to the views.
    target.headerBarTvTitle = null;
    target.etInBillStorage = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.etInBillSum = null;
    target.otherIvBatch = null;
    target.inBillNumberLock = null;
    target.storageLl = null;
    target.goodCodeLl = null;
    target.llInBillBatch = null;
    target.fabSpeedDial = null;
    target.scrollView = null;
  }
}

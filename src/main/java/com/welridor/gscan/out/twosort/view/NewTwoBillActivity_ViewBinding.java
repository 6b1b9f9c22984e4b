/*
 * Binds the four views of NewTwoBillActivity from the layout into its fields and clears them again
 * on unbind.
 */
package com.welridor.gscan.out.twosort.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewTwoBillActivity_ViewBinding implements Unbinder {
  private NewTwoBillActivity target;

  @UiThread
  public NewTwoBillActivity_ViewBinding(NewTwoBillActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTwoBillActivity_ViewBinding(NewTwoBillActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is missing or the view has another
    // type, and the quoted field name goes into that error.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.newTwoSp = Utils.findRequiredViewAsType(source, R.id.new_two_sort_sp, "field 'newTwoSp'", Spinner.class);
    target.tvTwoSortBill = Utils.findRequiredViewAsType(source, R.id.tv_two_sort_bill, "field 'tvTwoSortBill'", EditText.class);
    target.btnSortNew = Utils.findRequiredViewAsType(source, R.id.btn_sort_new, "field 'btnSortNew'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTwoBillActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.newTwoSp = null;
    target.tvTwoSortBill = null;
    target.btnSortNew = null;
  }
}

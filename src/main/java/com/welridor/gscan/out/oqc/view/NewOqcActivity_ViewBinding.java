/*
 * Binds the activity's seven view fields to their layout views and clears them again. The
 * one-argument constructor uses the window's decor view as the root for the lookups. Each lookup
 * requires a view with the given id and type, and the quoted field name is used in the error when
 * one is missing. unbind may run only once per binding.
 */
package com.welridor.gscan.out.oqc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewOqcActivity_ViewBinding implements Unbinder {
  private NewOqcActivity target;

  @UiThread
  public NewOqcActivity_ViewBinding(NewOqcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOqcActivity_ViewBinding(NewOqcActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.etInBill = Utils.findRequiredViewAsType(source, R.id.et_in_bill, "field 'etInBill'", EditText.class);
    target.oqcSpinner = Utils.findRequiredViewAsType(source, R.id.oqc_spinner, "field 'oqcSpinner'", Spinner.class);
    target.btnOqc = Utils.findRequiredViewAsType(source, R.id.btn_oqc, "field 'btnOqc'", Button.class);
    target.etInJhc = Utils.findRequiredViewAsType(source, R.id.et_in_jhc, "field 'etInJhc'", EditText.class);
    target.llJhc = Utils.findRequiredViewAsType(source, R.id.ll_jhc, "field 'llJhc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOqcActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.headerBarTvTitle = null;
    target.otherNewBtn = null;
    target.etInBill = null;
    target.oqcSpinner = null;
    target.btnOqc = null;
    target.etInJhc = null;
    target.llJhc = null;
  }
}

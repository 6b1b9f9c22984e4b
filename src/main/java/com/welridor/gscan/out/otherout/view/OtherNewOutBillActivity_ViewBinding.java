/*
 * Binds the five view fields of OtherNewOutBillActivity by resource id and sets them back to null
 * on unbind.
 */
package com.welridor.gscan.out.otherout.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class OtherNewOutBillActivity_ViewBinding implements Unbinder {
  private OtherNewOutBillActivity target;

  @UiThread
  public OtherNewOutBillActivity_ViewBinding(OtherNewOutBillActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherNewOutBillActivity_ViewBinding(OtherNewOutBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpOutBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_out_bill_code_style, "field 'otherSpOutBillCodeStyle'", Spinner.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.otherout_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.otherout_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.otherout_new_btn, "field 'otherNewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherNewOutBillActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherSpOutBillCodeStyle = null;
    target.otherNewGetOwner = null;
    target.otherNewGetStorage = null;
    target.otherNewBtn = null;
  }
}

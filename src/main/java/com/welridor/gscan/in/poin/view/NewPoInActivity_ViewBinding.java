/*
 * Binder used by ButterKnife for NewPoInActivity. The constructors fill each @BindView field with
 * the view of that id found under a root view, and unbind sets every one of them back to null.
 */
package com.welridor.gscan.in.poin.view;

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

public class NewPoInActivity_ViewBinding implements Unbinder {
  private NewPoInActivity target;

  @UiThread
  public NewPoInActivity_ViewBinding(NewPoInActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPoInActivity_ViewBinding(NewPoInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
    target.tranInSoco = Utils.findRequiredViewAsType(source, R.id.tran_in_soco, "field 'tranInSoco'", Spinner.class);
    target.etSoco = Utils.findRequiredViewAsType(source, R.id.et_soco, "field 'etSoco'", EditText.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.llCodeStyle = Utils.findRequiredViewAsType(source, R.id.ll_code_style, "field 'llCodeStyle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPoInActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherSpInBillCodeStyle = null;
    target.tranInSoco = null;
    target.etSoco = null;
    target.otherNewGetOwner = null;
    target.otherNewGetStorage = null;
    target.otherNewBtn = null;
    target.llCodeStyle = null;
  }
}

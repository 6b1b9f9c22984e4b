/*
 * Connects NewSaleReturnActivity's ten view fields to the views with matching ids under a root
 * view, and clears them again on unbind. Utils.findRequiredViewAsType throws an exception naming
 * the field when an id is absent or the view has another type. target is kept only so unbind can
 * null the same fields.
 */
package com.welridor.gscan.Return.salereturn.view;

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

public class NewSaleReturnActivity_ViewBinding implements Unbinder {
  private NewSaleReturnActivity target;

  @UiThread
  public NewSaleReturnActivity_ViewBinding(NewSaleReturnActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSaleReturnActivity_ViewBinding(NewSaleReturnActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
    target.tvOtherSoure = Utils.findRequiredViewAsType(source, R.id.tv_other_soure, "field 'tvOtherSoure'", TextView.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.kdBill = Utils.findRequiredViewAsType(source, R.id.kd_bill, "field 'kdBill'", EditText.class);
    target.tranInSoco = Utils.findRequiredViewAsType(source, R.id.tran_in_soco, "field 'tranInSoco'", Spinner.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.llCodeStyle = Utils.findRequiredViewAsType(source, R.id.ll_code_style, "field 'llCodeStyle'", LinearLayout.class);
    target.llOtherOut = Utils.findRequiredViewAsType(source, R.id.ll_other_out, "field 'llOtherOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSaleReturnActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherSpInBillCodeStyle = null;
    target.tvOtherSoure = null;
    target.otherNewGetOwner = null;
    target.otherNewGetStorage = null;
    target.kdBill = null;
    target.tranInSoco = null;
    target.otherNewBtn = null;
    target.llCodeStyle = null;
    target.llOtherOut = null;
  }
}

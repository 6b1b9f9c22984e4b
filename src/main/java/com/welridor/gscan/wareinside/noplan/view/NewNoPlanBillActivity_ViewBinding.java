/*
 * Attaches the five annotated view fields of NewNoPlanBillActivity to the views found by their
 * ids, and sets them back to null on unbind. The one-argument constructor searches the activity's
 * decor view; the two-argument form searches any root view it is given.
 */
package com.welridor.gscan.wareinside.noplan.view;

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

public class NewNoPlanBillActivity_ViewBinding implements Unbinder {
  private NewNoPlanBillActivity target;

  @UiThread
  public NewNoPlanBillActivity_ViewBinding(NewNoPlanBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNoPlanBillActivity_ViewBinding(NewNoPlanBillActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is not found or the view has a
    // different type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.newNoPlanSp = Utils.findRequiredViewAsType(source, R.id.new_no_plan_sp, "field 'newNoPlanSp'", Spinner.class);
    target.tvNoPlanBill = Utils.findRequiredViewAsType(source, R.id.tv_no_plan_bill, "field 'tvNoPlanBill'", EditText.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.btnSortNew = Utils.findRequiredViewAsType(source, R.id.btn_sort_new, "field 'btnSortNew'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoPlanBillActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.headerBarTvTitle = null;
    target.newNoPlanSp = null;
    target.tvNoPlanBill = null;
    target.otherNewGetOwner = null;
    target.btnSortNew = null;
  }
}

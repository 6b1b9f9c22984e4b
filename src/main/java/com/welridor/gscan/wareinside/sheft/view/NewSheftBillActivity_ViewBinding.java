/*
 * ButterKnife binding for NewSheftBillActivity: the constructor finds the four @BindView views by
 * id under a root view and stores them in the activity's fields, and unbind clears those fields
 * and drops the target.
 */
package com.welridor.gscan.wareinside.sheft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewSheftBillActivity_ViewBinding implements Unbinder {
  private NewSheftBillActivity target;

  @UiThread
  public NewSheftBillActivity_ViewBinding(NewSheftBillActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSheftBillActivity_ViewBinding(NewSheftBillActivity target, View source) {
    this.target = target;

    // A missing view or one of another type throws, and the quoted text names the field in that
    // error.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.tvSheftNew = Utils.findRequiredViewAsType(source, R.id.tv_sheft_new, "field 'tvSheftNew'", EditText.class);
    target.btnSheftNew = Utils.findRequiredViewAsType(source, R.id.btn_sheft_new, "field 'btnSheftNew'", Button.class);
    target.llSheftTip = Utils.findRequiredViewAsType(source, R.id.ll_sheft_tip, "field 'llSheftTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSheftBillActivity target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.tvSheftNew = null;
    target.btnSheftNew = null;
    target.llSheftTip = null;
  }
}

/*
 * Looks up the header title, the code-style spinner, the source, owner and storage text views, the
 * button and the layout by id in a view tree, and stores them in the activity's fields. unbind
 * clears those fields again. The one-argument constructor searches the window's decor view, so it
 * must run after the layout holding these ids is inside the window. Each lookup is required, so a
 * missing id or a view of another type stops the constructor with an error naming the field.
 */
package com.welridor.gscan.in.otherin.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class OtheNewInBillActivity_ViewBinding implements Unbinder {
  private OtheNewInBillActivity target;

  @UiThread
  public OtheNewInBillActivity_ViewBinding(OtheNewInBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtheNewInBillActivity_ViewBinding(OtheNewInBillActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
    target.tvOtherSoure = Utils.findRequiredViewAsType(source, R.id.tv_other_soure, "field 'tvOtherSoure'", TextView.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.llOtherOut = Utils.findRequiredViewAsType(source, R.id.ll_other_out, "field 'llOtherOut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtheNewInBillActivity target = this.target;
    // Taking target and then nulling it makes unbind one-shot: a repeat call finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherSpInBillCodeStyle = null;
    target.tvOtherSoure = null;
    target.otherNewGetOwner = null;
    target.otherNewGetStorage = null;
    target.otherNewBtn = null;
    target.llOtherOut = null;
  }
}

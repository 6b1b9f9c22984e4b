/*
 * Connects the four annotated fields of NewTranOutBillActivity (title, create button, mode
 * spinner, source field) to views in its layout and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root, and
 * Utils fails if an id is missing or has the wrong type. unbind nulls every field and works once;
 * a later call throws IllegalStateException.
 */
package com.welridor.gscan.tran.tranout.view;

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

/**
 * 新建跨库出库单界面
 */

public class NewTranOutBillActivity_ViewBinding implements Unbinder {
  private NewTranOutBillActivity target;

  @UiThread
  public NewTranOutBillActivity_ViewBinding(NewTranOutBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTranOutBillActivity_ViewBinding(NewTranOutBillActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.tranInSoco = Utils.findRequiredViewAsType(source, R.id.tran_in_soco, "field 'tranInSoco'", Spinner.class);
    target.etSoco = Utils.findRequiredViewAsType(source, R.id.et_soco, "field 'etSoco'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTranOutBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.headerBarTvTitle = null;
    target.otherNewBtn = null;
    target.tranInSoco = null;
    target.etSoco = null;
  }
}

/*
 * Connects NewTranInActivity's annotated fields to the views of its layout. The constructor looks
 * up each of the six views by id and stores it in the matching field, and unbind clears them all
 * so the activity no longer holds its views.
 */
package com.welridor.gscan.tran.tranin.view;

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

public class NewTranInActivity_ViewBinding implements Unbinder {
  private NewTranInActivity target;

  @UiThread
  public NewTranInActivity_ViewBinding(NewTranInActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTranInActivity_ViewBinding(NewTranInActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, with the
    // quoted field name in the message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.tranInSpi = Utils.findRequiredViewAsType(source, R.id.tran_in_spi, "field 'tranInSpi'", Spinner.class);
    target.tranInNewBtn = Utils.findRequiredViewAsType(source, R.id.tran_in_new_btn, "field 'tranInNewBtn'", Button.class);
    target.llSoco = Utils.findRequiredViewAsType(source, R.id.ll_soco, "field 'llSoco'", LinearLayout.class);
    target.etSoco = Utils.findRequiredViewAsType(source, R.id.et_soco, "field 'etSoco'", EditText.class);
    target.tranInSoco = Utils.findRequiredViewAsType(source, R.id.tran_in_soco, "field 'tranInSoco'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTranInActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.tranInSpi = null;
    target.tranInNewBtn = null;
    target.llSoco = null;
    target.etSoco = null;
    target.tranInSoco = null;
  }
}

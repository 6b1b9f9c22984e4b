/*
 * Connects the three views of the car-binding screen to BindCarActivity's fields, and clears them
 * again on unbind.
 */
package com.welridor.gscan.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etBindcarCar = Utils.findRequiredViewAsType(source, R.id.et_bindcar_car, "field 'etBindcarCar'", EditText.class);
    target.etBindcarBoxno = Utils.findRequiredViewAsType(source, R.id.et_bindcar_boxno, "field 'etBindcarBoxno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCarActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etBindcarCar = null;
    target.etBindcarBoxno = null;
  }
}

/*
 * Binds NewTruckBillActivity's title, storage label, carrier field and create button by id, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup fails when the id is missing or the view has another type, so the layout must contain all
 * four views.
 */
package com.welridor.gscan.out.truck.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewTruckBillActivity_ViewBinding implements Unbinder {
  private NewTruckBillActivity target;

  @UiThread
  public NewTruckBillActivity_ViewBinding(NewTruckBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTruckBillActivity_ViewBinding(NewTruckBillActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.truckNewGetStorage = Utils.findRequiredViewAsType(source, R.id.truck_new_get_storage, "field 'truckNewGetStorage'", TextView.class);
    target.etCarrier = Utils.findRequiredViewAsType(source, R.id.et_carrier, "field 'etCarrier'", EditText.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTruckBillActivity target = this.target;
    // A second unbind throws, because the first one sets target to null. The fields are nulled
    // afterwards, so the activity keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.truckNewGetStorage = null;
    target.etCarrier = null;
    target.otherNewBtn = null;
  }
}

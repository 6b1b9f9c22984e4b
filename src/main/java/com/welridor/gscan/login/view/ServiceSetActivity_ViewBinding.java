/*
 * Finds the header title, the two text inputs and the save button in a view tree and assigns them
 * to the matching ServiceSetActivity fields, and clears those fields again in unbind. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set
 * when it runs.
 */
package com.welridor.gscan.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class ServiceSetActivity_ViewBinding implements Unbinder {
  private ServiceSetActivity target;

  @UiThread
  public ServiceSetActivity_ViewBinding(ServiceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSetActivity_ViewBinding(ServiceSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the tree or the
    // view has another type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.ipEdt = Utils.findRequiredViewAsType(source, R.id.ip_edt, "field 'ipEdt'", EditText.class);
    target.portEdt = Utils.findRequiredViewAsType(source, R.id.port_edt, "field 'portEdt'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSetActivity target = this.target;
    // target is set to null just below, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.ipEdt = null;
    target.portEdt = null;
    target.btnSave = null;
  }
}

/*
 * Wires NetTestActivity's title, address field, button and info text to its fields when
 * constructed, and clears them in unbind. The activity's window is the search root unless a view
 * is given. The binding is single-use: unbind drops its target, so calling it twice throws.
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

/**
 * Binds the four views of NetTestActivity. Each lookup throws if its id is missing or the view has
 * another type.
 */
public class NetTestActivity_ViewBinding implements Unbinder {
  private NetTestActivity target;

  @UiThread
  public NetTestActivity_ViewBinding(NetTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetTestActivity_ViewBinding(NetTestActivity target, View source) {
    this.target = target;

    // Two lookups here ask for the same TextView type under different ids. If header_bar_tv_title
    // and tv_showinfo were swapped in the layout, binding would succeed yet fill the wrong fields.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tvShowinfo = Utils.findRequiredViewAsType(source, R.id.tv_showinfo, "field 'tvShowinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etIp = null;
    target.button = null;
    target.tvShowinfo = null;
  }
}

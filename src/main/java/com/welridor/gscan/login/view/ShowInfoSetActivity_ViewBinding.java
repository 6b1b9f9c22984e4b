/*
 * Binds the title text and the three setting rows of ShowInfoSetActivity by id, and sets them back
 * to null in unbind. The one-argument constructor searches the activity's decor view, so it needs
 * the content layout already in place. The binding holds the activity until unbind, and unbind may
 * run only once.
 */
package com.welridor.gscan.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class ShowInfoSetActivity_ViewBinding implements Unbinder {
  private ShowInfoSetActivity target;

  @UiThread
  public ShowInfoSetActivity_ViewBinding(ShowInfoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInfoSetActivity_ViewBinding(ShowInfoSetActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.settingDoPack = Utils.findRequiredViewAsType(source, R.id.setting_do_pack, "field 'settingDoPack'", LinearLayout.class);
    target.settingModuleOverFlow = Utils.findRequiredViewAsType(source, R.id.setting_module_overflow, "field 'settingModuleOverFlow'", LinearLayout.class);
    target.settingModuleIn = Utils.findRequiredViewAsType(source, R.id.setting_module_in, "field 'settingModuleIn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowInfoSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind fail at the check above.
    this.target = null;

    target.headerBarTvTitle = null;
    target.settingDoPack = null;
    target.settingModuleOverFlow = null;
    target.settingModuleIn = null;
  }
}

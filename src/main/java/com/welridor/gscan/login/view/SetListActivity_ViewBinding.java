/*
 * Binds the title text, the four menu rows and the logging toggle of SetListActivity by id from a
 * view tree, and releases them in unbind. The single-argument constructor searches the activity's
 * decor view, so the layout must be set first. Each required lookup throws if its id is missing or
 * has another widget type. After unbind the activity's fields are null, and a second call throws.
 */
package com.welridor.gscan.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class SetListActivity_ViewBinding implements Unbinder {
  private SetListActivity target;

  @UiThread
  public SetListActivity_ViewBinding(SetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetListActivity_ViewBinding(SetListActivity target, View source) {
    // The target is kept so that unbind knows which activity's fields to null out.
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.settingLanguageInfo = Utils.findRequiredViewAsType(source, R.id.setting_language_info, "field 'settingLanguageInfo'", LinearLayout.class);
    target.settingService = Utils.findRequiredViewAsType(source, R.id.setting_service, "field 'settingService'", LinearLayout.class);
    target.settingUpdate = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'settingUpdate'", LinearLayout.class);
    target.settingModuleInfo = Utils.findRequiredViewAsType(source, R.id.setting_module_info, "field 'settingModuleInfo'", LinearLayout.class);
    target.boldToggleButton = Utils.findRequiredViewAsType(source, R.id.boldToggleButton, "field 'boldToggleButton'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any repeated unbind is caught by the
    // check above.
    this.target = null;

    target.headerBarTvTitle = null;
    target.settingLanguageInfo = null;
    target.settingService = null;
    target.settingUpdate = null;
    target.settingModuleInfo = null;
    target.boldToggleButton = null;
  }
}

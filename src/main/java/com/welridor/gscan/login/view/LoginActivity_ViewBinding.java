/*
 * Attaches the login screen's name and password fields, login button, server-settings layout and
 * version text to LoginActivity's fields, and detaches them in unbind. Lookups search the window's
 * decor view unless a source view is passed. After unbind the activity's fields are null, and the
 * binding cannot be unbound again.
 */
package com.welridor.gscan.login.view;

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

/**
 * Binds the five views of LoginActivity by id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username_edit_text, "field 'username'", EditText.class);
    target.userpwd = Utils.findRequiredViewAsType(source, R.id.passw_edit_text, "field 'userpwd'", EditText.class);
    target.buttonlogin = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'buttonlogin'", Button.class);
    // setServerBtn is a LinearLayout, not a Button, so layout_set must be that type or the lookup
    // throws.
    target.setServerBtn = Utils.findRequiredViewAsType(source, R.id.layout_set, "field 'setServerBtn'", LinearLayout.class);
    target.ver = Utils.findRequiredViewAsType(source, R.id.ver, "field 'ver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes any repeat unbind fail at the check above.
    this.target = null;

    target.username = null;
    target.userpwd = null;
    target.buttonlogin = null;
    target.setServerBtn = null;
    target.ver = null;
  }
}

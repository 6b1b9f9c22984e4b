/*
 * Binds the title, the server IP, port and project-name inputs, and the update and ping buttons of
 * UpdateSetActivity by id, and nulls them in unbind. The one-argument constructor searches the
 * activity's decor view, so setContentView must already have run. Each required lookup throws if
 * its id is missing or the view has a different widget type.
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

public class UpdateSetActivity_ViewBinding implements Unbinder {
  private UpdateSetActivity target;

  @UiThread
  public UpdateSetActivity_ViewBinding(UpdateSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateSetActivity_ViewBinding(UpdateSetActivity target, View source) {
    // The reference is kept until unbind; the lookups below assign directly to the activity's
    // package-visible fields.
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etFtpIp = Utils.findRequiredViewAsType(source, R.id.et_ftp_ip, "field 'etFtpIp'", EditText.class);
    target.etFtpPort = Utils.findRequiredViewAsType(source, R.id.et_ftp_port, "field 'etFtpPort'", EditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.btnPing = Utils.findRequiredViewAsType(source, R.id.btn_ping, "field 'btnPing'", Button.class);
    target.projectname = Utils.findRequiredViewAsType(source, R.id.projectname, "field 'projectname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind throws at the check above
    // instead of running again.
    this.target = null;

    target.headerBarTvTitle = null;
    target.etFtpIp = null;
    target.etFtpPort = null;
    target.btnUpdate = null;
    target.btnPing = null;
    target.projectname = null;
  }
}

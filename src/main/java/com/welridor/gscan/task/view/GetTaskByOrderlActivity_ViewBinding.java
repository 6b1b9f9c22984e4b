/*
 * Finds the activity's title label, order input and create button by resource id and assigns them
 * to its fields. unbind clears those fields.
 */
package com.welridor.gscan.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetTaskByOrderlActivity_ViewBinding implements Unbinder {
  private GetTaskByOrderlActivity target;

  @UiThread
  public GetTaskByOrderlActivity_ViewBinding(GetTaskByOrderlActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTaskByOrderlActivity_ViewBinding(GetTaskByOrderlActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, and puts the quoted field
    // description in the message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etStorage = Utils.findRequiredViewAsType(source, R.id.et_storage, "field 'etStorage'", EditText.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTaskByOrderlActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etStorage = null;
    target.otherNewBtn = null;
  }
}

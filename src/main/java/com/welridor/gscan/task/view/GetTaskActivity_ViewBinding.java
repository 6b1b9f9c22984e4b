/*
 * Connects GetTaskActivity's five views (title, type row, number field, button and type text) to
 * its fields by looking them up by id, and sets them to null on unbind.
 */
package com.welridor.gscan.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetTaskActivity_ViewBinding implements Unbinder {
  private GetTaskActivity target;

  @UiThread
  public GetTaskActivity_ViewBinding(GetTaskActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTaskActivity_ViewBinding(GetTaskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. This
    // means tvGetTaskNum must be an EditText, despite its name.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rlGetTaskType = Utils.findRequiredViewAsType(source, R.id.rl_get_task_type, "field 'rlGetTaskType'", RelativeLayout.class);
    target.tvGetTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_get_task_num, "field 'tvGetTaskNum'", EditText.class);
    target.btGetTask = Utils.findRequiredViewAsType(source, R.id.bt_get_task, "field 'btGetTask'", Button.class);
    target.tvGetTaskType = Utils.findRequiredViewAsType(source, R.id.tv_get_task_type, "field 'tvGetTaskType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTaskActivity target = this.target;
    // A second unbind throws, because the first call clears target before it resets the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rlGetTaskType = null;
    target.tvGetTaskNum = null;
    target.btGetTask = null;
    target.tvGetTaskType = null;
  }
}

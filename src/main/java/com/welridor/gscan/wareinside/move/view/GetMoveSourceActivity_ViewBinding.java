/*
 * Links the title text and the recycler of GetMoveSourceActivity to its fields, and clears them
 * again on unbind. The one-argument constructor searches from the activity's decor view.
 */
package com.welridor.gscan.wareinside.move.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class GetMoveSourceActivity_ViewBinding implements Unbinder {
  private GetMoveSourceActivity target;

  @UiThread
  public GetMoveSourceActivity_ViewBinding(GetMoveSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoveSourceActivity_ViewBinding(GetMoveSourceActivity target, View source) {
    this.target = target;

    // Throws at once, naming the field, if the id is missing or the view is not of the expected
    // class.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.rwGetSource = Utils.findRequiredViewAsType(source, R.id.rw_get_source, "field 'rwGetSource'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoveSourceActivity target = this.target;
    // A second unbind is refused rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.rwGetSource = null;
  }
}

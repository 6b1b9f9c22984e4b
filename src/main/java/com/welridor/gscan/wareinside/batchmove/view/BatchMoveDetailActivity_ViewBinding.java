/*
 * Finds the header title and the two location fields by id inside a root view and stores them in
 * the batch-move activity, then clears them on unbind. The one-argument constructor searches the
 * activity window's decor view, and a second unbind throws IllegalStateException.
 */
package com.welridor.gscan.wareinside.batchmove.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class BatchMoveDetailActivity_ViewBinding implements Unbinder {
  private BatchMoveDetailActivity target;

  @UiThread
  public BatchMoveDetailActivity_ViewBinding(BatchMoveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchMoveDetailActivity_ViewBinding(BatchMoveDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, and the
    // quoted text names the field.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etMoveInStorage = Utils.findRequiredViewAsType(source, R.id.et_move_in_storage, "field 'etMoveInStorage'", EditText.class);
    target.etMoveOutStorage = Utils.findRequiredViewAsType(source, R.id.et_move_out_storage, "field 'etMoveOutStorage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchMoveDetailActivity target = this.target;
    // Because target is cleared right after this check, any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etMoveInStorage = null;
    target.etMoveOutStorage = null;
  }
}

/*
 * Wires the four views of an item_info row into the fields of an InListViewHolder and later clears
 * them. The constructor looks up each id and fails at once if a view is missing or has the wrong
 * type. unbind nulls the fields and works only once per binding.
 */
package com.welridor.gscan.in.arrive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class SocoInfoRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private SocoInfoRecyclerAdapter.InListViewHolder target;

  @UiThread
  public SocoInfoRecyclerAdapter$InListViewHolder_ViewBinding(
      SocoInfoRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    target.mInItemView = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'mInItemView'", TextView.class);
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.info_count, "field 'mInItemTxv'", TextView.class);
    target.infoType = Utils.findRequiredViewAsType(source, R.id.info_type, "field 'infoType'", Button.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.task_fold, "field 'field'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocoInfoRecyclerAdapter.InListViewHolder target = this.target;
    // A null target means unbind already ran. Because target is cleared before the fields, a
    // second call is caught here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;
    target.infoType = null;
    target.field = null;
  }
}

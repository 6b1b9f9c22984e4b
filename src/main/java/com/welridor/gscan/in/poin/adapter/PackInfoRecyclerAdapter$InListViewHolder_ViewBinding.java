/*
 * Binds the two text views of a pack-info row, info_no and info_count, into the holder's fields
 * and clears them on unbind. There is only a two-argument constructor, because a holder has no
 * window; source is the row view.
 */
package com.welridor.gscan.in.poin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class PackInfoRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private PackInfoRecyclerAdapter.InListViewHolder target;

  @UiThread
  public PackInfoRecyclerAdapter$InListViewHolder_ViewBinding(
      PackInfoRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    target.mInItemView = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'mInItemView'", TextView.class);
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.info_count, "field 'mInItemTxv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackInfoRecyclerAdapter.InListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;
  }
}

/*
 * Wires a TwoSortInfoRecyclerAdapter row holder to its views. The constructor finds the number,
 * count, type button, slot text and name container in the row by id and stores them in the holder,
 * and unbind nulls them again to drop the references to the row.
 */
package com.welridor.gscan.out.twosort.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class TwoSortInfoRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private TwoSortInfoRecyclerAdapter.InListViewHolder target;

  @UiThread
  public TwoSortInfoRecyclerAdapter$InListViewHolder_ViewBinding(
      TwoSortInfoRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.mInItemView = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'mInItemView'", TextView.class);
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.info_count, "field 'mInItemTxv'", TextView.class);
    target.infoType = Utils.findRequiredViewAsType(source, R.id.info_type, "field 'infoType'", Button.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.task_fold, "field 'field'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoSortInfoRecyclerAdapter.InListViewHolder target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;
    target.infoType = null;
    target.field = null;
    target.llName = null;
  }
}

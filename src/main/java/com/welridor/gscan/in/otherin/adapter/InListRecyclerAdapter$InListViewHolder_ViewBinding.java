/*
 * Wires an InListViewHolder to its row layout: the constructor finds the container view and the
 * text view by id, stores them in the holder's fields, and routes container clicks to the holder's
 * OnItemClick. unbind undoes this once, clearing the fields and the click listener, and a second
 * call throws.
 */
package com.welridor.gscan.in.otherin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class InListRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private InListRecyclerAdapter.InListViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after the
   * holder's fields have been nulled.
   */
  private View itemContainerView;

  @UiThread
  public InListRecyclerAdapter$InListViewHolder_ViewBinding(
      final InListRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_item_container, "field 'mInItemView' and method 'OnItemClick'");
    target.mInItemView = view;
    itemContainerView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick();
      }
    });
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.tv_in_item, "field 'mInItemTxv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InListRecyclerAdapter.InListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}

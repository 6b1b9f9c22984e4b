/*
 * ButterKnife binding for one transfer-out list row: it finds the container and text views, and
 * routes a tap on the container to the holder's OnItemClick. unbind clears both fields and
 * detaches that listener.
 */
package com.welridor.gscan.tran.tranout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class TranOutListRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private TranOutListRecyclerAdapter.InListViewHolder target;

  private View inItemContainerView;

  @UiThread
  public TranOutListRecyclerAdapter$InListViewHolder_ViewBinding(
      final TranOutListRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_item_container, "field 'mInItemView' and method 'OnItemClick'");
    target.mInItemView = view;
    // The container is also kept here so unbind can remove its listener after the target reference
    // has been dropped.
    inItemContainerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, which guards against double taps.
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
    TranOutListRecyclerAdapter.InListViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;

    // Detaching the listener stops a late tap from reaching a holder whose fields are now null.
    inItemContainerView.setOnClickListener(null);
    inItemContainerView = null;
  }
}

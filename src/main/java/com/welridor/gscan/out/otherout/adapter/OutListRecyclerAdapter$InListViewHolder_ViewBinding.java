/*
 * Binds a list row holder's container and text view, and sends clicks on the container to the
 * holder's OnItemClick. The click goes through a DebouncingOnClickListener, which ignores extra
 * clicks that arrive in quick succession. The container is also kept in itemContainerView so
 * unbind can detach the click listener after the holder's fields are cleared.
 */
package com.welridor.gscan.out.otherout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class OutListRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private OutListRecyclerAdapter.InListViewHolder target;

  /**
   * Kept apart from target because unbind nulls the holder's fields first but still has to remove
   * this view's listener afterwards.
   */
  private View itemContainerView;

  @UiThread
  public OutListRecyclerAdapter$InListViewHolder_ViewBinding(final OutListRecyclerAdapter.InListViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_item_container, "field 'mInItemView' and method 'OnItemClick'");
    target.mInItemView = view;
    itemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured final parameter, not the binding's target field, which unbind sets to
        // null.
        target.OnItemClick();
      }
    });
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.tv_in_item, "field 'mInItemTxv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutListRecyclerAdapter.InListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;

    // Removing the listener stops later clicks from reaching a holder whose fields are already
    // null.
    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}

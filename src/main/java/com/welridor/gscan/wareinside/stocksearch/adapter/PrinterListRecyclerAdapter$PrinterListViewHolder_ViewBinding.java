/*
 * Attaches a PrinterListViewHolder to its row views and later detaches it. The constructor finds
 * the item container and name view in source and stores them on the holder. It sends
 * rapid-fire-filtered clicks on the container to OnItemClick. unbind clears those fields and
 * removes the listener, and it may run only once per binding.
 */
package com.welridor.gscan.wareinside.stocksearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class PrinterListRecyclerAdapter$PrinterListViewHolder_ViewBinding implements Unbinder {
  private PrinterListRecyclerAdapter.PrinterListViewHolder target;

  private View itemContainerView;

  @UiThread
  public PrinterListRecyclerAdapter$PrinterListViewHolder_ViewBinding(final PrinterListRecyclerAdapter.PrinterListViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.in_item_container, "field 'mInItemView' and method 'OnItemClick'");
    target.mInItemView = view;
    // Kept separately so unbind can still remove the click listener after the holder's fields are
    // nulled.
    itemContainerView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // yields one OnItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_in_item, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterListRecyclerAdapter.PrinterListViewHolder target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.tvName = null;

    itemContainerView.setOnClickListener(null);
    itemContainerView = null;
  }
}

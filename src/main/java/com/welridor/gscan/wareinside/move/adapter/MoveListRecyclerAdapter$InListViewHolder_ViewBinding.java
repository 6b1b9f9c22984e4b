/*
 * Connects an InListViewHolder to the views of its item layout. The constructor finds each
 * required view by id, stores it in the holder's fields, and routes clicks on the container to
 * OnItemClick. unbind reverses all of this, and it can run only once.
 */
package com.welridor.gscan.wareinside.move.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class MoveListRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private MoveListRecyclerAdapter.InListViewHolder target;

  private View inItemContainerView;

  @UiThread
  public MoveListRecyclerAdapter$InListViewHolder_ViewBinding(
      final MoveListRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no in_item_container, so a renamed id fails when
    // the holder is created instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.in_item_container, "field 'mInItemView' and method 'OnItemClick'");
    target.mInItemView = view;
    inItemContainerView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending, so
    // a quick double tap does not call OnItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemClick();
      }
    });
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.tv_in_item, "field 'mInItemTxv'", TextView.class);
    target.buttonType = Utils.findRequiredViewAsType(source, R.id.bt_task_type, "field 'buttonType'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveListRecyclerAdapter.InListViewHolder target = this.target;
    // The first unbind sets target to null, so a second call ends up here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;
    target.buttonType = null;

    // Removing the listener drops the anonymous listener's reference to the holder, so the
    // container view no longer keeps it alive.
    inItemContainerView.setOnClickListener(null);
    inItemContainerView = null;
  }
}

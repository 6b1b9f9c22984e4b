/*
 * Fills an InListViewHolder's two view fields from its item view and routes clicks on the item
 * container to the holder's OnItemClick. unbind clears both fields and the click listener again.
 */
package com.welridor.gscan.wareinside.stockopt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class StockOptSocoRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private StockOptSocoRecyclerAdapter.InListViewHolder target;

  /**
   * Keeps the clicked container so that unbind can detach its listener after the holder's own
   * fields are nulled.
   */
  private View view2131624364;

  @UiThread
  public StockOptSocoRecyclerAdapter$InListViewHolder_ViewBinding(
      final StockOptSocoRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.in_item_container, "field 'mInItemView' and method 'OnItemClick'");
    target.mInItemView = view;
    view2131624364 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // OnItemClick twice.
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
    StockOptSocoRecyclerAdapter.InListViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;

    // Detaching the listener drops the lambda's reference to the holder, so a later tap cannot
    // reach a cleared target.
    view2131624364.setOnClickListener(null);
    view2131624364 = null;
  }
}

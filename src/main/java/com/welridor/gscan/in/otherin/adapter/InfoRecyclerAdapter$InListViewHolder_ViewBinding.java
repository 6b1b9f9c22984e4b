/*
 * Binds an InfoRecyclerAdapter row holder to its layout by looking up six views by id and storing
 * them in the holder's fields. unbind clears those fields and can run only once.
 */
package com.welridor.gscan.in.otherin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class InfoRecyclerAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private InfoRecyclerAdapter.InListViewHolder target;

  @UiThread
  public InfoRecyclerAdapter$InListViewHolder_ViewBinding(
      InfoRecyclerAdapter.InListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class, naming the quoted field in the message.
    target.mInItemView = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'mInItemView'", TextView.class);
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.info_count, "field 'mInItemTxv'", TextView.class);
    target.infoType = Utils.findRequiredViewAsType(source, R.id.info_type, "field 'infoType'", Button.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.task_fold, "field 'field'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'name'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoRecyclerAdapter.InListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;
    target.infoType = null;
    target.field = null;
    target.name = null;
    target.ll_name = null;
  }
}

/*
 * Wires an InfoAdapter row holder to its views. The constructor looks up five child views of the
 * row by id and stores them in the holder's fields, and unbind clears them so the holder no longer
 * references the row.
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

public class InfoAdapter$InListViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.InListViewHolder target;

  @UiThread
  public InfoAdapter$InListViewHolder_ViewBinding(InfoAdapter.InListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the row lacks that id or the view has another type, and
    // the quoted field name goes into that error.
    target.mInItemView = Utils.findRequiredViewAsType(source, R.id.info_no, "field 'mInItemView'", TextView.class);
    target.mInItemTxv = Utils.findRequiredViewAsType(source, R.id.info_count, "field 'mInItemTxv'", TextView.class);
    target.infoType = Utils.findRequiredViewAsType(source, R.id.info_type, "field 'infoType'", Button.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.task_fold, "field 'field'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.InListViewHolder target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInItemView = null;
    target.mInItemTxv = null;
    target.infoType = null;
    target.field = null;
    target.llName = null;
  }
}

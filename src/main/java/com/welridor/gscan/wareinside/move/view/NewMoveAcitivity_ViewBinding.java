/*
 * ButterKnife binding for NewMoveAcitivity: the constructor finds each bound view by id and
 * assigns it to the matching field, and unbind clears those fields again. It must be created after
 * the activity's layout is set, because the lookups search the view tree.
 */
package com.welridor.gscan.wareinside.move.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewMoveAcitivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewMoveAcitivity target;

  @UiThread
  public NewMoveAcitivity_ViewBinding(NewMoveAcitivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMoveAcitivity_ViewBinding(NewMoveAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field description if the id is missing or the view
    // has a different type.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
    target.tvOtherSoure = Utils.findRequiredViewAsType(source, R.id.tv_other_soure, "field 'tvOtherSoure'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.llOtherOut = Utils.findRequiredViewAsType(source, R.id.ll_other_out, "field 'llOtherOut'", LinearLayout.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    target.newWarehouse = Utils.findRequiredViewAsType(source, R.id.new_warehouse, "field 'newWarehouse'", TextView.class);
    target.llWarehouseName = Utils.findRequiredViewAsType(source, R.id.ll_warehouseName, "field 'llWarehouseName'", LinearLayout.class);
    target.newWarehouseName = Utils.findRequiredViewAsType(source, R.id.new_warehouseName, "field 'newWarehouseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMoveAcitivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees null and fails.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.headerBarTvTitle = null;
    target.otherSpInBillCodeStyle = null;
    target.tvOtherSoure = null;
    target.otherNewGetStorage = null;
    target.otherNewBtn = null;
    target.llOtherOut = null;
    target.llStorage = null;
    target.otherNewGetOwner = null;
    target.llWarehouse = null;
    target.newWarehouse = null;
    target.llWarehouseName = null;
    target.newWarehouseName = null;
  }
}

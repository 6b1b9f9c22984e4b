/*
 * Connects the activity's view fields to the views in its layout and clears them again. Each field
 * is looked up by id and cast to its declared type, and the lookup throws when the id is missing
 * or the type differs. unbind nulls every field and the target, so a second call throws.
 */
package com.welridor.gscan.tools.defaultlocation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class DefaultLotActivity_ViewBinding implements Unbinder {
  private DefaultLotActivity target;

  @UiThread
  public DefaultLotActivity_ViewBinding(DefaultLotActivity target) {
    // Uses the window's decor view, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultLotActivity_ViewBinding(DefaultLotActivity target, View source) {
    this.target = target;

    // Each BindView field of the activity is filled here; a new bound field needs a matching line
    // here and in unbind.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etStockSerachOwner = Utils.findRequiredViewAsType(source, R.id.et_stock_serach_owner, "field 'etStockSerachOwner'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
    target.etInWarehouse = Utils.findRequiredViewAsType(source, R.id.et_in_warehouse, "field 'etInWarehouse'", TextView.class);
    target.etInDefaultStorage = Utils.findRequiredViewAsType(source, R.id.et_in_default_storage, "field 'etInDefaultStorage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultLotActivity target = this.target;
    // Stops a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etStockSerachOwner = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.etInBillStorage = null;
    target.etInWarehouse = null;
    target.etInDefaultStorage = null;
  }
}

/*
 * Looks up the six view fields of StockSearchMainActivity by id in a root view, requiring each to
 * exist with the stated type, and assigns them to the activity; unbind clears them again.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class StockSearchMainActivity_ViewBinding implements Unbinder {
  private StockSearchMainActivity target;

  @UiThread
  public StockSearchMainActivity_ViewBinding(StockSearchMainActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockSearchMainActivity_ViewBinding(StockSearchMainActivity target, View source) {
    this.target = target;

    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.etStockSerachOwner = Utils.findRequiredViewAsType(source, R.id.et_stock_serach_owner, "field 'etStockSerachOwner'", TextView.class);
    target.etInWarehouse = Utils.findRequiredViewAsType(source, R.id.et_in_warehouse, "field 'etInWarehouse'", TextView.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_in_bill_storage, "field 'etInBillStorage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockSearchMainActivity target = this.target;
    // Only one unbind is allowed: target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBarTvTitle = null;
    target.etStockSerachOwner = null;
    target.etInWarehouse = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.etInBillStorage = null;
  }
}

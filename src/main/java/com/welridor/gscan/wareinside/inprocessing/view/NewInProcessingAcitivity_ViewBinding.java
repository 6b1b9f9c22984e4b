/*
 * Connects each @BindView field of NewInProcessingAcitivity to its layout view by id, and clears
 * those fields again in unbind.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewInProcessingAcitivity_ViewBinding implements Unbinder {
  private NewInProcessingAcitivity target;

  @UiThread
  public NewInProcessingAcitivity_ViewBinding(NewInProcessingAcitivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInProcessingAcitivity_ViewBinding(NewInProcessingAcitivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type; the quoted field description names
    // the field when the lookup fails.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
    target.tvOtherSoure = Utils.findRequiredViewAsType(source, R.id.tv_other_soure, "field 'tvOtherSoure'", TextView.class);
    target.llOtherOut = Utils.findRequiredViewAsType(source, R.id.ll_other_out, "field 'llOtherOut'", LinearLayout.class);
    target.newGetOwner = Utils.findRequiredViewAsType(source, R.id.new_get_owner, "field 'newGetOwner'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.etStockoptStorage = Utils.findRequiredViewAsType(source, R.id.et_stockopt_storage, "field 'etStockoptStorage'", EditText.class);
    target.llCpStorage = Utils.findRequiredViewAsType(source, R.id.ll_cp_storage, "field 'llCpStorage'", LinearLayout.class);
    target.etCpStockoptStorage = Utils.findRequiredViewAsType(source, R.id.et_cp_stockopt_storage, "field 'etCpStockoptStorage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInProcessingAcitivity target = this.target;
    // The bindings can be cleared only once; a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    // Each bound field is set to null, so the activity keeps no references to these views after
    // unbinding.
    target.headerBarTvTitle = null;
    target.otherSpInBillCodeStyle = null;
    target.tvOtherSoure = null;
    target.llOtherOut = null;
    target.newGetOwner = null;
    target.otherNewBtn = null;
    target.etStockoptStorage = null;
    target.llCpStorage = null;
    target.etCpStockoptStorage = null;
  }
}

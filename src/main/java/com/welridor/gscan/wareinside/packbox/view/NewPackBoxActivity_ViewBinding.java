/*
 * Connects the views of a NewPackBoxActivity layout to that activity's fields, and later releases
 * them. The constructor looks up each view by resource id inside a source view, checks its type
 * and stores it in the matching field. Calling unbind sets the same fields back to null.
 * Construction has to come first, and unbind may run only once for each binding.
 */
package com.welridor.gscan.wareinside.packbox.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewPackBoxActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value afterwards marks this binding as
   * already cleared.
   */
  private NewPackBoxActivity target;

  @UiThread
  public NewPackBoxActivity_ViewBinding(NewPackBoxActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this runs or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPackBoxActivity_ViewBinding(NewPackBoxActivity target, View source) {
    // The target is stored before the lookups so that unbind later clears fields on this same
    // activity.
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type. The quoted field name is used only in that error message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
    target.llCodeStyle = Utils.findRequiredViewAsType(source, R.id.ll_code_style, "field 'llCodeStyle'", LinearLayout.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    target.headerBarBtnBack = Utils.findRequiredViewAsType(source, R.id.header_bar_btn_back, "field 'headerBarBtnBack'", ImageButton.class);
    target.headerBarLeftText = Utils.findRequiredViewAsType(source, R.id.header_bar_left_text, "field 'headerBarLeftText'", TextView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.headerBarBtnSearch = Utils.findRequiredViewAsType(source, R.id.header_bar_btn_search, "field 'headerBarBtnSearch'", ImageButton.class);
    target.headerBarBtnMore = Utils.findRequiredViewAsType(source, R.id.header_bar_btn_more, "field 'headerBarBtnMore'", ImageButton.class);
    target.headerBarTvMore = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_more, "field 'headerBarTvMore'", TextView.class);
    target.headerBarBtnPoint = Utils.findRequiredViewAsType(source, R.id.header_bar_btn_point, "field 'headerBarBtnPoint'", ImageButton.class);
    target.headerBarRoot = Utils.findRequiredViewAsType(source, R.id.header_bar_root, "field 'headerBarRoot'", RelativeLayout.class);
    target.etStorage = Utils.findRequiredViewAsType(source, R.id.et_storage, "field 'etStorage'", EditText.class);
    target.etBohc = Utils.findRequiredViewAsType(source, R.id.et_bohc, "field 'etBohc'", EditText.class);
    target.llScanbohc = Utils.findRequiredViewAsType(source, R.id.ll_scanbohc, "field 'llScanbohc'", LinearLayout.class);
    target.etPackbox = Utils.findRequiredViewAsType(source, R.id.et_packbox, "field 'etPackbox'", EditText.class);
    target.llOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'llOwner'", LinearLayout.class);
  }

  /**
   * The CallSuper annotation requires any subclass that overrides this method to call it, so these
   * fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPackBoxActivity target = this.target;
    // A second call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding stops holding the activity even though the
    // fields are cleared afterwards through the local copy.
    this.target = null;

    // This list has to stay in step with the constructor's lookups, or a field would keep its view
    // reference after unbinding.
    target.headerBarTvTitle = null;
    target.otherSpInBillCodeStyle = null;
    target.otherNewGetOwner = null;
    target.otherNewGetStorage = null;
    target.otherNewBtn = null;
    target.llCodeStyle = null;
    target.llStorage = null;
    target.headerBarBtnBack = null;
    target.headerBarLeftText = null;
    target.backLl = null;
    target.headerBarBtnSearch = null;
    target.headerBarBtnMore = null;
    target.headerBarTvMore = null;
    target.headerBarBtnPoint = null;
    target.headerBarRoot = null;
    target.etStorage = null;
    target.etBohc = null;
    target.llScanbohc = null;
    target.etPackbox = null;
    target.llOwner = null;
  }
}

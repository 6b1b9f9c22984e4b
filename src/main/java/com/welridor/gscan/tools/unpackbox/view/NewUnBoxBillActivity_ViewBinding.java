/*
 * Connects the five annotated view fields of NewUnBoxBillActivity to their views by id, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view.
 */
package com.welridor.gscan.tools.unpackbox.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class NewUnBoxBillActivity_ViewBinding implements Unbinder {
  private NewUnBoxBillActivity target;

  @UiThread
  public NewUnBoxBillActivity_ViewBinding(NewUnBoxBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUnBoxBillActivity_ViewBinding(NewUnBoxBillActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type, and the quoted field name goes into that error message.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
    target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
    target.etBoxCode = Utils.findRequiredViewAsType(source, R.id.et_box_code, "field 'etBoxCode'", EditText.class);
    target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUnBoxBillActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the binding is
    // released.
    target.headerBarTvTitle = null;
    target.otherNewGetOwner = null;
    target.otherNewGetStorage = null;
    target.etBoxCode = null;
    target.otherNewBtn = null;
  }
}

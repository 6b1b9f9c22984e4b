/*
 * Links the fourteen views of the shelving screen to ShelfActivity's fields by resource id. Each
 * lookup requires the view to exist with the expected class. unbind sets the same fields back to
 * null and refuses to run a second time.
 */
package com.welridor.gscan.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

public class ShelfActivity_ViewBinding implements Unbinder {
  private ShelfActivity target;

  @UiThread
  public ShelfActivity_ViewBinding(ShelfActivity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelfActivity_ViewBinding(ShelfActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if a view is missing or has
    // the wrong type, so layout and fields must change together.
    target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.in_bill_number_lock, "field 'inBillNumberLock'", CheckBox.class);
    target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_sum, "field 'etInBillSum'", EditText.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    // Several fields named with an et prefix are checked only as TextView. Because EditText
    // extends TextView, the layout may use either class for them.
    target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
    target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
    target.etInLocation = Utils.findRequiredViewAsType(source, R.id.et_in_location, "field 'etInLocation'", TextView.class);
    target.etInGoods = Utils.findRequiredViewAsType(source, R.id.et_in_goods, "field 'etInGoods'", TextView.class);
    target.etInGoodsName = Utils.findRequiredViewAsType(source, R.id.et_in_goods_name, "field 'etInGoodsName'", TextView.class);
    target.etInGoodsSum = Utils.findRequiredViewAsType(source, R.id.et_in_goods_sum, "field 'etInGoodsSum'", TextView.class);
    // The view with this id must be the FabSpeedDial class from its library, not a plain floating
    // action button.
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
    // Unlike the TextView entries above, this one requires an actual EditText.
    target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
    target.etInShopgoods = Utils.findRequiredViewAsType(source, R.id.et_in_shopgoods, "field 'etInShopgoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfActivity target = this.target;
    // Reading target and then nulling it means a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound above, and all fourteen are
    // covered.
    target.headerBarTvTitle = null;
    target.inBillNumberLock = null;
    target.etInBillSum = null;
    target.llStorage = null;
    target.etInBillNum = null;
    target.etInPlanNumber = null;
    target.etInLocation = null;
    target.etInGoods = null;
    target.etInGoodsName = null;
    target.etInGoodsSum = null;
    target.fabSpeedDial = null;
    target.spInBillCodeStyle = null;
    target.etInBillGoodCode = null;
    target.etInShopgoods = null;
  }
}

/*
 * Looks up twelve views of OtherOutBillDetailActivity under a root view and assigns them to its
 * fields, and unbind clears those fields again. Each lookup uses a required-view call, so a
 * missing id or a view of the wrong class fails at binding time with the quoted field description.
 * The activity is held until unbind, which may run only once.
 */
package com.welridor.gscan.out.otherout.view;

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

public class OtherOutBillDetailActivity_ViewBinding implements Unbinder {
    private OtherOutBillDetailActivity target;

    /**
     * With no root given, the window's decor view is the search root, so every id is looked up
     * across the whole activity layout.
     */
    @UiThread
    public OtherOutBillDetailActivity_ViewBinding(OtherOutBillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherOutBillDetailActivity_ViewBinding(OtherOutBillDetailActivity target, View source) {
        this.target = target;

        target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
        // The field name and the layout id differ here; et_move_out_storage is the id that is
        // looked up.
        target.etInBillStorage = Utils.findRequiredViewAsType(source, R.id.et_move_out_storage, "field 'etInBillStorage'", EditText.class);
        target.spInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.sp_in_bill_code_style, "field 'spInBillCodeStyle'", Spinner.class);
        target.etInBillGoodCode = Utils.findRequiredViewAsType(source, R.id.et_in_bill_good_code, "field 'etInBillGoodCode'", EditText.class);
        target.inBillNumberLock = Utils.findRequiredViewAsType(source, R.id.move_number_lock, "field 'inBillNumberLock'", CheckBox.class);
        target.etInBillSum = Utils.findRequiredViewAsType(source, R.id.et_move_sum, "field 'etInBillSum'", EditText.class);
        // Looked up as a TextView, so an EditText at this id would also pass, since EditText
        // extends TextView.
        target.etInBillNum = Utils.findRequiredViewAsType(source, R.id.et_in_bill_num, "field 'etInBillNum'", TextView.class);
        target.etInTipsBill = Utils.findRequiredViewAsType(source, R.id.et_in_tips_bill, "field 'etInTipsBill'", TextView.class);
        target.etInPlanNumber = Utils.findRequiredViewAsType(source, R.id.et_in_plan_number, "field 'etInPlanNumber'", TextView.class);
        target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
        // Looked up as an EditText, so the layout must hold an EditText or a subclass at
        // other_iv_batch.
        target.otherIvBatch = Utils.findRequiredViewAsType(source, R.id.other_iv_batch, "field 'otherIvBatch'", EditText.class);
        target.llInBillBatch = Utils.findRequiredViewAsType(source, R.id.ll_in_bill_batch, "field 'llInBillBatch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherOutBillDetailActivity target = this.target;
        // Clearing target on the first call makes any second unbind throw here instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to its views once bindings end,
        // so these fields are null afterwards.
        target.headerBarTvTitle = null;
        target.etInBillStorage = null;
        target.spInBillCodeStyle = null;
        target.etInBillGoodCode = null;
        target.inBillNumberLock = null;
        target.etInBillSum = null;
        target.etInBillNum = null;
        target.etInTipsBill = null;
        target.etInPlanNumber = null;
        target.fabSpeedDial = null;
        target.otherIvBatch = null;
        target.llInBillBatch = null;
    }
}

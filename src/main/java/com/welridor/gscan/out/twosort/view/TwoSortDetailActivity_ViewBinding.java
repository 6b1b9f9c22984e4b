/*
 * Binds the five annotated view fields of TwoSortDetailActivity by looking up their ids under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. unbind works once: it nulls target, so a second call throws.
 */
package com.welridor.gscan.out.twosort.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class TwoSortDetailActivity_ViewBinding implements Unbinder {
    private TwoSortDetailActivity target;

    @UiThread
    public TwoSortDetailActivity_ViewBinding(TwoSortDetailActivity target) {
        // The decor view contains the whole window, so ids anywhere in the content layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoSortDetailActivity_ViewBinding(TwoSortDetailActivity target, View source) {
        this.target = target;
        // A missing id or wrong view type makes the lookup fail, naming the field in its message.
        target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
        target.spTwo = Utils.findRequiredViewAsType(source, R.id.sp_two, "field 'spTwo'", Spinner.class);
        target.etSpCode = Utils.findRequiredViewAsType(source, R.id.et_sp_code, "field 'etSpCode'", EditText.class);
        target.llTwoSort = Utils.findRequiredViewAsType(source, R.id.ll_two_sort, "field 'llTwoSort'", LinearLayout.class);
        target.etBill = Utils.findRequiredViewAsType(source, R.id.et_bill, "field 'etBill'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoSortDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBarTvTitle = null;
        target.spTwo = null;
        target.etSpCode = null;
        target.llTwoSort = null;
        target.etBill = null;
    }
}

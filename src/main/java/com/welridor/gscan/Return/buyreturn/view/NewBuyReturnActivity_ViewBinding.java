/*
 * Links seven view fields of a NewBuyReturnActivity to views found by id under a source view, and
 * clears them again in unbind(). The one-argument constructor uses the activity window's decor
 * view as that source and hands off to the two-argument constructor. Construction must finish
 * before unbind(), and unbind() can succeed only once per instance.
 */
package com.welridor.gscan.Return.buyreturn.view;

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

public class NewBuyReturnActivity_ViewBinding implements Unbinder {
    private NewBuyReturnActivity target;

    @UiThread
    public NewBuyReturnActivity_ViewBinding(NewBuyReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewBuyReturnActivity_ViewBinding(NewBuyReturnActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not of the
        // given type. The quoted field name is used only in that error message.
        target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
        target.otherSpInBillCodeStyle = Utils.findRequiredViewAsType(source, R.id.other_sp_in_bill_code_style, "field 'otherSpInBillCodeStyle'", Spinner.class);
        target.tvOtherSoure = Utils.findRequiredViewAsType(source, R.id.tv_other_soure, "field 'tvOtherSoure'", TextView.class);
        target.otherNewGetOwner = Utils.findRequiredViewAsType(source, R.id.other_new_get_owner, "field 'otherNewGetOwner'", TextView.class);
        target.otherNewGetStorage = Utils.findRequiredViewAsType(source, R.id.other_new_get_storage, "field 'otherNewGetStorage'", TextView.class);
        target.otherNewBtn = Utils.findRequiredViewAsType(source, R.id.other_new_btn, "field 'otherNewBtn'", Button.class);
        target.llCodeStyle = Utils.findRequiredViewAsType(source, R.id.ll_code_style, "field 'llCodeStyle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBuyReturnActivity target = this.target;
        // After the first unbind() the stored target is null, so a second call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields are nulled, so any repeated call is
        // rejected by the check above.
        this.target = null;

        target.headerBarTvTitle = null;
        target.otherSpInBillCodeStyle = null;
        target.tvOtherSoure = null;
        target.otherNewGetOwner = null;
        target.otherNewGetStorage = null;
        target.otherNewBtn = null;
        target.llCodeStyle = null;
    }
}

/*
 * Assigns ReturnMenuActivity's maintext, gridview and headerBarTvTitle fields from views found by
 * id under a source view, and nulls them in unbind(). The one-argument constructor uses the
 * window's decor view as that source.
 */
package com.welridor.gscan.Return.returnmenu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class ReturnMenuActivity_ViewBinding implements Unbinder {
    private ReturnMenuActivity target;

    @UiThread
    public ReturnMenuActivity_ViewBinding(ReturnMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnMenuActivity_ViewBinding(ReturnMenuActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // name appears in that error.
        target.maintext = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'maintext'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnMenuActivity target = this.target;
        // A second unbind() finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maintext = null;
        target.gridview = null;
        target.headerBarTvTitle = null;
    }
}

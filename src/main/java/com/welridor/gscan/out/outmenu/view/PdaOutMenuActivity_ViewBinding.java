/*
 * Looks up the three views of PdaOutMenuActivity, namely the main text, the grid and the header
 * title, under a root view and assigns them, and unbind clears them again. Each lookup fails with
 * the quoted field description if the id is missing or holds a view of another class.
 */
package com.welridor.gscan.out.outmenu.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class PdaOutMenuActivity_ViewBinding implements Unbinder {
    private PdaOutMenuActivity target;

    /**
     * With no root given, the window's decor view is searched, which covers the whole content
     * layout.
     */
    @UiThread
    public PdaOutMenuActivity_ViewBinding(PdaOutMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PdaOutMenuActivity_ViewBinding(PdaOutMenuActivity target, View source) {
        this.target = target;

        target.maintext = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'maintext'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdaOutMenuActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maintext = null;
        target.gridview = null;
        target.headerBarTvTitle = null;
    }
}

/*
 * Connects SearchDetailActivity's bound view fields to the views of a layout, and later
 * disconnects them. The constructor looks up each view by its resource id under a root view and
 * writes it straight into the matching package-private field of the activity, so the activity's
 * content must already be set. unbind then sets the same nineteen fields to null, and it succeeds
 * only once per binding object.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welridor.gscan.R;

public class SearchDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private SearchDetailActivity target;

    @UiThread
    public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole content that the activity set with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchDetailActivity_ViewBinding(SearchDetailActivity target, View source) {
        this.target = target;

        // Each lookup is independent of the others. The quoted text names the field in the error
        // raised when the id is missing from the layout or the view has another type.
        target.headerBarTvTitle = Utils.findRequiredViewAsType(source, R.id.header_bar_tv_title, "field 'headerBarTvTitle'", TextView.class);
        target.tvInfoOne = Utils.findRequiredViewAsType(source, R.id.tv_info_one, "field 'tvInfoOne'", TextView.class);
        target.tvInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_info_two, "field 'tvInfoTwo'", TextView.class);
        target.tvInfoThree = Utils.findRequiredViewAsType(source, R.id.tv_info_three, "field 'tvInfoThree'", TextView.class);
        target.tvInfoFour = Utils.findRequiredViewAsType(source, R.id.tv_info_four, "field 'tvInfoFour'", TextView.class);
        target.tvInfoFive = Utils.findRequiredViewAsType(source, R.id.tv_info_five, "field 'tvInfoFive'", TextView.class);
        target.tvInfoSix = Utils.findRequiredViewAsType(source, R.id.tv_info_six, "field 'tvInfoSix'", TextView.class);
        target.tvInfoSeven = Utils.findRequiredViewAsType(source, R.id.tv_info_seven, "field 'tvInfoSeven'", TextView.class);
        target.tvInfoEight = Utils.findRequiredViewAsType(source, R.id.tv_info_eight, "field 'tvInfoEight'", TextView.class);
        target.tvInfoNine = Utils.findRequiredViewAsType(source, R.id.tv_info_nine, "field 'tvInfoNine'", TextView.class);
        target.tvInfoTen = Utils.findRequiredViewAsType(source, R.id.tv_info_ten, "field 'tvInfoTen'", TextView.class);
        target.tvInfoEleven = Utils.findRequiredViewAsType(source, R.id.tv_info_eleven, "field 'tvInfoEleven'", TextView.class);
        target.tvInfoTwelve = Utils.findRequiredViewAsType(source, R.id.tv_info_twelve, "field 'tvInfoTwelve'", TextView.class);
        target.tvInfoThirteen = Utils.findRequiredViewAsType(source, R.id.tv_info_thirteen, "field 'tvInfoThirteen'", TextView.class);
        target.tvInfoFourteen = Utils.findRequiredViewAsType(source, R.id.tv_info_fourteen, "field 'tvInfoFourteen'", TextView.class);
        target.tvInfoFifteen = Utils.findRequiredViewAsType(source, R.id.tv_info_fifteen, "field 'tvInfoFifteen'", TextView.class);
        target.tvInfoSixteen = Utils.findRequiredViewAsType(source, R.id.tv_info_sixteen, "field 'tvInfoSixteen'", TextView.class);
        target.llStockFourView = Utils.findRequiredViewAsType(source, R.id.ll_stock_four_view, "field 'llStockFourView'", LinearLayout.class);
        target.activitySearchDetail = Utils.findRequiredViewAsType(source, R.id.activity_search_detail, "field 'activitySearchDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchDetailActivity target = this.target;
        // A second unbind fails here with an exception instead of quietly running on an already
        // cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so this binding object no longer holds the activity even
        // while the fields below are being reset.
        this.target = null;

        // Setting the fields to null drops the activity's references to its views. Code that reads
        // these fields after unbind sees null.
        target.headerBarTvTitle = null;
        target.tvInfoOne = null;
        target.tvInfoTwo = null;
        target.tvInfoThree = null;
        target.tvInfoFour = null;
        target.tvInfoFive = null;
        target.tvInfoSix = null;
        target.tvInfoSeven = null;
        target.tvInfoEight = null;
        target.tvInfoNine = null;
        target.tvInfoTen = null;
        target.tvInfoEleven = null;
        target.tvInfoTwelve = null;
        target.tvInfoThirteen = null;
        target.tvInfoFourteen = null;
        target.tvInfoFifteen = null;
        target.tvInfoSixteen = null;
        target.llStockFourView = null;
        target.activitySearchDetail = null;
    }
}

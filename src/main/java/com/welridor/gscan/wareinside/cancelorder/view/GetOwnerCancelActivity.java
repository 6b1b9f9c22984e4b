/*
 * Lets the user pick an owner from a list that the presenter loads, and hands the choice back to
 * the calling screen. onCreate binds the views, wires the adapter, creates the presenter and
 * starts it. The list arrives through update, which pulls the current list from the presenter and
 * refills the adapter on the UI thread. A tap writes the owner's name, coding and coltCode both to
 * CacheUtil and to the result intent, then finishes with RESULT_OK.
 */
package com.welridor.gscan.wareinside.cancelorder.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.adapter.OwnerAdapter;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.wareinside.cancelorder.IGetOwinCancelContract;
import com.welridor.gscan.wareinside.cancelorder.presenter.impl.GetOwinCancelPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetOwnerCancelActivity extends GwBaseActivity implements OwnerAdapter.OnOwnerItemClickListener, IGetOwinCancelContract.View {


    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;
    private OwnerAdapter ownerAdapter;
    private List<OwinVo> ownerList;
    IGetOwinCancelContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_owner);
        // Must come before any use of rwGetOwner or headerBarTvTitle, which stay null until bound.
        ButterKnife.bind(this);
        ownerAdapter = new OwnerAdapter(this);
        rwGetOwner.setLayoutManager(new LinearLayoutManager(this));
        rwGetOwner.setAdapter(ownerAdapter);
        ownerAdapter.setOnOwnerItemClickListener(this);
        headerBarTvTitle.setText("选择货主");
        new GetOwinCancelPresenter(this);
        // mPresenter is assigned only in setPresenter, so that must have happened by this line or
        // start() fails.
        mPresenter.start();

    }

    @Override
    public void update() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ownerAdapter.clearItems();
                // ownerList is re-read from the presenter on each update, so tap positions index
                // the same list the adapter shows; the cast needs getOwinList to return an
                // ArrayList.
                ownerList = mPresenter.getOwinList();
                ownerAdapter.addItems((ArrayList) ownerList);
                ownerAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void setPresenter(IGetOwinCancelContract.Presenter presenter) {

        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onOwnerItemClick(int position) {

        OwinVo owin = ownerList.get(position);

        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();
        String coltCode = owin.getColtCode();


        Intent intent = new Intent();
        // The cached keys "owner" and "ownerCoding" are the ones NewCancelActivity reads in
        // intView to prefill its owner label.
        CacheUtil.getInstance().setEditor(this,"owner",name);
        CacheUtil.getInstance().setEditor(this,"ownerCoding",coding);
        CacheUtil.getInstance().setEditor(this,"coltCode",coltCode);


        intent.putExtra("owner",name );
        intent.putExtra("ownerCoding",coding);
        intent.putExtra("coltCode",coltCode);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}

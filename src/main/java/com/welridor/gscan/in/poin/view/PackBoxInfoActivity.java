/*
 * Shows the packed-box details for one box. The box code from the Intent extra "boxCode" goes to
 * PackBoxInfoPresenter, which delivers rows through setData into a RecyclerView adapter on the UI
 * thread.
 */
package com.welridor.gscan.in.poin.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.poin.IPackBoxInfoContract;
import com.welridor.gscan.in.poin.adapter.PackInfoRecyclerAdapter;
import com.welridor.gscan.in.poin.model.PackInfoVo;
import com.welridor.gscan.in.poin.presenter.impl.PackBoxInfoPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 装箱单明细
 */
public class PackBoxInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener, IPackBoxInfoContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.in_list)
    RecyclerView inList;

    private PackInfoRecyclerAdapter infoRecyclerAdapter;
    private IPackBoxInfoContract.Presenter mPresenter;
    private String boxcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        ButterKnife.bind(this);
        // Read before the presenter is built because it is passed to the presenter's constructor;
        // a missing extra gives null.
        boxcode = getIntent().getStringExtra("boxCode");
        // initView runs before the presenter starts, so the adapter already exists if setData is
        // called.
        initView();
        new PackBoxInfoPresenter(this, boxcode);
        mPresenter.start();
    }


    private void initView() {
        headerBarTvTitle.setText("已装箱明细");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        infoRecyclerAdapter = new PackInfoRecyclerAdapter(this);
        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inList.setAdapter(infoRecyclerAdapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicator; no reload is requested.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(IPackBoxInfoContract.Presenter presenter) {
        // mPresenter is assigned only here; onCreate's start() relies on the presenter constructor
        // calling it.
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * 设置数据
     */
    @Override
    public void setData(final List<PackInfoVo> detailList) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                // The list is cast to ArrayList, so the presenter must hand over an ArrayList, or
                // this throws ClassCastException on the UI thread.
                infoRecyclerAdapter.addItems((ArrayList<PackInfoVo>) detailList);
                infoRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

}

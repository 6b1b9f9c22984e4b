/*
 * Lets the user pick a shipper from a list and returns the choice to the caller. onCreate wires
 * the RecyclerView and adapter, creates GetOwinInfoPresenter, which registers itself through
 * setPresenter, and starts the load. setData fills the adapter and keeps the presenter's list for
 * lookups. A row click saves the chosen name and coding in CacheUtil, returns them as RESULT_OK
 * extras and finishes.
 */
package com.welridor.gscan.out.otherout.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.out.otherout.IGetShipperContract;
import com.welridor.gscan.out.otherout.adapter.OwnerAdapter;
import com.welridor.gscan.out.otherout.presenter.impl.GetOwinInfoPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetShipperActivity extends GwBaseActivity implements OwnerAdapter.OnOwnerItemClickListener, IGetShipperContract.View {
    /**
     * 货主列表
     */
    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;
    /**
     * owner适配器
     */
    private OwnerAdapter ownerAdapter;

    IGetShipperContract.Presenter mPresenter;

    /**
     * 标题栏文字
     */
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welridor.gscan.R.layout.activity_get_owner);
        ButterKnife.bind(this);
        ownerAdapter = new OwnerAdapter(this);
        rwGetOwner.setLayoutManager(new LinearLayoutManager(this));
        rwGetOwner.setAdapter(ownerAdapter);

        ownerAdapter.setOnOwnerItemClickListener(this);
        headerBarTvTitle.setText("选择货主");
        // The presenter is not kept here: its constructor calls setPresenter, which fills
        // mPresenter before the next line uses it.
        new GetOwinInfoPresenter(this);
        mPresenter.start();
    }

    @Override
    public void onOwnerItemClick(int position) {
        // The click position is used as an index into ownerList, so the adapter rows must be in
        // the same order as the presenter's list; for example, position 2 selects
        // ownerList.get(2).
        OwinVo owin = ownerList.get(position);

        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();
        Intent intent = new Intent();
        // The same keys are written both to the cache and to the result Intent.
        CacheUtil.getInstance().setEditor(this, "owner", name);
        CacheUtil.getInstance().setEditor(this, "ownerCoding", coding);
        intent.putExtra("owner", name);
        intent.putExtra("ownerCoding", coding);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(IGetShipperContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * Set only in setData, so it stays null until the first load has delivered data.
     */
    private List<OwinVo> ownerList;

    @Override
    public void setData(ArrayList<OwinVo> list) {
        ownerAdapter.clearItems();
        ownerList =  mPresenter.getShipperList();
        ownerAdapter.addItems(list);
        ownerAdapter.notifyDataSetChanged();
    }
}

/*
 * Lets the user pick a storage location from a list and returns the choice to the caller. onCreate
 * sets up the RecyclerView with an OwnerAdapter, creates GetStoragePresenter, which registers
 * itself through setPresenter, and starts the load. When the presenter signals update, the list is
 * pulled from it and shown. A row click stores the chosen name and coding in CacheUtil under
 * storage and storageCoding, returns them as RESULT_OK extras and finishes.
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
import com.welridor.gscan.out.otherout.IGetStorageContract;
import com.welridor.gscan.out.otherout.adapter.OwnerAdapter;
import com.welridor.gscan.out.otherout.presenter.impl.GetStoragePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetStorageActivity extends GwBaseActivity implements IGetStorageContract.View, OwnerAdapter.OnOwnerItemClickListener {
    /**
     * 仓库列表
     */
    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;
    /**
     * owner适配器
     */
    private OwnerAdapter ownerAdapter;

    private IGetStorageContract.Presenter mPresenter;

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
        setContentView(R.layout.activity_get_storage);
        ButterKnife.bind(this);
        ownerAdapter = new OwnerAdapter(this);
        rwGetOwner.setLayoutManager(new LinearLayoutManager(this));
        rwGetOwner.setAdapter(ownerAdapter);

        ownerAdapter.setOnOwnerItemClickListener(this);
        headerBarTvTitle.setText("选择仓库");
        // The constructor result is not stored, because setPresenter has already set mPresenter by
        // the time start is called.
        new GetStoragePresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(IGetStorageContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onOwnerItemClick(int position) {
        // The position indexes storageList, the same list handed to the adapter in update, so rows
        // and entries line up.
        OwinVo owin = storageList.get(position);

        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();

        Intent intent = new Intent();
        CacheUtil.getInstance().setEditor(this, "storage", name);
        CacheUtil.getInstance().setEditor(this, "storageCoding", coding);
        intent.putExtra("storage", name);
        intent.putExtra("storageCoding", coding);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    private List<OwinVo> storageList;

    @Override
    public void update() {

        // The adapter is changed on the UI thread, whatever thread delivers the update signal.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ownerAdapter.clearItems();
                storageList = mPresenter.getStorageList();
                // The presenter's list must be an ArrayList for this cast to succeed.
                ownerAdapter.addItems((ArrayList<OwinVo>) storageList);
                ownerAdapter.notifyDataSetChanged();
            }
        });

    }
}

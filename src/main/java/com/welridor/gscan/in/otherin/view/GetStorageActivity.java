/*
 * Screen that lists storages and returns the one picked, reusing OwnerAdapter and its OwinVo rows.
 * onCreate wires the RecyclerView, and then constructing GetStoragePresenter fills mPresenter
 * through setPresenter before start runs. update refills the adapter from getStorageList on the UI
 * thread. A tap takes the OwinVo at that position, caches its name and coding in CacheUtil as
 * storage and storageCoding, and returns the same pair with RESULT_OK.
 */
package com.welridor.gscan.in.otherin.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.IGetStorageContract;
import com.welridor.gscan.in.otherin.adapter.OwnerAdapter;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.presenter.impl.GetStoragePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetStorageActivity extends GwBaseActivity implements IGetStorageContract.View,OwnerAdapter.OnOwnerItemClickListener {

    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private OwnerAdapter ownerAdapter;
    private IGetStorageContract.Presenter mPresenter;
    /**
     * Raw list from the presenter; the click handler casts its items to OwinVo, so it must hold
     * only OwinVo entries.
     */
    private List storageList;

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
        // The instance is not stored here; its constructor sets mPresenter through setPresenter,
        // which the next line needs.
        new GetStoragePresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(IGetStorageContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onOwnerItemClick(int position) {
        // position indexes storageList directly, because update filled the adapter from this same
        // list.
        OwinVo owin = (OwinVo) storageList.get(position);
        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();
        Intent intent = new Intent();
        // The owner-style name and coding are stored and returned under the storage keys: storage
        // and storageCoding.
        CacheUtil.getInstance().setEditor(this,"storage",name);
        CacheUtil.getInstance().setEditor(this,"storageCoding",coding);
        intent.putExtra("storage", name);
        intent.putExtra("storageCoding", coding);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void update() {
        // update is reached from the model's load callback, so the adapter is only changed on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ownerAdapter.clearItems();
                storageList = mPresenter.getStorageList();
                // The cast requires getStorageList to return an ArrayList at runtime.
                ownerAdapter.addItems((ArrayList) storageList);
                ownerAdapter.notifyDataSetChanged();
            }
        });
    }
}

/*
 * Screen for picking a storage from a list. On creation it builds a presenter, which loads the
 * list and calls update, and update refills the adapter from the presenter. Tapping a row saves
 * the chosen name and coding to the cache and returns them to the caller as a result. mPresenter
 * is set by the presenter's constructor through setPresenter, which is why start can be called
 * right after.
 */
package com.welridor.gscan.out.truck.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.out.truck.IGetStorageContract;
import com.welridor.gscan.out.truck.adapter.OwnerAdapter;
import com.welridor.gscan.out.truck.presenter.impl.GetStoragePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetStorageActivity extends GwBaseActivity implements IGetStorageContract.View, OwnerAdapter.OnOwnerItemClickListener{


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;

    private OwnerAdapter ownerAdapter;
    private IGetStorageContract.Presenter mPresenter;
    /**
     * Holds the list last read in update. Row clicks index into it, so positions match the adapter
     * while both come from the same read.
     */
    private List<OwinVo> storageList;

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


        // The new object is not kept here. Its constructor calls setPresenter, which fills
        // mPresenter for the next line.
        new GetStoragePresenter(this);

        mPresenter.start();
    }

    @Override
    public void setPresenter(IGetStorageContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onOwnerItemClick(int position) {
        OwinVo owin = storageList.get(position);
        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();
        Intent intent = new Intent();
        // The choice is written to the cache under storage and storageCoding as well as returned
        // in the Intent. Screens that read those keys later, such as NewTruckBillActivity, show it
        // as the default.
        CacheUtil.getInstance().setEditor(this, "storage", name);
        CacheUtil.getInstance().setEditor(this, "storageCoding", coding);
        intent.putExtra("storage", name);
        intent.putExtra("storageCoding", coding);
        // A caller reads RESULT_OK and these two extras in its onActivityResult.
        this.setResult(RESULT_OK, intent);
        this.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void update() {
        // Adapter changes are posted to the UI thread because update is reached from the model's
        // load callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ownerAdapter.clearItems();
                storageList = mPresenter.getStorageList();

                // The cast requires the presenter's list to be an ArrayList.
                ownerAdapter.addItems((ArrayList) storageList);
                ownerAdapter.notifyDataSetChanged();
            }
        });

    }
}

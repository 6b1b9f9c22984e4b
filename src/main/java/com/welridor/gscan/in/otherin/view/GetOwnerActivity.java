/*
 * Screen that lists owners and returns the one picked. onCreate sets up the RecyclerView and
 * adapter, and then constructing GetOwinInfoPresenter calls back into setPresenter, which fills
 * mPresenter. This must happen before start, since start is called on that field. When loading
 * finishes the presenter calls update, which pulls the owner list and refills the adapter on the
 * UI thread. A tap stores the owner's name, coding and coltCode in CacheUtil and also returns them
 * in the result intent.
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
import com.welridor.gscan.in.otherin.IGetOwinfoContract;
import com.welridor.gscan.in.otherin.adapter.OwnerAdapter;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.presenter.impl.GetOwinInfoPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetOwnerActivity extends GwBaseActivity implements OwnerAdapter.OnOwnerItemClickListener, IGetOwinfoContract.View {

    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private OwnerAdapter ownerAdapter;
    IGetOwinfoContract.Presenter mPresenter;
    /**
     * The same list the adapter is filled from, so an adapter position indexes it directly; it
     * stays null until the first update.
     */
    private List<OwinVo> ownerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_owner);
        ButterKnife.bind(this);
        ownerAdapter = new OwnerAdapter(this);
        rwGetOwner.setLayoutManager(new LinearLayoutManager(this));
        rwGetOwner.setAdapter(ownerAdapter);
        ownerAdapter.setOnOwnerItemClickListener(this);
        headerBarTvTitle.setText("选择货主");
        // The new instance is not stored here; its constructor hands itself over through
        // setPresenter before the next line runs.
        new GetOwinInfoPresenter(this);
        mPresenter.start();
    }

    @Override
    public void onOwnerItemClick(int position) {
        OwinVo owin = ownerList.get(position);
        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();
        String coltCode = owin.getColtCode();
        Intent intent = new Intent();
        // The three values are cached and also put into the result intent, under the same keys:
        // owner, ownerCoding and coltCode.
        CacheUtil.getInstance().setEditor(this,"owner",name);
        CacheUtil.getInstance().setEditor(this,"ownerCoding",coding);
        CacheUtil.getInstance().setEditor(this,"coltCode",coltCode);
        intent.putExtra("owner", name);
        intent.putExtra("ownerCoding", coding);
        intent.putExtra("coltCode", coltCode);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(IGetOwinfoContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void update() {
        // update is reached from the model's load callback, so the adapter is only changed inside
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ownerAdapter.clearItems();
                ownerList = mPresenter.getOwinList();
                // The cast requires the presenter's list to be an ArrayList at runtime.
                ownerAdapter.addItems((ArrayList) ownerList);
                ownerAdapter.notifyDataSetChanged();
            }
        });
    }
}

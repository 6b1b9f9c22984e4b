/*
 * Shows a list of owners in a RecyclerView and hands the tapped one back to the activity that
 * started it. onCreate wires the adapter and click listener, creates the presenter and starts it.
 * The presenter later calls update, which copies its list into ownerList and the adapter on the UI
 * thread. A tap reads the entry at that position from ownerList, saves its name, coding and colt
 * code through CacheUtil, puts the same three values in the result Intent and finishes with
 * RESULT_OK.
 */
package com.welridor.gscan.tools.thzy.view;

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
import com.welridor.gscan.tools.thzy.IGetOwcoContract;
import com.welridor.gscan.tools.thzy.presenter.GetOwcoInfoPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetThzyOwcoActivity extends GwBaseActivity implements OwnerAdapter.OnOwnerItemClickListener, IGetOwcoContract.View {
    IGetOwcoContract.Presenter mPresenter;
    private OwnerAdapter ownerAdapter;
    /**
     * Holds the list last taken from the presenter in update; item clicks index into it, so
     * positions line up with the adapter because both are filled from this same list.
     */
    private List<OwinVo> ownerList;
    @BindView(R.id.rw_get_owner)
    RecyclerView rwGetOwner;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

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
        // mPresenter is assigned only in setPresenter, so the start() call on the next line
        // depends on this constructor passing the presenter back through it.
        new GetOwcoInfoPresenter(this);
        mPresenter.start();
    }

    @Override
    public void update() {
        // Adapter and RecyclerView changes must happen on the UI thread, so the refresh is posted
        // there whatever thread update is called on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps a second update from appending another copy of the list.
                ownerAdapter.clearItems();
                ownerList = mPresenter.getOwinList();
                // The cast requires getOwinList to return an ArrayList; any other List type throws
                // ClassCastException here.
                ownerAdapter.addItems((ArrayList<OwinVo>) ownerList);
                ownerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(IGetOwcoContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onOwnerItemClick(int position) {
        OwinVo owin = ownerList.get(position);
        String name = owin.getOwinName();
        String coding = owin.getOwinCoding();
        String coltCode = owin.getColtCode();
        Intent intent = new Intent();
        // The values are cached under the same keys used for the Intent extras, so they can be
        // read later from the cache as well as from the result.
        CacheUtil.getInstance().setEditor(this, "owner", name);
        CacheUtil.getInstance().setEditor(this, "ownerCoding", coding);
        CacheUtil.getInstance().setEditor(this, "coltCode", coltCode);
        intent.putExtra("owner", name);
        intent.putExtra("ownerCoding", coding);
        intent.putExtra("coltCode", coltCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}

/*
 * Shows a list of outbound sources and returns the chosen one to the caller as an activity result.
 * On create it binds views, sets up the adapter, builds the presenter, which registers itself back
 * through setPresenter, and starts the load. The presenter later calls setData with the list.
 * Tapping an item puts that SourceVo in the result intent under "source" and finishes the
 * activity.
 */
package com.welridor.gscan.out.stockout.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.adapter.SourceAdapter;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.out.stockout.IGetOutSourceContract;
import com.welridor.gscan.out.stockout.presenter.impl.GetOutSourcePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetOutSourceActivity extends GwBaseActivity implements IGetOutSourceContract.View, SourceAdapter.OnSocoItemClickListener{

    IGetOutSourceContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    private List<SourceVo> mSourceList;
    SourceAdapter sourceAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        mSourceList = new ArrayList<>();
        sourceAdapter = new SourceAdapter(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // The presenter constructor calls setPresenter, which fills mPresenter, so the next line
        // depends on this one coming first.
        new GetOutSourcePresenter(this);
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);
    }

    @Override
    public void setPresenter(IGetOutSourceContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final List<SourceVo> SourceList) {
        // The presenter calls this from its model callback, so the update is posted to the UI
        // thread before the adapter is touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                sourceAdapter.clearItems();
                mSourceList = SourceList;
                // addItems takes an ArrayList, so the list from the model must be one or this cast
                // throws.
                sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                sourceAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        Intent intent = new Intent(this, NewOutActivity.class);
        intent.putExtra("source", sourceFrom);
        setResult(RESULT_OK, intent);
        finish();
    }

}

/*
 * Shows the plan sources a stock count can start from and returns the one the user taps. onCreate
 * binds the views, attaches the adapter and creates the presenter, which registers itself through
 * setPresenter, and then starts loading. The presenter delivers the list through setData. A tap
 * puts the chosen SourceVo into the result under "source" with RESULT_OK and closes the screen.
 */
package com.welridor.gscan.wareinside.stockopt.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.wareinside.stockopt.IGetStockoptSocoContract;
import com.welridor.gscan.wareinside.stockopt.adapter.StockOptSocoRecyclerAdapter;
import com.welridor.gscan.wareinside.stockopt.presenter.impl.GetStockSocoPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;

public class GetStockoptSourceActivity extends GwBaseActivity implements IGetStockoptSocoContract.View,StockOptSocoRecyclerAdapter.OnInListItemClickListener{
    IGetStockoptSocoContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;
    StockOptSocoRecyclerAdapter sourceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        sourceAdapter = new StockOptSocoRecyclerAdapter(this);
        sourceAdapter.setOnInListItemClickListener(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择计划");
        // The presenter constructor calls setPresenter, which assigns mPresenter. That is why the
        // presenter is not stored here and why mPresenter.start on the next line can run.
        new GetStockSocoPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the presenter destroys its model, which stops it observing replies after the
        // screen is gone.
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final ArrayList list) {
        // The presenter calls this from the model's reply callback, so the adapter changes are
        // posted to the UI thread. The items are cleared before adding so that a reload replaces
        // the list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                sourceAdapter.addItems(list);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(IGetStockoptSocoContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void OnInListItemClick(int pos) {
        // The intent only carries the result data. The caller reads the "source" extra in its
        // onActivityResult.
        SourceVo sourceVo = sourceAdapter.getItemData(pos);
        Intent intent = new Intent(this, NewStockoptActivity.class);
        intent.putExtra("source", sourceVo);
        this.setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Lets the user pick the source document for a sale return and hands the pick back to the screen
 * that opened it. onCreate builds a SaleReturnSoPresenter for the "sourceType" extra, and that
 * presenter is expected to register itself through setPresenter before start() runs. The presenter
 * then pushes the list in through setData, which swaps the adapter's contents on the UI thread. A
 * tap puts the chosen SourceVo under the "source" extra, sets RESULT_OK and closes the screen.
 */
package com.welridor.gscan.Return.salereturn.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.salereturn.ISaleReturnSoContract;
import com.welridor.gscan.Return.salereturn.presenter.impl.SaleReturnSoPresenter;
import com.welridor.gscan.in.otherin.adapter.SourceAdapter;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class ReturnGetSocoActivity extends GwBaseActivity implements ISaleReturnSoContract.View, SourceAdapter.OnSocoItemClickListener {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    SourceAdapter sourceAdapter;

    String sourceType;

    private List<SourceVo> mSourceList;

    ISaleReturnSoContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        // Starts empty so the field is never null before the first setData replaces it.
        mSourceList = new ArrayList<>();
        sourceAdapter = new SourceAdapter(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // Null if the caller put no "sourceType" extra; it is passed to the presenter unchanged.
        sourceType = getIntent().getStringExtra("sourceType");
        // The new instance is not kept here: mPresenter is only set if this constructor calls
        // setPresenter, and start() on the next line depends on that.
        new SaleReturnSoPresenter(sourceType ,this);
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);
    }

    @Override
    public void setPresenter(ISaleReturnSoContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its work and its reference to this view once the screen is gone.
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final List<SourceVo> sourceList) {
        // The presenter may call this from a worker thread, so adapter changes go through the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList = sourceList;
                sourceAdapter.addItems((ArrayList) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSocoItemClick(int position) {
        // The position indexes the adapter's own items, which setData filled from the same list.
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        Intent intent = new Intent(ReturnGetSocoActivity.this , NewSaleReturnActivity.class);
        // SourceVo must be Serializable or Parcelable for putExtra; the caller reads it back under
        // the "source" key.
        intent.putExtra("source" , sourceFrom);
        setResult(RESULT_OK , intent);
        finish();
    }
}

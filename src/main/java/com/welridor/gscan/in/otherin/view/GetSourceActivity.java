/*
 * Screen that lists sources and returns the one picked. onCreate wires the adapter to the
 * RecyclerView, and then constructing GetSourcePresenter sets mPresenter through setPresenter
 * before start is called on it. When the load finishes, the presenter calls updata, which refills
 * the adapter from getSourceList on the UI thread. A tap reads the SourceVo straight from the
 * adapter and sends it back under "source" with RESULT_OK.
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
import com.welridor.gscan.in.otherin.IGetSourceContract;
import com.welridor.gscan.in.otherin.adapter.SourceAdapter;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.presenter.impl.GetSourcePresenter;
import com.welridor.gscan.in.poin.view.NewPoInActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetSourceActivity extends GwBaseActivity implements IGetSourceContract.View ,SourceAdapter.OnSocoItemClickListener {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;
    IGetSourceContract.Presenter mPresenter;
    SourceAdapter sourceAdapter;
    /**
     * Holds the list last taken from getSourceList; clicks read items from the adapter, not from
     * this field.
     */
    private List storageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        sourceAdapter = new SourceAdapter(this);
        sourceAdapter.setOnSocoItemClickListener(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // The instance is not stored here; its constructor assigns mPresenter through
        // setPresenter, which the next line relies on.
        new GetSourcePresenter(this);
        mPresenter.start();
    }

    @Override
    public void updata() {
        // updata is reached from the presenter's load callback, so the adapter changes are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                storageList = mPresenter.getSourceList();
                // The raw cast requires getSourceList to return an ArrayList at runtime.
                sourceAdapter.addItems((ArrayList) storageList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(IGetSourceContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        // The intent only carries the result back to whoever started this screen, through
        // setResult; nothing here starts NewPoInActivity.
        Intent intent = new Intent(this,NewPoInActivity.class);
        intent.putExtra("source",sourceFrom);

        setResult(RESULT_OK,intent);
        finish();
    }
}

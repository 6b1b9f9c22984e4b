/*
 * Lets the user pick a transfer-in source from a list and returns it to the caller. onCreate sets
 * up the list and creates the presenter, which stores itself in mPresenter through setPresenter.
 * It then starts the presenter and requests data using the style and code extras from the
 * launching intent. The presenter's reply arrives in setData, which refills the adapter on the UI
 * thread. Tapping a row sends the chosen SourceVo back as the result and closes the screen.
 */
package com.welridor.gscan.tran.tranin.view;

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
import com.welridor.gscan.tran.tranin.IGetTranInSourceContract;
import com.welridor.gscan.tran.tranin.presenter.impl.GetTranInSourcePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetTranInSourceActivity extends GwBaseActivity implements IGetTranInSourceContract.View, SourceAdapter.OnSocoItemClickListener {

    private List<SourceVo> mSourceList;
    SourceAdapter sourceAdapter;
    IGetTranInSourceContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    private String style;
    private String code;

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
        // the presenter registers itself through setPresenter
        new GetTranInSourcePresenter(this);
        // mPresenter is set only by the constructor call above, so start and getData must come
        // after it; otherwise they would run on a null presenter.
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);

        Intent intent = getIntent();
        style = intent.getStringExtra("style");
        code = intent.getStringExtra("code");
        // The style extra is passed as the department id argument of getData.
        mPresenter.getData(style, code);
    }

    @Override
    public void setData(final List<SourceVo> sourceList) {
        // The presenter's callback may run off the UI thread, so the adapter is changed inside
        // runOnUiThread. Clearing it first makes the list show only the latest reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList = sourceList;
                sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(IGetTranInSourceContract.Presenter presenter) {
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its model when the screen is destroyed.
        mPresenter.onDestroy();
    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        Intent intent = new Intent(GetTranInSourceActivity.this, NewTranInActivity.class);
        intent.putExtra("source", sourceFrom);
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Shows a list of arrival sources passed in by the launching intent and returns the one the user
 * taps. onCreate reads the "type" and parcelable "list" extras, connects the adapter to the
 * RecyclerView, creates the presenter and fills the list through setData. The presenter may later
 * call setData again to replace the items. A tap reaches onSocoItemClick, which puts the chosen
 * SourceVo in the result as "source" with RESULT_OK and closes the screen.
 */
package com.welridor.gscan.in.arrive.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.IGetArriveSourceContract;
import com.welridor.gscan.in.arrive.adapter.ArriveSourceAdapter;
import com.welridor.gscan.in.arrive.presenter.impl.GetArriveSourcePresenter;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果中的到货来源选择
 */

public class GetScanArriveSourceActivity extends GwBaseActivity implements IGetArriveSourceContract.View
        ,ArriveSourceAdapter.OnSocoItemClickListener{
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    ArriveSourceAdapter sourceAdapter;
    IGetArriveSourceContract.Presenter mPresenter;
    private String type;
    private List<SourceVo> mSourceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        mSourceList = intent.getParcelableArrayListExtra("list");
        sourceAdapter = new ArriveSourceAdapter(this, type);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // mPresenter is assigned only in setPresenter, and onDestroy dereferences it, so
        // setPresenter must have been called before the screen is destroyed.
        new GetArriveSourcePresenter(this, type);
        sourceAdapter.setOnSocoItemClickListener(this);
        // A missing "list" extra gives null, which setData ignores, so the list stays empty.
        setData(mSourceList);
    }

    @Override
    public void setPresenter(IGetArriveSourceContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final List<SourceVo> sourceList) {
        (this).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sourceList != null) {
                    sourceAdapter.clearItems();
                    mSourceList = sourceList;
                    // The cast means callers must pass an ArrayList; any other List type throws
                    // ClassCastException here.
                    sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                    sourceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        Intent intent = new Intent(this, NewArriveActivity.class);
        // A source with a null or empty code is rejected with a toast, and the screen stays open
        // for another choice.
        if (TextUtils.isEmpty(sourceFrom.getSource())) {
            showToast("数据有误");
        } else {
            intent.putExtra("source", sourceFrom);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

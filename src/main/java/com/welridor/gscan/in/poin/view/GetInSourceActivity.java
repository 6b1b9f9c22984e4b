/*
 * Shows the sources returned by GetInSourcePresenter in a list and returns the tapped one to the
 * calling screen. The "type" extra from the launching intent goes to both the adapter and the
 * presenter, and it decides which source model loads. Data arrives through setData, and a tap on a
 * row ends the activity with that row's SourceVo as its result.
 */
package com.welridor.gscan.in.poin.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.poin.IGetInSourceContract;
import com.welridor.gscan.in.poin.adapter.PoinSourceAdapter;
import com.welridor.gscan.in.poin.presenter.impl.GetInSourcePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetInSourceActivity extends GwBaseActivity implements IGetInSourceContract.View, PoinSourceAdapter.OnSocoItemClickListener {


    IGetInSourceContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;
    private String type;
    private List<SourceVo> mSourceList;
    PoinSourceAdapter sourceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        // Binding must run before the recycler view and title fields are used below.
        ButterKnife.bind(this);
        mSourceList = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        sourceAdapter = new PoinSourceAdapter(this, type);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // the presenter registers itself through setPresenter
        new GetInSourcePresenter(this, type);
        // mPresenter is non-null here only because the constructor above called setPresenter
        // synchronously.
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);

    }

    @Override
    public void setPresenter(IGetInSourceContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setData(List<SourceVo> list) {
        // The adapter is changed on the UI thread, whichever thread the presenter callback runs
        // on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList = list;
                sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        Intent intent = new Intent(this, NewPoInActivity.class);
        // putExtra with an object needs SourceVo to be Serializable or Parcelable. The caller
        // reads it under the key "source" from the RESULT_OK result.
        intent.putExtra("source", sourceFrom);
        setResult(RESULT_OK, intent);
        finish();
    }
}

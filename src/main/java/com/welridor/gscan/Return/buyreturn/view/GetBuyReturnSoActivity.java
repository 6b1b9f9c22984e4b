/*
 * Lets the user pick a source record from a list and returns it to the caller as the activity
 * result. onCreate binds the views, sets up the adapter, creates the presenter and asks it to
 * load. The presenter delivers the list through setData. A tap puts the chosen SourceVo under the
 * "source" extra, sets RESULT_OK and finishes.
 */
package com.welridor.gscan.Return.buyreturn.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.Return.buyreturn.IGetBuyReturnSoContract;
import com.welridor.gscan.Return.buyreturn.presenter.impl.GetBuyReturnSoPresenter;
import com.welridor.gscan.in.otherin.adapter.SourceAdapter;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetBuyReturnSoActivity extends GwBaseActivity implements IGetBuyReturnSoContract.View, SourceAdapter.OnSocoItemClickListener {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    SourceAdapter sourceAdapter;
    IGetBuyReturnSoContract.Presenter mPresenter;
    private List<SourceVo> mSourceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        // Starts as an empty list so the field is non-null before the first setData replaces it.
        mSourceList=new ArrayList<>();
        sourceAdapter=new SourceAdapter(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // mPresenter must have been filled through setPresenter while this constructor ran,
        // because the next line uses it.
        new GetBuyReturnSoPresenter(this);
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);
    }



    @Override
    public void setPresenter(IGetBuyReturnSoContract.Presenter presenter) {
        mPresenter= CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final List<SourceVo> sourceList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList=sourceList;
                // The cast requires the presenter to pass an ArrayList; any other List type throws
                // ClassCastException here.
                sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSocoItemClick(int position) {
        // The item is read from the adapter by the tapped position, not from mSourceList.
        SourceVo sourceFrom=sourceAdapter.getItemData(position);
        // This intent is never used to launch anything; it only carries the extra back through
        // setResult.
        Intent intent = new Intent(this, NewBuyReturnActivity.class);
        intent.putExtra("source",sourceFrom);
        setResult(RESULT_OK,intent);
        finish();
    }


}

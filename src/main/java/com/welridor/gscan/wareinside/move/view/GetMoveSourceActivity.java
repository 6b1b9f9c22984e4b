/*
 * Shows a list of source records for a move and hands the one the user taps back to the screen
 * that opened it. onCreate sets up the list and adapter, then creates the presenter, which
 * registers itself through setPresenter. It then starts the presenter and asks it for data using
 * the move mode taken from the intent. The presenter answers through setData, which repaints the
 * list on the UI thread. A tap packs the chosen SourceVo into a result intent and closes the
 * screen.
 */
package com.welridor.gscan.wareinside.move.view;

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
import com.welridor.gscan.in.poin.view.NewPoInActivity;
import com.welridor.gscan.wareinside.move.IGetMoveSourceContract;
import com.welridor.gscan.wareinside.move.presenter.impl.GetMoveSourcePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetMoveSourceActivity extends GwBaseActivity implements IGetMoveSourceContract.View,SourceAdapter.OnSocoItemClickListener{
    /**
     * Assigned only in setPresenter, so it stays null until the GetMoveSourcePresenter constructor
     * has called back.
     */
    IGetMoveSourceContract.Presenter mPresenter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    SourceAdapter sourceAdapter;
    private String moveMode;
    /**
     * Replaced wholesale by each setData call; clicks read their item from the adapter, not from
     * this list.
     */
    private List<SourceVo> mSourceList;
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
        // the presenter hands itself back through setPresenter
        new GetMoveSourcePresenter(this);
        // Must come after the presenter is constructed, because mPresenter is only non-null once
        // that constructor has registered it.
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);
        Intent intent=getIntent();
        // The move mode travels in the intent's type slot rather than in an extra; a missing type
        // reaches getData as null.
        moveMode = intent.getType();
        mPresenter.getData(moveMode);
    }

    @Override
    public void setPresenter(IGetMoveSourceContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter tear down its own work once the activity is gone.
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final List<SourceVo> sourceList) {
        // setData may be called from a non-UI thread, so the adapter changes are posted to the UI
        // thread. Clearing, adding and notifying replaces the whole visible list in one pass.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList = sourceList;
                // The cast requires the presenter to deliver an ArrayList; any other List type
                // would throw ClassCastException here.
                sourceAdapter.addItems((ArrayList<SourceVo>) sourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSocoItemClick(int position) {
        // The item comes from the adapter at the tapped position, so it matches the row the user
        // saw.
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        // This intent only carries the result: setResult returns it to whichever activity started
        // this one for a result, which then reads the "source" extra.
        Intent intent = new Intent(this,NewPoInActivity.class);
        intent.putExtra("source",sourceFrom);
        setResult(RESULT_OK,intent);
        finish();
    }
}

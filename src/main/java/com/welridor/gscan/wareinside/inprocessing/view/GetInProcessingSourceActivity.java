/*
 * Shows a list of sources to pick from and returns the chosen one to its caller. onCreate binds
 * views and sets up the adapter. It then creates the presenter, which registers itself through
 * setPresenter, starts it and requests data for the mode carried in the launching intent. setData
 * posts its work with runOnUiThread to refill the adapter. A tap returns the tapped SourceVo as
 * the "source" extra with RESULT_OK and closes the screen.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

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
import com.welridor.gscan.wareinside.inprocessing.IGetInProcessingSourceContract;
import com.welridor.gscan.wareinside.inprocessing.presenter.impl.GetInProcessingSourcePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetInProcessingSourceActivity
  extends GwBaseActivity
  implements IGetInProcessingSourceContract.View, SourceAdapter.OnSocoItemClickListener {

  @BindView(R.id.header_bar_tv_title) TextView headerBarTvTitle;
  @BindView(R.id.rw_get_source) RecyclerView rwGetSource;

  IGetInProcessingSourceContract.Presenter mPresenter;
  SourceAdapter sourceAdapter;

  private String moveMode;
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

    // The constructor calls setPresenter, which already assigns mPresenter, so this assignment
    // stores the same object again.
    mPresenter = new GetInProcessingSourcePresenter(this);
    mPresenter.start();

    sourceAdapter.setOnSocoItemClickListener(this);

    Intent intent = getIntent();
    // The shift mode is read from the intent's MIME type field rather than an extra, and is null
    // if the caller set none.
    moveMode = intent.getType();
    mPresenter.getData(moveMode);
  }

  @Override
  public void setPresenter(IGetInProcessingSourceContract.Presenter presenter) {
    mPresenter = CheckNotNull.checkNotNull(presenter);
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
        mSourceList = sourceList;
        // The cast assumes the list handed over by the presenter is an ArrayList.
        sourceAdapter.addItems((ArrayList) sourceList);
        sourceAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void onSocoItemClick(int position) {
    SourceVo sourceFrom = sourceAdapter.getItemData(position);

    Intent intent = new Intent(this, NewPoInActivity.class);
    intent.putExtra("source", sourceFrom);
    setResult(RESULT_OK, intent);
    finish();
  }

}

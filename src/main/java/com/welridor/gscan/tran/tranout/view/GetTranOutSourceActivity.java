/*
 * Lists the sources a transfer-out bill can draw from and hands the chosen one back to the caller.
 * onCreate binds the views, attaches the adapter to the list, creates the presenter and asks it
 * for sources matching the "code" extra it was started with. The presenter answers through
 * setData, which swaps the adapter content on the UI thread. Tapping a row returns that SourceVo
 * under the "source" extra with RESULT_OK and closes the screen; NewTranOutBillActivity reads it
 * in onActivityResult.
 */
package com.welridor.gscan.tran.tranout.view;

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
import com.welridor.gscan.tran.tranout.ISourceTranOutContract;
import com.welridor.gscan.tran.tranout.presenter.impl.TranOutGetSourcePre;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨库调拨 -- 选择来源
 */
public class GetTranOutSourceActivity extends GwBaseActivity implements ISourceTranOutContract.View, SourceAdapter.OnSocoItemClickListener {

    /**
     * Assigned only in setPresenter; onCreate and onDestroy both dereference it.
     */
    ISourceTranOutContract.Presenter mPresenter;

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    SourceAdapter sourceAdapter;
    private String code;
    /**
     * Replaced wholesale by each setData call, not merged.
     */
    private List<SourceVo> mSourceList; // 来源返回值集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        mSourceList = new ArrayList<>();
        sourceAdapter = new SourceAdapter(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));     // 布局管理器
        rwGetSource.setAdapter(sourceAdapter);   // 设置适配器
        headerBarTvTitle.setText("选择来源");
        // The next line dereferences mPresenter, which only setPresenter assigns, so constructing
        // the presenter is relied on to register it through that method.
        new TranOutGetSourcePre(this);
        mPresenter.start();
        // 接口回调 -- 来源选择返回来源
        sourceAdapter.setOnSocoItemClickListener(this);
        // 接收来源代码
        code = getIntent().getStringExtra("code");
        // 请求来源数据
        mPresenter.getData(code);
    }

    /**
     * 设置数据
     *
     * @param sourceList
     */
    @Override
    public void setData(final List<SourceVo> sourceList) {
        // Posted to the UI thread because the presenter may call back from another thread, and the
        // adapter must only change there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList = sourceList;
                // The cast requires the presenter to deliver an ArrayList; any other List type
                // throws ClassCastException here.
                sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置Presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(ISourceTranOutContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    /**
     * 退出
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own work when this screen closes.
        mPresenter.onDestroy();
    }

    @Override
    public void onSocoItemClick(int position) {
        // 获取当前选择的来源
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        // The target class is never started from here; the Intent only carries the "source" extra
        // back through setResult.
        Intent intent = new Intent(this, NewTranOutBillActivity.class);
        intent.putExtra("source", sourceFrom); // 将读取到的来源参数传递到新建出库活动里面
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Lets the user pick one source from a list passed in by the caller and returns it as the activity
 * result. The list arrives as the parcelable extra "SourceList" and is shown through
 * SourceAdapter. A tap on a row sends that row's SourceVo back under the key "source" with
 * RESULT_OK and closes the screen. If the extra is missing or empty, the list stays blank.
 */
package com.welridor.gscan.tran.tranin.view;

import android.app.Activity;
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
import com.welridor.gwbase.GwBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TranSourceSelectActivity extends GwBaseActivity implements SourceAdapter.OnSocoItemClickListener {


    private List<SourceVo> mSourceList;
    SourceAdapter sourceAdapter;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_source);
        ButterKnife.bind(this);
        // Replaced right after by the intent extra, which makes the field null when "SourceList"
        // is absent.
        mSourceList = new ArrayList<>();
        sourceAdapter = new SourceAdapter(this);
        rwGetSource.setLayoutManager(new LinearLayoutManager(this));
        rwGetSource.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        sourceAdapter.setOnSocoItemClickListener(this);//设置点击
        /**
         * 获取来源；
         */
      mSourceList= getIntent().getParcelableArrayListExtra("SourceList");
        // Guards the null and empty cases, so setData only runs when there is something to show.
        if (mSourceList!=null&&mSourceList.size()>0){
            setData(mSourceList);
        }
    }
    /**
     * 显示数据
     * @param sourceList
     */
    public void setData( final List<SourceVo> sourceList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceAdapter.clearItems();
                mSourceList = sourceList;
                // The cast needs an ArrayList; the list read from getParcelableArrayListExtra is
                // one.
                sourceAdapter.addItems((ArrayList) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        // The intent serves only as result data for the caller; its NewTranInActivity target is
        // not started.
        Intent intent = new Intent(this,NewTranInActivity.class);
        intent.putExtra("source",sourceFrom);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}

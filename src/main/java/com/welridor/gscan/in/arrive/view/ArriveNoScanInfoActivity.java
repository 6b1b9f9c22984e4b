/*
 * Shows the lines of one source document in a pull-to-refresh list. The source and type come from
 * the launching intent. initView sets up the adapter and loads the data, and each swipe sends the
 * request again through the GetArriveSocoInfo singleton. The reply is split on "&&&" into records
 * and "###" into fields. onDestroy calls the singleton's onDestroy.
 */
package com.welridor.gscan.in.arrive.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.adapter.SocoInfoRecyclerAdapter;
import com.welridor.gscan.in.arrive.model.ArriveSocoInfoVo;
import com.welridor.gscan.in.arrive.model.GetArriveSocoInfo;
import com.welridor.gwbase.GwBaseActivity;

import java.util.ArrayList;

public class ArriveNoScanInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private SocoInfoRecyclerAdapter socoInfoRecyclerAdapter;
    private String typremoveObservere;
    private String source;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        type = intent.getStringExtra("type");
        initView();
    }
    private void initView() {
        headerBarTvTitle.setText("来源单明细");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        socoInfoRecyclerAdapter = new SocoInfoRecyclerAdapter(this);
        inList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));
        inList.setAdapter(socoInfoRecyclerAdapter);
        intData();
    }
    private void intData() {
        // The request is skipped when source is null or empty; type is passed as received and may
        // be null.
        if (!TextUtils.isEmpty(source)) {
            GetArriveSocoInfo.getInstance().getArriveSocoInfo(source, type, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    String[] dataExt = msgBean.convertExt("&&&");
                    final ArrayList<ArriveSocoInfoVo> items = new ArrayList<>();
                    int count = dataExt.length;
                    for (int i = 0; i < count; i++) {
                        ArriveSocoInfoVo infoVo = new ArriveSocoInfoVo();
                        String itemData = dataExt[i];
                        String[] data = itemData.split("###");
                        // A record needs at least four fields, or it raises an error dialog and is
                        // skipped. Fields map out of order: for example, "B1###10###Bolt###W7"
                        // gives bale B1, num 10, ware name Bolt and ware number W7.
                        if (data.length < 4) {
                            showErrorDialog();
                        } else {
                            infoVo.setWareNum(data[3]);
                            infoVo.setNum(data[1]);
                            infoVo.setBale(data[0]);
                            infoVo.setWareName(data[2]);
                            items.add(infoVo);
                        }
                    }

                    // The adapter contents are replaced wholesale on the main thread, and the
                    // refresh spinner is stopped even when no record parsed.
                    ArriveNoScanInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(false);
                            socoInfoRecyclerAdapter.clearItems();
                            socoInfoRecyclerAdapter.addItems(items);
                            socoInfoRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }
    @Override
    public void onRefresh() {
        intData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The singleton outlives this screen, so it is told here that the screen is gone.
        GetArriveSocoInfo.getInstance().onDestroy();
    }
}

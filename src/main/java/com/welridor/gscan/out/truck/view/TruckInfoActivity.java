/*
 * Shows the detail lines already entered for one bill; the bill number, code type and moid value
 * come from the launching intent. On create it builds the list adapter and then sends two
 * requests. One fetches the lines and fills the list; the other fetches the summed quantity and
 * shows it in the title. Both callbacks post their view updates to the UI thread.
 */
package com.welridor.gscan.out.truck.view;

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
import com.welridor.global.GetCheckDetailsData;
import com.welridor.global.GetCheckSumQtyData;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.adapter.InfoRecyclerAdapter;
import com.welridor.gscan.in.otherin.model.InfoVo;
import com.welridor.gwbase.GwBaseActivity;

import java.util.ArrayList;

/**
 * 查看已录入明细
 */

public class TruckInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private InfoRecyclerAdapter infoRecyclerAdapter;
    private ArrayList<InfoVo> infoList;
    String number;
    /**
     * The start value is always replaced in onCreate by the codeStyle extra.
     */
    String codeStyle ="04";
    private String moid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        ButterKnife.bind(this);
        infoList = new ArrayList<>();
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        codeStyle = intent.getStringExtra("codeStyle");
        moid = intent.getStringExtra("moid");

        initView();
    }

    /**
     * 获取明细
     */
    private void intData() {
        // With no bill number, neither request is sent, and the list and title keep their initial
        // state.
        if (!TextUtils.isEmpty(number)) {
            //获取明细列表
            GetCheckDetailsData.getInstance().getCheckDetailsData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    // Records are split on &&& and fields on ###. For "A###3###01&&&B###1###02"
                    // two rows are built: A with count 3 and B with count 1. Each record needs at
                    // least three fields.
                    String[] dataArray = msgBean.convertExt("&&&");
                    for (int i = 0, len = dataArray.length; i < len; i++) {
                        InfoVo infoVo = new InfoVo();
                        String[] strings = dataArray[i].split("###");
                        infoVo.setBill(strings[0]);
                        infoVo.setCout(strings[1]);
                        infoVo.setCodeStyle(strings[2]);
                        // Rows are added to infoList, which is not cleared here, and the whole
                        // list is passed to the adapter.
                        infoList.add(infoVo);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //添加数据
                            infoRecyclerAdapter.addItems(infoList);
                        }
                    });
                }
            });
        }

        if (!TextUtils.isEmpty(number)) {
            //获取合计数量
            GetCheckSumQtyData.getInstance().getCheckSumQtyData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // The count is shown only when the reply reports normal status; otherwise the
                    // plain title set in initView stays.
                    if (msgBean.getNormalStatus()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerBarTvTitle.setText("已录入明细(" + msgBean.getData() + ")");
                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public void onRefresh() {

    }

    private void initView() {
        headerBarTvTitle.setText("已录入明细");

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);

        // The adapter is created and attached before intData runs, because the request callback
        // adds its rows to it.
        infoRecyclerAdapter = new InfoRecyclerAdapter(this);

        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        inList.setAdapter(infoRecyclerAdapter);
        //获取数据
        intData();
    }

}

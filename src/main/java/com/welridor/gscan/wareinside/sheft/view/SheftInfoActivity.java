/*
 * Shows the detail rows already entered for one bill. onCreate reads the number, codeStyle and
 * moid extras, and initView wires the swipe layout and the list adapter before calling intData.
 * intData sends two requests keyed by those three values. The details reply is parsed into InfoVo
 * rows that are added to the adapter, and the sum reply is appended to the header title. Both
 * callbacks post their view changes through runOnUiThread, and no request is sent at all when
 * number is empty.
 */
package com.welridor.gscan.wareinside.sheft.view;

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
 * 已录入明细
 */

public class SheftInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private InfoRecyclerAdapter infoRecyclerAdapter;
    /**
     * Created once in onCreate and only ever appended to by the details callback.
     */
    private ArrayList<InfoVo> infoList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * onCreate replaces the "04" start value with the codeStyle extra before any request reads it.
     */
    String number, codeStyle = "04";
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
        // Must follow ButterKnife.bind and the extra reads, because initView touches bound views
        // and ends in intData, which sends number, codeStyle and moid.
        initView();
    }

    /**
     * Each request has its own callback, and each callback updates a different view (list or
     * title).
     */
    private void intData() {
//得到已扫码信息-----GetCheckDetailsData
        if (!TextUtils.isEmpty(number)) {
            GetCheckDetailsData.getInstance().getCheckDetailsData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBeanOut = ((MsgBean) object);
                    // Records come from convertExt with the "&&&" separator, and each record is
                    // split on "###". For example, "A1###5###04" gives bill A1, count 5 and code
                    // style 04, while "A1###5" has only two fields and is skipped.
                    String[] strings = msgBeanOut.convertExt("&&&");
                    int leth = strings.length;
                    for (int i = 0; i < leth; i++) {
                        InfoVo infoVo = new InfoVo();
                        String[] strings1 = strings[i].split("###");
                        if (strings1.length < 3) {
                            continue;
                        }
                        infoVo.setBill(strings1[0]);
                        infoVo.setCout(strings1[1]);
                        infoVo.setCodeStyle(strings1[2]);
                        infoList.add(infoVo);
                    }
                    // Views may only be changed on the UI thread, so the adapter update is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            infoRecyclerAdapter.addItems(infoList);
                        }
                    });
                }
            });
        }
//得到已扫码信息-----GetCheckSumQtyData
        if (!TextUtils.isEmpty(number)) {
            GetCheckSumQtyData.getInstance().getCheckSumQtyData(moid, number, codeStyle, new RequstCallBack() {

                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    // The title changes only on a normal-status reply; for data "12" it becomes
                    // the base title followed by "(12)". Otherwise it keeps the text set in
                    // initView.
                    if (msgBean.getNormalStatus()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerBarTvTitle.setText("已录入明细" + "(" + msgBean.getData() + ")");
                            }
                        });
                    }

                }
            });
        }
    }

    private void initView() {
        headerBarTvTitle.setText("已录入明细");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);

        infoRecyclerAdapter = new InfoRecyclerAdapter(this);
        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inList.setAdapter(infoRecyclerAdapter);
        // Runs last so that infoRecyclerAdapter already exists when the details callback calls
        // addItems on it.
        intData();
    }

    @Override
    public void onRefresh() {

    }


}

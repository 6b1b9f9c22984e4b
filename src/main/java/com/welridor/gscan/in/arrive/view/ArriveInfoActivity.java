/*
 * Shows the detail rows already entered for one bill in a pull-to-refresh list, and puts the
 * entered total in the title. The bill number, code style and moid come from the launching intent.
 * initView wires the list and triggers the first load, and each swipe repeats it. A load sends two
 * requests: one reply is split on "&&&" into records and "###" into fields and then fills the
 * adapter on the UI thread, and the other, if its status is normal, sets the title. onDestroy
 * nulls the row list so that a late list reply is dropped.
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
import com.welridor.global.GetCheckDetailsData;
import com.welridor.global.GetCheckSumQtyData;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.adapter.InfoRecyclerAdapter;
import com.welridor.gscan.in.otherin.model.InfoVo;
import com.welridor.gwbase.GwBaseActivity;

import java.util.ArrayList;

public class ArriveInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String moid;
    private InfoRecyclerAdapter infoRecyclerAdapter;
    private ArrayList<InfoVo> infoList;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    String number;
    /**
     * The default is overwritten in onCreate by the "codeStyle" intent extra, which is null when
     * the extra is absent.
     */
    String codeStyle = "04";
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
     * Nothing is requested when number is null or empty, and in that case a swipe-started refresh
     * spinner is not stopped here.
     */
    private void intData() {
        if (!TextUtils.isEmpty(number)) {
            infoList.clear();
            GetCheckDetailsData.getInstance().getCheckDetailsData(moid, number,codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    String[] dataExt = msgBean.convertExt("&&&");
                    int count = dataExt.length;
                    final ArrayList<InfoVo> rows = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        InfoVo infoVo = new InfoVo();
                        String itemData = dataExt[i];
                        String[] data = itemData.split("###");
                        // A record with fewer than three fields shows an error dialog and is
                        // skipped while the loop goes on, so each bad record raises its own
                        // dialog. For example, "A###5" is skipped, while "A###5###04" becomes bill
                        // A, count 5 and style 04; any fields after the third are ignored.
                        if (data.length < 3) {
                            showErrorDialog();
                        } else {
                            infoVo.setBill(data[0]);
                            infoVo.setCout(data[1]);
                            infoVo.setCodeStyle(data[2]);
                            rows.add(infoVo);
                        }
                    }
                    // The adapter and views are changed through runOnUiThread because views may
                    // only be touched on the main thread.
                    ArriveInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // infoList is null only after onDestroy, so a reply that arrives after
                            // the screen has closed is discarded here.
                            if (infoList == null) {
                                return;
                            }
                            swipeRefresh.setRefreshing(false);
                            // Clearing both the adapter and the list first makes each refresh
                            // replace the rows rather than append to them.
                            infoRecyclerAdapter.clearItems();
                            infoList.clear();
                            infoList.addAll(rows);
                            infoRecyclerAdapter.addItems(infoList);
                            infoRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
        if (!TextUtils.isEmpty(number)) {
            GetCheckSumQtyData.getInstance().getCheckSumQtyData(moid, number,codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // When the status is not normal, the title keeps its plain text from initView.
                    if (msgBean.getNormalStatus()) {
                        ArriveInfoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerBarTvTitle.setText("已录入明细("+msgBean.getData()+")");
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
        inList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));
        inList.setAdapter(infoRecyclerAdapter);
        // The first load must come after the adapter is assigned, because the list callback uses
        // infoRecyclerAdapter.
        intData();
    }
    @Override
    public void onRefresh() {
        intData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This null value is the signal that the list callback's UI step checks before it touches
        // any views.
        infoList = null;
    }
}

/*
 * Shows the detail rows already entered for one number in a pull-to-refresh list, with the total
 * quantity in the title. The number, code style and moid come from the starting intent. intData
 * sends two requests, one for the detail rows and one for the total quantity, and updates the
 * views on the UI thread. It runs once on create and again on every refresh. onDestroy sets the
 * adapter to null, and a late detail result checks for that before it touches the list.
 */
package com.welridor.gscan.task.view;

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

public class DoPickInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private InfoRecyclerAdapter infoRecyclerAdapter;
    private String moid;
    String number;
    /**
     * The "04" default is replaced in onCreate even when the extra is absent, because
     * getStringExtra returns null then.
     */
    String codeStyle = "04";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        codeStyle= intent.getStringExtra("codeStyle");
        moid = intent.getStringExtra("moid");
        initView();

    }

    /**
     * With an empty number, no request is sent; only the refresh spinner is stopped.
     */
    private void intData() {
        if (!TextUtils.isEmpty(number)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    infoRecyclerAdapter.clearItems();
                }
            });
            GetCheckDetailsData.getInstance().getCheckDetailsData(moid, number,codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    // 通过MsgBean方法，获取其中的字符串数组
                    String[] dataArray = ((MsgBean) object).convertExt("&&&");
                    int len = dataArray.length;
                    final ArrayList<InfoVo> rows = new ArrayList<InfoVo>();
                    // Each row has the form bill###count###field[###codeStyle]. For example,
                    // "B001###12.0###3###04" gives bill "B001", count "12", field "栏位号3" and code
                    // style "04".
                    for (int i = 0; i < len; i++) {
                        InfoVo infoVo = new InfoVo();
                        String[] strings = dataArray[i].split("###");
                        infoVo.setBill(strings[0]);
                        // The count is parsed as a float and cut down to an int, so "12.7" becomes
                        // "12". A row without a numeric second part makes parseFloat throw
                        // NumberFormatException.
                        int cout = (int) Float.parseFloat(strings[1]);
                        infoVo.setCout("" + cout);
                            // The third part is read without a length check, so each row needs at
                            // least three parts. Only the fourth part is optional.
                            infoVo.setField("栏位号"+strings[2]);
                        if(strings.length>3){
                            infoVo.setCodeStyle(strings[3]);
                        }

                        rows.add(infoVo);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(false);
                            // The adapter is null after onDestroy, so a result that arrives late
                            // is dropped and the list is not touched.
                            if (infoRecyclerAdapter == null) {
                                return;
                            }
                            // The list is cleared again here because the adapter could have
                            // received rows between the first clear and this result.
                            infoRecyclerAdapter.clearItems();
                            infoRecyclerAdapter.addItems(rows);
                            infoRecyclerAdapter.notifyDataSetChanged();
                        }
                    });

                }
            });
        } else {
            swipeRefresh.setRefreshing(false);
        }
        if (!TextUtils.isEmpty(number)) {
            GetCheckSumQtyData.getInstance().getCheckSumQtyData(moid, number,codeStyle, new RequstCallBack() {
                @Override
                public void result(final Object object) {
                    final MsgBean msgBean = (MsgBean)object;
                    // The title changes only on a normal status; otherwise it keeps its current
                    // text.
                    if(msgBean.getNormalStatus()){
                        runOnUiThread(new Runnable() {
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

        // The adapter must exist before intData runs, because the callbacks fill it.
        infoRecyclerAdapter = new InfoRecyclerAdapter(this);
        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inList.setAdapter(infoRecyclerAdapter);
        intData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        infoRecyclerAdapter.onDestroy();
        // Setting this to null is the signal the detail callback checks for.
        infoRecyclerAdapter = null;
    }

    @Override
    public void onRefresh() {
        intData();
    }

}

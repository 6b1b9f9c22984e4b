/*
 * Shows a detail list for the number, code style and moid passed in the launching Intent. onCreate
 * reads these extras, then initView sets the base title, the pull-to-refresh colour and a vertical
 * list with its adapter, and finally calls intData. intData sends two requests, and only when
 * number is non-empty. The details request clears the adapter, turns the reply into TwoSortInfoVo
 * rows in sortList and then hands them to the adapter. The sum request writes the returned total
 * into the title. initView must run after ButterKnife.bind, because it uses the bound views and
 * creates the adapter that intData needs.
 */
package com.welridor.gscan.out.twosort.view;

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
import com.welridor.gscan.out.twosort.adapter.InfoAdapter;
import com.welridor.gscan.out.twosort.model.TwoSortInfoVo;
import com.welridor.gwbase.GwBaseActivity;

import java.util.ArrayList;

public class TwoSortInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;

    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private InfoAdapter infoAdapter;
    String codeStyle = "04";
    String number;
    private String moid;
    private ArrayList<TwoSortInfoVo> sortList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        ButterKnife.bind(this);
        // Created before initView, because the details callback appends to this list.
        sortList=new ArrayList<>();
        Intent intent = getIntent();
        number=intent.getStringExtra("number");
        codeStyle=intent.getStringExtra("codeStyle");
        moid=intent.getStringExtra("moid");

        initView();
    }

    //请求数据
    private void intData() {
        // Both requests are skipped for a null or empty number, so the list stays empty and the
        // title stays "明细".
        if (!TextUtils.isEmpty(number)) {
            // Clearing is posted to the UI thread, where adapter changes must be made.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    infoAdapter.clearItems();
                }
            });
            GetCheckDetailsData.getInstance().getCheckDetailsData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    // The reply is split into rows on "&&&" and each row into fields on "###". For
                    // example, "A###3###5###C1###04" becomes field A, divided 3, waitSum 5, code
                    // C1 and codeStyle 04.
                    String[] dataString = msgBean.convertExt("&&&");
                    int len = dataString.length;
                    for (int i = 0; i < len; i++) {
                        TwoSortInfoVo twoSortInfoVo = new TwoSortInfoVo();
                        String[] strings = dataString[i].split("###");
                        // Rows with fewer than five fields are dropped so that indexes 0 to 4 stay
                        // in range. Any fields beyond the fifth are ignored.
                        if (strings.length < 5) {
                            continue;
                        }
                        twoSortInfoVo.setField(strings[0]);
                        twoSortInfoVo.setDivided(strings[1]);
                        twoSortInfoVo.setWaitSum(strings[2]);
                        twoSortInfoVo.setCode(strings[3]);
                        twoSortInfoVo.setCodeStyle(strings[4]);
                        sortList.add(twoSortInfoVo);
                    }
                    // The refresh spinner is stopped and the rows are shown only after the whole
                    // reply has been parsed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(false);
                            infoAdapter.addItems(sortList);

                        }
                    });
                }
            });
        }
        if (!TextUtils.isEmpty(number)) {
            GetCheckSumQtyData.getInstance().getCheckSumQtyData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    // The title changes only on a normal status. For example, data "12" gives
                    // "明细(12)"; on any other status the plain title stays.
                    if (msgBean.getNormalStatus()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerBarTvTitle.setText("明细(" + msgBean.getData() + ")");
                            }
                        });
                    }
                }
            });
        }
    }


    private void initView() {
        headerBarTvTitle.setText("明细");

        //设置下拉进度条颜色
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);

        // The adapter must exist before intData runs, because both of its callbacks use it.
        infoAdapter = new InfoAdapter(this);
        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inList.setAdapter(infoAdapter);
        intData();

    }


    @Override
    public void onRefresh() {

    }
}

/*
 * Lists the entries already recorded against one bill and shows their total in the title. The bill
 * number, code style and business type (moid) come from the launching Intent. Every load, on
 * creation and on pull-to-refresh, sends two requests: one for the detail rows and one for the
 * summed quantity. Detail rows arrive as delimited text, which is split into rows and columns and
 * mapped into InfoVo objects, with the column layout chosen by moid. The adapter and the title are
 * then updated on the main thread.
 */
package com.welridor.gscan.in.otherin.view;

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
public class OtheInInfoActivity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    String number;
    /**
     * Starts as "04", but onCreate overwrites it with the Intent extra, which is null when that
     * extra is absent.
     */
    String codeStyle = "04";
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.in_list)
    RecyclerView inList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private InfoRecyclerAdapter infoRecyclerAdapter;
    /**
     * Business type from the Intent. It is sent with both requests and chooses the column layout
     * when rows are parsed, so it must be non-null by then, because a switch on a null String
     * throws NullPointerException.
     */
    private String moid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        codeStyle = intent.getStringExtra("codeStyle");
        moid = intent.getStringExtra("moid");
        initView();
    }

    private void intData() {
        // Both requests are skipped when there is no bill number, so nothing loads and the refresh
        // indicator is left as it is.
        if (!TextUtils.isEmpty(number)) {
            GetCheckDetailsData.getInstance().getCheckDetailsData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    // convertExt gives one string per row, and each row is then split on "###"
                    // into columns.
                    String[] dataArray = msgBean.convertExt("&&&");
                    String[] strings = null;
                    InfoVo infoVo;
                    final ArrayList<InfoVo> rows = new ArrayList<>();
                    for (int i = 0, len = dataArray.length; i < len; i++) {
                        infoVo = new InfoVo();
                        strings = dataArray[i].split("###");

                        // field order of each row depends on the business type
                        switch (moid) {
                            case "PDAPICKDOWN":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setCodeStyle(strings[3]);
                                infoVo.setField(strings[4]);
                                infoVo.setName(strings[5]);
                                break;
                            // Here the bill comes from the sixth column instead of the first, and
                            // no name is set, so a row needs at least six columns.
                            case "PDAInventory":
                                infoVo.setBill(strings[5]);
                                infoVo.setCout(strings[1]);
                                infoVo.setCodeStyle(strings[3]);
                                infoVo.setField(strings[4]);
                                break;
                            case "STOCKOPT":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setCodeStyle(strings[3]);
                                infoVo.setField(strings[4]);
                                break;
                            // For these types the columns are bill, count, code style, field and
                            // name. A row "A1###3###04###F1###N1" gives bill A1, count 3, code
                            // style 04, field F1 and name N1.
                            case "otherin":
                            case "otherout":
                            case "whMove":
                            case "PackBox":
                            case "tranout":
                            case "tranin":
                            case "SALERETURN":
                            case "STOCKOUT":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setCodeStyle(strings[2]);
                                infoVo.setField(strings[3]);
                                infoVo.setName(strings[4]);
                                break;
                            // Same columns as the group above; only the order of the setter calls
                            // differs.
                            case "ARRIVE":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setField(strings[3]);
                                infoVo.setCodeStyle(strings[2]);
                                infoVo.setName(strings[4]);
                                break;
                            // Field and code style swap places compared with the groups above:
                            // field is the third column and code style the fourth.
                            case "purchasreturn":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setField(strings[2]);
                                infoVo.setCodeStyle(strings[3]);
                                infoVo.setName(strings[4]);
                                break;
                            // Same layout as purchasreturn.
                            case "SHEFT":
                            case "move":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setField(strings[2]);
                                infoVo.setCodeStyle(strings[3]);
                                infoVo.setName(strings[4]);
                                break;
                            // The fourth column is skipped and no field is set.
                            case "Innerprocessing":
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setCodeStyle(strings[2]);
                                infoVo.setName(strings[4]);
                                break;
                            // Unlisted types read the field from the fifth column and set a name
                            // only when a sixth column exists. Every case indexes fixed columns,
                            // so a row must have at least as many columns as the highest index its
                            // case reads.
                            default:
                                infoVo.setBill(strings[0]);
                                infoVo.setCout(strings[1]);
                                infoVo.setCodeStyle(strings[2]);
                                infoVo.setField(strings[4]);
                                if (strings.length > 5)
                                    infoVo.setName(strings[5]);
                                break;

                        }

                        rows.add(infoVo);
                    }
                    // Rows are built in the callback, and only the refresh indicator and adapter
                    // are touched on the main thread. The adapter's contents are replaced, not
                    // appended.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(false);
                            infoRecyclerAdapter.clearItems();
                            infoRecyclerAdapter.addItems(rows);
                            infoRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
        if (!TextUtils.isEmpty(number)) {
            // A separate request fetches the total. The title gains the count in parentheses only
            // when the response reports normal status; otherwise it keeps the plain text set in
            // initView.
            GetCheckSumQtyData.getInstance().getCheckSumQtyData(moid, number, codeStyle, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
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

    private void initView() {
        headerBarTvTitle.setText("已录入明细");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        infoRecyclerAdapter = new InfoRecyclerAdapter(this);
        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inList.setAdapter(infoRecyclerAdapter);
        // Loading starts as soon as the list and refresh views are wired.
        intData();
    }

    @Override
    public void onRefresh() {
        intData();
    }


}

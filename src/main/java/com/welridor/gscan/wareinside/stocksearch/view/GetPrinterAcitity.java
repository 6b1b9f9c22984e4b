/*
 * Shows the server's printer list and lets the user pick one. Creating the screen sets up the
 * pull-to-refresh list and requests printers through the shared GetPrinter. The reply is parsed
 * into PrinterVo items on the UI thread. Tapping an item saves its name and code to the cache and
 * returns them to the caller as the activity result.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.stocksearch.adapter.PrinterListRecyclerAdapter;
import com.welridor.gscan.wareinside.stocksearch.model.GetPrinter;
import com.welridor.gscan.wareinside.stocksearch.model.PrinterVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;

import java.util.ArrayList;

/**
 * 打印机列表
 */
public class GetPrinterAcitity extends GwBaseActivity implements SwipeRefreshLayout.OnRefreshListener, PrinterListRecyclerAdapter.OnInListItemClickListener {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.in_list)
    RecyclerView inList;
    /**
     * Holds the parsed printers in the same order as the adapter's items, so a tapped position
     * indexes straight into this list.
     */
    private ArrayList<PrinterVo> infoList;
    private PrinterListRecyclerAdapter infoRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_detail);
        ButterKnife.bind(this);
        infoList = new ArrayList<>();
        initView();
    }

    private void intData() {
        infoList.clear();
        GetPrinter.getInstance().getPrinter(new RequstCallBack() {
            @Override
            public void result(Object object) {
                final MsgBean msgBean = (MsgBean) object;
                // Parsing and adapter changes are posted to the UI thread, because the adapter
                // must be changed there.
                GetPrinterAcitity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (msgBean.getNormalStatus()) {
                            // Cleared again so each reply replaces the list instead of adding to
                            // the items from an earlier reply.
                            infoList.clear();
                            infoRecyclerAdapter.clearItems();
                            String[] printerArray = msgBean.convertExt("&&&");
                            int len = printerArray.length;
                            for (int i = 0; i < len; i++) {
                                String str = printerArray[i];
                                // Each entry holds a code and a name joined by "###". For example,
                                // "P01###Front" gives code P01 and name Front. Extra parts are
                                // ignored, and entries with fewer than two parts are skipped.
                                String[] strings = str.split("###");
                                if (strings.length >= 2) {
                                    PrinterVo vo = new PrinterVo();
                                    vo.setCode(strings[0]);
                                    vo.setName(strings[1]);
                                    infoList.add(vo);
                                }
                            }
                            // An empty result leaves the adapter empty.
                            if (infoList.size() > 0) {
                                infoRecyclerAdapter.addItems(infoList);
                            }
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        headerBarTvTitle.setText("打印机列表");
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        infoRecyclerAdapter = new PrinterListRecyclerAdapter(this);
        infoRecyclerAdapter.setOnInListItemClickListener(this);
        inList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inList.setAdapter(infoRecyclerAdapter);
        // Data is requested only after the adapter exists, because the reply handler writes into
        // it.
        intData();
    }

    /**
     * 下拉刷新回调接口
     */
    @Override
    public void onRefresh() {
        infoRecyclerAdapter.clearItems();
        infoList.clear();
        intData();
        // The request is asynchronous, so the spinner stops right away rather than when the reply
        // arrives.
        swipeRefresh.setRefreshing(false);
    }


    @Override
    public void OnInListItemClick(int pos) {
        PrinterVo printerVo = infoList.get(pos);
        String name = printerVo.getName();
        String coding = printerVo.getCode();
        Intent intent = new Intent();
        // Saved under printerName and printerCode so the choice persists, and also returned as
        // RESULT_OK extras under the same keys.
        CacheUtil.getInstance().setEditor(this, "printerName", name);
        CacheUtil.getInstance().setEditor(this, "printerCode", coding);
        intent.putExtra("printerName", name);
        intent.putExtra("printerCode", coding);
        setResult(RESULT_OK, intent);
        finish();
    }
}

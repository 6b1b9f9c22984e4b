/*
 * Shows the rows of a card-board query reply in a list. onCreate sets up the header, the
 * pull-to-refresh control and a vertical RecyclerView. It then parses the "data" extra into InfoVo
 * items and loads them into the adapter. A presenter is created last, but setPresenter stores
 * nothing and setData ignores its argument, so the list comes only from the intent data.
 */
package com.welridor.gscan.out.query.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.global.CheckArr;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.adapter.InfoRecyclerAdapter;
import com.welridor.gscan.in.otherin.model.InfoVo;
import com.welridor.gscan.out.query.ICardQueryListContract;
import com.welridor.gscan.out.query.presenter.impl.CardQueryListPresenter;
import com.welridor.gwbase.GwBaseActivity;

import java.util.ArrayList;

/**
 * 功能描述:卡板查询结果
 */

public class CardQueryListActivity extends GwBaseActivity implements ICardQueryListContract.View,
        SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.stock_serach_recyclerview)
    RecyclerView stockSerachRecyclerview;

    InfoRecyclerAdapter infoRecyclerAdapter;
    private ArrayList<InfoVo> infoList;
    /**
     * Overwritten in intView by the "data" extra, which may be null.
     */
    private String data = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_search_list);
        ButterKnife.bind(this);
        intView();
        // The presenter's constructor presumably calls setPresenter here, and that method keeps no
        // reference.
        new CardQueryListPresenter(this);
    }

    private void intView() {
        headerBarTvTitle.setText("查询结果");
        swipeRefresh.setOnRefreshListener(this);
        // The refresh spinner is colored white.
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        infoRecyclerAdapter = new InfoRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        stockSerachRecyclerview.setLayoutManager(layoutManager);
        stockSerachRecyclerview.setAdapter(infoRecyclerAdapter);
        infoList = new ArrayList<>();
        // 记录以&&&分隔，字段以###分隔
        data = getIntent().getStringExtra("data");
        // With no data the list stays empty, but the adapter is still cleared and refreshed below.
        if (!TextUtils.isEmpty(data)) {
            // Example: "X###B1###Name###5&&&…" gives one item per record, with bill "B1", name
            // "Name" and count "5". Index 0 of each record is not used.
            String[] UpLists = data.split("&&&");
            int len = UpLists.length;
            for (int i = 0; i < len; i++) {
                InfoVo infoVo = new InfoVo();
                String[] argsShort = UpLists[i].split("###");
                // Fields are taken by index through CheckArr.check, so short records still reach
                // the same calls.
                infoVo.setName(CheckArr.check(argsShort, 2));
                infoVo.setBill(CheckArr.check(argsShort, 1) );
                infoVo.setCout(CheckArr.check(argsShort,3));
                // Every item gets the fixed code style "04".
                infoVo.setCodeStyle("04");
                infoList.add(infoVo);
            }
        }
        // Stops any refresh animation before the list is filled.
        swipeRefresh.setRefreshing(false);
        // Replaces any existing items with the parsed list and redraws.
        infoRecyclerAdapter.clearItems();
        infoRecyclerAdapter.addItems(infoList);
        infoRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(ICardQueryListContract.Presenter presenter) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void setData(ArrayList data) {
    }

}

/*
 * Lets the user pick a source document from a paged list and hands the choice back to the calling
 * screen as a result. onCreate builds the adapter, creates the presenter with the intent's type,
 * and starts it to load the first page. Scrolling to the last item requests the next page number,
 * unless that number already equals coutIndex, which is taken from the first row of the latest
 * reply. Each delivered page replaces the adapter contents. Tapping a row that has a source
 * returns it as the "source" extra with RESULT_OK and finishes the screen.
 */
package com.welridor.gscan.in.arrive.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.in.arrive.IGetArriveSourceContract;
import com.welridor.gscan.in.arrive.adapter.ArriveSourceAdapter;
import com.welridor.gscan.in.arrive.presenter.impl.GetArriveSourcePresenter;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

public class GetArriveSourceActivity extends GwBaseActivity implements IGetArriveSourceContract.View, ArriveSourceAdapter.OnSocoItemClickListener {


    IGetArriveSourceContract.Presenter mPresenter;
    @BindView(R.id.rw_get_source)
    RecyclerView rwGetOwner;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private String type;
    /**
     * The current page number is held as a decimal string starting at "1", then parsed and
     * incremented for each next-page request.
     */
    private String index = "1";
    /**
     * This is copied from getCout of the first row of each non-empty reply; when it equals index,
     * no more pages are requested.
     */
    public String coutIndex;
    ArriveSourceAdapter sourceAdapter;
    private List<SourceVo> mSourceList;
    /**
     * Set when the user scrolls to the end and cleared in setData, so repeated scroll events send
     * at most one request per page. After the last page it stays true, so the "no more data" toast
     * shows only once.
     */
    private boolean isLoading;
    private String cout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_new_source);
        ButterKnife.bind(this);
        mSourceList = new ArrayList<>();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        sourceAdapter = new ArriveSourceAdapter(this, type);
        rwGetOwner.setLayoutManager(new LinearLayoutManager(GetArriveSourceActivity.this));
        rwGetOwner.setAdapter(sourceAdapter);
        headerBarTvTitle.setText("选择来源");
        // start on the next line needs mPresenter, which only setPresenter assigns, so the
        // constructor must have called setPresenter by then.
        new GetArriveSourcePresenter(this, type);
        mPresenter.start();
        sourceAdapter.setOnSocoItemClickListener(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe only hides the indicator; it does not reload anything.
                swipeRefresh.setRefreshing(false);
            }
        });

        // This replaces the layout manager set earlier, and the scroll listener keeps this
        // instance so that it can find the last visible position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(GetArriveSourceActivity.this,
                LinearLayoutManager.VERTICAL,
                false);
        rwGetOwner.setLayoutManager(layoutManager);

        rwGetOwner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // This is true when the final item is on screen; for example, with 20 items it
                // fires once position 19 becomes visible.
                if (lastVisibleItemPosition + 1 == sourceAdapter.getItemCount()) {
                    boolean isRefreshing = swipeRefresh.isRefreshing();
                    if (isRefreshing) {
                        sourceAdapter.notifyItemRemoved(sourceAdapter.getItemCount());
                        return;
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            // coutIndex is null before the first reply, and index is never null,
                            // so the equality cannot hold until a page has arrived.
                            if (TextUtils.equals(coutIndex, index)) {
                                showToast("没有更多数据了");
                            } else {
                                // For example, "1" becomes "2", and that page is then requested
                                // from the presenter.
                                index = ((Integer.parseInt(index) + 1) + "");
                                mPresenter.getOwinList(index);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(IGetArriveSourceContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setData(final List<SourceVo> sourceList) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
                sourceAdapter.clearItems();
                // The cast on the next use means the presenter must pass an ArrayList here, or a
                // ClassCastException is thrown.
                mSourceList = sourceList;
                if (mSourceList.size() > 0) {
                    // An empty page leaves coutIndex at its earlier value.
                    coutIndex = mSourceList.get(0).getCout();
                }
                sourceAdapter.addItems((ArrayList<SourceVo>) mSourceList);
                sourceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSocoItemClick(int position) {
        SourceVo sourceFrom = sourceAdapter.getItemData(position);
        // The intent only carries the result back to the caller; it is never used to start
        // NewArriveActivity.
        Intent intent = new Intent(GetArriveSourceActivity.this, NewArriveActivity.class);
        // A row without a source shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(sourceFrom.getSource())) {
            showToast("数据有误");
        } else {
            intent.putExtra("source", sourceFrom);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

}

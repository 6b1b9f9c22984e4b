/*
 * Shows the results of a stock search in a pull-to-refresh list and loads further pages as the
 * user scrolls to the end. onCreate reads the query fields from the launching Intent and sends the
 * first request through the presenter. Replies come back through GetStockSerachBack, which passes
 * non-empty data to showResult on the UI thread. showResult splits the reply into rows on "&&&"
 * and into fields on "###". It fills a summary list for the adapter and a detail list whose type
 * depends on codeStyle, and a tap reads from that detail list. getStockSerach dereferences
 * mPresenter, so the presenter must be constructed before the first request.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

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
import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.stocksearch.IStockListContract;
import com.welridor.gscan.wareinside.stocksearch.adapter.SearchResultAdapter;
import com.welridor.gscan.wareinside.stocksearch.model.StockFour;
import com.welridor.gscan.wareinside.stocksearch.model.StockOther;
import com.welridor.gscan.wareinside.stocksearch.model.StockResultInfo;
import com.welridor.gscan.wareinside.stocksearch.model.StockThree;
import com.welridor.gscan.wareinside.stocksearch.presenter.impl.StockListPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;

/**
 * 库存查询结果列表界面
 */
public class StockSearchListActivity extends GwBaseActivity implements IStockListContract.View
                                                                     , SwipeRefreshLayout.OnRefreshListener
                                                                     , SearchResultAdapter.OnSearchResultItemClickListener {

    /**
     * The three view fields are assigned by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.stock_serach_recyclerview)
    RecyclerView stockSerachRecyclerview;

    /**
     * Stays null until setPresenter runs, and both getStockSerach and onDestroy dereference it.
     */
    private IStockListContract.Presenter mPresenter;

    private String data;

    /**
     * Query fields copied from the Intent extras; each page request resends them unchanged, and
     * only index changes between pages.
     */
    private String goodCode;
    private String storageCoding;
    /**
     * Selects how reply rows are parsed and which detail list a tap reads: "04", "03", or one of
     * "01", "02", "05".
     */
    private String codeStyle;
    private String storage;
    private String vague;
    private String cout;
    /**
     * Page number as a decimal string; the scroll listener parses and increments it, and
     * GetStockSerachBack treats "1" as the first page.
     */
    private String index;

    /**
     * Holds field 1 of the most recently parsed row and is compared with index to decide whether
     * another page is requested.
     */
    public String coutIndex;

    private SearchResultAdapter searchResultAdapter;

    /**
     * Summaries for the page being parsed; showResult clears it before each page and then hands it
     * to the adapter.
     */
    private ArrayList<StockResultInfo> infoList;

    /**
     * Detail objects appended in row order by showResult and read by adapter position in
     * onSearchResultItemClick; unlike infoList they are not cleared between pages.
     */
    private ArrayList<StockFour> stockFours;
    private ArrayList<StockThree> stockThrees;
    private ArrayList<StockOther> stockOthers;

    /**
     * Set when the scroll listener starts a page request and reset only on a reply that carries
     * data; while it is set, scrolling starts no new request.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_search_list);
        ButterKnife.bind(this);

        // the presenter registers itself through setPresenter
        new StockListPresenter(this);

        //初始化数据
        infoList = new ArrayList<StockResultInfo>();

        stockThrees = new ArrayList<StockThree>();
        stockFours = new ArrayList<StockFour>();
        stockOthers = new ArrayList<StockOther>();

        //标题内容
        headerBarTvTitle.setText("查询结果");

        //获取到扫码传递过来的信息
        Intent intent = getIntent();
        if(intent != null){
            goodCode = intent.getStringExtra("goodCode");
            storageCoding = intent.getStringExtra("storageCoding");
            codeStyle = intent.getStringExtra("codeStyle");
            storage = intent.getStringExtra("storage");

            vague = intent.getStringExtra("vague");
            cout = intent.getStringExtra("cout");
            index = intent.getStringExtra("index");

            //进来先执行发送扫码信息操作
            getStockSerach(goodCode,storageCoding,codeStyle,storage,vague,cout,index);
        }

        // A pull-to-refresh only redraws the current rows in onRefresh and sends no new request.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        //创建Adapter
        searchResultAdapter = new SearchResultAdapter(this);
        // Item taps arrive in onSearchResultItemClick with the adapter position.
        searchResultAdapter.setOnSearchResultItemClickListener(this);

        //创建RecyclerView相关
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        stockSerachRecyclerview.setLayoutManager(layoutManager);
        stockSerachRecyclerview.setAdapter(searchResultAdapter);
        //设置OnScrollListener做加载更多
        stockSerachRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition returns -1 when nothing is visible, so an empty
                // adapter also matches (-1 + 1 == 0). Example: with 20 items, a last visible
                // position of 19 gives 20 == 20, which triggers paging.
                int pos = layoutManager.findLastVisibleItemPosition();

                if (pos + 1 == searchResultAdapter.getItemCount()) {
                    // No page is requested while a pull-to-refresh is in progress.
                    boolean isRefreshing = swipeRefresh.isRefreshing();
                    if (isRefreshing) {
                        searchResultAdapter.notifyItemRemoved(searchResultAdapter.getItemCount());
                        return;
                    }
                    if (!isLoading) {
                        isLoading = true;

                            // When the last parsed row's field 1 equals the current index string,
                            // no request is sent and isLoading stays set.
                            if(TextUtils.equals(coutIndex,index)){

                                showToast("没有更多数据了");
                            }else{

                                // Example: "1" becomes "2". The new value is stored before the
                                // request, so GetStockSerachBack compares against the page that
                                // was just asked for.
                                index = Integer.parseInt(index)+ 1+"";

                                getStockSerach(goodCode,storageCoding,codeStyle,storage,vague,cout,index);
                            }
                    }
                }
            }
        });

    }

    /**
     * 获取到库存查询的内容
     */
    private void getStockSerach(final String goodCode, final String storageCoding, final String codeStyle,
                                final String storage, final String vague, final String cout, final String index) {
        // Forwards the query to the presenter unchanged, and the reply returns through
        // GetStockSerachBack.
        mPresenter.GetStockSerach(goodCode,storageCoding, codeStyle,storage,vague,cout,index);
    }

    /**
     * 显示返回的 库存查询数据信息
     */
    private void showResult(final String data) {
            // Title, lists and adapter are touched here, so the work runs on the UI thread. When
            // called from GetStockSerachBack's UI runnable, it runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String result = data;

                    //解析
                    final String[] resultMessage = result.split("&&&");
                    // String.split drops trailing empty strings, so a reply ending in "&&&" yields
                    // no empty last row, and a reply without "&&&" gives a single row.
                    final int count = resultMessage.length;
                    infoList.clear();
                    // A codeStyle matching none of the branches, including "" after an empty first
                    // page, adds no rows, and the adapter receives an empty list.
                    if(codeStyle.equals("04")){

                        //解析数据
                        for (int i=0;i < count ;i++){

                            // Every field index read below must exist in the row, or an
                            // ArrayIndexOutOfBoundsException is thrown inside the UI runnable.
                            String[] resultData = resultMessage[i].split("###");

                            LogUtil.getInstance().info(LogLevel.ERROR,"resultData="+resultData);

                            StockResultInfo stockResultInfo = new StockResultInfo();

                            // Shows this page's row count, e.g. 3 rows give the resource string
                            // followed by "(3)".
                            headerBarTvTitle.setText(getResources().getString(R.string.str_stock_serach)+"("+count+")");


                            // Type 04 rows are read up to index 17, with index 18 optional. Field
                            // 6 is the goods code, as for the other types.
                            stockResultInfo.stockCode = resultData[6];
                            stockResultInfo.stockName = resultData[8];
                            stockResultInfo.stockStorage = resultData[7];

                            //兼容多种服务端条码 可用量多变的问题
                            if(resultData.length > 9) {
                                stockResultInfo.availabCount = resultData[12];
                            }

                            //添加到数据源集合中去
                            infoList.add(stockResultInfo);


                            //其他详情信息
                            StockFour stockFour = new StockFour();

                            stockFour.cout = resultData[0];
                            stockFour.coutIndex = resultData[1];

                            // Overwritten by every row, so after the loop it holds the last row's
                            // field 1 for the scroll listener.
                            coutIndex = resultData[1];

                            stockFour.index = resultData[2];
                            stockFour.effectiveDate = resultData[3];
                            stockFour.controlCode = resultData[4];
                            stockFour.batch = resultData[5];
                            stockFour.stockGoodCode = resultData[6];
                            stockFour.storageLocation = resultData[7];
                            stockFour.stockGoodName = resultData[8];
                            stockFour.stockGoodColor = resultData[9];
                            stockFour.stockGoodSize = resultData[10];
                            stockFour.bookNumber = resultData[11];
                            stockFour.AvailabCount = resultData[12];
                            stockFour.lockCount = resultData[13];
                            stockFour.factCount = resultData[14];
                            stockFour.pickCount = resultData[15];
                            stockFour.storageName = resultData[16];
                            stockFour.storageStyle = resultData[17];

                            if(resultData.length > 18) {
                                stockFour.whidCode = resultData[18];
                            }

                            // Appended without clearing, so details from earlier pages keep their
                            // positions.
                            stockFours.add(stockFour);
                        }

                    }else if(codeStyle.equals("03")){
                        //解析数据
                        for (int i=0;i < count ;i++){

                            String[] resultData = resultMessage[i].split("###");


                            StockResultInfo stockResultInfo = new StockResultInfo();

                            stockResultInfo.stockCode = resultData[6];
                            // For "03" the displayed name is field 4, the same value stored below
                            // as barcode.
                            stockResultInfo.stockName = resultData[4];
                            stockResultInfo.stockStorage = resultData[7];
                            // The available count here is the page's row count and not a row
                            // field; with 5 rows every summary shows "5".
                            stockResultInfo.availabCount = count+"";

                            //添加到数据源集合中去
                            infoList.add(stockResultInfo);

                            //其他详情信息
                            StockThree stockThree = new StockThree();

                            stockThree.cout = resultData[0];
                            stockThree.coutIndex = resultData[1];
                            coutIndex = resultData[1];
                            stockThree.index = resultData[2];
                            stockThree.controlCode = resultData[3];
                            stockThree.barcode = resultData[4];
                            stockThree.lockCount = resultData[5];
                            stockThree.stockGoodCode = resultData[6];
                            stockThree.storageLocation = resultData[7];
                            stockThree.batch = resultData[8];
                            stockThree.effectiveDate = resultData[9];
                            stockThree.whidCode = resultData[10];
                            stockThree.bookNumber = resultData[11];

                            stockThrees.add(stockThree);

                        }
                    } else if( codeStyle.equals("01")||
                            codeStyle.equals("02")||
                            codeStyle.equals("05")){

                        //解析数据
                        for (int i=0;i < count ;i++){

                            String[] resultData = resultMessage[i].split("###");
                            StockResultInfo stockResultInfo = new StockResultInfo();

                            // For "01", "02" and "05" the name shown is field 4 (barCode), and the
                            // available count is field 14, the same value as AvailabCount.
                            stockResultInfo.stockCode = resultData[6];
                            stockResultInfo.stockName = resultData[4];
                            stockResultInfo.stockStorage = resultData[7];
                            stockResultInfo.availabCount = resultData[14];

                            //添加到数据源集合中去
                            infoList.add(stockResultInfo);

                            //其他详情信息
                            StockOther stockOther = new StockOther();

                            stockOther.cout = resultData[0];
                            stockOther.coutIndex = resultData[1];
                            coutIndex = resultData[1];
                            stockOther.index = resultData[2];
                            stockOther.controlCode = resultData[3];
                            stockOther.barCode = resultData[4];
                            stockOther.stockStyle = resultData[5];
                            stockOther.stockGoodCode = resultData[6];
                            stockOther.storageLocation = resultData[7];
                            stockOther.batch = resultData[8];
                            stockOther.effectiveDate = resultData[9];
                            stockOther.whid = resultData[10];
                            stockOther.bookNumber = resultData[11];
                            stockOther.lockCount = resultData[12];
                            stockOther.pickCount = resultData[13];
                            stockOther.AvailabCount = resultData[14];
                            stockOther.factCount = resultData[15];
                            stockOther.refuseCount = resultData[16];

                            stockOthers.add(stockOther);
                        }
                    }

                    // Only this page's summaries are passed, since infoList was cleared above.
                    searchResultAdapter.addItems(infoList);
                }
            });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter teardown follows the activity's own onDestroy.
        mPresenter.onDestroy();
    }

    @Override
    public void onRefresh() {

        //刷新本页
        searchResultAdapter.notifyDataSetChanged();

        // Stops the refresh spinner immediately, because nothing is fetched.
        swipeRefresh.setRefreshing(false);


    }

    /**
     * The list and the extra key follow codeStyle: "04" uses stockFour, "03" uses stockThree, and
     * any other value uses stockOther. The objects go through putExtra, so they are Serializable
     * or Parcelable, and codeStyle is sent alongside them.
     */
    @Override
    public void onSearchResultItemClick(int position) {

        LogUtil.getInstance().info(LogLevel.ERROR,position+"你点击了第几个");

        //4参数
        if(codeStyle.equals("04")){

            Intent intent = new Intent(this, SearchDetailActivity.class);

            StockFour stockFour = stockFours.get(position);

            LogUtil.getInstance().info(LogLevel.ERROR,stockFour.stockGoodName);

            intent.putExtra("stockFour",stockFour);
            intent.putExtra("codeStyle",codeStyle);

            startActivity(intent);
        }else if(codeStyle.equals("03")){

            Intent intent = new Intent(this, SearchDetailActivity.class);

            intent.putExtra("stockThree",stockThrees.get(position));
            intent.putExtra("codeStyle",codeStyle);

            startActivity(intent);

        }else{

            Intent intent = new Intent(this, SearchDetailActivity.class);

            intent.putExtra("stockOther",stockOthers.get(position));
            intent.putExtra("codeStyle",codeStyle);

            startActivity(intent);

        }

    }

    /**
     * Handles three outcomes: an error message plays only the failure sound; a reply without data
     * shows a dialog and plays the failure sound; data is parsed and shown. UI work goes through
     * runOnUiThread, so this may be called off the UI thread.
     */
    @Override
    public void GetStockSerachBack(final MsgBean msgBean) {

        if(!TextUtils.isEmpty(msgBean.getError())){

            LogUtil.getInstance().info(LogLevel.ERROR,"库存查询失败: "+msgBean.getError());

            //失败
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
            SoundUtil.playSound(this, R.raw.read_fail);

        }else{

            if(TextUtils.isEmpty(msgBean.getData())){

                LogUtil.getInstance().info(LogLevel.ERROR,"库存查询失败: 数据为空 ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTigInfoDialog("库存查询失败","数据为空");

                        // On the first page, setting codeStyle to "" keeps later equals calls
                        // from throwing while matching no row type. A later page keeps the search,
                        // so the rows shown still open their own detail type. index and isLoading
                        // are left unchanged.
                        if (TextUtils.equals(index, "1")) {
                            goodCode = "";
                            storageCoding = "";
                            codeStyle = "";
                            storage = "";
                        }

                    }
                });
                SoundUtil.playSound(this, R.raw.read_fail);
            }else{

                LogUtil.getInstance().info(LogLevel.ERROR,"查询成功 ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The toast and success sound appear only for the first page, so paging
                        // stays silent.
                        if(TextUtils.equals(index,"1")){
                            //第一次查询
                            showToast("查询成功");
                            SoundUtil.playSound(StockSearchListActivity.this, R.raw.read_success);

                        }

                        // Reset before parsing, so the next scroll to the end can request the
                        // following page.
                        isLoading = false;
                        //展示到界面上
                        if(!TextUtils.isEmpty(msgBean.getData())){

                            //展示返回的数据信息
                            showResult(msgBean.getData());
                        }

                    }
                });
            }

        }
    }

    @Override
    public void setPresenter(IStockListContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}

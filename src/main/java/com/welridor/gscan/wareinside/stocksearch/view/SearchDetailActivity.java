/*
 * Shows the details of one stock search result. onCreate binds the layout's views, fills them from
 * the launching Intent, and only then creates the presenter and starts it. The Intent's
 * "codeStyle" extra picks which Serializable record is read: "04" reads "stockFour", "03" reads
 * "stockThree", and any other value reads "stockOther". Each kind fills the same sixteen info rows
 * in its own order and hides the rows it does not use. The presenter is attached through
 * setPresenter and told in onDestroy that the screen is closing.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.stocksearch.ISearchDetailContract;
import com.welridor.gscan.wareinside.stocksearch.model.StockFour;
import com.welridor.gscan.wareinside.stocksearch.model.StockOther;
import com.welridor.gscan.wareinside.stocksearch.model.StockThree;
import com.welridor.gscan.wareinside.stocksearch.presenter.impl.SearchDetailPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;

public class SearchDetailActivity extends GwBaseActivity implements ISearchDetailContract.View {

    /**
     * Presenter for this screen. It is assigned only in setPresenter and is then used by onCreate
     * and onDestroy.
     */
    private ISearchDetailContract.Presenter mPresnter;

    /**
     * Record kind read from the "codeStyle" extra. setView compares it with "04" and "03" to
     * decide which of the three stock fields below gets filled.
     */
    private String codeStyle;

    /**
     * Only one of these three records is read per launch, the one matching codeStyle; the other
     * two are never assigned by this class.
     */
    private StockFour stockFour;
    private StockThree stockThree;
    private StockOther stockOther;

    /**
     * The bound view fields are package-private because SearchDetailActivity_ViewBinding, in the
     * same package, writes into them directly.
     */
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.activity_search_detail)
    LinearLayout activitySearchDetail;
    @BindView(R.id.tv_info_one)
    TextView tvInfoOne;
    @BindView(R.id.tv_info_two)
    TextView tvInfoTwo;
    @BindView(R.id.tv_info_three)
    TextView tvInfoThree;
    @BindView(R.id.tv_info_four)
    TextView tvInfoFour;
    @BindView(R.id.tv_info_five)
    TextView tvInfoFive;
    @BindView(R.id.tv_info_six)
    TextView tvInfoSix;
    @BindView(R.id.tv_info_seven)
    TextView tvInfoSeven;
    @BindView(R.id.tv_info_eight)
    TextView tvInfoEight;
    @BindView(R.id.tv_info_nine)
    TextView tvInfoNine;
    @BindView(R.id.tv_info_ten)
    TextView tvInfoTen;
    @BindView(R.id.tv_info_eleven)
    TextView tvInfoEleven;
    @BindView(R.id.tv_info_twelve)
    TextView tvInfoTwelve;
    @BindView(R.id.tv_info_thirteen)
    TextView tvInfoThirteen;
    @BindView(R.id.tv_info_fourteen)
    TextView tvInfoFourteen;
    @BindView(R.id.tv_info_fifteen)
    TextView tvInfoFifteen;
    @BindView(R.id.tv_info_sixteen)
    TextView tvInfoSixteen;
    @BindView(R.id.ll_stock_four_view)
    LinearLayout llStockFourView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        // Binding must happen after setContentView and before initView, because setView writes
        // into the bound TextViews and they are null until this call.
        ButterKnife.bind(SearchDetailActivity.this);
        // The screen is filled from the Intent before any presenter exists, so what is displayed
        // comes only from the extras and not from the presenter.
        initView();
        // The new object is not kept here. mPresnter is assigned only through setPresenter, and
        // the start() call below relies on that assignment having happened by this point.
        new SearchDetailPresenter(SearchDetailActivity.this);
        mPresnter.start();
    }

    //设置页面信息
    private void setView() {
        Intent intent = getIntent();
        if (intent != null) {
            // This value chooses the branch below: "04", "03", or any other value for the last
            // branch.
            codeStyle = intent.getStringExtra("codeStyle");
            // For "04" records every one of the sixteen rows is filled, starting with the
            // effective date and the control code.
            if (codeStyle.equals("04")) {
                stockFour = (StockFour) intent.getSerializableExtra("stockFour");
                tvInfoOne.setText("有效日期:" + stockFour.effectiveDate);
                tvInfoTwo.setText("管控编码:" + stockFour.controlCode);
                tvInfoThree.setText("批次:" + stockFour.batch);
                tvInfoFour.setText("编码:" + stockFour.stockGoodCode);
                tvInfoFive.setText("库位:" + stockFour.storageLocation);
                tvInfoSix.setText("名称:" + stockFour.stockGoodName);
                tvInfoSeven.setText("颜色:" + stockFour.stockGoodColor);
                tvInfoEight.setText("尺码:" + stockFour.stockGoodSize);
                tvInfoNine.setText("账面数:" + stockFour.bookNumber);
                tvInfoTen.setText("可用数:" + stockFour.AvailabCount);
                tvInfoEleven.setText("锁定数:" + stockFour.lockCount);
                tvInfoTwelve.setText("实际数:" + stockFour.factCount);
                tvInfoThirteen.setText("已拣数:" + stockFour.pickCount);
                tvInfoFourteen.setText("库位名称:" + stockFour.storageName);
                // storageStyle is a numeric code held as a string. The codes "0" to "15", "98" and
                // "99" each map to a fixed location-type label; for example, "4" takes the label
                // set in that branch.
                if (stockFour.storageStyle.equals("0")) {
                    tvInfoFifteen.setText("库位类型:地点");
                } else if (stockFour.storageStyle.equals("1")) {
                    tvInfoFifteen.setText("库位类型:仓库");
                } else if (stockFour.storageStyle.equals("2")) {
                    tvInfoFifteen.setText("库位类型:库区");
                } else if (stockFour.storageStyle.equals("3")) {
                    tvInfoFifteen.setText("库位类型:楼层");
                } else if (stockFour.storageStyle.equals("4")) {
                    tvInfoFifteen.setText("库位类型:拣货库位");
                } else if (stockFour.storageStyle.equals("5")) {
                    tvInfoFifteen.setText("库位类型:备货库位");
                } else if (stockFour.storageStyle.equals("6")) {
                    tvInfoFifteen.setText("库位类型:溢出库位");
                } else if (stockFour.storageStyle.equals("7")) {
                    tvInfoFifteen.setText("库位类型:活动库位");
                } else if (stockFour.storageStyle.equals("8")) {
                    tvInfoFifteen.setText("库位类型:质检库位");
                } else if (stockFour.storageStyle.equals("9")) {
                    tvInfoFifteen.setText("库位类型:移动库位");
                } else if (stockFour.storageStyle.equals("10")) {
                    tvInfoFifteen.setText("库位类型:系统库位");
                } else if (stockFour.storageStyle.equals("11")) {
                    tvInfoFifteen.setText("库位类型:虚拟库位");
                } else if (stockFour.storageStyle.equals("12")) {
                    tvInfoFifteen.setText("库位类型:任务栏");
                } else if (stockFour.storageStyle.equals("13")) {
                    tvInfoFifteen.setText("库位类型:残品库位");
                } else if (stockFour.storageStyle.equals("14")) {
                    tvInfoFifteen.setText("库位类型:通道");
                } else if (stockFour.storageStyle.equals("15")) {
                    tvInfoFifteen.setText("库位类型:唯品库位");
                } else if (stockFour.storageStyle.equals("98")) {
                    tvInfoFifteen.setText("库位类型:快速出库库位");
                } else if (stockFour.storageStyle.equals("99")) {
                    tvInfoFifteen.setText("库位类型:返修库位");
                } else {
                    tvInfoFifteen.setText("库位类型:" + stockFour.storageStyle);
                }
                tvInfoSixteen.setText("仓库编码:" + stockFour.whidCode);
            } else if (codeStyle.equals("03")) {
                stockThree = (StockThree) intent.getSerializableExtra("stockThree");
                tvInfoOne.setText("管控码:" + stockThree.controlCode);
                tvInfoTwo.setText("条码:" + stockThree.barcode);
                // For these records the code-type label is read from the lockCount field. "01" to
                // "05" map to fixed labels, and any other value is shown raw after "类型:".
                if (stockThree.lockCount.equals("01")) {
                    tvInfoThree.setText("类型:托盘码");
                } else if (stockThree.lockCount.equals("02")) {
                    tvInfoThree.setText("类型:箱码");
                } else if (stockThree.lockCount.equals("03")) {
                    tvInfoThree.setText("类型:唯一码");
                } else if (stockThree.lockCount.equals("04")) {
                    tvInfoThree.setText("类型:商品编码");
                } else if (stockThree.lockCount.equals("05")) {
                    tvInfoThree.setText("类型:批次码");
                } else {
                    tvInfoThree.setText("类型:" + stockThree.lockCount);
                }
                tvInfoFour.setText("编码:" + stockThree.stockGoodCode);
                tvInfoFive.setText("库位:" + stockThree.storageLocation);
                tvInfoSix.setText("批次:" + stockThree.batch);
                tvInfoSeven.setText("日期:" + stockThree.effectiveDate);
                tvInfoEight.setText("仓库:" + stockThree.whidCode);
                tvInfoNine.setText("账面数:" + stockThree.bookNumber);
                // GONE takes the unused rows out of the layout entirely, so no blank space is left
                // below the ninth row.
                tvInfoTen.setVisibility(View.GONE);
                tvInfoEleven.setVisibility(View.GONE);
                tvInfoTwelve.setVisibility(View.GONE);
                tvInfoThirteen.setVisibility(View.GONE);
                tvInfoFourteen.setVisibility(View.GONE);
                tvInfoFifteen.setVisibility(View.GONE);
                tvInfoSixteen.setVisibility(View.GONE);
            } else {
                // Any codeStyle other than "04" or "03" is read as a StockOther from the
                // "stockOther" extra, and it fills fourteen rows.
                stockOther = (StockOther) intent.getSerializableExtra("stockOther");
                tvInfoOne.setText("管控码:" + stockOther.controlCode);
                tvInfoTwo.setText("条码:" + stockOther.barCode);
                // This is the same "01" to "05" mapping as in the "03" branch, but here it reads
                // stockStyle.
                if (stockOther.stockStyle.equals("01")) {
                    tvInfoThree.setText("类型:托盘码");
                } else if (stockOther.stockStyle.equals("02")) {
                    tvInfoThree.setText("类型:箱码");
                } else if (stockOther.stockStyle.equals("03")) {
                    tvInfoThree.setText("类型:唯一码");
                } else if (stockOther.stockStyle.equals("04")) {
                    tvInfoThree.setText("类型:商品编码");
                } else if (stockOther.stockStyle.equals("05")) {
                    tvInfoThree.setText("类型:批次码");
                } else {
                    tvInfoThree.setText("类型:" + stockOther.stockStyle);
                }
                tvInfoFour.setText("编码:" + stockOther.stockGoodCode);
                tvInfoFive.setText("库位:" + stockOther.storageLocation);
                tvInfoSix.setText("批次:" + stockOther.batch);
                tvInfoSeven.setText("日期:" + stockOther.effectiveDate);
                // The warehouse value for this kind comes from the whid field, whereas the "03"
                // branch reads whidCode.
                tvInfoEight.setText("仓库:" + stockOther.whid);
                tvInfoNine.setText("账面数:" + stockOther.bookNumber);
                tvInfoTen.setText("锁定数:" + stockOther.lockCount);
                tvInfoEleven.setText("已拣数:" + stockOther.pickCount);
                tvInfoTwelve.setText("可用数:" + stockOther.AvailabCount);
                tvInfoThirteen.setText("实际数:" + stockOther.factCount);
                tvInfoFourteen.setText("拒收数:" + stockOther.refuseCount);
                // For this kind only the last two rows are hidden.
                tvInfoFifteen.setVisibility(View.GONE);
                tvInfoSixteen.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the header title and then fills the info rows. It must run after ButterKnife.bind in
     * onCreate.
     */
    private void initView() {
        headerBarTvTitle.setText("查询详情");
        setView();
    }

    @Override
    public void setData(ArrayList data) {

    }

    @Override
    public void setPresenter(ISearchDetailContract.Presenter presenter) {
        // This is the only place mPresnter is set, and the value passes through
        // CheckNotNull.checkNotNull first.
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter that the screen is closing. This runs after the activity's own
        // teardown in super.onDestroy.
        mPresnter.onDestroy();
    }
}

/*
 * Drives a scan-and-sort screen for one bill. The bill number, mode type and control sum arrive as
 * intent extras, and a presenter is created for that bill. Each scanned code flows through an
 * optional contrast lookup (checkSKU), then a code check (checkScanCode), then a detail request
 * (getDetailInfo) whose answer returns through getInfoBack. The fields realSKU, onlybaco and
 * codeStyle carry state between these steps, so they must be written before getDetailInfo reads
 * them. Mode 03 skips scanning and requests details at once, and a floating menu offers a details
 * view or a confirmed re-sort answered in againBack.
 */
package com.welridor.gscan.out.twosort.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.custom.DragView;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckCode;
import com.welridor.global.CommaDialog;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.out.twosort.ITwoSortDetailContract;
import com.welridor.gscan.out.twosort.adapter.TwoSortInfoRecyclerAdapter;
import com.welridor.gscan.out.twosort.model.GetInfoVo;
import com.welridor.gscan.out.twosort.presenter.TwoSortDetailPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View side; every presenter callback that touches views wraps its work
 * in runOnUiThread, so it may be invoked from any thread.
 */
public class TwoSortDetailActivity extends GwBaseActivity implements ITwoSortDetailContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only through setPresenter and stays null when no bill number was passed, which is
     * why getDetailInfo, onRefresh and onDestroy test it first.
     */
    ITwoSortDetailContract.Presenter mPresenter;

    String number;
    /**
     * Control sum from the intent, passed unchanged to both CheckCode calls.
     */
    private String controlsum;
    @BindView(R.id.header_bar_tv_title) TextView headerBarTvTitle;
    //  控件
    @BindView(R.id.sp_two) Spinner spTwo;
    private ArrayAdapter adapter;

    @BindView(R.id.et_sp_code) EditText etSpCode;

    private RecyclerView inListView;
    private List<GetInfoVo> inList;
    private TwoSortInfoRecyclerAdapter inListRecyclerAdapter;
    GetInfoVo getInfoVo;
    private String realSKU;//获取的真实商品编码
    private String codeStyle;//编码样式
    private BarInfo info;

    private CommaDialog pickDialog;

    private CommaDialog trayCodeDialog;
    @BindView(R.id.ll_two_sort) LinearLayout llTwoSort;
    /**
     * Second code from the contrast lookup, sent with every detail request; a single space means
     * none, and that blank is restored whenever the lookup is skipped or returns the same code as
     * realSKU.
     */
    private String onlybaco = " ";
    /**
     * Mode code from the intent; it picks the header title and whether scanning is enabled, which
     * is any value other than 03.
     */
    private String type;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * Parallel lists filled in the same map iteration, so one spinner position indexes both the
     * label shown and its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    @BindView(R.id.et_bill) TextView etBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_sort_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        number = intent.getStringExtra("number");
        controlsum = intent.getStringExtra("controlsum");
        intView(number);
        inList = new ArrayList<>();
        // Position 0 opens the details screen for this bill with module id SECSORT and the current
        // codeStyle; position 1 asks for confirmation before re-sorting.
        new DragView.Builder()
                .setActivity(this)
                .setNeedNearEdge(false)
                .setMenuItem("查看", "重新分拣")
                .setOnMenuClickListener(new DragView.onMenuItemClickListener() {
                    @Override
                    public void onItemClick(int position, String menuName) {
                        Bundle bundle = new Bundle();
                        switch (position) {
                            case 0:
                                bundle.putString("number", number);
                                bundle.putString("moid", "SECSORT");
                                // codeStyle is read at click time, so it reflects the latest
                                // spinner choice.
                                bundle.putString("codeStyle", codeStyle);
                                startActivity(TwoSortInfoActivity.class, bundle);
                                break;
                            case 1:
                                showPickBillDialog();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();


    }

    /**
     * Fills the spinner from the supported-code map and keeps the key of the chosen entry in
     * codeStyle for later checks.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spTwo.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpinnerUtil.setSpinnerItemSelectedByValue(spTwo, "商品编码");
        // The selection is made by label, but codeStyle is set to 04 directly rather than from
        // that label's key; the listener below overwrites it with the key at whatever position it
        // reports.
        codeStyle = "04";
        spTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index lookup relies on codeStyles and codeStylesKey having been filled in step.
                String selectedValue = (String) codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, selectedValue + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * @param number num==单号
     */
    private void intView(String number) {
        // The soft keyboard is suppressed so scanner input goes straight into the field, which
        // holds focus.
        LocalUtil.disableShowSoftInput(etSpCode);
        etSpCode.requestFocus();
        inListView = (RecyclerView) findViewById(R.id.in_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // 自定义刷新区域颜色
        swipeRefresh.setColorSchemeResources(android.R.color.white);
        inListRecyclerAdapter = new TwoSortInfoRecyclerAdapter(this);
        inListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        inListView.setAdapter(inListRecyclerAdapter);
        spinnerInit();

        // Without a bill number no presenter is created, so mPresenter stays null and later
        // requests are dropped.
        if (!TextUtils.isEmpty(number)) {
            if (type.equals("01")) {
                headerBarTvTitle.setText("全扫模式");
            }
            if (type.equals("02")) {
                headerBarTvTitle.setText("按货扫描");
            }
            if (type.equals("03")) {
                headerBarTvTitle.setText("一次性扫描模式");
            }
            if (type.equals("04")) {
                headerBarTvTitle.setText("容器扫描");
            }
            etBill.setText(number);
            // the presenter registers itself through setPresenter
            new TwoSortDetailPresenter(this, number);
            mPresenter.start();
        }
        // Mode 03 hides the scan row and fetches details immediately with single-space code and
        // style; other modes wait for Enter in the scan field.
        if (type.equals("03")) {
            llTwoSort.setVisibility(View.GONE);
            getDetailInfo(etBill.getText().toString(), " ", " ");
        } else {
            etSpCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of Enter triggers a check, so the matching key-up doesn't
                    // check twice; returning false lets the field still handle the key.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        checkSKU(etSpCode.getText().toString());
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Resolves scanned text into realSKU and onlybaco, then continues into checkScanCode. The
     * contrast lookup runs only when the contrast setting is not 0 and codeStyle is 04; otherwise
     * the raw text is used and onlybaco reset to a single space.
     */
    private void checkSKU(final String goodCode) {
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(goodCode, SysSetConfig.getInstance().getContrast(), controlsum, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    // Lookup errors and empty data both clear and refocus the field and play the
                    // failure sound, ending the chain without touching realSKU.
                    final MsgBean msgBean = (MsgBean) object;
                    if (!TextUtils.isEmpty(msgBean.getError())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", msgBean.getError());
                                etSpCode.setText("");
                                etSpCode.requestFocus();
                            }
                        });
                        SoundUtil.playSound(TwoSortDetailActivity.this, R.raw.read_fail);
                        return;
                    } else if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTigInfoDialog("添加明细失败", "获取SN流水失败数据为空");
                                etSpCode.setText("");
                                etSpCode.requestFocus();
                            }
                        });
                        SoundUtil.playSound(TwoSortDetailActivity.this, R.raw.read_fail);
                        return;
                    } else {
                        // The first ###-separated part becomes realSKU; with contrast 1 the second
                        // becomes onlybaco. For example A1###B2 gives realSKU A1 and onlybaco B2,
                        // while A1###A1 leaves onlybaco a single space because it equals realSKU.
                        String[] arrayData = msgBean.getData().split("###");
                        realSKU = arrayData[0];
                        // codeStyle is read again here, after the asynchronous reply, so a spinner
                        // change made meanwhile affects this branch.
                        if (codeStyle.equals("04")) {
                            if (SysSetConfig.getInstance().getContrast().equals("1")) {
                                onlybaco = arrayData[1];
                            } else {
                                onlybaco = " ";
                            }
                            if (realSKU.equals(onlybaco)) {
                                onlybaco = " ";
                            }
                        }
                        checkScanCode();
                    }
                }
            });
        } else {
            realSKU = goodCode;
            onlybaco = " ";
            checkScanCode();
        }
    }

    /**
     * Validates realSKU against codeStyle for the out direction; on a normal reply the data
     * becomes a BarInfo, tray codes go through a confirmation dialog, and anything else goes
     * straight to getDetailInfo with realSKU.
     */
    private void checkScanCode() {
        CheckCode.getInstance().checkCode(realSKU,
                codeStyle, "out", " ", controlsum, new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    showTigInfoDialog("验证编码失败", "数据为空");
                                    SoundUtil.playSound(TwoSortDetailActivity.this, R.raw.read_fail);
                                } else if (!TextUtils.isEmpty(msgBean.getError())) {
                                    showTigInfoDialog("验证商品编码失败", msgBean.getError());
                                    SoundUtil.playSound(TwoSortDetailActivity.this, R.raw.read_fail);
                                }
                                if (msgBean.getNormalStatus()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            info = new BarInfo(msgBean.getData());
                                            // The Handler is created on the UI thread, so the
                                            // delayed refocus runs there 250 ms later.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    etSpCode.requestFocus();
                                                }
                                            }, 250);
                                            // A BarInfo flagged as tray code stops here; the
                                            // dialog decides whether details are fetched.
                                            if (TextUtils.equals(info.getIsTrayCode(), "true")) {
                                                showTrayCodeDialog();//是否托盘码
                                                return;
                                            }
                                            getDetailInfo(etBill.getText().toString(), realSKU, codeStyle);
                                            return;
                                        }
                                    });
                                }
                            }
                        });
                    }
                });

    }

    /**
     * 托盘码提示框
     */
    private void showTrayCodeDialog() {
        // Built once and reused; its buttons read the scan field when clicked, not when the dialog
        // was built.
        if (null == trayCodeDialog)
            trayCodeDialog = new CommaDialog.Builder(TwoSortDetailActivity.this)
                    .setTitle("是否拆分托盘码")
                    .setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int id) {
                            trayCodeDialog.cancel();
                            // No clears the scan field and fetches nothing.
                            etSpCode.setText("");
                        }
                    })
                    .setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int id) {
                            trayCodeDialog.cancel();
                            // Yes sends the raw text still in the scan field rather than realSKU,
                            // with the current codeStyle and onlybaco.
                            getDetailInfo(etBill.getText().toString(), etSpCode.getText().toString(), codeStyle);
                        }
                    }).create();
        if (!trayCodeDialog.isShowing()) {
            trayCodeDialog.show();
        }
    }


    /**
     * 获取明细信息
     *
     * @param realSKU   扫描的编号
     * @param codeStyle 编码类型
     */
    private void getDetailInfo(String number, String realSKU, String codeStyle) {
        // onlybaco is whatever checkSKU last stored. It is " " unless the last contrast lookup set it.
        if (mPresenter == null) {
            // Without a presenter the request is dropped with no message.
            return;
        }
        mPresenter.getGetInfo(number, realSKU, codeStyle, onlybaco);
    }

    /**
     * Replaces the whole adapter contents with inList on the UI thread and stops the refresh
     * indicator; getInfoBack calls it after parsing.
     */
    public void setData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                inListRecyclerAdapter.clearItems();
                inListRecyclerAdapter.addItems((ArrayList) inList);
                inListRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showPickBillDialog() {
        if (null == pickDialog)
            pickDialog = new CommaDialog.Builder(TwoSortDetailActivity.this)
                    .setTitle("是否确认重新分拣")
                    .setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int id) {
                            pickDialog.cancel();
                        }
                    })
                    .setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int id) {
                            // Yes leaves the dialog open; againBack cancels it when the presenter
                            // answers.
                            mPresenter.again(number);
                        }
                    }).create();
        if (!pickDialog.isShowing()) {
            pickDialog.show();
        }
    }

    /* 重新分拣
     * */
    @Override
    public void againBack(final MsgBean bean) {
        // On success the activity opens NewTwoBillActivity; on error it stays here and shows the
        // message.
        if (pickDialog != null) {
            pickDialog.cancel();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(bean.getError())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "重新分拣失败" + bean.getError());
                    SoundUtil.playSound(TwoSortDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("重新分拣失败", bean.getError());
                } else {
                    showToast("重新分拣成功");
                    startActivity(NewTwoBillActivity.class);
                }
            }
        });

    }

    /**
     * Non-empty data replaces inList: convertExt splits rows on &&&, each row splits on ### and
     * needs at least four fields (column, num, code, bill), shorter rows are dropped. For example
     * X###2###C1###B9 yields one row with column X. Empty data leaves the list as it was, but the
     * field is still cleared.
     */
    @Override
    public void getInfoBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(bean.getError())) {
                    SoundUtil.playSound(TwoSortDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("分拣失败", bean.getError());
                    etSpCode.setText("");
                    etSpCode.requestFocus();
                } else {
                    if (!TextUtils.isEmpty(bean.getData())) {
                        inList.clear();
                        String listInfo[] = bean.convertExt("&&&");
                        int len = listInfo.length;
                        for (int i = 0; i < len; i++) {
                            String strLine[] = listInfo[i].split("###");
                            if (strLine.length >= 4) {
                                getInfoVo = new GetInfoVo();
                                getInfoVo.setColumn(strLine[0]);
                                getInfoVo.setNum(strLine[1]);
                                getInfoVo.setCode(strLine[2]);
                                getInfoVo.setBill(strLine[3]);
                                // One sound call per kept row, chosen by that row's first field.
                                SoundUtil.playSound(TwoSortDetailActivity.this, strLine[0]);
                                inList.add(getInfoVo);
                            }
                        }
                        setData();
                    }
                    etSpCode.setText("");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            etSpCode.requestFocus();
                        }
                    }, 250);
                }
            }
        });
    }

    @Override
    public void setPresenter(ITwoSortDetailContract.Presenter presenter) {
        // Called from the TwoSortDetailPresenter constructor inside intView, so mPresenter is set
        // before mPresenter.start runs.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }


    @Override
    public void onRefresh() {
        // The refresh indicator is cleared at once rather than when data arrives; setData clears
        // it again after parsing.
        if (mPresenter != null) {
            mPresenter.start();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards teardown to the presenter only when one was created.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}

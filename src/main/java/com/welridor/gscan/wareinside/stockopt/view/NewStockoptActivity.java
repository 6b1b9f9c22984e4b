/*
 * Lets the user create a new stock count, or a recount of an existing source. Tapping the source
 * field opens GetStockoptSourceActivity with request code 5662 and shows the returned source.
 * onResume then asks the presenter for that plan's location. The button takes one of two paths. If
 * the recount location has text, it requests a recount. Otherwise it resolves the entered location
 * (through a WHID lookup when the setting is "1"), generates a bill number, adds the bill and, on
 * success, opens StockoptDetailActivity with that number. Replies arrive through the View methods,
 * and UI work is posted to the UI thread.
 */
package com.welridor.gscan.wareinside.stockopt.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.wareinside.stockopt.IStockoptNewContract;
import com.welridor.gscan.wareinside.stockopt.presenter.impl.StockoptNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class NewStockoptActivity extends GwBaseActivity implements IStockoptNewContract.View {
    private IStockoptNewContract.Presenter mPresenter;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the plan location shown in tvStockoptStorage. It is updated by getWhidByPmmaBiidBack.
     */
    private String storage = " ";
    /**
     * The resolved location code sent with addinBill. checkStorage always sets it before it calls
     * newPickBill.
     */
    private String reStorage;
    /**
     * Set from the first part of a location reply that has at least two parts.
     */
    private String whidCode = " ";
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.tv_soure)
    TextView tvSoure;
    @BindView(R.id.et_stockopt_storage)
    EditText etStockoptStorage;
    @BindView(R.id.tv_stockopt_storage)
    TextView tvStockoptStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.et_restockopt_storage)
    EditText etRestockoptStorage;
    /**
     * The generated bill number. It is stored before addinBill so that addinBillBack can pass it
     * to the detail screen.
     */
    private String bill;
    /**
     * The last source picked, restored from the result extra.
     */
    private SourceVo soco;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_stockopt);
        ButterKnife.bind(this);
        initView();
        // The presenter constructor sets mPresenter through setPresenter, so mPresenter.start can
        // only follow this line.
        new StockoptNewPresenter(this);
        mPresenter.start();

    }

    private void initView() {
        headerBarTvTitle.setText("新建盘点");
        tvSoure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click check keeps a fast second tap from opening the picker twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent getOwnerIntent = new Intent(NewStockoptActivity.this, GetStockoptSourceActivity.class);
                    // 5662 is the request code that onActivityResult matches to read the picked
                    // source.
                    startActivityForResult(getOwnerIntent, 5662);
                }
            }
        });

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A recount takes priority over a new count. Its field is trimmed for
                            // the check, so "  " counts as empty and falls through to the
                            // new-count path, but the untrimmed text is what gets sent.
                            if (!TextUtils.isEmpty(etRestockoptStorage.getText().toString().trim())) {
                                mPresenter.reStockOpt(tvSoure.getText().toString(), etRestockoptStorage.getText().toString());
                            } else {
                                // The location field is checked without trimming, so input made
                                // only of spaces passes and goes on to checkStorage.
                                if (etStockoptStorage.getText().toString().isEmpty()) {
                                    showToast("请先输入库位");
                                    // An empty location gives both a toast and vibration feedback,
                                    // with 500 passed to LocalUtil.Vibrate.
                                    LocalUtil.Vibrate(NewStockoptActivity.this, 500);
                                } else {
                                    checkStorage();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests a new bill number of type "STOCKOPT". Only on a normal reply is the number stored
     * and the count bill added with the plan text and reStorage. A failed reply shows its error.
     */
    private void newPickBill() {
        CreateBill.getInstance().newPickBill("STOCKOPT", new RequstCallBack() {
            @Override
            public void result(Object o) {
                MsgBean msg = (MsgBean) o;
                if (msg.getNormalStatus()) {
                    bill = msg.getData();
                    mPresenter.addinBill(bill, tvSoure.getText().toString(), reStorage);
                } else {
                    final String error = msg.getError();
                    // The reply arrives on the callback's thread, so the error dialog is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showTigInfoDialog("生成单号失败", error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Resolves the entered location into reStorage and then generates the bill. When the setting
     * conwhid is "1", the code is looked up and the part of a normal reply before the first "###"
     * is used; for example, data "A01###X" gives "A01". A reply that is not normal ends the flow
     * without any message. With any other setting, the typed text is used directly.
     */
    private void checkStorage() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etStockoptStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object o) {
                    MsgBean msg = (MsgBean) o;
                    if (msg.getNormalStatus()) {
                        String[] receive = msg.getData().split("###");
                        reStorage = receive[0];
                        newPickBill();
                    }
                }
            });
        } else {
            reStorage = etStockoptStorage.getText().toString();
            newPickBill();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, not resultCode. Any non-null result data is read for
        // the "source" extra.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    soco = data.getParcelableExtra("source");
                    tvSoure.setText(soco.getSource());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IStockoptNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void getWhidByPmmaBiidBack(final MsgBean msg) {
        // Null replies and replies that are not normal are ignored, so the shown location stays
        // unchanged.
        if (msg != null) {
            if (msg.getNormalStatus()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply "W1###B-02" gives whidCode "W1" and storage "B-02". With fewer
                        // than two parts the shown location becomes blank and whidCode keeps its
                        // previous value.
                        String[] datas = msg.convertExt("###");
                        if (datas.length > 1) {
                            storage = datas[1];
                            whidCode = datas[0];
                        } else {
                            storage = "";
                        }
                        tvStockoptStorage.setText(storage);
                    }
                });
            }
        }
    }

    @Override
    public void addinBillBack(final MsgBean msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error shows a dialog and plays the failure sound. Only an empty
                // error together with empty data opens the detail screen. If the error is empty
                // but the data is not, nothing happens.
                if (!TextUtils.isEmpty(msg.getError())) {
                    showTigInfoDialog("新建盘点失败", msg.getError());
                    SoundUtil.playSound(NewStockoptActivity.this, R.raw.read_fail);
                } else if (TextUtils.isEmpty(msg.getData())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", bill);
                    startActivity(StockoptDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void reStockOptBack(final MsgBean msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty reply data is treated as success and closes the screen. Otherwise feedback
                // is given only when an error text is present.
                if (TextUtils.isEmpty(msg.getData())) {
                    finish();
                } else {
                    if (!TextUtils.isEmpty(msg.getError())) {
                        SoundUtil.playSound(NewStockoptActivity.this, R.raw.read_fail);
                        LogUtil.getInstance().info(LogLevel.INFO, msg.getError());
                        showToast("新建复盘失败" + msg.getError());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume on return from the picker, so a newly chosen
        // source triggers the location lookup here. Returning with an empty source field triggers
        // none.
        if (!tvSoure.getText().toString().isEmpty()) {
            mPresenter.getWhidByPmmaBiid(tvSoure.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the presenter destroys its three models, so they stop receiving replies for
        // this screen.
        mPresenter.onDestroy();
    }
}

/*
 * Runs a stock lookup screen. The user picks an owner and a warehouse through picker activities,
 * then enters or scans a goods code and a storage location. Pressing Enter in the location field
 * opens StockSearchListActivity with the query in a Bundle. Depending on SysSetConfig switches, a
 * goods code may first be resolved asynchronously by CheckCode, and a location by GetWHIDByIDCode.
 * The flags skuPending and searchPending coordinate these steps: a search requested while a code
 * lookup is in flight is deferred and replayed by the lookup callback. Owner and warehouse choices
 * are saved in shared preferences and restored in initView.
 */
package com.welridor.gscan.wareinside.stocksearch.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CheckCode;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.wareinside.stocksearch.IStockSearchContract;
import com.welridor.gscan.wareinside.stocksearch.model.StockFour;
import com.welridor.gscan.wareinside.stocksearch.model.StockOther;
import com.welridor.gscan.wareinside.stocksearch.model.StockResultInfo;
import com.welridor.gscan.wareinside.stocksearch.model.StockThree;
import com.welridor.gscan.wareinside.stocksearch.presenter.impl.StockSearchPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of IStockSearchContract; the presenter is created and started in onCreate
 * and released in onDestroy.
 */
public class StockSearchMainActivity extends GwBaseActivity implements IStockSearchContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_stock_serach_owner)
    TextView etStockSerachOwner;
    @BindView(R.id.et_in_warehouse)
    TextView etInWarehouse;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    private IStockSearchContract.Presenter mPresenter;
    private List<StockThree> stockThrees;
    private List<StockFour> stockFours;
    private ArrayList<StockOther> stockOthers;
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * Owner and warehouse codes start from shared preferences and are replaced by picker results;
     * storageCoding is sent with every search, and ownerCoding with every goods-code lookup.
     */
    private String ownerCoding;
    private String storageCoding;
    /**
     * Passed unchanged as the "vague" search argument; nothing in this class changes it.
     */
    private String vague = " ";
    /**
     * Location actually searched: either the typed text or the first "###" segment returned by
     * GetWHIDByIDCode.
     */
    private String realStorage = "";
    /**
     * Goods code actually searched. It starts as a single space, which checkCode treats as blank
     * through trim, and is reset to empty after each launched search.
     */
    private String realSKU = " ";
    /**
     * True while a CheckCode lookup is outstanding, so checkCode defers itself instead of
     * searching with a stale realSKU.
     */
    private boolean skuPending = false;
    /**
     * Set when Enter arrives during a pending lookup, so the lookup callback runs checkCode once
     * realSKU is known; both flags are cleared when the lookup fails.
     */
    private boolean searchPending = false;

    private ArrayAdapter<Object> adapter;
    /**
     * Key of the selected spinner entry, kept in step with the spinner by its listener.
     */
    private String codeStyle;
    private OwinVo owinVo;
    private SourceVo storage;
    private String ownerName;
    private String storageName;
    private ArrayList<StockResultInfo> infoList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_serach_main);
        ButterKnife.bind(this);
        infoList = new ArrayList<>();
        initView();

        // mPresenter is assigned only in setPresenter, so start() below depends on the presenter's
        // constructor having passed itself back through setPresenter.
        new StockSearchPresenter(this);
        mPresenter.start();
    }

    private void initView() {
        headerBarTvTitle.setText(R.string.str_stock_serach);
        String owner = (String) CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        String storage = (String) CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        ownerCoding = (String) CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
        storageCoding = (String) CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");
        // Both cached texts are shown only when an owner code was stored, so a cached warehouse
        // without an owner stays hidden even though storageCoding is still loaded.
        if (!TextUtils.isEmpty(ownerCoding)) {
            etStockSerachOwner.setText(owner);
            etInWarehouse.setText(storage);
        }
        spinnerInit();
        etInBillGoodCode.setPressed(false);
        // The soft keyboard is suppressed on both entry fields, so input is expected from a
        // scanner or hardware keys.
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillStorage);
        etStockSerachOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(StockSearchMainActivity.this, GetOwnerActivity.class);
                // Request code 5663 is matched in onActivityResult to store the chosen owner; 5664
                // below does the same for the warehouse.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
        etInWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(StockSearchMainActivity.this, GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });
        etInBillGoodCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Fires on both gaining and losing focus whenever the field holds text, so moving
                // from the goods field to the location field resolves the code before Enter is
                // pressed there.
                if (!etInBillGoodCode.getText().toString().isEmpty())
                    checkSKU(etInBillGoodCode.getText().toString());
            }
        });
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Searches only when at least one field has text and NoDoubleClickUtils
                        // does not reject the press; a rejected repeat press also shows the prompt
                        // toast. Returning false leaves the key event to normal handling.
                        if (!NoDoubleClickUtils.isDoubleClick()
                                && (!etInBillStorage.getText().toString().isEmpty() || !etInBillGoodCode.getText().toString().isEmpty()))
                            checkCode();
                        else
                            showToast("请先输入商品编码或库位！");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Resolves the typed goods code into realSKU. When the contrast setting is not "0" and the
     * code style is "04", it asks CheckCode asynchronously with the owner code; otherwise the
     * typed code is used at once.
     */
    private void checkSKU(String goodCode) {
        // 获取内码列表
        if (!SysSetConfig.getInstance().getContrast().equals("0") && TextUtils.equals("04", codeStyle)) {
            // Raised before the request, so an Enter pressed meanwhile is deferred by checkCode.
            skuPending = true;
            CheckCode.getInstance().checkCodeSKU(goodCode,
                    SysSetConfig.getInstance().getContrast(), ownerCoding, new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            // On a server error or empty data, both flags are cleared on the UI
                            // thread, a dialog and a failure sound are given, and the goods field
                            // is emptied for rescanning; any deferred search is dropped.
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        skuPending = false;
                                        searchPending = false;
                                        showTigInfoDialog("添加明细失败", msgBean.getError());
                                    }
                                });
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                                SoundUtil.playSound(StockSearchMainActivity.this, R.raw.read_fail);
                            } else if (TextUtils.isEmpty(msgBean.getData())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        skuPending = false;
                                        searchPending = false;
                                        showTigInfoDialog("获取SN流水失败", "数据为空");
                                        etInBillGoodCode.setText("");
                                    }
                                });
                                SoundUtil.playSound(StockSearchMainActivity.this, R.raw.read_fail);
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                            } else {
                                // Only the first "###" segment is used: data "A100###X" gives
                                // realSKU "A100", and data without the separator is taken whole.
                                String[] arrayData = msgBean.getData().split("###");
                                final String sku = arrayData[0];
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        realSKU = sku;
                                        skuPending = false;
                                        // Replays the search that checkCode deferred while this
                                        // lookup was pending.
                                        if (searchPending) {
                                            searchPending = false;
                                            checkCode();
                                        }
                                    }
                                });
                            }
                        }
                    });
        } else {
            skuPending = false;
            realSKU = goodCode;
        }
    }

    /**
     * Fills the code-style spinner from SysSetConfig's supported codes. Labels go into codeStyles
     * and keys into codeStylesKey in the same pass, so one spinner position indexes both lists.
     */
    private void spinnerInit() {
        Map<String, String> map = SysSetConfig.getInstance().getSupportedCodes();
        codeStyles = new ArrayList<Object>();
        codeStylesKey = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }

        adapter = new ArrayAdapter<>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The label is preselected while codeStyle is set directly to "04"; after that, the
        // listener below keeps the two in step.
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long arg3) {
                String value = (String) codeStyles.get(position);
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Starts a search from the current fields, or defers it while a goods-code lookup is pending.
     */
    private void checkCode() {
        if (skuPending) {
            searchPending = true;
            return;
        }

        // When the conwhid setting is "1" and a location is typed, the location is converted
        // asynchronously first and the search starts from that callback; otherwise the typed
        // location is used as is.
        if (SysSetConfig.getInstance().getConwhid().equals("1") && !etInBillStorage.getText().toString().isEmpty()) {
            getWHIDByIDCode();
        } else {
            realStorage = etInBillStorage.getText().toString();
            // When both values are blank the goods field is emptied, but the search below is still
            // launched with the blank values.
            if (TextUtils.isEmpty(realSKU.trim()) && TextUtils.isEmpty(realStorage.trim())) {
                etInBillGoodCode.setText("");
            }
            // "8" and "1" are fixed values passed as the cout and index arguments.
            getStockSerach(realSKU, storageCoding, codeStyle, realStorage, vague, "8", "1");
        }
    }

    /**
     * Packs the query into a Bundle under fixed keys and opens StockSearchListActivity. realSKU is
     * cleared afterwards, so the next search needs a fresh lookup or entry.
     */
    private void getStockSerach(String goodCode, String storageCoding, String codeStyle, String storage, String vague, String cout, String index) {
        Bundle bundle = new Bundle();
        bundle.putString("goodCode", goodCode);
        bundle.putString("storageCoding", storageCoding);
        bundle.putString("codeStyle", codeStyle);
        bundle.putString("storage", storage);
        bundle.putString("vague", vague);
        bundle.putString("cout", cout);
        bundle.putString("index", index);

        startActivity(StockSearchListActivity.class, bundle);
        realSKU = "";
    }

    /**
     * 获取库位编码
     */
    private void getWHIDByIDCode() {
        // Selecting the whole location text lets the next scan replace it.
        etInBillStorage.setSelectAllOnFocus(true);
        etInBillStorage.selectAll();
        GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(),
                new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        final MsgBean msgBean = (MsgBean) object;
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("库位识别转换失败", msgBean.getError());
                                }
                            });
                        } else if (TextUtils.isEmpty(msgBean.getData())) {
                            LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showTigInfoDialog("库位识别转换失败", "数据为空");
                                }
                            });
                        } else {
                            // When getNormalStatus is false, no dialog is shown and no search
                            // starts.
                            if (msgBean.getNormalStatus()) {
                                String[] data = msgBean.getData().split("###");
                                // Guards data made only of separators: "###".split("###") yields
                                // an empty array, because split drops trailing empty strings.
                                if (data.length > 0) {
                                    realStorage = data[0];
                                    // A blank first segment, as in data " ###B", is reported as an
                                    // error instead of being searched.
                                    if (TextUtils.isEmpty(realStorage.trim())) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showTigInfoDialog("库位识别转换失败", "数据返回错误，请联系网络管理员！");
                                            }
                                        });
                                    } else {

                                        getStockSerach(realSKU, storageCoding, codeStyle, realStorage, vague, "8", "1");

                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void setPresenter(IStockSearchContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as when a picker closes without a choice, leaves the current selection
        // unchanged.
        switch (requestCode) {
            case 5663:
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    // Saved under the same keys that initView reads, so the choice reappears the
                    // next time the screen opens.
                    CacheUtil.getInstance().setEditor(this, "owner", ownerName);
                    CacheUtil.getInstance().setEditor(this, "ownerCoding", ownerCoding);
                    etStockSerachOwner.setText(ownerName);
                }
                break;
            case 5664:
                if (data != null) {
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    etInWarehouse.setText(storageName);
                    CacheUtil.getInstance().setEditor(this, "storage", storageName);
                    CacheUtil.getInstance().setEditor(this, "storageCoding", storageCoding);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both entry fields are emptied whenever the screen returns to the front, for example back
        // from the result list, so the next scan starts clean.
        etInBillGoodCode.setText("");
        etInBillStorage.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate.
        mPresenter.onDestroy();
    }
}

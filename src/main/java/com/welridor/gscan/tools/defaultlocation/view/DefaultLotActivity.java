/*
 * Runs the screen where an operator picks an owner and a warehouse, scans a product code and then
 * a location, and saves that location as the code's default. Enter in the code field runs
 * checkCode, which may convert the code on the server and then asks for the current default. That
 * reply shows the default and moves focus to the location field. Enter there runs checkStorage,
 * which may convert the location and then saves it with the code from the last scan. Both replies
 * come back through the view callbacks, which post their work to the UI thread.
 */
package com.welridor.gscan.tools.defaultlocation.view;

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
import com.welridor.gscan.tools.defaultlocation.IDefaultLocContract;
import com.welridor.gscan.tools.defaultlocation.presenter.impl.DefaultLocPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.SpinnerUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * mPresenter is filled only when DefaultLocPresenter's constructor calls setPresenter.
 */
public class DefaultLotActivity extends GwBaseActivity implements IDefaultLocContract.View{


    IDefaultLocContract.Presenter mPresenter;
    /**
     * The owner code and control code come from the owner picker or the cache, and both requests
     * send them.
     */
    private String ownerCoding;
    private String coltCode;
    /**
     * The warehouse code comes from the warehouse picker or the cache and is sent as the warehouse
     * code of both requests.
     */
    private String storageCoding;
    private String ownerName;
    private String storageName;
    /**
     * Both objects are rebuilt from each picker result in onActivityResult.
     */
    private OwinVo owinVo;
    private SourceVo storageVo;
    /**
     * Holds the key of the selected spinner entry; spinnerInit sets it to "04", the only entry,
     * before any selection event.
     */
    private String codeStyle;
    /**
     * These lists run in parallel: codeStyles holds the spinner labels and codeStylesKey the key
     * at the same index, so a spinner position maps to its key.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    private ArrayAdapter<Object> adapter;
    /**
     * 最终追溯码
     */
  private String realSKU;
    /**
     * 最终唯一码
     */
    private String onlybaco;

    /**
     * 最终库位
     */
    private String realStorage;


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_stock_serach_owner)
    TextView etStockSerachOwner;
    @BindView(R.id.sp_in_bill_code_style)
    Spinner spInBillCodeStyle;
    @BindView(R.id.et_in_bill_good_code)
    EditText etInBillGoodCode;
    @BindView(R.id.et_in_bill_storage)
    EditText etInBillStorage;
    @BindView(R.id.et_in_warehouse)
    TextView etInWarehouse;

    @BindView(R.id.et_in_default_storage)
    TextView etInDefaultStorage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the bound views are looked
        // up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_lot);
        ButterKnife.bind(this);

         // The constructor calls setPresenter, which fills mPresenter, so the new object need not
         // be stored here and start can be called on the next line.
         new DefaultLocPresenter(this);
         mPresenter.start();
        initView();
    }

    private void initView() {
        headerBarTvTitle.setText(R.string.module_default_storage);

          // Restores the owner, warehouse and codes picked last time from the cache.
          String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
          String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
          coltCode = CacheUtil.getInstance().getSharedPreferences(this, "coltCode", "");
          ownerCoding = CacheUtil.getInstance().getSharedPreferences(this, "ownerCoding", "");
          storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");

        // Names are shown only when an owner code was cached; the warehouse name depends on this
        // same check.
        if(!TextUtils.isEmpty(ownerCoding)) {
            etStockSerachOwner.setText(owner);
            etInWarehouse.setText(storage);
        }
        spinnerInit();

        etInBillGoodCode.setPressed(false);

        // Suppresses the on-screen keyboard for both entry fields; each entry ends with an Enter
        // key event.
        LocalUtil.disableShowSoftInput(etInBillGoodCode);
        LocalUtil.disableShowSoftInput(etInBillStorage);

        etStockSerachOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(DefaultLotActivity.this, GetOwnerActivity.class);
                // Request code 5663 is matched in onActivityResult to read the owner result, and
                // 5664 below is matched for the warehouse.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
        etInWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(DefaultLotActivity.this, GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });

        etInBillGoodCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press starts a single lookup;
                // returning false lets the field still process the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        checkCode();
                    }
                }
                return false;
            }
        });
        etInBillStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if(keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    if(keyCode==KeyEvent.KEYCODE_ENTER){

                        // As in the code field, Enter on ACTION_DOWN starts the save, and false
                        // leaves the key to default handling.
                        checkStorage();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Works out realStorage from the location field and then saves it. When the Conwhid setting is
     * "1", the server converts the text and the first "###" part of the reply becomes the
     * location, so "A-01###x" gives "A-01". An empty reply is logged and a reply without normal
     * status is ignored; in both cases nothing is saved. Otherwise the text is used as typed. The
     * save uses realSKU from the last code scan, so a code must be scanned first.
     */
    private void checkStorage() {
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(etInBillStorage.getText().toString(), new RequstCallBack() {
                @Override
                public void result(Object object) {
                    MsgBean msgBean = (MsgBean) object;
                    if (TextUtils.isEmpty(msgBean.getData())) {
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                    } else {
                        if (msgBean.getNormalStatus()) {
                            String[] data = msgBean.getData().split("###");
                            realStorage = data[0];
                            addInfoInwh();
                        }
                    }
                }
            });

        } else {
            realStorage = etInBillStorage.getText().toString();
            addInfoInwh();
        }
    }





    /**
     * Sends realSKU, coltCode, storageCoding as the warehouse code and realStorage as the
     * location.
     */
    private void addInfoInwh(){
        mPresenter.AddInfoInwh(realSKU,coltCode,storageCoding,realStorage);
    }

    /**
     * Sets realSKU from the code field and then asks for that code's default location. When the
     * Contrast setting is not "0" and the code style is "04", the server converts the code first.
     * An error or an empty reply shows a dialog, plays the fail sound and clears the field for a
     * rescan, and no lookup follows.
     */
    private void checkCode(){
        if (!SysSetConfig.getInstance().getContrast().equals("0") && codeStyle.equals("04")) {
            CheckCode.getInstance().checkCodeSKU(etInBillGoodCode.getText().toString(),
                    SysSetConfig.getInstance().getContrast(), ownerCoding, new RequstCallBack() {
                        @Override
                        public void result(Object object) {
                            final MsgBean msgBean = (MsgBean) object;
                            if (!TextUtils.isEmpty(msgBean.getError())) {
                                LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败" + msgBean.getError());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTigInfoDialog("获取SN流水失败", msgBean.getError());
                                    }
                                });
                                etInBillGoodCode.setText("");
                                etInBillGoodCode.requestFocus();
                                SoundUtil.playSound(DefaultLotActivity.this, R.raw.read_fail);
                            } else {
                                if (TextUtils.isEmpty(msgBean.getData())) {
                                    LogUtil.getInstance().info(LogLevel.WARN, "获取SN流水失败");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showTigInfoDialog("获取SN流水失败", "数据为空");
                                        }
                                    });
                                    SoundUtil.playSound(DefaultLotActivity.this, R.raw.read_fail);
                                    etInBillGoodCode.setText("");
                                    etInBillGoodCode.requestFocus();
                                } else {
                                    // The first "###" part is the code that gets used. With
                                    // Contrast "1" the second part becomes onlybaco, so
                                    // "P100###S77" gives realSKU "P100" and onlybaco "S77". Any
                                    // other non-zero setting gives " ", and a second part equal to
                                    // the first is also replaced by " ".
                                    String[] arrayData = msgBean.getData().split("###");
                                 realSKU = arrayData[0];
                                    if (codeStyle.equals("04")) {
                                        if(SysSetConfig.getInstance().getContrast().equals("1")){
                                            onlybaco=arrayData[1];
                                        }else{
                                            onlybaco=" ";
                                        }

                                        if (realSKU.equals(onlybaco)) {
                                            onlybaco = " ";
                                        }
                                    }
                                   getDefaultWhidByOrid();
                                }
                            }
                        }
                    });
        } else {
            // Without conversion the scanned text is used as it is.
            realSKU = etInBillGoodCode.getText().toString();
           getDefaultWhidByOrid();
        }
    }

    private void getDefaultWhidByOrid(){
        mPresenter.getDefaultWhid(realSKU,coltCode,storageCoding);
    }

    /**
     * Fills the code-style spinner from a map that holds one entry, so each list gets one item and
     * any selection yields the key "04".
     */
    private void spinnerInit() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("04", "商品编码");
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = entry.getKey().toString();
            String value = entry.getValue().toString();
            codeStyles.add(value);
            codeStylesKey.add(key);
        }
        adapter = new ArrayAdapter<Object>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        spInBillCodeStyle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //设置默认选择
        SpinnerUtil.setSpinnerItemSelectedByValue(spInBillCodeStyle, "商品编码");
        // Set directly because checkCode reads codeStyle and must not find it null before the
        // spinner reports a selection.
        codeStyle = "04";
        spInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String value = (String) codeStyles.get(position);
                // The same index in both lists gives the key for the label shown.
                codeStyle = (String) codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO, value + "===" + codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setPresenter(IDefaultLocContract.Presenter presenter) {
        // Called from the presenter's constructor during onCreate.
        mPresenter=CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both request models, so they stop passing replies to this screen.
        mPresenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case reads the picker result only when data is present; a result without data, or
        // an unknown request code, leaves earlier values unchanged.
        switch (requestCode) {
            case 5663:
                if (data != null) {
                    ownerName = data.getStringExtra("owner");
                    // The new codes replace the cached ones for later requests on this screen;
                    // this method does not write them to the cache.
                    ownerCoding = data.getStringExtra("ownerCoding");
                    coltCode = data.getStringExtra("coltCode");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    etStockSerachOwner.setText(ownerName);
                }
                break;
            case 5664:
                if (data != null) {
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storageVo = new SourceVo();
                    storageVo.setStorageName(storageName);
                    storageVo.setStorageCoding(storageCoding);
                    etInWarehouse.setText(storageName);
                }
                break;
        }
    }

    @Override
    public void getDefaultWhidBack(final MsgBean msgBean) {
        // Posting to the UI thread lets this callback run from whichever thread delivers the
        // reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error clears the code field for a rescan. Otherwise the first "###"
                // part is shown as the current default, the length check covers an empty result,
                // and focus moves to the location field for the next scan.
                if(!TextUtils.isEmpty(msgBean.getError())){
                    LogUtil.getInstance().info(LogLevel.INFO, "扫描条码带出库位失败"+msgBean.getError());
                    SoundUtil.playSound(DefaultLotActivity.this, R.raw.read_fail);
                    showTigInfoDialog("扫描条码带出库位失败", msgBean.getError());
                    etInBillGoodCode.setText("");
                    etInBillGoodCode.requestFocus();
                }else{
                    LogUtil.getInstance().info(LogLevel.INFO, "扫描条码带出库位成功");
                    String[] data = msgBean.convertExt("###");
                    if(data.length>0) {
                        etInDefaultStorage.setText(data[0]);
                    }
                    etInBillStorage.requestFocus();
                }
            }
        });
    }

    @Override
    public void AddInfoInwhBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success and on failure alike, both fields are cleared and focus returns to
                // the code field, so the next pair can be scanned.
                if(!TextUtils.isEmpty(msgBean.getError())){
                    LogUtil.getInstance().info(LogLevel.INFO, "修改条码默认库位失败"+msgBean.getError());
                    SoundUtil.playSound(DefaultLotActivity.this, R.raw.read_fail);
                    showTigInfoDialog("修改条码默认库位失败", msgBean.getError());
                }else{
                    LogUtil.getInstance().info(LogLevel.INFO, "修改条码默认库位成功");

                    showToast("修改条码默认库位成功");
                    SoundUtil.playSound(DefaultLotActivity.this, R.raw.read_success);
                }
                etInBillGoodCode.setText("");
                etInBillStorage.setText("");
                etInBillGoodCode.requestFocus();
            }
        });
    }
}

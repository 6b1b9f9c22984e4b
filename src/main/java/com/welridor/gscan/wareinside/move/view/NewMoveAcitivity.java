/*
 * Builds the form for a new move order: a spinner picks one of four move modes, which shows or
 * hides the source, storage and target-warehouse rows. Tapping a field opens a picker screen, and
 * its result comes back through onActivityResult into both the views and the coding fields. The
 * create button checks the form for the chosen mode, asks CreateBill for an order number, and
 * passes that number with the collected codings to the presenter. The presenter's answer arrives
 * in addMoveOptOrderBack, which opens the detail screen with the number, mode and owner name and
 * then closes this one. shiftMode, source, number and the coding fields are the state these steps
 * share.
 */
package com.welridor.gscan.wareinside.move.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.wareinside.move.IMoveNewContract;
import com.welridor.gscan.wareinside.move.presenter.impl.NewMovePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

/**
 * desc: 添加移库单界面
 */

public class NewMoveAcitivity extends GwBaseActivity implements IMoveNewContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    @BindView(R.id.tv_other_soure)
    TextView tvOtherSoure;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.ll_other_out)
    LinearLayout llOtherOut;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;
    @BindView(R.id.new_warehouse)
    TextView newWarehouse;
    @BindView(R.id.ll_warehouseName)
    LinearLayout llWarehouseName;
    @BindView(R.id.new_warehouseName)
    TextView newWarehouseName;

    /**
     * Set only in setPresenter; used to start the presenter, to submit the order and to release
     * the presenter in onDestroy.
     */
    private IMoveNewContract.Presenter mPresenter;
    /**
     * Starts as " ", the same value as SHIFT_MODE_NO_PLAN, so it matches spinner position 0 before
     * any selection arrives; it decides which checks the create button runs and which presenter
     * method addinBill calls.
     */
    private String shiftMode=" ";
    private static final String SHIFT_MODE_IN_PLAN = "P";//有来源移库
    private static final String SHIFT_MODE_SPECIAL = "O";//特殊移库
    private static final String SHIFT_MODE_WHMOVE= "1";//仓库间移库
    private static final String SHIFT_MODE_NO_PLAN= " ";//无来源移库
    private ArrayAdapter<String> adapter;
    private SourceVo soco;
    private OwinVo owinVo;
    private SourceVo storage;
    /**
     * Source order text sent to addMoveOptOrder; it is reset to " " when mode 0 or 3 is chosen and
     * filled from a source pick (request 5662).
     */
    String source=" ";
    /**
     * Order number from the last successful CreateBill call; read later by addMoveOptOrderBack for
     * the detail screen.
     */
    private String number;
    private String storageName;
    private String ownerName;
    /**
     * storageCoding and ownerCoding start from the cache and are overwritten by picker results.
     */
    private String storageCoding;
    private String ownerCoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_new_in_bill);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and must
        // come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // mPresenter is assigned only in setPresenter, so the start() call on the next line
        // depends on it being set by the time this constructor returns.
        new NewMovePresenter(this);
        mPresenter.start();
    }
    /**
     * 界面初始化
     */
    private void initView() {

        headerBarTvTitle.setText("添加移库单");
        //获得存储的货主 仓库 以及货主编码
        String owner = CacheUtil.getInstance().getSharedPreferences(this, "owner", "");
        ownerName = owner;
        // The cached storage name goes only into the view; the storageName field stays null until
        // a storage or source pick sets it.
        final String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        ownerCoding = CacheUtil.getInstance().
                getSharedPreferences(this, "ownerCoding", "");
        storageCoding = CacheUtil.getInstance().
                getSharedPreferences(this, "storageCoding", "");

        // The target-warehouse rows start hidden; after that, the spinner listener sets each row's
        // visibility by mode.
        llWarehouse.setVisibility(View.GONE);
        llWarehouseName.setVisibility(View.GONE);
       otherNewGetStorage.setText(storage);
       otherNewGetOwner.setText(owner);
        spinnerInit();

       otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewMoveAcitivity.this, GetOwnerActivity.class);
                // Request codes link each picker to its branch in onActivityResult: 5663 owner,
                // 5662 source, 5664 storage, 5665 target warehouse.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
       tvOtherSoure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewMoveAcitivity.this, GetMoveSourceActivity.class);
                // The mode travels in the intent's type field, so the source picker receives " ",
                // "P", "O" or "1".
                intent.setType(shiftMode);//把移库方式传给来源选择界面
                startActivityForResult(intent, 5662);
            }
        });
        //仓库点击事件
       otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewMoveAcitivity.this, GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });
        //需要移往的仓库
        newWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getWarehouse = new Intent(NewMoveAcitivity.this, GetStorageActivity.class);
                // Shares code 5664 with the storage field, so a pick here also overwrites
                // storageName, storageCoding and the storage text, and newWarehouse receives the
                // coding.
                startActivityForResult(getWarehouse, 5664);

            }
        });

        newWarehouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getWarehouseName = new Intent(NewMoveAcitivity.this, GetStorageActivity.class);
                startActivityForResult(getWarehouseName, 5665);
            }
        });
        //创建移库单
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored, so one tap requests
                // one order number.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The warehouse-to-warehouse mode skips the storage and owner checks; its input
                // comes from newWarehouse and newWarehouseName in addinBill.
                if(shiftMode.equals(SHIFT_MODE_WHMOVE)){
                    //仓库间移库
                    createBill("whMove");
                }
                else{
                    if (TextUtils.isEmpty(otherNewGetStorage.getText().toString()) || TextUtils.isEmpty(otherNewGetOwner.getText().toString())) {
                        showToast("请选择仓库和货主");
                        LocalUtil.Vibrate(NewMoveAcitivity.this, 500);
                    }else{
                        // Modes P and O also need a source, while mode " " goes straight to
                        // createBill. For example, mode O with an empty source text shows the
                        // toast, vibrates for 500 ms and creates nothing.
                        if(shiftMode.equals(SHIFT_MODE_IN_PLAN)||shiftMode.equals(SHIFT_MODE_SPECIAL)){
                            if (TextUtils.isEmpty(tvOtherSoure.getText().toString())) {
                                showToast("请选择来源");
                                LocalUtil.Vibrate(NewMoveAcitivity.this, 500);
                            } else {
                                createBill("move");
                            }
                        }
                        else{
                            createBill("move");
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests a new order number from CreateBill ("move" or "whMove") and, on success, stores it
     * in number and hands it to addinBill. The callback's work is posted with runOnUiThread
     * because it shows toasts and reads views.
     */
    private void createBill(String move) {
        /**
         * 创建订单前的序号准备
         */
        CreateBill.getInstance().newPickBill(move,
                new RequstCallBack() {
                    @Override
                    public void result(Object object) {
                        // The callback object is cast to MsgBean without a check; its error text
                        // decides failure before the data is read.
                        final MsgBean msgBean = (MsgBean) object;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An error or an empty number is logged and shown to the user,
                                // who can tap again.
                                if (!TextUtils.isEmpty(msgBean.getError())) {
                                    LogUtil.getInstance().info(LogLevel.INFO,"生成单号失败: "+msgBean.getError());
                                    showToast("生成单号失败: "+msgBean.getError());
                                }else {
                                    if(TextUtils.isEmpty(msgBean.getData())){
                                        LogUtil.getInstance().info(LogLevel.INFO,"生成单号成功: "+"数据为空");
                                        showToast("生成单号失败: 数据为空");
                                    }
                                    else{
                                        // Kept for addMoveOptOrderBack, which puts it in the
                                        // bundle for the detail screen.
                                        number = msgBean.getData();
                                        LogUtil.getInstance().info(LogLevel.INFO,"生成单号成功: "+msgBean.getData());
                                        addinBill(msgBean.getData());
                                    }

                                }
                            }
                        });
                    }
                });
    }

    /**
     * Sends the new order to the presenter by mode. Modes other than "1" send storageCoding,
     * source and shiftMode; for example, mode " " sends source as " " because choosing position 0
     * resets it. Mode "1" sends the two warehouse texts, which hold codings set by requests 5664
     * and 5665, plus ownerCoding.
     */
    private void addinBill(String data) {
        if(!shiftMode.equals(SHIFT_MODE_WHMOVE)){
            mPresenter.addMoveOptOrder(data,storageCoding,source, shiftMode);
        }
        else{
            //仓库间移库
            mPresenter.add(data,newWarehouse.getText().toString(),newWarehouseName.getText().toString(), ownerCoding);
        }
    }



    private void spinnerInit() {
        // The order of entries in R.array.move_mode must match the switch below: 0 no source, 1
        // with source, 2 special, 3 between warehouses.
        adapter = new ArrayAdapter<>(this,R.layout.myspinner, getResources().getStringArray(R.array.move_mode));
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        otherSpInBillCodeStyle.setAdapter(adapter);
        otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each case sets shiftMode and the row visibility together. Cases 1 and 2 keep any
                // source already picked, while cases 0 and 3 clear it to " " so an earlier source
                // pick is not sent.
                switch (position) {
                    case 0:
                        shiftMode=SHIFT_MODE_NO_PLAN;
                        source = " ";
                        llOtherOut.setVisibility(View.GONE);
                        llStorage.setVisibility(View.VISIBLE);
                        llWarehouse.setVisibility(View.GONE);
                        llWarehouseName.setVisibility(View.GONE);

                        break;
                    case 1:
                        shiftMode=SHIFT_MODE_IN_PLAN;
                        llOtherOut.setVisibility(View.VISIBLE);
                        llStorage.setVisibility(View.VISIBLE);
                        llWarehouse.setVisibility(View.GONE);
                        llWarehouseName.setVisibility(View.GONE);
                        break;
                    case 2:
                        shiftMode=SHIFT_MODE_SPECIAL;
                        llOtherOut.setVisibility(View.VISIBLE);
                        llStorage.setVisibility(View.VISIBLE);
                        llWarehouse.setVisibility(View.GONE);
                        llWarehouseName.setVisibility(View.GONE);
                        break;
                    case 3:
                        //仓库间移库
                        shiftMode=SHIFT_MODE_WHMOVE;
                        source = " ";
                        llOtherOut.setVisibility(View.GONE);
                        llStorage.setVisibility(View.GONE);
                        llWarehouse.setVisibility(View.VISIBLE);
                        llWarehouseName.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a branch acts whenever data is non-null.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    // A source pick replaces the source, storage and owner values together,
                    // overriding earlier owner or storage picks, and the two text fields show the
                    // new names.
                    soco = data.getParcelableExtra("source");
                    tvOtherSoure.setText(soco.getSource());
                    source = soco.getSource();
                    storage = new SourceVo();
                    storageCoding = soco.getStorageCoding();
                    storageName = soco.getStorageName();
                    ownerCoding = soco.getOwnerCoding();
                    ownerName = soco.getOwnerName();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                   otherNewGetOwner.setText(ownerName);
                   otherNewGetStorage.setText(storageName);
                }
                break;
            case 5663:
                if (data != null) {
                    // The ownerCoding set here is sent only on the whMove path; the other path
                    // sends storageCoding, source and mode.
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    //货主名称
                    otherNewGetOwner.setText(ownerName);
                }
                break;

        //移库单界面  仓库选择（来源仓库）
            case 5664:
                if (data != null) {
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    otherNewGetStorage.setText(storageName);//选择的仓库 的名称
                    // newWarehouse shows the coding, not the name; in mode "1" addinBill sends
                    // this text unchanged.
                    newWarehouse.setText(storageCoding);// 目标仓库的编号
                }
                break;
            //移库单界面  仓库编码选择（去向仓库）
            case 5665:
                if (data != null) {
                    String storageName = data.getStringExtra("storage");
                    String storageCoding = data.getStringExtra("storageCoding");
                    SourceVo storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    // Only this field's text changes; the source warehouse fields keep their
                    // values for addMoveOptOrder.
                    newWarehouseName.setText(storageCoding);
                }
                break;
        }
    }

    @Override
    public void setPresenter(IMoveNewContract.Presenter presenter) {
        // The presenter passes through CheckNotNull.checkNotNull before being stored.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the screen is destroyed; mPresenter must
        // already be set at this point.
        mPresenter.onDestroy();
    }

    /**
     * 增加移库单回调
     *
     * @param msgBean msgbean
     */
    @Override
    public void addMoveOptOrderBack(final MsgBean msgBean) {

        // Posted to the UI thread because it starts an activity and shows a dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(msgBean.getError())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", number);
                    bundle.putString("type", shiftMode);
                    // ownerName starts as the cached owner shown at start and is replaced by
                    // owner or source pick results.
                    bundle.putString("ownerName", ownerName);
                    startActivity(MoveDetailActivity.class, bundle);
                    // finish closes the form, so pressing back on the detail screen does not
                    // return to it; on error the form stays open and the user can tap create
                    // again.
                    finish();
                } else {
                    showTigInfoDialog("新建失败", msgBean.getError());
                }
            }
        });
    }

}

/*
 * Provides the form that creates a new in-processing bill. A spinner chooses between a no-plan
 * mode and a plan mode; in plan mode the user picks a source (request 5662), and that source also
 * fills the owner and locks the owner field. The owner can also be picked directly (request 5663).
 * Pressing the button runs a chain of calls: createBill requests a new bill number, addinBill
 * checks that a storage was entered, and checkIsConvert optionally turns one or two storage inputs
 * into storage codes before calling mPresenter.addBill. addBillBack then opens the detail screen
 * for the stored number and closes this form.
 */
package com.welridor.gscan.wareinside.inprocessing.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.LkmdInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.wareinside.inprocessing.INewInProcessingContract;
import com.welridor.gscan.wareinside.inprocessing.presenter.impl.NewInProcessingPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class NewInProcessingAcitivity extends GwBaseActivity implements INewInProcessingContract.View {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    @BindView(R.id.tv_other_soure)
    TextView tvOtherSoure;
    @BindView(R.id.ll_other_out)
    LinearLayout llOtherOut;
    @BindView(R.id.new_get_owner)
    TextView newGetOwner;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.et_stockopt_storage)
    EditText etStockoptStorage;
    @BindView(R.id.ll_cp_storage)
    LinearLayout llCpStorage;
    @BindView(R.id.et_cp_stockopt_storage)
    EditText etCpStockoptStorage;
    /**
     * The two mode values go to the source picker as the intent type and to addBill as shiftMode.
     */
    private static final String SHIFT_MODE_IN_PLAN = "makePlan";
    private static final String SHIFT_MODE_NO_PLAN = " ";
    private ArrayAdapter<String> adapter;
    private OwinVo owinVo;
    /**
     * Starts in no-plan mode, which matches spinner position 0.
     */
    private String shiftMode = SHIFT_MODE_NO_PLAN;
    private SourceVo soco;
    private String ownerName;
    private String ownerCoding;
    private String bill;
    private String realStorage;
    /**
     * Set from the number returned by createBill, and used by addBillBack to open the detail
     * screen after the bill is added.
     */
    private String number;

    private INewInProcessingContract.Presenter mPresenter;

    /**
     * A single space means no source was chosen; spinner position 0 resets it to this value.
     */
    String source = " ";
    private String storageCoding;
    private String storageName;
    private SourceVo storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inprocessing_new_in_bill);
        ButterKnife.bind(this);
        initView();
        new NewInProcessingPresenter(this);
        // mPresenter is assigned only in setPresenter, so that call must already have happened by
        // this line.
        mPresenter.start();
    }

    private void initView() {
        String title = getString(R.string.str_new) + getString(R.string.module_inprocessing);
        headerBarTvTitle.setText(title);
        spinnerInit();

        //如果库位是锁定的，则隐藏有关库位的输入框
        if (TextUtils.equals(LkmdInfo.getInstance().getStorageCodingLock(), "0")) {
            llCpStorage.setVisibility(View.VISIBLE);
        } else {
            llCpStorage.setVisibility(View.GONE);
        }


        tvOtherSoure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewInProcessingAcitivity.this, GetInProcessingSourceActivity.class);
                // shiftMode is passed as the intent type so that the source picker receives the
                // current mode.
                intent.setType(shiftMode);
                // The request code 5662 is matched in onActivityResult to read the chosen source.
                startActivityForResult(intent, 5662);
            }
        });
        newGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择Owner
                Intent getOwnerIntent = new Intent(NewInProcessingAcitivity.this, GetOwnerActivity.class);
                // The request code 5663 is matched in onActivityResult to read the chosen owner.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Innerprocessing" is passed to newPickBill as the move type for the number
                // request.
                createBill("Innerprocessing");
            }
        });
    }

    /**
     * The callback result is handled on the UI thread. An error or empty data is logged and shown
     * to the user.
     */
    private void createBill(String move) {
        CreateBill.getInstance().newPickBill(move, new RequstCallBack() {
            @Override
            public void result(Object object) {

                final MsgBean msgBean = (MsgBean) object;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error is checked first, so a reply that carries both an error and
                        // data is treated as a failure.
                        if (!TextUtils.isEmpty(msgBean.getError())) {
                            LogUtil.getInstance().info(LogLevel.INFO, "生成单号失败: " + msgBean.getError());
                            showToast("生成单号失败: " + msgBean.getError());
                        } else if (!TextUtils.isEmpty(msgBean.getData())) {
                            // The number is stored before addinBill runs, because addBillBack
                            // reads it later to open the new bill.
                            number = msgBean.getData();
                            LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());

                            addinBill(msgBean.getData());

                        } else {
                            LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: 数据为空");
                            showToast("生成单号失败: 数据为空");
                        }


                    }
                });
            }
        });
    }

    private void addinBill(String data) {

        // Only the first storage field is required here; the second field may stay empty and is
        // then passed on as an empty string.
        if (TextUtils.isEmpty(etStockoptStorage.getText().toString())) {
            showTigInfoDialog("错误", "请输入库位,再进行操作");
        } else {
            bill = data;
            checkIsConvert("0");
        }
    }

    /**
     * Type "0" resolves the first storage into realStorage. When the lock is "0" it continues with
     * type "1" for the second storage, otherwise it adds the bill directly. Lookup happens only
     * when conwhid is "1" and the input is non-empty; otherwise the raw text is used. Empty lookup
     * data or a non-normal status shows an error, and addBill is not called.
     */
    private void checkIsConvert(String type) {
        //第一步，转换库位地点
        if (TextUtils.equals(type, "0")) {
            //如果系统配置库位识别改为true，并且输入库位不为空
            if (SysSetConfig.getInstance().getConwhid().equals("1") && (!etStockoptStorage.getText().toString().isEmpty())) {

                GetWHIDByIDCode.getInstance().getWHIDByIDCode(etStockoptStorage.getText().toString(), new RequstCallBack() {
                    @Override
                    public void result(Object object1) {
                        final MsgBean msgBean1 = (MsgBean) object1;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(msgBean1.getData())) {
                                    LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                                    showTigInfoDialog("错误", "库位识别转换数据为空");
                                    return;
                                } else {
                                    if (msgBean1.getNormalStatus()) {

                                        // Only the first "###" segment of the lookup data is used;
                                        // for example, data "A###B" gives realStorage "A".
                                        String[] datas = msgBean1.getData().split("###");
                                        realStorage = datas[0];
                                        //开启了动库位录入时，继续处理动库位，否则直接新建
                                        if (TextUtils.equals(LkmdInfo.getInstance().getStorageCodingLock(), "0")) {
                                            checkIsConvert("1");
                                        } else {
                                            // With the lock not "0" the second storage row is
                                            // hidden, so its raw text is passed unchanged.
                                            mPresenter.addBill(bill, realStorage, source, shiftMode, ownerCoding, etCpStockoptStorage.getText().toString() );
                                        }
                                    } else {
                                        showTigInfoDialog("错误", msgBean1.getError());
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                // Without a lookup, the typed storage text is used as the storage code as it
                // stands.
                realStorage = etStockoptStorage.getText().toString();
                //开启了动库位录入时，继续处理动库位，否则直接新建
                if (TextUtils.equals(LkmdInfo.getInstance().getStorageCodingLock(), "0")) {
                    checkIsConvert("1");
                } else {
                    mPresenter.addBill(bill, realStorage, source, shiftMode, ownerCoding, etCpStockoptStorage.getText().toString() );
                }
            }
        } else if (TextUtils.equals(type, "1")) {
            //如果系统配置库位识别改为true，并且输入库位不为空
            if (SysSetConfig.getInstance().getConwhid().equals("1") && (!etCpStockoptStorage.getText().toString().isEmpty())) {

                GetWHIDByIDCode.getInstance().getWHIDByIDCode(etCpStockoptStorage.getText().toString(), new RequstCallBack() {
                    @Override
                    public void result(Object object1) {
                        final MsgBean msgBean1 = (MsgBean) object1;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(msgBean1.getData())) {
                                    LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                                    showTigInfoDialog("错误", "库位识别转换数据为空");
                                    return;
                                } else {
                                    if (msgBean1.getNormalStatus()) {

                                        String[] datas = msgBean1.getData().split("###");
                                        // realStorage comes from the type "0" step, and the second
                                        // storage code is the first "###" segment of this lookup.
                                        mPresenter.addBill(bill, realStorage, source, shiftMode, ownerCoding, datas[0]);
                                    } else {
                                        showTigInfoDialog("错误", msgBean1.getError());
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                //没有库位识别时，直接使用输入的库位
                mPresenter.addBill(bill, realStorage, source, shiftMode, ownerCoding, etCpStockoptStorage.getText().toString() );
            }
        }

    }

    private void spinnerInit() {

        // Entries come from a string array resource, and the listener below acts only on positions
        // 0 and 1.
        adapter = new ArrayAdapter<String>(this, R.layout.myspinner,
                getResources().getStringArray(R.array.inprocessing_mode));
        //加载下拉列表的样式
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        otherSpInBillCodeStyle.setAdapter(adapter);
        otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // A return to no-plan mode also clears the source and hides the source
                        // row.
                        shiftMode = SHIFT_MODE_NO_PLAN;
                        // An owner taken from a picked source is cleared and the owner field
                        // enabled again.
                        if (!newGetOwner.isEnabled()) {
                            ownerCoding = null;
                            newGetOwner.setText("");
                            newGetOwner.setEnabled(true);
                        }
                        source = " ";
                        llOtherOut.setVisibility(View.GONE);
                        break;
                    case 1:
                        shiftMode = SHIFT_MODE_IN_PLAN;
                        // Shows the source row; source keeps its old value until a source is
                        // picked.
                        llOtherOut.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of a result intent is checked; when data is null, every field stays as
        // it was.
        switch (requestCode) {
            case 5662:
                if (data != null) {
                    soco = data.getParcelableExtra("source");
                    // The picked source fills both the visible text and the source value that is
                    // later sent to addBill.
                    tvOtherSoure.setText(soco.getSource());
                    source = soco.getSource();
                    if (soco.getOwnerName() != null) {
                        newGetOwner.setText(soco.getOwnerName());
                    }
                    ownerCoding = soco.getOwnerCoding();
                    // The owner comes from the source, so manual owner picking is turned off until
                    // spinner position 0 turns it back on.
                    newGetOwner.setEnabled(false);
                    break;
                }
                break;
            case 5663:
                if (data != null) {
                    // A directly picked owner replaces ownerCoding, which addBill later receives.
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    newGetOwner.setText(ownerName);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void setPresenter(INewInProcessingContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    //新建回调
    @Override
    public void addBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An empty error means success: the new bill opens in the detail screen, and
                // finish() closes the form so that Back does not return to it.
                if (TextUtils.isEmpty(msgBean.getError())) {
                    //跳转到暂存的订单
                    Bundle bundle = new Bundle();
                    bundle.putString("number",number);
                    startActivity(InProcessingDetailActivity.class, bundle);
                    finish();
                } else if (!TextUtils.isEmpty(msgBean.getError())){
                    // On failure the form stays open with its inputs, and the error is shown with
                    // a failure sound.
                    showTigInfoDialog("新建失败",msgBean.getError());
                    SoundUtil.playSound(NewInProcessingAcitivity.this, R.raw.read_fail);
                }
            }
        });
    }
}

/*
 * Collects the header of a new pack box bill: owner, warehouse, type, location, box code and
 * optional batch. The button runs checks and then checkStorage(true). When the location must be
 * converted, checkStorage does that first, then newPickBill asks for a new "PackBox" bill number.
 * addinBill sends the number and the fields through the presenter, and addinBillBack opens
 * PackBoxDetailActivity with that number and closes this screen. State shared between these steps:
 * codeStyle from the spinner, realOutStorage from the conversion, number from the bill request,
 * and ownerCoding and storageCoding from the cache or the pickers.
 */
package com.welridor.gscan.wareinside.packbox.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CreateBill;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.wareinside.packbox.IPackBoxNewContract;
import com.welridor.gscan.wareinside.packbox.presenter.impl.PackBoxNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NewPackBoxActivity extends GwBaseActivity implements IPackBoxNewContract.View{

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.header_bar_btn_back)
    ImageButton headerBarBtnBack;
    @BindView(R.id.header_bar_left_text)
    TextView headerBarLeftText;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.header_bar_btn_point)
    ImageButton headerBarBtnPoint;
    @BindView(R.id.header_bar_tv_more)
    TextView headerBarTvMore;
    @BindView(R.id.header_bar_btn_more)
    ImageButton headerBarBtnMore;
    @BindView(R.id.header_bar_btn_search)
    ImageButton headerBarBtnSearch;
    @BindView(R.id.header_bar_root)
    RelativeLayout headerBarRoot;
    @BindView(R.id.other_new_get_owner)
    TextView otherNewGetOwner;
    @BindView(R.id.ll_owner)
    LinearLayout llOwner;
    @BindView(R.id.ll_scanbohc)
    LinearLayout llScanbohc;
    @BindView(R.id.other_new_get_storage)
    TextView otherNewGetStorage;
    @BindView(R.id.ll_storage)
    LinearLayout llStorage;

    @BindView(R.id.other_sp_in_bill_code_style)
    Spinner otherSpInBillCodeStyle;
    @BindView(R.id.ll_code_style)
    LinearLayout llCodeStyle;
    @BindView(R.id.et_storage)
    EditText etStorage;

    /**
     * The spinner shows labels from R.array.packbox_type, while codeStylesKey holds the matching
     * type codes by position.
     */
    private ArrayAdapter<String> adapter;
    private List<String> codeStyles , codeStylesKey;
    /**
     * Starts at "01", the first key, to match the spinner's first entry.
     */
    private String codeStyle = "01";
    private OwinVo owinVo;
    private String ownerName;
    private String ownerCoding;
    private SourceVo soco;
    private String storageName;
    private String storageCoding;
    private SourceVo storage;

    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    @BindView(R.id.et_packbox)
    EditText etPackbox;
    @BindView(R.id.et_bohc)
    EditText etBohc;

    IPackBoxNewContract.Presenter mPresenter;

    /**
     * Set when a bill number arrives in newPickBill and read in addinBillBack to open the detail
     * screen.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        setContentView(R.layout.activity_new_pack_box_bill);
        ButterKnife.bind(this);

        // The constructor calls setPresenter, which fills mPresenter. That is why start() on the
        // next line works; calling it before this would fail on null.
        new PackBoxNewPresenter(this);
        mPresenter.start();

        // Must run after ButterKnife.bind, since it uses the bound views.
        intView();
    }

    private void intView(){
        String title = getString(R.string.str_new) + getString(R.string.module_packbox);
        headerBarTvTitle.setText(title);
        // Owner and warehouse start from cached values. The codings stay as cached until a picker
        // returns new ones in onActivityResult.
        String owner = CacheUtil.getInstance().getSharedPreferences(this , "owner" , "");
        String storage = CacheUtil.getInstance().getSharedPreferences(this , "storage" , "");
        ownerCoding = CacheUtil.getInstance().getSharedPreferences(this , "ownerCoding" , "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this , "storageCoding" , "");

        //bohc输入开关
        if(TextUtils.equals(SysSetConfig.getInstance().getScanbohc(), "true")){
            llScanbohc.setVisibility(View.VISIBLE);
        }else{
            llScanbohc.setVisibility(View.GONE);
        }

        otherNewGetStorage.setText(storage);
        otherNewGetOwner.setText(owner);
        llCodeStyle.setVisibility(View.VISIBLE);
        spinnerInit();

        otherNewGetOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewPackBoxActivity.this,
                        GetOwnerActivity.class);
                // Request code 5663 is matched in onActivityResult to read the chosen owner.
                startActivityForResult(getOwnerIntent, 5663);
            }
        });

        otherNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getOwnerIntent = new Intent(NewPackBoxActivity.this,
                        GetStorageActivity.class);
                // Request code 5664 is matched in onActivityResult to read the chosen warehouse.
                startActivityForResult(getOwnerIntent, 5664);
            }
        });

        etStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if(keyEvent.getAction() == keyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_ENTER){
                        // Enter only converts the location into realOutStorage; no bill is
                        // created. Returning false lets the key go on to default handling.
                        checkStorage(false);
                    }
                }
                return false;
            }
        });

        // This check runs once during setup, against whatever the field holds at that moment.
        if (!etPackbox.getText().toString().isEmpty()) {
            etPackbox.setSelectAllOnFocus(true);
        }

        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick already runs on the UI thread, so this Runnable runs at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Owner and warehouse texts must be non-empty, and the warehouse text must
                        // not be the placeholder "仓库". Example: type "02" with an empty location
                        // but a box code passes to checkStorage(true). Type "01" with an empty
                        // location gets the toast and a 500 ms vibration.
                        if ((!otherNewGetOwner.getText().toString().trim().isEmpty()) &&
                                (!otherNewGetStorage.getText().toString().trim().isEmpty())
                                && (!TextUtils.equals(otherNewGetStorage.getText().toString(), "仓库"))) {
                            //类型为01或06时必须输入库位
                            if (etStorage.getText().toString().isEmpty()
                                    && (codeStyle.equals("01") || codeStyle.equals("06"))) {
                                showToast("请输入库位或箱码并选择仓库和货主");
                                LocalUtil.Vibrate(NewPackBoxActivity.this, 500);
                            } else {
                                //箱号不为空
                                if (!etPackbox.getText().toString().isEmpty()) {
                                    //判断库位转换, 然后生成装箱单
                                    checkStorage(true);

                                } else {
                                    showToast("请输入库位或箱码并选择仓库和货主");
                                    LocalUtil.Vibrate(NewPackBoxActivity.this, 500);
                                }
                            }
                        } else {
                            showToast("请输入库位或箱码并选择仓库和货主");
                            LocalUtil.Vibrate(NewPackBoxActivity.this, 500);
                        }
                    }
                });
            }
        });
    }

    //判断库位转换
    private String realOutStorage = " ";
    /**
     * newBill false only refreshes realOutStorage. True also creates the bill once the location
     * step allows it.
     */
    private void checkStorage(final boolean newBill){
        //判断所选库位是否转换成功
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            //库位转码
            String storageCoding = etStorage.getText().toString();
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(storageCoding, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean converted = false;
                            // An error text takes priority: it is shown in a dialog and converted
                            // stays false.
                            if(!TextUtils.isEmpty(msgBean.getError())){
                                showTigInfoDialog("库位识别失败",msgBean.getError());
                            }else{
                                // An empty data field is only logged, so the user sees no message.
                                if(TextUtils.isEmpty(msgBean.getData())){
                                    LogUtil.getInstance().info(LogLevel.ERROR , "库位识别转换数据为空");
                                }else{
                                    if(msgBean.getNormalStatus()) {
                                        String[] data = msgBean.getData().split("###");
                                        // Only the first "###" field of the reply is kept as the
                                        // converted location.
                                        realOutStorage = data[0];
                                        converted = true;
                                    }
                                }
                            }
                            // Types 02 and 07 take no location, so their bill does not wait for
                            // a converted one.
                            if (newBill && (converted || !(codeStyle.equals("01") || codeStyle.equals("06")))) {
                                newPickBill();
                            }

                        }
                    });
                }
            });

        } else {
            realOutStorage = etStorage.getText().toString();
            if (newBill) {
                // Without conversion there is nothing to wait for, so the bill is requested at
                // once.
                newPickBill();
            }
        }
    }

    //生成单据
    private void newPickBill(){
        // When the reply has no data, the error is shown to the user. The bill number is
        // kept in number for the detail screen.
        CreateBill.getInstance().newPickBill("PackBox", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                if(!TextUtils.isEmpty(msgBean.getData())){
                    LogUtil.getInstance().info(LogLevel.INFO , "生成单号成功: " + msgBean.getData());
                    number = msgBean.getData();
                    // The box code and batch fields are read here, after the number returns, not
                    // when the button was pressed.
                    addinBill(msgBean.getData());


                } else {
                    final String error = msgBean.getError();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error is read before posting, so the dialog shows the reply's
                            // error text.
                            showTigInfoDialog("生成单号失败", error);
                        }
                    });
                }
            }
        });
    }

    private void addinBill(String str){
        // The values map in order to the presenter parameters: bill number, codeStyle as busyType,
        // warehouse storageCoding, realOutStorage as storageOperator, box code as packBox,
        // ownerCoding, and the batch text as bohc.
        mPresenter.addinBill(str , codeStyle , storageCoding  , realOutStorage,
                etPackbox.getText().toString() , ownerCoding, etBohc.getText().toString());
    }


    private void spinnerInit(){

        // These four codes must stay in the same order and count as the R.array.packbox_type
        // labels. For example, position 2 selects "06".
        codeStylesKey.add("01");
        codeStylesKey.add("02");
        codeStylesKey.add("06");
        codeStylesKey.add("07");

        adapter = new ArrayAdapter<String>(this,R.layout.myspinner,getResources().
                getStringArray(R.array.packbox_type));
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        otherSpInBillCodeStyle.setAdapter(adapter);

        //单据类型有变化
        otherSpInBillCodeStyle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //获取单据类型编码
                codeStyle = codeStylesKey.get(position);
                //单据类型为01或06时显示库位
                if(codeStyle.equals("01") || codeStyle.equals("06")) {
                    // Choosing 01 or 06 clears the owner text, so the button check fails until an
                    // owner is picked again. ownerCoding itself is kept.
                    otherNewGetOwner.setText("");
                    llStorage.setVisibility(View.VISIBLE);
                }else{
                    // For types 02 and 07 the location row is hidden, and the button allows an
                    // empty location.
                    llStorage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5663://获取货主
                // A null intent, as when the picker is left without a choice, keeps the previous
                // owner.
                if(data != null) {
                    ownerName = data.getStringExtra("owner");
                    ownerCoding = data.getStringExtra("ownerCoding");
                    owinVo = new OwinVo();
                    owinVo.setOwinName(ownerName);
                    owinVo.setOwinCoding(ownerCoding);
                    otherNewGetOwner.setText(ownerName);
                }
                break;
            case 5664://返回仓库
                if(data != null) {
                    storageName = data.getStringExtra("storage");
                    // Replaces the warehouse coding that was read from the cache in intView.
                    storageCoding	 = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);

                    otherNewGetStorage.setText(storageName);
                }
                break;
        }
    }

    @Override
    public void setPresenter(IPackBoxNewContract.Presenter presenter) {
        // Called from the presenter's constructor during onCreate.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter detach its model after the activity is gone.
        mPresenter.onDestroy();
    }

    @Override
    public void addinBillBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success is judged only by an empty error text. The bill number saved in number
                // goes to the detail screen, and this screen closes so Back does not return to it.
                if(TextUtils.isEmpty(msgBean.getError())){
                    Bundle bundle = new Bundle();
                    bundle.putString("number" ,number);
                    startActivity(PackBoxDetailActivity.class , bundle);
                    finish();
                } else if(!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("添加失败", msgBean.getError());
                    // The failure dialog comes with the read_fail sound.
                    SoundUtil.playSound(NewPackBoxActivity.this, R.raw.read_fail);
                }
            }
        });
    }
}

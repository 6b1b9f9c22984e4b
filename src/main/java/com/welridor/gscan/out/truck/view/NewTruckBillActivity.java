/*
 * Screen for creating a new truck bill: the user picks a storage, enters a carrier and taps the
 * button. The tap first asks CreateBill for a new bill number, then passes that number to the
 * presenter's addTruckOptBill. The presenter's callback then either opens TruckBillDetailActivity
 * for that number or shows an error. The storage label starts from the cached choice and is
 * replaced by the picker's result.
 */
package com.welridor.gscan.out.truck.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CreateBill;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.model.OwinVo;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gscan.out.truck.ITruckNewContract;
import com.welridor.gscan.out.truck.presenter.impl.TruckNewPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class NewTruckBillActivity extends GwBaseActivity implements ITruckNewContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.truck_new_get_storage)
    TextView truckNewGetStorage;
    @BindView(R.id.et_carrier)
    EditText etCarrier;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;

    private String storageName;
    /**
     * Holds the number from CreateBill, so the success callback can pass it to the detail screen.
     */
    private String mbill;
    private String storageCoding;
    ITruckNewContract.Presenter mPresenter;
    private SourceVo soco;
    private SourceVo storage;
    private OwinVo owinVo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_new_bill);
        ButterKnife.bind(this);
        // Building the presenter sets mPresenter through setPresenter, so start and later clicks
        // can use it.
        new TruckNewPresenter(this);
        mPresenter.start();
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建装车交接单");
        // Both values come from keys that the storage picker writes to the cache, so a previous
        // choice is shown. With no cached choice the label is empty and the button refuses to
        // create a bill.
        final String storage = CacheUtil.getInstance().getSharedPreferences(this, "storage", "");
        storageCoding = CacheUtil.getInstance().getSharedPreferences(this, "storageCoding", "");
        truckNewGetStorage.setText(storage);
        truckNewGetStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker from the otherin package. Its result comes back to
                // onActivityResult under the same request code.
                Intent getOwnerIntent = new Intent(NewTruckBillActivity.this,
                        com.welridor.gscan.in.otherin.view.GetStorageActivity.class);
                startActivityForResult(getOwnerIntent, 5664);
            }
        });
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label text is checked, so a blank or whitespace-only name blocks
                // creation.
                if (truckNewGetStorage.getText().toString().trim().isEmpty()) {
                    showToast("请选择仓库");
                    LocalUtil.Vibrate(NewTruckBillActivity.this, 500);
                } else {
                    newPickBill();
                }
            }
        });
    }

    private void newPickBill() {
        CreateBill.getInstance().newPickBill("TRUCKORDER", new RequstCallBack() {
            @Override
            public void result(Object object) {
                MsgBean msgBean = (MsgBean) object;
                // An empty number means no bill was created, and nothing more happens. Otherwise
                // the number is stored and the bill is registered with the carrier text and a
                // single space as the source bill.
                if (!TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO, "生成单号成功: " + msgBean.getData());
                    mbill = msgBean.getData();
                    mPresenter.addTruckOptBill(mbill, etCarrier.getText().toString(), " ");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // If a SourceVo is returned, its storage name, when present, replaces the label. The
            // label is then locked against further picking.
            case 5662:
                if (data != null) {
                    soco = (SourceVo) data.getSerializableExtra("soco");
                    if (soco.getStorageName() != null) {
                        truckNewGetStorage.setText(soco.getStorageName());
                    }
                    truckNewGetStorage.setEnabled(false);
                }
                break;
            case 5664:
                // Reads the same two extras the picker sets. For this screen they replace the
                // cached storage and storageCoding.
                if (data != null) {
                    storageName = data.getStringExtra("storage");
                    storageCoding = data.getStringExtra("storageCoding");
                    storage = new SourceVo();
                    storage.setStorageName(storageName);
                    storage.setStorageCoding(storageCoding);
                    truckNewGetStorage.setText(storageName);
                }
                break;
        }
    }

    @Override
    public void setPresenter(ITruckNewContract.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void addTruckOptBillBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty data field counts as success: the detail screen opens for mbill and
                // this screen closes. A non-empty error shows a dialog and plays the failure
                // sound. When data is set and error is empty, nothing is shown.
                if (TextUtils.isEmpty(bean.getData())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", mbill);
                    startActivity(TruckBillDetailActivity.class, bundle);
                    finish();
                } else if (!TextUtils.isEmpty((bean.getError()))) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewTruckBillActivity.this, R.raw.read_fail);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}

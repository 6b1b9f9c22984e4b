/*
 * Screen for moving stock from one location to another: the user enters the origin location, then
 * the destination, and the move is sent through the presenter. Each entry goes through
 * checkIsConvert, which uses the text as it is or, when the conwhid setting is "1", converts it
 * through GetWHIDByIDCode and keeps the first "###"-separated field of the reply. An accepted
 * origin is stored in realoutStorage, and an accepted destination calls startMove. moveBack
 * reports the result and resets the screen for the next pair.
 */
package com.welridor.gscan.wareinside.batchmove.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.global.GetWHIDByIDCode;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.batchmove.IBatchMoveDetailContract;
import com.welridor.gscan.wareinside.batchmove.presenter.impl.BatchMoveDetaiPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

public class BatchMoveDetailActivity extends GwBaseActivity implements IBatchMoveDetailContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_move_in_storage)
    EditText etMoveInStorage;
    @BindView(R.id.et_move_out_storage)
    EditText etMoveOutStorage;
    private IBatchMoveDetailContract.Presenter mPresenter;
    private String isConvert;
    private String realoutStorage;
    private String realInStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_move_detail);
        // Binding needs the layout set just above, and initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // The presenter's constructor calls setPresenter, which fills mPresenter, so this line
        // must come before mPresenter.start().
        new BatchMoveDetaiPresenter(this);
        mPresenter.start();
    }

    private void initView() {
        headerBarTvTitle.setText("PDA批量移库");

        LocalUtil.disableShowSoftInput(etMoveInStorage);
        LocalUtil.disableShowSoftInput(etMoveOutStorage);

        etMoveInStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down Enter is handled, so one press is acted on once and not again on
                // key-up; an empty destination is ignored, and returning false lets the field
                // still process the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_ENTER){
                    if (!etMoveInStorage.getText().toString().isEmpty()){
                        checkIsConvert("in");
                    }
                }
                return false;
            }
        });

        // Leaving a filled origin field also checks it, so the origin is recorded even when focus
        // moves without Enter.
        etMoveOutStorage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (!etMoveOutStorage.getText().toString().isEmpty()){
                        checkIsConvert("out");
                    }
                }
            }
        });

        etMoveOutStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Unlike the destination field, Enter here is handled even when the text is empty.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_ENTER) {
                    checkIsConvert("out");
                }
                return false;
            }
        });
    }

    void checkIsConvert(final String type) {
        // Only "1" selects conversion; any other value uses the entered text directly.
        if (SysSetConfig.getInstance().getConwhid().equals("1")) {
            isConvert = "1";
        } else {
            isConvert = "0";
        }
        if (isConvert.equals("1")) {
            String storageCoding = "";
            if (type.equals("out")) {
                storageCoding = etMoveOutStorage.getText().toString();
            } else if (type.equals("in")) {
                storageCoding = etMoveInStorage.getText().toString();
            }
            // Updates to views and fields made from this callback are posted with runOnUiThread.
            GetWHIDByIDCode.getInstance().getWHIDByIDCode(storageCoding, new RequstCallBack() {
                @Override
                public void result(Object object) {
                    final MsgBean msgBean = (MsgBean) object;
                    // An empty reply or a non-normal status is reported to the user, and in
                    // both cases no move starts.
                    if (TextUtils.isEmpty(msgBean.getData())){
                        LogUtil.getInstance().info(LogLevel.ERROR, "库位识别转换数据为空");
                        showConvertFail("库位识别转换数据为空");
                    } else if (msgBean.getNormalStatus()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a reply of "A01###Main" gives "A01"; a reply without
                                // "###" is used whole.
                                String[] data = msgBean.getData().split("###");
                                if (type.equals("out")) {
                                    realoutStorage = data[0];
                                    // Moving focus to the destination field readies the second
                                    // entry; the move itself waits for the destination.
                                    etMoveInStorage.requestFocus();
                                } else if (type.equals("in")) {
                                    realInStorage = data[0];
                                    startMove();
                                }
                            }
                        });
                    } else {
                        showConvertFail("库位识别转换失败");
                    }
                }
            });
        }else {
            if (type.equals("out")) {
                // Without conversion the origin is only stored, and only a destination entry
                // starts the move.
                realoutStorage = etMoveOutStorage.getText().toString();
            } else if (type.equals("in")) {
                realInStorage = etMoveInStorage.getText().toString();
                startMove();
            }
        }
    }

    /**
     * Sends whatever realoutStorage holds now. It is cleared after each move.
     */
    private void startMove() {
        // realoutStorage is null at start and after every reply handled in moveBack, so a
        // destination entered before an origin gets a fail sound and a prompt.
        if (realoutStorage == null) {
            SoundUtil.playSound(BatchMoveDetailActivity.this, R.raw.read_fail);
            showToast("请先扫描移出库位");
            return;
        }
        mPresenter.move(realoutStorage, realInStorage);
    }

    private void showConvertFail(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SoundUtil.playSound(BatchMoveDetailActivity.this, R.raw.read_fail);
                showToast(info);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes the model's MessageSubject registration, so replies no longer reach a
        // destroyed screen.
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(IBatchMoveDetailContract.Presenter presenter) {
        // Called from the presenter's constructor during onCreate.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void moveBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty data counts as success; otherwise the failure dialog appears only when an
                // error text is present, and data without an error shows nothing.
                if (TextUtils.isEmpty(msgBean.getData())){
                    SoundUtil.playSound(BatchMoveDetailActivity.this, R.raw.read_success);
                    showToast("移库成功");
                }else if (!TextUtils.isEmpty(msgBean.getError())){
                    SoundUtil.playSound(BatchMoveDetailActivity.this, R.raw.read_fail);
                    showTigInfoDialog("移库失败：",msgBean.getError());
                }
                // Both fields and the stored origin reset in every case, so each move needs a
                // fresh origin; realInStorage is kept but the next destination entry overwrites
                // it.
                etMoveOutStorage.setText("");
                etMoveInStorage.setText("");
                realoutStorage = null;
                etMoveOutStorage.requestFocus();
            }
        });
    }
}

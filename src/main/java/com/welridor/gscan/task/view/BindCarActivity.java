/*
 * Runs the car-binding screen: the user enters a car code and a box number, and once both fields
 * hold text the pair is sent to the presenter, whose result comes back through
 * addBudingDetailBack. onFocusChange keeps two flags that record which field has focus, and
 * dataReceiver uses them to decide where an entered value goes. mPresenter is filled in only by
 * setPresenter, so it must be set before intView calls start.
 */
package com.welridor.gscan.task.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.R;
import com.welridor.gscan.task.IBindCarContact;
import com.welridor.gscan.task.presenter.impl.BindCarPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;

public class BindCarActivity extends GwBaseActivity implements IBindCarContact.View, View.OnFocusChangeListener, View.OnKeyListener {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_bindcar_car)
    EditText etBindcarCar;
    @BindView(R.id.et_bindcar_boxno)
    EditText etBindcarBoxno;

    /**
     * True while the car field has focus; kept up to date by onFocusChange.
     */
    private boolean carCode;
    /**
     * True while the box-number field has focus.
     */
    private boolean boxNo;
    private IBindCarContact.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_car);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("移动车绑定");
        initController();
        // The new presenter is not stored here; mPresenter is assigned only when setPresenter is
        // called with it.
        new BindCarPresenter(this);
        mPresenter.start();
    }

    public void initController() {
        etBindcarCar.setOnFocusChangeListener(this);
        etBindcarBoxno.setOnFocusChangeListener(this);
        // Only the box-number field gets a key listener, so onKey only ever sees Enter presses
        // from that field.
        etBindcarBoxno.setOnKeyListener(this);
    }

    @Override
    public void setPresenter(IBindCarContact.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_bindcar_car:
                carCode = hasFocus;
                break;
            case R.id.et_bindcar_boxno:
                boxNo = hasFocus;
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean shouldConsume = false;
        // Every Enter key-down is consumed, even when the field is empty. This stops the default
        // Enter handling, such as moving focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

            switch (v.getId()) {
                case R.id.et_bindcar_boxno:
                    String s = etBindcarBoxno.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        dataReceiver(s);
                    }
                    break;
            }
            shouldConsume = true;
        }
        return shouldConsume;
    }

    /**
     * Writes the entered value into whichever field the focus flags select, then binds once both
     * fields hold text. For example, with car "A1" and box "B2", this calls the presenter with
     * ("A1", "B2").
     */
    private void dataReceiver(String data) {
        if (carCode) {
            etBindcarCar.setText(data);
            // Moves focus to the box field after a car code, so the next entry fills the box
            // number.
            etBindcarBoxno.requestFocus();
        } else if (boxNo) {
            etBindcarBoxno.setText(data);
        }
        if (!etBindcarCar.getText().toString().isEmpty() && !etBindcarBoxno.getText().toString().isEmpty()) {
            addBudingDetail(etBindcarCar.getText().toString(), etBindcarBoxno.getText().toString());//开始绑定
        }
    }

    private void addBudingDetail(String car, String boxNo) {
        mPresenter.addBudingDetail(car, boxNo);
    }

    @Override
    public void addBudingDetailBack(final MsgBean msgBean) {
        // The result is posted to the UI thread so the views can be changed whatever thread the
        // presenter calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("绑定失败", msgBean.getError());
                    SoundUtil.playSound(BindCarActivity.this, R.raw.read_fail);
                    // Selects the rejected box number so the next entry replaces it.
                    etBindcarBoxno.selectAll();
                } else {
                    SoundUtil.playSound(BindCarActivity.this, R.raw.read_success);
                    showToast("绑定成功");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its own resources once the screen is gone.
        mPresenter.onDestroy();
    }
}

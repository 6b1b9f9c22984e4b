/*
 * Lets the user enter a sales order, pick one of four scan modes and create a second-sort bill
 * from it. The presenter is bound in onCreate, and the button sends the text and the chosen mode
 * key through it. addTwoSecondNoBack either shows the error, or splits the reply into fields,
 * opens TwoSortDetailActivity with bill number, mode and control sum, and closes this screen.
 * codeStyle is the state shared between the spinner listener and the button.
 */
package com.welridor.gscan.out.twosort.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.R;
import com.welridor.gscan.out.twosort.ITwoSortNewContract;
import com.welridor.gscan.out.twosort.model.SecondNoVo;
import com.welridor.gscan.out.twosort.presenter.AddSecondPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.LocalUtil;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 新建二分拣单
 */

public class NewTwoBillActivity extends GwBaseActivity implements ITwoSortNewContract.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.new_two_sort_sp)
    Spinner newTwoSp;
    @BindView(R.id.tv_two_sort_bill)
    EditText tvTwoSortBill;
    @BindView(R.id.btn_sort_new)
    Button btnSortNew;

    private ITwoSortNewContract.Presenter mPresenter;
    private ArrayAdapter<String> adapter;
    /**
     * Display names of the scan modes; it is index-aligned with codeStylesKey, so both lists must
     * be filled in the same order.
     */
    private List<String> codeStyles;
    private List<String> codeStylesKey;
    private String mBill;
    /**
     * Key sent as the mode; it starts as "0" and takes a value from codeStylesKey each time the
     * spinner reports a selection.
     */
    private String codeStyle="0";
    private SecondNoVo secondNoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeStyles= new ArrayList<>();
        codeStylesKey= new ArrayList<>();
        setContentView(R.layout.activity_two_sort_new_bill);
        // Views must be bound before intView touches them, or the fields are still null.
        ButterKnife.bind(this);
        // the presenter registers itself through setPresenter
        new AddSecondPresenter(NewTwoBillActivity.this);
        // mPresenter is non-null here only because the presenter's constructor called
        // setPresenter.
        mPresenter.start();
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText("新建二次分拣单");
        spinnerInit();

        btnSortNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The empty check uses the trimmed text, but the text is sent untrimmed.
                        if (tvTwoSortBill.getText().toString().trim().isEmpty()) {
                            showToast("请扫描销售订单");
                            LocalUtil.Vibrate(NewTwoBillActivity.this, 500);
                        } else {
                            mPresenter.addTwoSecondNo(tvTwoSortBill.getText().toString(),codeStyle);
                        }
                    }
                });
            }
        });
    }

    private void spinnerInit() {
        codeStyles.add("全扫模式");
        codeStylesKey.add("01");
        codeStyles.add("按货扫描");
        codeStylesKey.add("02");
        codeStyles.add("一次性扫描模式");
        codeStylesKey.add("03");
        codeStyles.add("容器扫描");
        codeStylesKey.add("04");
        adapter = new ArrayAdapter<String>(this, R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        newTwoSp.setAdapter(adapter);
        newTwoSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both lists are read at the same index: position 2 gives the label 一次性扫描模式 and
                // the key "03".
                String msg = codeStyles.get(position);
                codeStyle=codeStylesKey.get(position);
                LogUtil.getInstance().info(LogLevel.INFO,msg+"==="+codeStyle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void addTwoSecondNoBack(final MsgBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty error wins: the dialog and fail sound are shown and no navigation
                // happens.
                if (!TextUtils.isEmpty(bean.getError())) {
                    showTigInfoDialog("新建失败", bean.getError());
                    SoundUtil.playSound(NewTwoBillActivity.this, R.raw.read_fail);
                } else {
                    if (!TextUtils.isEmpty(bean.getData())) {
                        // The reply data is split on "###". Fields 0, 1 and 4 are the bill number,
                        // mode and control sum passed to the detail screen, while fields 2 and 3
                        // only go into secondNoVo. With fewer than five fields, or with empty
                        // data, nothing visible happens.
                        String[] strings = bean.convertExt("###");
                        if (strings.length >= 5) {
                            secondNoVo = new SecondNoVo();
                            secondNoVo.setBill(strings[0]);
                            secondNoVo.setMode(strings[1]);
                            secondNoVo.setPlanbill(strings[2]);
                            secondNoVo.setNotwhy(strings[3]);
                            secondNoVo.setControlsum(strings[4]);
                            Bundle args = new Bundle();
                            args.putString("number", strings[0]);
                            args.putString("controlsum",strings[4]);
                            args.putString("type",strings[1]);
                            startActivity(TwoSortDetailActivity.class, args);
                            // Finishing removes this screen, so going back from the detail screen
                            // skips it.
                            finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release the model it holds.
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(ITwoSortNewContract.Presenter presenter) {
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }
}

/*
 * Shows a ranking for a time range. onCreate requests today's data from 00:00:00 to 23:59:59 and
 * fills both time fields. Two TimeSelector dialogs edit the start and the end. Picking an end time
 * sends a new request using the current start, while picking a start only stores it. setData
 * formats the reply on the UI thread or shows the error in a dialog. onDestroy has the presenter
 * remove the model's observer.
 */
package com.welridor.gscan.report.rank.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.R;
import com.welridor.gscan.report.rank.IrankContract;
import com.welridor.gscan.report.rank.presenter.impl.RankPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.feezu.liuli.timeselector.TimeSelector;

public class RankActivity extends GwBaseActivity implements IrankContract.View {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.tv_rank)
    TextView tvRank;

    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
    /**
     * Formats only the date part; the time of day is appended by hand in onCreate.
     */
    private DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    IrankContract.Presenter mPresenter;
    private String starTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        // The RankPresenter constructor already calls setPresenter on this activity, so this
        // assignment stores the same object again.
        mPresenter = new RankPresenter(this);
        Date date = new Date();
        String dataStr = formatter2.format(date);
        // Appending " 00:00:00" and " 23:59:59" to today's date makes the first query cover the
        // whole day.
        starTime = dataStr + " 00:00:00";
        endTime = dataStr + " 23:59:59";
        mPresenter.getData(starTime, endTime);
        tvStartTime.setText(dataStr + " 00:00:00");
        tvEndTime.setText(dataStr + " 23:59:59");
        // TYPE_NULL stops the keyboard from editing the fields, so their text changes only through
        // the selectors.
        tvStartTime.setInputType(InputType.TYPE_NULL);
        tvEndTime.setInputType(InputType.TYPE_NULL);
        headerBarTvTitle.setText("排行");
        initView();
    }

    private void initView() {
        // The selected time has ":00" appended as seconds, so it matches the "HH:mm:ss" form used
        // in onCreate. A new start time does not trigger a request by itself.
        final TimeSelector timeSelector = new TimeSelector(RankActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                LogUtil.getInstance().info(LogLevel.INFO, time);
                starTime = time + ":00";
                tvStartTime.setText(starTime);
            }
        }, "2017-01-01 17:34", "2030-12-1 15:20");
        // Both focus and click open the dialog, because tapping a field that already has focus
        // causes no focus change.
        tvStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    timeSelector.show();
                }
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector.show();
            }
        });

        final TimeSelector timeSelector2 = new TimeSelector(RankActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                LogUtil.getInstance().info(LogLevel.INFO, time);
                endTime = time + ":00";
                tvEndTime.setText(endTime);
                // Picking an end time queries with whatever start time is stored at that moment.
                mPresenter.getData(starTime, endTime);
            }
        }, "2017-01-01 17:34", "2030-12-1 15:20");
        tvEndTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    timeSelector2.show();
                }
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelector2.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void setPresenter(IrankContract.Presenter presenter) {
        // Rejects a null presenter through CheckNotNull.
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void setData(final MsgBean msgBean) {
        // Rows are "user###count" joined by "&&&"; an error is shown in a dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any non-empty error text stops the update, and the previous ranking stays on
                // screen.
                if (!msgBean.getError().equals("")) {
                    showTigInfoDialog("查询失败", msgBean.getError());
                    return;
                }
                StringBuilder rows = new StringBuilder();
                // Empty data leaves the builder empty, so the ranking text is cleared.
                if (!msgBean.getData().equals("")) {
                    for (String row : msgBean.convertExt("&&&")) {
                        String[] fields = row.split("###");
                        // Each row "A###12" becomes the line "A    12", with four spaces between
                        // user and count.
                        rows.append(fields[0]).append("    ").append(fields[1]).append("\n");
                    }
                }
                tvRank.setText(rows.toString());
            }
        });
    }
}

/*
 * Creates a new task from a shipping-order number typed into a text field. The create button
 * checks that the field is not empty and then opens a yes/no dialog. Confirming the dialog sends
 * the text to the presenter as a task of type "PICKTASK". The presenter then answers through
 * createTaskBack: an error clears the field and plays a failure sound, while an empty data result
 * closes the screen.
 */
package com.welridor.gscan.task.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CommaDialog;
import com.welridor.gscan.R;
import com.welridor.gscan.task.IGetTaskByOrderContact;
import com.welridor.gscan.task.presenter.impl.GetTaskByOrdePresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;

public class GetTaskByOrderlActivity extends GwBaseActivity implements IGetTaskByOrderContact.View {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_storage)
    EditText etStorage;
    @BindView(R.id.other_new_btn)
    Button otherNewBtn;
    /**
     * The only place this is assigned is setPresenter, so it stays null until the presenter hands
     * itself over.
     */
    private IGetTaskByOrderContact.Presenter mPresenter;
    /**
     * Created on the first confirmation request and reused afterwards, so the same dialog instance
     * is shown on every tap.
     */
    private CommaDialog approveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_task_by_order);
        ButterKnife.bind(this);
        // start() on the next line needs mPresenter, so this constructor must already have called
        // setPresenter with the new presenter.
        new GetTaskByOrdePresenter(this);
        mPresenter.start();
        // This must run after ButterKnife.bind, because the bound view fields are null before it.
        intView();
    }

    private void intView() {
        headerBarTvTitle.setText(R.string.str_get_task_by_order);
        otherNewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only checks for null or zero length, so text made only of
                // spaces still opens the dialog.
                if (!TextUtils.isEmpty(etStorage.getText().toString())) {
                    showApproveBillDialog();
                } else {
                    showToast("请先输入发货单，再执行操作！");
                }

            }
        });
    }

    /**
     * 确认后按发货单生成新任务
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {
            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否生成新任务？");
            builder.setNegativeButton("否",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            approveDialog.cancel();
                        }
                    });
            builder.setPositiveButton("是",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the request starts, so it is not left
                            // open while the task is created.
                            approveDialog.cancel();
                            getTask();

                        }
                    });
            approveDialog = builder.create();
        }
        // This check stops a quick second tap from showing the dialog twice.
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    public void getTask() {
        // The field is read when the user confirms, not when the button was pressed, so edits made
        // while the dialog is open are used.
        mPresenter.createTask(etStorage.getText().toString(), "PICKTASK");
    }

    @Override
    public void createTaskBack(MsgBean msgBean) {
        // runOnUiThread lets the presenter call back from any thread, while the toasts and view
        // changes run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any non-empty error text counts as failure, and the field is cleared so the next
                // order can be entered.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showToast("新建失败：" + msgBean.getError());
                    etStorage.setText("");
                    SoundUtil.playSound(GetTaskByOrderlActivity.this, R.raw.read_fail);
                } else {
                    // Only an empty data result closes the screen; non-empty data leaves the
                    // activity open with no feedback.
                    if (msgBean.getData().isEmpty()) {
                        showToast("获取完成");
                        finish();

                    }


                }


            }
        });
    }


    @Override
    public void setPresenter(IGetTaskByOrderContact.Presenter presenter) {
        this.mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after super.onDestroy, so its cleanup runs last.
        mPresenter.onDestroy();
    }

}

/*
 * Creates a new task from a chosen task type and an entered number. A click on the type row opens
 * a dialog of three types, and the chosen type is written into a text view through a Handler. The
 * button asks for confirmation first; "是" then maps the type text to a module code and asks the
 * presenter to create the task. The presenter reports back through createTaskBack, which shows the
 * error or closes the screen. mPresenter is set only by setPresenter and must be set before start
 * is called.
 */
package com.welridor.gscan.task.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.CommaDialog;
import com.welridor.gscan.R;
import com.welridor.gscan.task.IGetTaskContact;
import com.welridor.gscan.task.presenter.impl.GetTaskPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.SoundUtil;

public class GetTaskActivity extends GwBaseActivity implements IGetTaskContact.View, View.OnClickListener {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.rl_get_task_type)
    RelativeLayout rlGetTaskType;
    @BindView(R.id.tv_get_task_num)
    EditText tvGetTaskNum;
    @BindView(R.id.bt_get_task)
    Button btGetTask;
    @BindView(R.id.tv_get_task_type)
    TextView tvGetTaskType;

    private AlertDialog chooseTypeDialog;
    private TextView typeOne;
    private TextView typeTwo;
    private TextView typeThree;

    private CommaDialog approveDialog;
    private String moduleNo;
    private IGetTaskContact.Presenter mPresenter;
    /**
     * The message codes 1, 2 and 3 set the type text to the first, second or third type string;
     * any other code changes nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    tvGetTaskType.setText(R.string.str_type_one);
                    break;
                case 2:
                    tvGetTaskType.setText(R.string.str_type_two);
                    break;
                case 3:
                    tvGetTaskType.setText(R.string.str_type_three);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_task);
        ButterKnife.bind(this);
        intView();
        // The presenter is not stored here; mPresenter comes only from setPresenter, which must
        // have run before start on the next line.
        new GetTaskPresenter(this);
        mPresenter.start();
    }

    private void intView() {
        headerBarTvTitle.setText(R.string.str_get_task_list);
        rlGetTaskType.setOnClickListener(this);
        btGetTask.setOnClickListener(this);
    }

    /**
     * Builds the type dialog only once and reuses it until the container click sets it back to
     * null. The three type listeners are set again on every call.
     */
    private void creatDialog() {
        if(chooseTypeDialog==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View view = layoutInflater.inflate(R.layout.dialog_choose_type, null);
            View container = view.findViewById(R.id.dialog_choose_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the dialog to null makes the next call build a new one.
                    chooseTypeDialog.cancel();
                    chooseTypeDialog = null;
                }
            });
            builder.setView(view);
            typeOne = (TextView)view.findViewById(R.id.tv_type_one);
            typeTwo = (TextView)view.findViewById(R.id.tv_type_two);
            typeThree = (TextView)view.findViewById(R.id.tv_type_three);
            chooseTypeDialog = builder.create();
        }
        typeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypeDialog.dismiss();
                // Each type click closes the dialog and sends its code (1, 2 or 3) to the handler,
                // which updates the type text.
                handler.sendEmptyMessage(1);
            }
        });
        typeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypeDialog.dismiss();
                handler.sendEmptyMessage(2);
            }
        });
        typeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypeDialog.dismiss();
                handler.sendEmptyMessage(3);
            }
        });
        if(!chooseTypeDialog.isShowing()){
            chooseTypeDialog.show();
        }
    }

    @Override
    public void setPresenter(IGetTaskContact.Presenter presenter) {
        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_get_task_type:
                creatDialog();
                break;
            case R.id.bt_get_task:
                showApproveBillDialog();
                break;
        }
    }

    /**
     * getTask matches the displayed type text against three labels, so it only works if the type
     * string resources hold exactly those labels. For example, "补货上架" gives "shelftask". If no
     * label matches, moduleNo keeps its earlier value, which is null before the first match.
     */
    public void getTask() {
        String s = tvGetTaskType.getText().toString();
        if (s.equals("拣货下架")) {
            moduleNo = "PICKTASK";
        } else if (s.equals("补货上架")) {
            moduleNo = "shelftask";
        } else if (s.equals("溢出补货")) {
            moduleNo = "overflow";
        }
        newPickTask(moduleNo, tvGetTaskNum.getText().toString());
    }

    private void newPickTask(String moduleNo, String number) {
        //获取任务
        mPresenter.createTask(number, moduleNo);
    }


    /**
     * The confirmation dialog is built once and reused. Only the "是" button goes on to create the
     * task.
     */
    private void showApproveBillDialog() {
        if (approveDialog == null) {

            CommaDialog.Builder builder = new CommaDialog.Builder(this);
            builder.setTitle("是否生成新任务？");
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    approveDialog.cancel();
                }
            });
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    approveDialog.cancel();
                    getTask();
                }
            });
            approveDialog = builder.create();
        }
        if (!approveDialog.isShowing()) {
            approveDialog.show();
        }
    }

    @Override
    public void createTaskBack(final MsgBean msgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On error, the number field is cleared so a new number can be entered. On no
                // error with empty data, the screen closes. No error with non-empty data leaves
                // the screen as it is.
                if (!TextUtils.isEmpty(msgBean.getError())) {
                    showToast("新建失败：" + msgBean.getError());
                    tvGetTaskNum.setText("");
                    SoundUtil.playSound(GetTaskActivity.this, R.raw.read_fail);
                }else if(TextUtils.isEmpty(msgBean.getData())) {
                    showToast("获取完成");
                    //返回界面
                    finish();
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

/*
 * Shows the operator's task list and sends a chosen task to the screen that handles it. A
 * presenter supplies the list through setData, which replaces the adapter's items on the UI
 * thread; onResume and pull-to-refresh both ask the presenter to reload through start. A tapped
 * task is stored in the task field and routed by onTaskItemClick and judgeTaskType, which either
 * launch a child activity directly or first open a scan dialog. That dialog's Enter key asks the
 * presenter to bind a cart or validate a pick ticket, and the replies come back through
 * bindCarBack and validationTaskBiidBack, which open the picking screen on success. The speed-dial
 * button opens the task-fetching and cart-binding screens.
 */
package com.welridor.gscan.task.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.internal.NavigationMenu;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.config.SysSetConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.task.ITaskListContract;
import com.welridor.gscan.task.adapter.TaskListRecyclerAdapter;
import com.welridor.gscan.task.model.TaskVo;
import com.welridor.gscan.task.presenter.impl.TaskPresenter;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.SoundUtil;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;

/**
 * 任务列表页面
 */
public class TaskListActivity extends GwBaseActivity implements ITaskListContract.View, SwipeRefreshLayout.OnRefreshListener,
        TaskListRecyclerAdapter.OnTaskItemClickListener {
    private static final String moduleNo = "PICKTASK";

    /**
     * Request code passed with every child activity launched from this screen.
     */
    private static final int REQUEST_CODE = 1798;
    private RecyclerView outListView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the most recent list handed to setData.
     */
    private ArrayList inList;

    private TaskListRecyclerAdapter taskListRecyclerAdapter;
    /**
     * Assigned only in setPresenter; onResume, onRefresh, onDestroy and the scan handlers all use
     * it without a null check.
     */
    private ITaskListContract.Presenter mPresenter;
    private TextView headerBarTvTitle;
    private FabSpeedDial fabSpeedDial;
    private AlertDialog tigInfoDialog;
    /**
     * Rebuilt on every BindCarDialog call, so it always refers to the latest scan dialog.
     */
    private AlertDialog bindCarDialog;
    /**
     * tvCode and tvTitle point at views inside the latest scan dialog; the title text decides what
     * the Enter key does.
     */
    private TextView tvCode;
    private TextView tvTitle;
    /**
     * Last task tapped or passed to BindCarDialog; bindCarBack and the success branch of
     * validationTaskBiidBack read it, so a new tap before a reply arrives changes which task they
     * use.
     */
    private TaskVo task;
    private String billId;
    private TextView tigDialogTitleTxv;
    private TextView tigDialogContentTxv;
    /**
     * Re-read from settings on each judgeTaskType call; when it is "1", the routes that would
     * otherwise launch picking directly go through pick-ticket validation first.
     */
    private String PDApkcheckbiid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        // Views and the adapter must exist before any data arrives, so they are set up before the
        // presenter is created.
        intView();
        // mPresenter is set only when setPresenter is called, so onResume depends on that having
        // happened during this construction.
        new TaskPresenter(this);
    }

    private void intView() {
        this.headerBarTvTitle = (TextView) findViewById(R.id.header_bar_tv_title);
        this.outListView = (RecyclerView) findViewById(R.id.in_list);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        this.fabSpeedDial = (FabSpeedDial) findViewById(R.id.in_fab_speed_dial);
        this.fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(NavigationMenu navigationMenu) {
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.action_get_task:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The plain fetch is allowed unless gettaskallow is exactly "0";
                                // any other value, including null, opens GetTaskActivity.
                                if (!android.text.TextUtils.equals(SysSetConfig.getInstance().getGettaskallow(), "0")){
                                    startActivity(GetTaskActivity.class);
                                }else {
                                    showTigInfoDialog("无法获取任务","已设置无法获取任务,如有疑问，请联系网络管理员。");
                                    return;
                                }
                            }
                        });

                        break;
                    case R.id.action_get_task_by_order:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The by-order fetch opens only when gettaskallow is exactly "1";
                                // for example, with "2" the tap does nothing, while the plain
                                // fetch above would still be allowed.
                                if (!android.text.TextUtils.equals(SysSetConfig.getInstance().getGettaskallow(), "1")){
                                    return;
                                }
                                startActivity(GetTaskByOrderlActivity.class);
                            }
                        });

                        break;
                    case R.id.action_bind:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(BindCarActivity.class);
                            }
                        });
                        break;
                }
                return false;
            }
        });
        this.headerBarTvTitle.setText("任务列表");
        this.swipeRefresh.setOnRefreshListener(this);
        this.swipeRefresh.setColorSchemeResources(android.R.color.white);

        // Registering this activity as the item listener is how row taps reach onTaskItemClick.
        taskListRecyclerAdapter = new TaskListRecyclerAdapter(this);
        taskListRecyclerAdapter.setOnTaskItemClickListener(this);
        outListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        outListView.setAdapter(taskListRecyclerAdapter);

    }


    @Override
    public void setData(final ArrayList list) {
        // May be called off the UI thread, so the adapter work is posted; the list is replaced,
        // not merged, so an empty list clears the screen and also stops the refresh spinner.
        inList = list;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                taskListRecyclerAdapter.clearItems();
                taskListRecyclerAdapter.addItems(list);
                taskListRecyclerAdapter.notifyDataSetChanged();
            }
        });


    }


    @Override
    public void bindCarBack(final MsgBean msgBean) {
        // A non-empty error text marks the bind as failed; an empty one is treated as success.
        if (!android.text.TextUtils.isEmpty(msgBean.getError())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On failure the scan dialog closes and the code field is left showing the
                    // failure text, with a fail sound and an error dialog.
                    bindCarDialog.dismiss();
                    tvCode.setText("绑定分拣车失败");
                    SoundUtil.playSound(TaskListActivity.this, R.raw.read_fail);
                    showTigInfoDialog("绑定分拣车失败", msgBean.getError());
                }
            });
        } else {
            //成功,跳转到分拣页面
            Intent intent = new Intent(this, DoPickTaskActivity.class);
            // Uses the task number of the stored task and an empty pick way, matching the
            // cart-bound "无" route.
            intent.putExtra("task_id", task.getTaskNo());
            intent.putExtra("task_pick", "");
            // The launch runs on the calling thread, before the dialog cleanup posted below.
            startActivityForResult(intent, REQUEST_CODE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bindCarDialog.dismiss();
                    tvCode.setText("");
                    SoundUtil.playSound(TaskListActivity.this, R.raw.read_success);
                    showToast("绑定分拣车成功");
                }
            });


        }

    }


    private void bindCar(String biid, String carCode) {
        mPresenter.bindCar(biid, carCode);
    }

    @Override
    public void setPresenter(ITaskListContract.Presenter presenter) {

        mPresenter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, including after any child activity
        // launched here closes, so the list is reloaded then.
        mPresenter.start();
    }

    @Override
    public void onRefresh() {
        // A swallowed refresh stops the spinner here, because otherwise setRefreshing(false) is
        // called only in setData.
        if (NoDoubleClickUtils.isDoubleClick()) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // The spinner stays on until the presenter answers through setData.
        mPresenter.start();

    }

    @Override
    public void onTaskItemClick(int position) {
        // Example: with NoPaperPick "1" and pick way "无", cart binding is skipped; a blank or
        // whitespace-only omfi launches picking at once, while a value such as "A" first shows the
        // tip dialog, which launches picking when dismissed.
        task = taskListRecyclerAdapter.getItemData(position);
        if (android.text.TextUtils.equals(SysSetConfig.getInstance().getNoPaperPick(),"1") && task.getPickWay().equals("无")){
            if (!TextUtils.isEmpty(task.getOmfi()) && !TextUtils.isEmpty(task.getOmfi().trim())){
               TipDialog("提醒","该订单标识为"+task.getOmfi());
            }else {
            Intent intent = new Intent(this, DoPickTaskActivity.class);
            intent.putExtra("task_id", task.getTaskNo());
            intent.putExtra("task_pick", task.getPickWay());
            startActivityForResult(intent, REQUEST_CODE);}
            return;
        }
        // Every other case is routed by task type and pick way.
        judgeTaskType(task);
    }

    //判断任务类型
    private void judgeTaskType(TaskVo task) {
        PDApkcheckbiid = SysSetConfig.getInstance().getPdapkcheckbiid();
        // A null or empty task flag stops here with a toast and no navigation.
        if (android.text.TextUtils.isEmpty(task.getTaskFlag())){
            showToast("该任务为查询到任务类型");
            return;
        }
        // Flags other than the three listed below do nothing.
        switch (task.getTaskFlag()){
            case "PICKTASK":
                switch (task.getPickWay()){
                    // "容" launches picking with its pick way unless ticket validation is switched
                    // on.
                    case "容":
                        if (PDApkcheckbiid.equals("1")){
                            BindCarDialog(task,"验证拣货单");
                            return;
                        }
                        Intent intent = new Intent(this, DoPickTaskActivity.class);
                        intent.putExtra("task_id", task.getTaskNo());
                        intent.putExtra("task_pick", task.getPickWay());
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    // "无" always needs a cart, whatever the validation setting.
                    case "无"://用分拣车
                        BindCarDialog(task,"绑定分拣车");
                        break;
                    // Any other pick way launches picking with an empty pick way unless validation
                    // is on.
                    default: //无分拣车，无分拣车类型
                        if (PDApkcheckbiid.equals("1")){
                            BindCarDialog(task,"验证拣货单");
                            return;
                        }
                        Intent intent1 = new Intent(this, DoPickTaskActivity.class);
                        intent1.putExtra("task_id", task.getTaskNo());
                        intent1.putExtra("task_pick", "");
                        startActivityForResult(intent1, REQUEST_CODE);
                        break;
                }
                break;
            case "overflow"://不需要分拣车
                // Overflow and shelf tasks skip both cart binding and ticket validation.
                Intent intent = new Intent(this, OverFlowActivity.class);
                intent.putExtra("task_id", task.getTaskNo());
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case "shelftask":
                Intent intent1 = new Intent(this, ShelfActivity.class);
                intent1.putExtra("task_id", task.getTaskNo());
                startActivityForResult(intent1, REQUEST_CODE);
                break;
        }

    }


    /**
     * 绑定分拣车 / 验证拣货单 dialog
     */
    private void BindCarDialog(final TaskVo task,String tittle) {
        // Stored so bindCarBack can read the task number once the presenter replies.
        this.task = task;
        // The old reference is always dropped, so the block below builds a new dialog on every
        // call.
        if (bindCarDialog != null) {
            bindCarDialog = null;
        }
        if (bindCarDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_car, null);
            View rl = view.findViewById(R.id.dialog_bind_car_container);

            tvTitle = (TextView) view.findViewById(R.id.tv_bind_car_tiltle);
            tvCode = (TextView) view.findViewById(R.id.tv_bind_car_code);
            tvCode.setText("");
            tvTitle.setText("");
            // Touching the code field focuses it and hides the soft keyboard; returning true
            // consumes the touch, so input reaches the field as key events rather than through the
            // keyboard.
            tvCode.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    tvCode.requestFocus();
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
            });
            tvCode.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Acts only on the key-down of Enter with a non-empty code; the title text
                    // picks the action, so the strings tested here must equal the titles passed in
                    // by judgeTaskType.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (!tvCode.getText().toString().isEmpty() && tvTitle.getText().equals("绑定分拣车")) {
                            bindCar(task.getTaskNo(), tvCode.getText().toString());
                        } else if (!tvCode.getText().toString().isEmpty() && tvTitle.getText().equals("验证拣货单")) {
                            doPick(tvCode.getText().toString());
                        }
                    }
                    // Returning false lets the view go on handling the key as usual.
                    return false;
                }
            });


            builder.setView(view);

            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the dialog's container closes it without binding or validating.
                    bindCarDialog.cancel();
                }
            });
            bindCarDialog = builder.create();
            // Set after the dialog is built; this text is what the key listener above checks.
            tvTitle.setText(tittle);
        }
        if (!bindCarDialog.isShowing()) {
            bindCarDialog.show();
        }
    }


    /**
     * 显示订单标识提醒，关闭后进入分拣页面
     * @param tittle 标题
     * @param msg 内容
     */
    private void TipDialog(String tittle, String msg){

        // Any earlier tip dialog is closed and dropped, so each call builds a fresh one.
        if (tigInfoDialog != null) {
            if (tigInfoDialog.isShowing()) {
                tigInfoDialog.cancel();
            }
            tigInfoDialog = null;
        }
        // No dialog is built or shown once the activity is finishing.
        if (!isFinishing()) {
            if (tigInfoDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                View view = LayoutInflater.from(this).inflate(R.layout.dialog_tig_info, null);
                View rl = view.findViewById(R.id.dialog_container);
                tigDialogTitleTxv = (TextView) view.findViewById(R.id.textView_title_for_dialog);
                tigDialogContentTxv = (TextView) view.findViewById(R.id.tig_info_txv);

                builder.setView(view);

                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tigInfoDialog.cancel();
                    }
                });


                tigInfoDialog = builder.create();
            }
            // Any dismissal, including a tap on the container, opens picking with the stored
            // task's pick way, so the tip always leads to the picking screen.
            tigInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Intent intent = new Intent(TaskListActivity.this, DoPickTaskActivity.class);
                    intent.putExtra("task_id", task.getTaskNo());
                    intent.putExtra("task_pick", task.getPickWay());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });

            tigDialogTitleTxv.setText(tittle);
            tigDialogContentTxv.setText(msg);
            if (!tigInfoDialog.isShowing()) {
                tigInfoDialog.show();
            }
        }
    }

    /**
     * 对输入的拣货单号进行验证biid
     * @param trim 输入的单号
     */
    private void doPick(String trim) {
        // The presenter's answer arrives in validationTaskBiidBack.
        mPresenter.validationTaskBiid(trim);
    }

    @Override
    public void validationTaskBiidBack(final MsgBean msgBean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The scan dialog is closed first, whatever the outcome.
                if (bindCarDialog !=null){
                    bindCarDialog.cancel();
                }
                // Three outcomes: error text means failure, an empty data field means no record,
                // and any other data is the validated task number.
                if (!android.text.TextUtils.isEmpty(msgBean.getError())) {
                    showTigInfoDialog("验证失败", msgBean.getError());
                    LogUtil.getInstance().info(LogLevel.INFO,msgBean.getError());
                    SoundUtil.playSound(TaskListActivity.this,R.raw.read_fail);
                } else if (android.text.TextUtils.isEmpty(msgBean.getData())) {
                    LogUtil.getInstance().info(LogLevel.INFO,"任务单验证NoRecord");
                    showTigInfoDialog("验证失败","请重新验证！");
                    SoundUtil.playSound(TaskListActivity.this,R.raw.read_fail);
                } else {
                    LogUtil.getInstance().info(LogLevel.INFO,"任务单验证成功: "+ msgBean.getData());
                    Toast.makeText(TaskListActivity.this, "验证通过", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(TaskListActivity.this, DoPickTaskActivity.class);
                    // The task id comes from the reply data, not from the stored task, while the
                    // pick way still comes from the stored task.
                    intent.putExtra("task_id", msgBean.getData());
                    intent.putExtra("task_pick", task.getPickWay());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after the base class has run its own teardown.
        mPresenter.onDestroy();
    }

}

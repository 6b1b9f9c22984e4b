/*
 * A foreground service that turns network error messages into overlay dialogs. onCreate registers
 * with the default EventBus and runs NetWork's init. Each String posted to the bus reaches updata
 * on the main thread, which checks the message for exception names and shows a matching dialog. If
 * the overlay permission is missing, updata sends the user to the grant screen instead.
 * onStartCommand goes foreground. Below API 18 it uses a bare Notification plus a one-minute
 * restart alarm; otherwise it starts MessageInnerNoticeService first. onDestroy unregisters and
 * cancels any held alarm.
 */
package com.welridor.service;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welridor.SocketUtil.NetWork;
import com.welridor.gscan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageNoticeService extends Service {
    public static final String TAG = "MessageNoticeService";
    /**
     * Set only on the pre-API-18 path by awakeAlarmManager, and cleared by cancelAlarmManager.
     */
    private PendingIntent pendingIntent;
    /**
     * Notification id that both onStartCommand branches pass to startForeground.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("gscan.TAG", "MessageNoticeServiceonBind()");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on, String events on the default bus reach updata(), until onDestroy.
        EventBus.getDefault().register(this);
        NetWork.getInstance().init();
        Log.i("gscan.TAG", "MessageNoticeServiceonCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping this destroyed service and delivering further
        // events to it.
        EventBus.getDefault().unregister(this);
        cancelAlarmManager();
        Log.i("gscan.TAG", "MessageNoticeServiceonDestroy()");

    }

    /**
     * Title and text views of the latest dialog, rebound each time a dialog is built.
     */
    private TextView reloginDialogContentTxv;
    private TextView reloginDialogTitleTxv;
    /**
     * At most one info dialog exists at a time: showTigInfoDialog discards the previous one before
     * building the next.
     */
    private AlertDialog tigInfoDialog;

    /**
     * Cancels any dialog still showing, then builds and shows a new one with the given title and
     * content, so only the latest message stays visible.
     */
    protected void showTigInfoDialog(String title, String content) {
        if (tigInfoDialog != null) {
            if (tigInfoDialog.isShowing()) {
                tigInfoDialog.cancel();
            }
            tigInfoDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).
                inflate(R.layout.dialog_show_info, null);
        // The dialog_container view becomes the dialog content. The title and text views are
        // looked up from the inflated root.
        View containerView = dialogView.findViewById(R.id.dialog_container);
        reloginDialogTitleTxv = (TextView) dialogView.findViewById(R.id.textView_title_for_dialog);
        reloginDialogContentTxv = (TextView) dialogView.findViewById(R.id.tig_info_txv);
        builder.setView(containerView);
        reloginDialogTitleTxv.setText(title);
        reloginDialogContentTxv.setText(content);
        tigInfoDialog = builder.create();
        // A Service has no activity window, so the dialog needs an overlay window type (from
        // Android 8 on, the only one an app may use); this requires the overlay permission.
        tigInfoDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        tigInfoDialog.show();

    }

    /**
     * Checks are tried in order and the first match wins. For example,
     * "java.net.NoRouteToHostException: no route" shows the address and port dialog. A message
     * containing none of the three names shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(String message) {

        // The overlay permission check exists only from API 23, so lower levels show the dialog
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // Without the permission the dialog cannot be shown: the user is sent to grant it.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                // NEW_TASK is required because a Service has no activity task to start into.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The message is dropped, not queued: it is not shown after the permission is
                // granted.
                return;
            }
        }


        if (message.contains("SocketTimeoutException")) {
            showTigInfoDialog("网络连接异常", "超时请检查！");
        } else if (message.contains("NoRouteToHostException")) {
            showTigInfoDialog("网络连接异常", "请检查网络地址，端口是否正确!");
        } else if (message.contains("ConnectException")) {
            showTigInfoDialog("网络连接异常", "连接异常或被拒绝，请检查！");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(GRAY_SERVICE_ID, new Notification());
            // Clears any earlier alarm before arming a new one with this start's intent.
            cancelAlarmManager();
            awakeAlarmManager(intent);

        } else {
            // From API 18 on, it starts MessageInnerNoticeService first, then goes foreground; no
            // alarm is armed on this path. From Android 8 on, a foreground notification needs a
            // channel, made here for both services.
            Notification notification = new Notification();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Calling this again on each start with the same id does not create a second
                // channel.
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
                notification = new Notification.Builder(this, TAG).setSmallIcon(R.drawable.log_icon_user).build();
            }
            Intent innerIntent = new Intent(this, MessageInnerNoticeService.class);
            // Every start command starts MessageInnerNoticeService again. That service posts its
            // own notification and then stops itself.
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, notification);
        }
        Log.i("gscan.TAG", "MessageNoticeServiceonStartCommand()");
        // super returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Arms a one-shot alarm at now + 60 000 ms of elapsed time that sends the start intent back to
     * this service. A null intent arms nothing.
     */
    private void awakeAlarmManager(Intent intent) {
        Log.i("gscan.TAG", "MessageNoticeService开始唤醒消息服务");
        if (intent != null) {
            Log.i("gscan.TAG", "MessageNoticeService执行唤醒消息服务");
            AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            if (am != null) {
                am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60 * 1000, pendingIntent);
            }
        }
    }

    /**
     * Cancels and forgets the stored alarm. It does nothing when none is held, as on API 18 and
     * later, where none is armed.
     */
    private void cancelAlarmManager() {
        if (pendingIntent != null) {
            AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
            pendingIntent = null;
        }
    }
}

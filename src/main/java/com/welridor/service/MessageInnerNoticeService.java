/*
 * A started, unbindable service. On each start command it posts an ongoing notification that opens
 * SplashActivity, cancels any alarm it still holds, and arms a one-shot wake-up alarm that sends
 * the same intent back to this service after 60 seconds. It then drops its field reference to that
 * alarm, removes the notification and stops itself. The pendingIntent field is the only state
 * shared between awakeAlarmManager and cancelAlarmManager. The client, heartbeat and message-check
 * start and stop helpers run from onCreate and onDestroy.
 */
package com.welridor.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.welridor.SplashActivity;
import com.welridor.gscan.R;

public class MessageInnerNoticeService extends Service {
    public static final String TAG = "MessageNoticeService";
    /**
     * Set by awakeAlarmManager. cancelAlarmManager can cancel the alarm only while this reference
     * is non-null.
     */
    private PendingIntent pendingIntent;
    /**
     * Notification id for startForeground. It differs from MessageNoticeService's 1001, so the two
     * notifications are separate.
     */
    private static final int GRAY_SERVICE_ID = 1423;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("gscan.TAG", "MessageNoticeServiceonBind()");
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startClient();
        startHeartBeat();
        startCheckMessages();
        Log.i("gscan.TAG", "MessageNoticeServiceonCreate()");
    }

    private void startClient() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an alarm still held in the field, if any; the restart alarm is released before stopSelf.
        cancelAlarmManager();
        stopClient();
        stopHeartBeat();
        stopCheckMessages();
        Log.i("gscan.TAG", "MessageNoticeServiceonDestroy()");

    }

    private void startCheckMessages() {}

    private void startHeartBeat() {}

    private void stopCheckMessages() {}

    private void stopHeartBeat() {}

    private void stopClient() {}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel is the one MessageNoticeService makes before it starts this service.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this, TAG);
        nb.setOngoing(true);
        nb.setContentTitle(getString(R.string.app_name));
        nb.setContentText(getString(R.string.app_name));
        nb.setSmallIcon(R.drawable.log_icon_user);

        // Tapping the ongoing notification launches SplashActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
        nb.setContentIntent(pendingIntent);
        startForeground(GRAY_SERVICE_ID, nb.build());
        // Drops any alarm this instance still holds before arming a fresh one for this start.
        cancelAlarmManager();
        awakeAlarmManager(intent);
        // Let the armed restart alarm outlive this instance.
        this.pendingIntent = null;
        // Passing true also removes the notification. The armed alarm fires about a minute later
        // and calls onStartCommand again, so the service keeps cycling.
        stopForeground(true);
        stopSelf();
        Log.i("gscan.TAG", "MessageNoticeServiceonStartCommand()");
        // super returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Arms a one-shot alarm at elapsedRealtime() + 60 * 1000 ms that sends the given intent to a
     * service and wakes the device if it is asleep. A null intent, as on a sticky restart, arms
     * nothing and leaves the field unchanged.
     */
    private void awakeAlarmManager(Intent intent) {
        Log.i("gscan.TAG", "MessageNoticeService开始唤醒消息服务");
        if (intent != null) {
            Log.i("gscan.TAG", "MessageNoticeService执行唤醒消息服务");
            AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            if (am != null) {
                // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, so wall-clock
                // changes do not move the alarm.
                am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60 * 1000, pendingIntent);
            }
        }
    }

    /**
     * Cancels the stored alarm and clears the reference. It does nothing when no PendingIntent is
     * held.
     */
    private void cancelAlarmManager() {
        if (pendingIntent != null) {
            AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
            pendingIntent = null;
        }
    }
}

package com.welridor.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the task screens' tests share: the FAB, dialogs, list rows and the cart dialog's field. */
abstract class TaskTestBase extends GwTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts a screen and keeps its controller, to resume it as Android does when a child closes. */
    <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c;
    }

    /** The next screen the activity started, checked to be of that class, then started itself. */
    <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + intent);
        }
        return open(screen, intent);
    }

    /** Lets the scan sounds (raw read_success / read_fail) play in Robolectric's media player; logs as GwApplication sets them. */
    @Before
    public void soundsAndLogs() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        if (LogUtil.getInstance().getLogConfig() == null) {
            LogUtil.getInstance().init(new LogConfig().setContext(RuntimeEnvironment.getApplication())
                    .setLogPath(RuntimeEnvironment.getApplication().getFilesDir() + "/log/"));
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // the screen finished itself
            }
        }
    }

    /** Lets replies and the screens' short delays run for about half a second. */
    void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of every dialog shown so far. */
    static String shownDialogs() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            sb.append(texts(d.getWindow().getDecorView())).append('\n');
        }
        return sb.toString();
    }

    /** Opens the speed dial and taps its item. */
    static void fab(Activity screen, int fabId, int itemId) {
        screen.findViewById(fabId).performClick();
        screen.findViewById(itemId).performClick();
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Every text the showing dialog shows, one string. */
    static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps 是 on the showing question dialog. */
    static void yes() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Scans into the code field of the showing cart / sheet dialog. */
    static void scanInDialog(String text) {
        TextView code = (TextView) dialog().findViewById(R.id.tv_bind_car_code);
        code.setText(text);
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The texts of each row the list shows. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(texts(list.getChildAt(i))).append('\n');
        }
        return sb.toString();
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}

package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.os.Looper;
import android.view.View;

import com.welridor.GwTestBase;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.DeviceUtils;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.Callable;

/** GwTestBase plus the start-up steps of GwApplication that the settings and tools screens read. */
public abstract class ToolsTestBase extends GwTestBase {
    protected Application app;

    @Before
    public void startAsTheAppDoes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigUtil.getInst(app.getAssets().open("config.xml"));
        DeviceUtils.init(app);
        LogUtil.getInstance().init(new LogConfig().setContext(app));
        NoDoubleClickUtils.initLastClickTime();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Starts a menu screen as the main menu's tile does: the tile in the extra "modoules". */
    protected Activity openTile(String moduleId, String title, Class<? extends Activity> screen) {
        MenuItemVo tile = new MenuItemVo();
        tile.moduleName = moduleId;
        tile.title = title;
        return start(screen, new Intent().putExtra("modoules", tile));
    }

    /** Opens the picker the screen just started, taps its first row and hands the result back. */
    protected void pickFirst(Activity from, Class<? extends Activity> picker) {
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity p = next(from, picker);
        RecyclerView rows = p.findViewById(R.id.rw_get_owner);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        shadowOf(from).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Opens the speed dial and taps one of its items. */
    protected void menuItem(Activity screen, int speedDial, int item) {
        screen.findViewById(speedDial).performClick();
        screen.findViewById(item).performClick();
    }

    /** Answers the question dialog that shows the title with the button of that text. */
    protected void answer(String title, String button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        (button.equals(yes.getText().toString()) ? yes : dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).performClick();
    }

    /** Runs the action and waits until the reply of that command has reached the screens. */
    protected MsgBean afterReply(String msgName, Runnable action) {
        final MsgBean[] got = new MsgBean[1];
        IMessageObserver seen = bean -> got[0] = bean;
        MessageSubject.getInstance().addObserver(seen, msgName);
        action.run();
        waitFor(() -> got[0] != null);
        MessageSubject.getInstance().removeObserver(seen, msgName);
        return got[0];
    }

    /** Taps the view as a user does, after a pause longer than the double-tap guard. */
    protected void tap(View view) {
        NoDoubleClickUtils.initLastClickTime();
        view.performClick();
    }

    /** Like waitFor, and lets the main looper's clock run on, for what the screens post with a delay. */
    protected void waitTicking(Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }
}

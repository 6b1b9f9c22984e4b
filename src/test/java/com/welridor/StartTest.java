/*
 * Drives the app from its splash screen through login to the main menu under Robolectric,
 * advancing the main looper's clock where screens hand over after a delay. The private helpers
 * build on each other: loginScreen fetches the login screen the splash starts, typeAndLogin fills
 * and submits it, and mainMenu logs in as admin and waits for the granted tiles. The server
 * field's store and stop call decide what the app's requests get back. The network test stops the
 * server so login fails, then checks how the notice service shows the error.
 */
package com.welridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.config.SysSetConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.in.inmenu.view.PdaInMenuActivity;
import com.welridor.gscan.login.view.LoginActivity;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.mianmenu.view.MainMenuActivity;
import com.welridor.service.MessageInnerNoticeService;
import com.welridor.service.MessageNoticeService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.net.ConnectException;
import java.time.Duration;

/** The start, login, main menu and network-error jobs, as the app joins them from its start. */
public class StartTest extends GwTestBase {

    /**
     * Advances the main looper's clock by one second so tasks due within that time run; only then
     * has the splash started the login screen that next hands back.
     */
    private LoginActivity loginScreen() {
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(splash, LoginActivity.class);
    }

    /**
     * Only types and taps, with no wait for the reply, so each caller waits on the outcome it
     * expects: a new screen or a dialog.
     */
    private void typeAndLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username_edit_text)).setText(user);
        ((EditText) login.findViewById(R.id.passw_edit_text)).setText(password);
        tap(login, R.id.login_btn);
    }

    /**
     * admin with password 123 is the login the server accepts; the grid is not read at once but
     * awaited until it holds all seven tiles granted to admin.
     */
    private MainMenuActivity mainMenu() {
        LoginActivity login = loginScreen();
        typeAndLogin(login, "admin", "123");
        final MainMenuActivity menu = waitNext(login, MainMenuActivity.class);
        waitFor(() -> ((GridView) menu.findViewById(R.id.gridview)).getCount() == 7);
        return menu;
    }

    @Test
    public void splashLeadsToLogin() {
        assertTrue(loginScreen().findViewById(R.id.login_btn).isShown());
    }

    @Test
    public void loginReachesTheMainMenuWithTheGrantedTiles() {
        MainMenuActivity menu = mainMenu();
        GridView grid = menu.findViewById(R.id.gridview);
        // Tile 1 is the inbound module; the header shows a label, " - " and the logged-in user
        // name.
        assertEquals("Inbound", ((MenuItemVo) grid.getAdapter().getItem(1)).title);
        assertEquals("Gp4.a2.01 - admin", ((TextView) menu.findViewById(R.id.maintext)).getText().toString());
        // One back press does not leave the menu; it shows the toast asking to press back again to
        // exit.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出应用程序", latestToast());
    }

    @Test
    public void loginWithNoCodeStylesStillReachesTheMainMenu() {
        // With the code-styles table emptied, login must still reach the menu, and the shared
        // config then lists no supported codes.
        server.store.table("codeStyles").clear();
        mainMenu();
        assertTrue(SysSetConfig.getInstance().getSupportedCodes().isEmpty());
    }

    @Test
    public void refusedLoginShowsTheFailureDialog() {
        LoginActivity login = loginScreen();
        typeAndLogin(login, "admin", "999");
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("登录失败: 用户名或密码错误", latestInfoDialog());
        typeAndLogin(login, "", "");
        // The earlier failure dialog could already satisfy the wait below, so the clock is first
        // advanced two seconds to let this attempt's reply arrive; only the 登录失败 (login failed)
        // prefix is fixed for empty fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> latestInfoDialog() != null);
        assertTrue(latestInfoDialog().startsWith("登录失败"));
        // A refused login keeps the user on the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void mainMenuTileOpensItsSubMenu() {
        MainMenuActivity menu = mainMenu();
        GridView grid = menu.findViewById(R.id.gridview);
        // Position 1 is the Inbound tile; the sub-menu receives the tapped tile's MenuItemVo under
        // the extra key "modoules", whose module name PDAIN ties it to that tile.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PdaInMenuActivity in = next(menu, PdaInMenuActivity.class);
        assertEquals("PDAIN", ((MenuItemVo) in.getIntent().getSerializableExtra("modoules")).moduleName);
    }

    @Test
    public void networkErrorIsShownByTheNoticeService() {
        // The notice service was started when the app came up, before this test touched any
        // screen; its own start intent is reused so the service runs as launched.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageNoticeService.class.getName(), started.getComponent().getClassName());
        Service service = Robolectric.buildService(MessageNoticeService.class, started).create().startCommand(0, 1).get();
        // it stays in the foreground on a notification channel that it made
        NotificationManager notices = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notices.getNotificationChannel(shadowOf(service).getLastForegroundNotification().getChannelId()));
        // With the server stopped, the login request fails with a connection error.
        server.stop();
        LoginActivity login = loginScreen();
        typeAndLogin(login, "admin", "123");
        // without the overlay permission the user is sent to grant it
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                    return true;
                }
            }
            return false;
        });
        assertNull(latestInfoDialog());

        // Overlays are now allowed, so a ConnectException's toString posted on the default
        // EventBus is turned by the service into the network-error dialog.
        ShadowSettings.setCanDrawOverlays(true);
        EventBus.getDefault().post(new ConnectException("Connection refused").toString());
        waitFor(() -> latestInfoDialog() != null);
        assertEquals("网络连接异常: 连接异常或被拒绝，请检查！", latestInfoDialog());
        Dialog shown = showingDialog();
        // The dialog's window is an application overlay, so it can appear above whichever screen
        // is in front.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, shown.getWindow().getAttributes().type);

        // a stopped service shows no more errors
        service.onDestroy();
        EventBus.getDefault().post(new ConnectException("Connection refused").toString());
        // The looper is run so any handler would have acted; the showing dialog is still the same
        // object, so no second dialog was raised.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, showingDialog());
    }

    @Test
    public void innerNoticeServiceKeepsItsRestartAlarmWhenItStops() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageInnerNoticeService.class);
        ServiceController<MessageInnerNoticeService> service = Robolectric.buildService(MessageInnerNoticeService.class, start).create().startCommand(0, 1);
        service.destroy();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm remains scheduled after the service is destroyed; stopping does not
        // cancel it.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}

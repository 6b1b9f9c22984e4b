/*
 * Covers the settings screens opened from the login screen: the settings hub, language, server
 * address, app update, network test and per-field display settings. Each test starts the screen it
 * needs directly or through the hub's taps, then checks what was saved, whether in shared
 * preferences, config.xml in the app's files folder, ModuleShowInfoConfig or the request that
 * follows. The server and update tests point the fields at the test server's port, so saving and
 * downloading reach the test server.
 */
package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welridor.SplashActivity;
import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.login.view.DoPackSetActivity;
import com.welridor.gscan.login.view.LoginActivity;
import com.welridor.gscan.login.view.NetTestActivity;
import com.welridor.gscan.login.view.ServiceSetActivity;
import com.welridor.gscan.login.view.SetListActivity;
import com.welridor.gscan.login.view.ShowInfoSetActivity;
import com.welridor.gscan.login.view.UpdateSetActivity;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.ServerConfig;
import com.welridor.utils.log.LogUtil;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

/** The settings screens opened from the login screen's settings area. */
public class SettingsTest extends ToolsTestBase {

    @Test
    public void settingsHubOpensItsScreensAndSwitchesLogging() {
        // The login screen is started with no intent extras; its settings area opens the hub.
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.layout_set).performClick();
        SetListActivity hub = next(login, SetListActivity.class);
        assertEquals("设置", ((TextView) hub.findViewById(R.id.header_bar_tv_title)).getText().toString());
        tap(hub.findViewById(R.id.setting_service));
        next(hub, ServiceSetActivity.class);
        tap(hub.findViewById(R.id.setting_update));
        next(hub, UpdateSetActivity.class);
        tap(hub.findViewById(R.id.setting_module_info));
        next(hub, ShowInfoSetActivity.class);
        // Logging starts switched on; one tap stores isOpenLog as false and turns LogUtil's
        // logging off.
        ToggleButton log = hub.findViewById(R.id.boldToggleButton);
        assertTrue(log.isChecked());
        tap(log);
        assertFalse(CacheUtil.getInstance().getSharedPreferences(app, "isOpenLog", true));
        assertFalse(LogUtil.getInstance().isOpenLog());
    }

    @Test
    public void languageChoiceRestartsTheAppAtSplashInThatLanguage() {
        SetListActivity hub = start(SetListActivity.class, null);
        tap(hub.findViewById(R.id.setting_language_info));
        // The list's fourth entry is English, as the toast confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("选择的语言为：English", latestToast());
        Intent restart = shadowOf(hub).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task stack and starts the splash screen as a new task, with the
        // locale and the stored choice switched to English.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals(Locale.US, app.getResources().getConfiguration().locale);
        assertEquals("English", CacheUtil.getInstance().getSharedPreferences(app, "Language", "Auto"));
    }

    @Test
    public void serverSettingIsSavedAndUsedByTheNextRequest() throws Exception {
        // Setting the port to 9 first means the login at the end only works if the saved port is
        // used.
        com.welridor.SocketUtil.NetWork.getInstance().setServerPort(9);
        ServiceSetActivity screen = start(ServiceSetActivity.class, null);
        assertEquals("localhost", ((EditText) screen.findViewById(R.id.ip_edt)).getText().toString());
        ((EditText) screen.findViewById(R.id.port_edt)).setText(String.valueOf(server.port()));
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", latestToast());
        // Saving with a valid port shows "保存成功" and closes the screen.
        assertTrue(screen.isFinishing());
        // Building a ConfigUtil from config.xml reloads ServerConfig from the saved file, so the
        // check reads what was written rather than the field.
        new ConfigUtil(new FileInputStream(new File(app.getFilesDir(), "config.xml")));
        assertEquals(String.valueOf(server.port()), ServerConfig.getInstance().gwPort);
        login();
    }

    @Test
    public void anEmptyPortIsRefusedAndNotSaved() throws Exception {
        ServiceSetActivity screen = start(ServiceSetActivity.class, null);
        String saved = ServerConfig.getInstance().gwPort;
        ((EditText) screen.findViewById(R.id.port_edt)).setText("");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(latestToast(), latestToast().contains("NumberFormatException"));
        assertFalse(screen.isFinishing());
        new ConfigUtil(new FileInputStream(new File(app.getFilesDir(), "config.xml")));
        // The port read back from the file is still the one saved before.
        assertEquals(saved, ServerConfig.getInstance().gwPort);
    }

    @Test
    public void updateSaysLatestForTheSameVersionAndDownloadsANewerOne() {
        // The downloader's service is built in-process and bound to its component name, so the
        // update's download can start under Robolectric.
        IBinder service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);
        UpdateSetActivity screen = start(UpdateSetActivity.class, null);
        assertEquals("gscan", ((EditText) screen.findViewById(R.id.projectname)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_ftp_port)).setText(String.valueOf(server.port()));
        tap(screen.findViewById(R.id.btn_update));
        // The default project "gscan" matches the version on the server, so the update only
        // reports "已经是最新版本".
        waitTicking(() -> "已经是最新版本".equals(latestToast()));

        ((EditText) screen.findViewById(R.id.projectname)).setText("gscan-next");
        // With project "gscan-next" a newer package is found, so a progress dialog opens with
        // "已开始下载".
        tap(screen.findViewById(R.id.btn_update));
        waitTicking(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("已开始下载", shadowOf(progress).getMessage());
        // The downloaded package fails the signature check, and the progress dialog is closed.
        waitTicking(() -> "安装包签名校验失败".equals(latestToast()));
        assertFalse(progress.isShowing());
    }

    @Test
    public void pingShowsTheOutputForTheTypedHost() {
        // The host comes from the "ip" extra; the button runs "ping -c 5" on it and the output is
        // shown when it ends.
        NetTestActivity screen = start(NetTestActivity.class, new Intent().putExtra("ip", "localhost"));
        screen.findViewById(R.id.button).performClick();
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_showinfo)).getText().toString().contains("exec finished."));
        String out = ((TextView) screen.findViewById(R.id.tv_showinfo)).getText().toString();
        assertTrue(out, out.contains("PING localhost") && out.contains("exec cmd success:ping -c 5 localhost"));
    }

    @Test
    public void displayFieldChoiceIsSavedAndReadBack() {
        ShowInfoSetActivity hub = start(ShowInfoSetActivity.class, null);
        tap(hub.findViewById(R.id.setting_do_pack));
        DoPackSetActivity screen = next(hub, DoPackSetActivity.class);
        Spinner fields = screen.findViewById(R.id.show_info_list);
        // The spinner lists 13 display fields, and position 2 is "商品条码".
        assertEquals(13, fields.getCount());
        fields.setSelection(2);
        waitFor(() -> "商品条码".equals(fields.getSelectedItem()));
        ((ToggleButton) screen.findViewById(R.id.hideToggleButton)).setChecked(true);

        // A new instance of the screen shows, for position 2, the hidden state saved by the first
        // one.
        DoPackSetActivity again = start(DoPackSetActivity.class, null);
        Spinner fields2 = again.findViewById(R.id.show_info_list);
        fields2.setSelection(2);
        waitFor(() -> ((ToggleButton) again.findViewById(R.id.hideToggleButton)).isChecked());
        // Reloading the config shows the field at index 2 stored as hidden.
        ModuleShowInfoConfig.getInstance().initConnext(app);
        assertTrue(ModuleShowInfoConfig.getInstance().getAllDoPickShowInfo().get(2).getHide());
    }
}

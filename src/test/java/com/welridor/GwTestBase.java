package com.welridor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BxflInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.login.model.GetSysSetInfo;
import com.welridor.gscan.login.model.LoginModel;
import com.welridor.gscan.login.model.User;
import com.welridor.utils.NoDoubleClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import gwserver.GwServer;

/**
 * Base of the app's tests: a stand-in GW server on a free loopback port for each test, the app
 * pointed at it, screens started as the app starts them, and bounded waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GwTestBase {
    protected GwServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = GwServer.start(0);
        // Sounds the screens play are taken as short clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        NetWork.getInstance().setServerIp("localhost");
        NetWork.getInstance().setServerPort(server.port());
        NoDoubleClickUtils.initLastClickTime();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the screen itself
            }
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the screen");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen with the intent its caller gives, and keeps it to destroy after the test. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The next screen the activity started, checked to be of that class, then started itself. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // e.g. the permission request the login screen makes
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + intent);
        }
        return start(screen, intent);
    }

    /** Waits until the activity starts a screen of that class, then starts it. */
    protected <T extends Activity> T waitNext(final Activity from, Class<T> screen) {
        final Intent[] seen = new Intent[1];
        waitFor(() -> {
            while ((seen[0] = shadowOf(from).peekNextStartedActivity()) != null && seen[0].getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return seen[0] != null;
        });
        return next(from, screen);
    }

    /** Types the text into the field and presses Enter, as the scanner does. */
    protected void scan(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Title and message of the latest information dialog, as "title: message", or null. */
    protected String latestInfoDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        View title = d.findViewById(R.id.textView_title_for_dialog);
        View text = d.findViewById(R.id.tig_info_txv);
        return title == null ? null : ((TextView) title).getText() + ": " + ((TextView) text).getText();
    }

    /** Logs in as admin/123 through the app's login models, and keeps the settings the server sends. */
    protected void login() {
        final MsgBean[] reply = new MsgBean[1];
        User user = new User();
        user.setUserName("admin");
        user.setPassword("123");
        LoginModel loginModel = new LoginModel();
        loginModel.login(user, new RequstCallBack() {
            @Override
            public void result(Object object) {
                reply[0] = (MsgBean) object;
            }
        });
        waitFor(() -> reply[0] != null);
        loginModel.onDestroy();
        NetWork.getInstance().setLogin(true);
        NetWork.getInstance().setUserId("admin");
        SysSetConfig.getInstance().setOrganization(reply[0]);
        final boolean[] codes = new boolean[1];
        BxflInfo bxflInfo = new BxflInfo();
        bxflInfo.bxflInfo(new RequstCallBack() {
            @Override
            public void result(Object object) {
                codes[0] = true;
            }
        });
        waitFor(() -> codes[0]);
        bxflInfo.removeObserver();
        reply[0] = null;
        GetSysSetInfo getSysSetInfo = new GetSysSetInfo();
        getSysSetInfo.getSysSetInfo(new RequstCallBack() {
            @Override
            public void result(Object object) {
                reply[0] = (MsgBean) object;
            }
        });
        waitFor(() -> reply[0] != null);
        getSysSetInfo.onDestroy();
        SysSetConfig c = SysSetConfig.getInstance();
        for (String row : reply[0].convertExt("&&&")) {
            String[] f = row.split("###");
            switch (f[0]) {
                case "contrast": c.setContrast(f[1]); break;
                case "contwhty": c.setContwhty(f[1]); break;
                case "conwhid": c.setConwhid(f[1]); break;
                case "PDAPackboxweig": c.setPdapackboxweig(f[1]); break;
                case "PDApkcheckbiid": c.setPdapkcheckbiid(f[1]); break;
                case "onlybaco": c.setOnlybaco(f[1]); break;
                case "PDAIdentificationCode": c.setPDAIdentificationCode(f[1]); break;
                case "WINCECompany": c.setWincecompany(f[1]); break;
                case "StockinPackBox": c.setStockinPackBox(f[1]); break;
                case "gettaskallow": c.setGettaskallow(f[1]); break;
                case "PDAPOIN": c.setPadpoin(f[1]); break;
                case "choosewhty": c.setChoosewhty(f[1]); break;
                case "pda_scanbohc": c.setScanbohc(f[1]); break;
                case "noPaperPick": c.setNoPaperPick(f[1]); break;
                case "oqc_approve": c.setOqc_approve(f[1]); break;
                default: break;
            }
        }
    }
}

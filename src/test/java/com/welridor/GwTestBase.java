package com.welridor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.BxflInfo;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.R;
import com.welridor.gscan.login.model.GetSysSetInfo;
import com.welridor.gscan.login.model.LoginModel;
import com.welridor.gscan.login.model.User;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.utils.NoDoubleClickUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import gwserver.GwServer;
import gwserver.Handler;

/**
 * Base of the app's tests: a stand-in GW server on a free loopback port for each test, the app
 * pointed at it, screens started as the app starts them, bounded waits for replies, and what a user
 * does on the screens (menu tiles, speed-dial items, list rows, pickers, questions).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GwTestBase {
    protected GwServer server;
    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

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
        for (Activity screen : new ArrayList<>(screens.keySet())) {
            close(screen);
        }
        server.stop();
    }

    /** Has the stand-in answer the command half a second late, so that its reply reaches the screen
     * after the screen's first frame, as on a device. */
    @SuppressWarnings("unchecked")
    protected void answerLate(String msgName) throws ReflectiveOperationException {
        Field handlers = GwServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        Handler answer = ((Map<String, Handler>) handlers.get(server)).get(msgName);
        server.on(msgName, request -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return answer.handle(request);
        });
    }

    /** Pulls the screen's list down as a user does: its refresh layout calls the listener it was given. */
    protected static void pull(Activity screen) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipe_refresh))).onRefresh();
    }

    /** The params the app sent in the request that this reply answers. */
    protected static Map<String, String> request(MsgBean reply) {
        return NetWork.getInstance().getObsMap().get(reply.getMsgid()).getParams();
    }

    /** Idles the main looper until the condition holds; fails after 20 s. */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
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

    /** Lets the screen run for a while, the main looper's clock with it (frames, delayed posts, replies). */
    protected void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Like waitFor, and lets the main looper's clock run on, for what the screens post with a delay. */
    protected void waitTicking(Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** Starts a screen with the intent its caller gives and keeps its controller, to move it through
     * its lifecycle as Android does and to close it after the test. */
    protected <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup();
        screens.put(c.get(), c);
        return c;
    }

    /** Starts a screen with the intent its caller gives, and keeps it to close after the test. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return open(screen, intent).get();
    }

    /** Leaves the screen (paused, stopped, destroyed), so it stops observing replies. */
    protected void close(Activity screen) {
        try {
            screens.remove(screen).pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already finished or destroyed by the screen itself
        }
    }

    /** Destroys a screen that finished itself, as Android does (its models stop listening). */
    protected void destroyFinished(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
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

    /** Taps the view as a user does, after a pause longer than the double-tap guard. */
    protected void tap(View view) {
        NoDoubleClickUtils.initLastClickTime();
        view.performClick();
    }

    /** Taps the view of that id as a user does (the screens ignore taps within a second). */
    protected void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Opens the speed dial of the screen and taps one of its items. */
    protected void openSpeedDialItem(Activity screen, int speedDialId, int itemId) {
        screen.findViewById(speedDialId).performClick();
        screen.findViewById(itemId).performClick();
    }

    /** Approves the bill from its speed dial and answers 是 to the question. */
    protected void approve(Activity bill) {
        openSpeedDialItem(bill, R.id.fab_speed_dial, R.id.action_poinapprove);
        answerYes();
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

    /** The dialog showing now, or null. */
    protected static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Answers the question dialog that is showing with 是. */
    protected void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for the code dialog (a source, cart or sheet code) and scans the code into it. */
    protected void scanInDialog(String code) {
        waitFor(() -> showingDialog() != null);
        scan((EditText) showingDialog().findViewById(R.id.tv_bind_car_code), code);
    }

    /** The intent a main-menu tile starts its screen with: the tile in the extra "modoules". */
    protected static Intent tileIntent(String moduleId, String title) {
        MenuItemVo tile = new MenuItemVo();
        tile.moduleName = moduleId;
        tile.title = title;
        return new Intent().putExtra("modoules", tile);
    }

    /** Starts a menu screen as the main menu's tile starts it, and waits for its tiles. */
    protected <T extends Activity> T openMenu(Class<T> screen, String moduleId, String title, int tiles) {
        T menu = start(screen, tileIntent(moduleId, title));
        GridView grid = menu.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == tiles);
        return menu;
    }

    /** Taps the menu's tile at that position. */
    protected static void tapTile(Activity menu, int position) {
        GridView grid = menu.findViewById(R.id.gridview);
        grid.performItemClick(null, position, position);
    }

    /** Taps the menu's tile of the module. */
    protected static void tapTile(Activity menu, String moduleId) {
        GridView grid = menu.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (moduleId.equals(((MenuItemVo) grid.getItemAtPosition(i)).moduleName)) {
                tapTile(menu, i);
                return;
            }
        }
        throw new AssertionError("no tile " + moduleId);
    }

    /** Taps the menu's tile at that position and returns the screen it opens. */
    protected <T extends Activity> T openTile(Activity menu, int position, Class<T> screen) {
        tapTile(menu, position);
        return next(menu, screen);
    }

    /** Taps the menu's tile of the module and returns the screen it opens. */
    protected <T extends Activity> T openTile(Activity menu, String moduleId, Class<T> screen) {
        tapTile(menu, moduleId);
        return next(menu, screen);
    }

    /** The titles of the menu's tiles, in order. */
    protected static List<String> tileTitles(Activity menu) {
        GridView grid = menu.findViewById(R.id.gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((MenuItemVo) grid.getItemAtPosition(i)).title);
        }
        return titles;
    }

    /** Lays the list out on a tall screen, so that its rows have views. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** The laid-out view of the row at that position. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The rows of the list as shown, each as its texts joined by spaces. */
    protected static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(joinedTexts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    /** The texts of the view's shown TextViews, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of the view's shown TextViews as one string, each followed by a space. */
    protected static String joinedTexts(View view) {
        StringBuilder sb = new StringBuilder();
        for (String text : texts(view)) {
            sb.append(text).append(' ');
        }
        return sb.toString();
    }

    /** Taps the row at that position where it listens for taps, and lets the tap finish (butterknife
     * re-enables taps in a post). */
    protected static void tapRow(RecyclerView list, int position) {
        tapWhereItListens(row(list, position));
    }

    private static void tapWhereItListens(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapWhereItListens(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Taps the view of that id in the row at that position. */
    protected static void tapInRow(RecyclerView list, int position, int viewId) {
        row(list, position).findViewById(viewId).performClick();
    }

    /** Hands the result of a picker the screen opened back to that screen. */
    protected static void handResultBack(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Takes the picker the caller started for a result, taps its row at that position and hands the
     * result back to the caller. */
    protected void pick(Activity caller, Class<? extends Activity> picker, int listId, int position) {
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        shadowOf(caller).getNextStartedActivityForResult();
        Activity p = waitNext(caller, picker);
        RecyclerView list = p.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > position);
        tapRow(list, position);
        handResultBack(caller, p);
    }

    /** The text of the TextView of that id below the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView of that id. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Stock the stand-in holds of the SKU at the location. */
    protected String stock(String location, String sku) {
        for (Map<String, String> row : server.store.where("stock", "location", location)) {
            if (sku.equals(row.get("sku"))) {
                return row.get("qty");
            }
        }
        return null;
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

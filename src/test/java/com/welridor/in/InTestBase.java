package com.welridor.in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.gscan.in.inmenu.view.PdaInMenuActivity;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogSwitch;
import com.welridor.utils.log.LogUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Inbound screens as the user reaches and drives them. */
public abstract class InTestBase extends GwTestBase {
    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    @Before
    public void loginAsAdmin() {
        // The test application is a plain one, so the log is set up here as GwApplication does it.
        Context app = RuntimeEnvironment.getApplication();
        LogUtil.getInstance().init(new LogConfig().setContext(app).setLogSwitch(LogSwitch.OPEN)
                .setLogPath(app.getFilesDir() + "/log/"));
        // Every sound the screens play is taken as a short playable clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        login();
        NoDoubleClickUtils.initLastClickTime();
    }

    @After
    public void closeScreens() {
        for (Activity a : new ArrayList<>(screens.keySet())) {
            close(a);
        }
    }

    @Override
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent == null ? new Intent() : intent).setup();
        screens.put(c.get(), c);
        return c.get();
    }

    /** Leaves the screen (back key), so it stops observing replies. */
    protected void close(Activity screen) {
        try {
            screens.remove(screen).pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already destroyed by the screen itself
        }
    }

    /** The inbound menu as the main menu's PDAIN tile opens it. */
    protected PdaInMenuActivity inMenu() {
        MenuItemVo vo = new MenuItemVo();
        vo.title = "Inbound";
        vo.moduleName = "PDAIN";
        PdaInMenuActivity menu = start(PdaInMenuActivity.class, new Intent().putExtra("modoules", vo));
        final GridView grid = menu.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == 3);
        return menu;
    }

    /** Taps the inbound menu tile of the module and returns the screen it opens. */
    protected <T extends Activity> T fromMenu(String moduleId, Class<T> screen) {
        PdaInMenuActivity menu = inMenu();
        GridView grid = menu.findViewById(R.id.gridview);
        for (int p = 0; p < grid.getCount(); p++) {
            if (((MenuItemVo) grid.getAdapter().getItem(p)).moduleName.equals(moduleId)) {
                grid.performItemClick(null, p, p);
            }
        }
        return next(menu, screen);
    }

    /** Opens the speed dial of the screen and taps the item. */
    protected void fab(Activity screen, int dial, int item) {
        screen.findViewById(dial).performClick();
        screen.findViewById(item).performClick();
    }

    /** The rows of the list as shown, each as its texts joined by spaces. */
    protected List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        } else if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the view of that id in the row. */
    protected void tap(RecyclerView list, int row, int id) {
        rows(list);
        list.getChildAt(row).findViewById(id).performClick();
    }

    /** Hands the result of a picker the screen opened back to that screen. */
    protected void back(Activity screen, Activity picker) {
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Answers the open question dialog with 是. */
    protected void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

package com.welridor.out;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.custom.DragView;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.out.outmenu.view.PdaOutMenuActivity;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the outbound tests share: the menu as the main menu opens it, taps, picks and row texts. */
abstract class OutTestBase extends GwTestBase {

    /** Logging as the application sets it up; the screens' sounds play as short clips. */
    @Before
    public void startAsTheAppDoes() {
        LogUtil.getInstance().init(new LogConfig().setContext(RuntimeEnvironment.getApplication()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Logs in as admin and opens the outbound menu as the main menu's PDAOUTSYS tile does. */
    PdaOutMenuActivity outMenu() {
        login();
        MenuItemVo vo = new MenuItemVo();
        vo.title = "Outbound";
        vo.moduleName = "PDAOUTSYS";
        PdaOutMenuActivity menu = start(PdaOutMenuActivity.class, new Intent().putExtra("modoules", vo));
        GridView grid = menu.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == 6);
        return menu;
    }

    /** Taps the menu tile of the module and returns the screen it opens. */
    <T extends Activity> T tile(PdaOutMenuActivity menu, String moduleId, Class<T> screen) {
        GridView grid = menu.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (moduleId.equals(((MenuItemVo) grid.getItemAtPosition(i)).moduleName)) {
                grid.performItemClick(null, i, i);
                T next = waitNext(menu, screen);
                pause(100);
                return next;
            }
        }
        throw new AssertionError("no tile " + moduleId);
    }

    /** Destroys a screen that finished itself, as Android does (its models stop listening). */
    void destroyed(Activity finished) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(finished);
    }

    /** Opens the speed dial and taps its item. */
    void fab(Activity a, int fabId, int itemId) {
        a.findViewById(fabId).performClick();
        a.findViewById(itemId).performClick();
    }

    /** Answers 是 in the question dialog that is showing. */
    void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the floating DragView menu and taps its item. */
    void dragMenu(Activity a, int item) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DragView) {
                content.getChildAt(i).performClick();
            }
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Chooses a spinner entry as a user does, and lets its listener run. */
    void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        pause(50);
    }

    /** Like waitFor, but lets the clock run too, for screens that move on after a delay. */
    void waitTimed(java.util.concurrent.Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** Lets the screen run for a while (frames, delayed posts, replies). */
    void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Picks row pos of a picker started for a result, and hands the result back to the caller. */
    void pick(Activity caller, Class<? extends Activity> picker, int listId, int pos) {
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity p = waitNext(caller, picker);
        RecyclerView list = p.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > pos);
        click(row(list, pos));
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(p).getResultIntent());
    }

    /** The laid-out view of row pos. */
    View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** The texts of the row's shown TextViews, in layout order. */
    List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the row where it listens for taps. */
    void click(View v) {
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                click(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Stock the stand-in holds of the SKU at the location. */
    String stock(String location, String sku) {
        for (java.util.Map<String, String> row : server.store.where("stock", "location", location)) {
            if (sku.equals(row.get("sku"))) {
                return row.get("qty");
            }
        }
        return null;
    }
}

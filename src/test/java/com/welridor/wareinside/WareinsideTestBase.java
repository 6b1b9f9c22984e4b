package com.welridor.wareinside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Map;

/** What the in-warehouse tests share: the menu as the main menu opens it, taps, picks and texts. */
abstract class WareinsideTestBase extends GwTestBase {

    /** Logging as the application sets it up; the screens' sounds play as short clips. */
    @Before
    public void startAsTheAppDoes() {
        LogUtil.getInstance().init(new LogConfig().setContext(RuntimeEnvironment.getApplication()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Logs in as admin and opens the in-warehouse menu as the main menu's PDASTOCKSYS tile does. */
    InsideMenuActivity menu() {
        login();
        MenuItemVo vo = new MenuItemVo();
        vo.title = "Inside";
        vo.moduleName = "PDASTOCKSYS";
        InsideMenuActivity menu = start(InsideMenuActivity.class, new Intent().putExtra("modoules", vo));
        GridView grid = menu.findViewById(R.id.gridview);
        waitFor(() -> grid.getCount() == 11);
        return menu;
    }

    /** Taps the menu tile of the module and returns the screen it opens (its locks loaded). */
    <T extends Activity> T tile(InsideMenuActivity menu, String moduleId, Class<T> screen) {
        GridView grid = menu.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (moduleId.equals(((MenuItemVo) grid.getItemAtPosition(i)).moduleName)) {
                grid.performItemClick(null, i, i);
                pause(300);
                return waitNext(menu, screen);
            }
        }
        throw new AssertionError("no tile " + moduleId);
    }

    /** Waits until the screen finishes itself, then destroys it as Android does (its models stop listening). */
    void finished(Activity a) {
        waitFor(a::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    /** The user goes back from the screen: it finishes and is destroyed. */
    void back(Activity a) {
        a.onBackPressed();
        finished(a);
    }

    /** Opens the speed dial and taps its item. */
    void fab(Activity a, int fabId, int itemId) {
        a.findViewById(fabId).performClick();
        a.findViewById(itemId).performClick();
    }

    /** Taps a button after a pause, as a user does (the screens ignore taps within a second). */
    void tap(Activity a, int id) {
        NoDoubleClickUtils.initLastClickTime();
        a.findViewById(id).performClick();
    }

    /** Answers 是 in the question dialog that is showing. */
    void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Lets the screen run for a while (frames, delayed posts, replies). */
    void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Scans into the field, then lets the replies and delayed steps run. */
    void scanAndWait(Activity a, int id, String text) {
        NoDoubleClickUtils.initLastClickTime();
        scan((EditText) a.findViewById(id), text);
        pause(600);
    }

    /** Taps the caller's field, picks row pos in the picker it opens, and hands the result back as the caller resumes. */
    void pick(Activity caller, int fieldId, Class<? extends Activity> picker, int listId, int pos) {
        NoDoubleClickUtils.initLastClickTime();
        caller.findViewById(fieldId).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(caller);
        Intent request = shadowOf(caller).peekNextStartedActivityForResult().intent;
        Activity p = waitNext(caller, picker);
        RecyclerView list = p.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > pos);
        click(row(list, pos));
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
    }

    /** The laid-out view of row pos. */
    View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** Waits for the list's rows and gives the text of a TextView of row pos. */
    String rowText(Activity a, int listId, int pos, int textId) {
        RecyclerView list = a.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > pos);
        return ((TextView) row(list, pos).findViewById(textId)).getText().toString();
    }

    /** Taps the row where it listens for taps, and lets the tap finish (butterknife re-enables taps in a post). */
    void click(View v) {
        if (v.hasOnClickListeners()) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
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
        for (Map<String, String> row : server.store.where("stock", "location", location)) {
            if (sku.equals(row.get("sku"))) {
                return row.get("qty");
            }
        }
        return null;
    }
}

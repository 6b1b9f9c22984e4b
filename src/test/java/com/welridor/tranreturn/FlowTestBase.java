package com.welridor.tranreturn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.GwTestBase;
import com.welridor.global.LkmdInfo;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogSwitch;
import com.welridor.utils.log.LogUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


/** What a user does on the transfer and return screens: tiles, speed-dial items, list rows, pickers, questions. */
abstract class FlowTestBase extends GwTestBase {

    /** The log the screens write to, set up as the application sets it up; the beeps play. */
    @Before
    public void initLogAndSound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Application app = RuntimeEnvironment.getApplication();
        LogUtil.getInstance().init(new LogConfig().setContext(app).setLogSwitch(LogSwitch.OPEN)
                .setLogPath(app.getFilesDir() + "/log/"));
    }

    /** Starts a menu as the main menu's tile starts it, and waits for its tiles. */
    protected <T extends Activity> T menu(Class<T> screen, String id, String title, int tiles) {
        MenuItemVo tile = new MenuItemVo();
        tile.moduleName = id;
        tile.title = title;
        T menu = start(screen, new Intent().putExtra("modoules", tile));
        GridView grid = menu.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter().getCount() == tiles);
        return menu;
    }

    /** The title shown on a menu's tile. */
    protected String tile(Activity menu, int position) {
        GridView grid = menu.findViewById(R.id.gridview);
        return text(grid.getAdapter().getView(position, null, grid), R.id.menu_item_title);
    }

    protected void tapTile(Activity menu, int position) {
        GridView grid = menu.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Opens the speed dial and taps one of its items. */
    protected void fab(Activity screen, int fabId, int itemId) {
        screen.findViewById(fabId).performClick();
        screen.findViewById(itemId).performClick();
    }

    /** Waits until the list shows that many rows. */
    protected RecyclerView rows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /** Taps the first row of a picker, checks the source it shows and hands the result to its caller. */
    protected void pick(Activity caller, Activity picker, int listId, int rowId, int textId, String shown) {
        View row = rows(picker, listId, 1).getChildAt(0);
        assertEquals(shown, text(row, textId));
        row.findViewById(rowId).performClick();
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    protected void pickSource(Activity caller, Activity picker, String source) {
        pick(caller, picker, R.id.rw_get_source, R.id.ll_other_get_source_from, R.id.other_tv_from, source);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The title of the question dialog showing now. */
    protected String question() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? text(d.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle) : null;
    }

    /** Answers the question dialog: 是 or 否. */
    protected void answer(boolean yes) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(yes ? DialogInterface.BUTTON_POSITIVE
                : DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    protected void waitToast(String text) {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + "; toast " + latestToast() + ", dialog " + latestInfoDialog(), e);
        }
    }

    /** Lets the replies of the last scan come in, as a user pauses between scans. */
    protected void pause() {
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Loads the module's quantity and location locks, as the menu tile does before opening it. */
    protected void locks(String module) {
        boolean[] done = new boolean[1];
        LkmdInfo.getInstance().lkmdInfo(module, o -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Scans into the field and waits for the toast it gives. */
    protected void scan(EditText field, String code, String toast) {
        ShadowToast.reset();
        scan(field, code);
        waitToast(toast);
    }
}

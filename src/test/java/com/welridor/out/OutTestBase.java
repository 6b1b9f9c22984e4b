package com.welridor.out;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.welridor.GwTestBase;
import com.welridor.custom.DragView;
import com.welridor.gscan.out.outmenu.view.PdaOutMenuActivity;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the outbound tests share: the menu as the main menu opens it, its tiles, the DragView menu, spinners. */
abstract class OutTestBase extends GwTestBase {

    /** Logs in as admin and opens the outbound menu as the main menu's PDAOUTSYS tile does. */
    PdaOutMenuActivity outMenu() {
        login();
        return openMenu(PdaOutMenuActivity.class, "PDAOUTSYS", "Outbound", 6);
    }

    /** Taps the menu tile of the module and returns the screen it opens. */
    <T extends Activity> T tile(PdaOutMenuActivity menu, String moduleId, Class<T> screen) {
        tapTile(menu, moduleId);
        T next = waitNext(menu, screen);
        pause(100);
        return next;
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
}

package com.welridor.out;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.welridor.GwTestBase;
import com.welridor.custom.DragView;
import com.welridor.gscan.R;
import com.welridor.gscan.in.otherin.view.GetOwnerActivity;
import com.welridor.gscan.in.otherin.view.GetStorageActivity;
import com.welridor.gscan.out.oqc.view.NewOqcActivity;
import com.welridor.gscan.out.oqc.view.OqcListActivity;
import com.welridor.gscan.out.otherout.view.OtherNewOutBillActivity;
import com.welridor.gscan.out.outmenu.view.PdaOutMenuActivity;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the outbound tests share: the menu and its tiles, the forms both fill, the DragView menu, spinners. */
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

    /** The new outbound-check form, from the menu's PDAoqc tile and its list's speed dial. */
    NewOqcActivity newOqc(PdaOutMenuActivity menu) {
        OqcListActivity list = tile(menu, "PDAoqc", OqcListActivity.class);
        openSpeedDialItem(list, R.id.in_fab_speed_dial, R.id.action_new);
        NewOqcActivity form = waitNext(list, NewOqcActivity.class);
        pause(100);
        return form;
    }

    /** Picks the first owner and the first warehouse on the other-out form. */
    void pickOwnerAndWarehouse(OtherNewOutBillActivity form) {
        form.findViewById(R.id.otherout_new_get_owner).performClick();
        pick(form, GetOwnerActivity.class, R.id.rw_get_owner, 0);
        form.findViewById(R.id.otherout_new_get_storage).performClick();
        pick(form, GetStorageActivity.class, R.id.rw_get_owner, 0);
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

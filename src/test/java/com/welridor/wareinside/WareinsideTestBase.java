package com.welridor.wareinside;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;
import com.welridor.utils.NoDoubleClickUtils;

import androidx.test.platform.app.InstrumentationRegistry;

/** What the in-warehouse tests share: the menu as the main menu opens it, its tiles, scans, pickers and row texts. */
abstract class WareinsideTestBase extends GwTestBase {

    /** Logs in as admin and opens the in-warehouse menu as the main menu's PDASTOCKSYS tile does. */
    InsideMenuActivity menu() {
        login();
        return openMenu(InsideMenuActivity.class, "PDASTOCKSYS", "Inside", 11);
    }

    /** Taps the menu tile of the module and returns the screen it opens (its locks loaded). */
    <T extends Activity> T tile(InsideMenuActivity menu, String moduleId, Class<T> screen) {
        tapTile(menu, moduleId);
        pause(300);
        return waitNext(menu, screen);
    }

    /** Waits until the screen finishes itself, then destroys it as Android does (its models stop listening). */
    void finished(Activity a) {
        waitFor(a::isFinishing);
        destroyFinished(a);
    }

    /** The user goes back from the screen: it finishes and is destroyed. */
    void back(Activity a) {
        a.onBackPressed();
        finished(a);
    }

    /** Scans into the field, then lets the replies and delayed steps run. */
    void scanAndWait(Activity a, int id, String text) {
        NoDoubleClickUtils.initLastClickTime();
        scan((EditText) a.findViewById(id), text);
        pause(600);
    }

    /** Unlocks the quantity, scans the goods, then the quantity for them. */
    void scanGoodsWithQuantity(Activity bill, String barcode, String qty) {
        ((CheckBox) bill.findViewById(R.id.in_bill_number_lock)).setChecked(false);
        scanAndWait(bill, R.id.et_in_bill_good_code, barcode);
        scanAndWait(bill, R.id.et_in_bill_sum, qty);
    }

    /** Taps the caller's field, picks row pos in the picker it opens, and hands the result back as the caller resumes. */
    void pickFromField(Activity caller, int fieldId, Class<? extends Activity> picker, int listId, int pos) {
        tap(caller, fieldId);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(caller);
        pick(caller, picker, listId, pos);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
    }

    /** Waits until the list, laid out at the screen's own size, shows row pos, and gives the text of a TextView of it. */
    String shownRowText(Activity a, int listId, int pos, int textId) {
        RecyclerView list = a.findViewById(listId);
        waitTicking(() -> list.getLayoutManager().findViewByPosition(pos) != null);
        return text(list.getLayoutManager().findViewByPosition(pos), textId);
    }

    /** Waits for the list's rows and gives the text of a TextView of row pos. */
    String rowText(Activity a, int listId, int pos, int textId) {
        RecyclerView list = a.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > pos);
        return text(row(list, pos), textId);
    }
}

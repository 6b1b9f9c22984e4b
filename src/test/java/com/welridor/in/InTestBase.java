package com.welridor.in;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;
import com.welridor.gscan.in.inmenu.view.PdaInMenuActivity;
import com.welridor.gscan.in.otherin.view.OtheInInfoActivity;

import org.junit.Before;

/** Inbound screens as the user reaches and drives them, logged in as admin. */
public abstract class InTestBase extends GwTestBase {

    @Before
    public void loginAsAdmin() {
        login();
    }

    /** The inbound menu as the main menu's PDAIN tile opens it. */
    protected PdaInMenuActivity inMenu() {
        return openMenu(PdaInMenuActivity.class, "PDAIN", "Inbound", 3);
    }

    /** Taps the inbound menu tile of the module and returns the screen it opens. */
    protected <T extends Activity> T fromMenu(String moduleId, Class<T> screen) {
        return openTile(inMenu(), moduleId, screen);
    }

    /** Opens the lines entered from the bill's speed dial, waits until they are one line of one piece,
     * and gives that line as shown. */
    protected String theOneLineEntered(Activity detail) {
        openSpeedDialItem(detail, R.id.fab_speed_dial, R.id.action_info);
        OtheInInfoActivity lines = next(detail, OtheInInfoActivity.class);
        RecyclerView list = lines.findViewById(R.id.in_list);
        waitFor(() -> text(lines, R.id.header_bar_tv_title).equals("已录入明细(1)") && rows(list).size() == 1);
        return rows(list).get(0);
    }
}

package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.welridor.GwTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the settings and tools tests share: the application, questions answered by title. */
public abstract class ToolsTestBase extends GwTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** Answers the question dialog that shows the title with the button of that text. */
    protected void answer(String title, String button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        (button.equals(yes.getText().toString()) ? yes : dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).performClick();
    }
}

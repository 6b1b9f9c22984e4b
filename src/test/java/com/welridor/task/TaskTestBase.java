package com.welridor.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.welridor.GwTestBase;
import com.welridor.gscan.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the task screens' tests share: settling, the texts of dialogs, the list rows as one text. */
abstract class TaskTestBase extends GwTestBase {

    /** Lets replies and the screens' short delays run for about half a second. */
    void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of every dialog shown so far. */
    static String shownDialogs() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            sb.append(joinedTexts(d.getWindow().getDecorView())).append('\n');
        }
        return sb.toString();
    }

    /** Every text the showing dialog shows, one string. */
    static String dialogText() {
        Dialog d = showingDialog();
        return d == null ? "" : joinedTexts(d.getWindow().getDecorView());
    }

    /** Every row the list shows, a line each: to find a text in any row. */
    static String rowsText(RecyclerView list) {
        return String.join("\n", rows(list));
    }

    /** Taps the task list's row of the task. */
    static void tapTask(Activity taskList, String taskNo) {
        RecyclerView list = taskList.findViewById(R.id.in_list);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (joinedTexts(list.getChildAt(i)).contains(taskNo)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + taskNo);
    }
}

/*
 * Base activity that gives the screens extending it dialog, focus and navigation helpers. Toasts
 * and the info dialog post to the UI thread, so worker-thread callbacks may call them. The
 * progress dialog and the install prompt do not post, so callers must already be on the UI thread.
 * One info dialog and one progress dialog are kept in fields and replaced or reused, so repeated
 * calls show a single dialog rather than a stack.
 */
package com.welridor.gwbase;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welridor.gscan.R;

import java.io.File;

/**
 * Base of the app's screens: toasts, the information dialog, progress and install prompts, and
 * starting screens by class.
 */
public class GwBaseActivity extends AppCompatActivity {

    /**
     * The last info dialog built, kept so the next call can cancel it before showing a new one.
     */
    private AlertDialog tigInfoDialog;
    /**
     * Created on first use and reused; later calls only change its message.
     */
    private ProgressDialog progressDialog;

    public void showToast(final String text) {
        // Posting lets background threads show a toast; on the UI thread runOnUiThread runs the
        // toast at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GwBaseActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a dialog with a title and a message, replacing the one already shown. Safe to call
     * from any thread.
     */
    public void showTigInfoDialog(final String title, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows nothing once the activity is finishing, since a dialog on a window being
                // torn down can fail to show.
                if (isFinishing()) {
                    return;
                }
                // Cancels a still-visible earlier dialog so only one is on screen; one already
                // closed is simply replaced.
                if (tigInfoDialog != null && tigInfoDialog.isShowing()) {
                    tigInfoDialog.cancel();
                }
                // Inflated with a null parent because the AlertDialog supplies the container.
                View dialogView = LayoutInflater.from(GwBaseActivity.this).inflate(R.layout.dialog_show_info, null);
                ((TextView) dialogView.findViewById(R.id.textView_title_for_dialog)).setText(title);
                ((TextView) dialogView.findViewById(R.id.tig_info_txv)).setText(content);
                // The positive button has a null listener, so tapping it only closes the dialog.
                tigInfoDialog = new AlertDialog.Builder(GwBaseActivity.this)
                        .setView(dialogView)
                        .setPositiveButton("确定", null)
                        .create();
                tigInfoDialog.show();
            }
        });
    }

    /**
     * Tells the user that a reply could not be read.
     */
    public void showErrorDialog() {
        // Goes through showTigInfoDialog, so it also posts to the UI thread and replaces any open
        // info dialog.
        showTigInfoDialog("错误", "数据格式错误");
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the screen with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Moves the focus to the field, with the cursor after its text.
     */
    public void setFocus(EditText editText) {
        // Both focus modes are enabled first, because requestFocus does nothing on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // For example, with text of length 5, setSelection(5) puts the cursor after the fifth
        // character.
        editText.setSelection(editText.getText().length());
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot close it; only cancelProgressDialog does.
            progressDialog.setCancelable(false);
        }
        // The message is set on every call, so the reused dialog shows the new text.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden, so extra calls are
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks whether to install the downloaded package, and opens the installer on "是".
     */
    public void showBox(final String apkPath, String message) {
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The Android package MIME type routes the file to the system's package
                        // installer.
                        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .show();
    }
}

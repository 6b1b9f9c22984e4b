/*
 * Drives the app from its splash screen to the screen it settles on. Each next screen is built
 * from the intent the previous one started, and intents that name no component are dropped. After
 * logging in, it polls first for the login screen to finish and then for the menu grid to fill.
 * Each poll runs for at most 500 rounds of 20 ms, about 10 s. Whatever screen is reached at that
 * point is printed.
 */
package com.welridor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welridor.gscan.R;
import com.welridor.gscan.login.view.LoginActivity;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.mianmenu.view.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app in Robolectric as Android does (GwApplication, then SplashActivity) against the GW
 * server that src/main/assets/config.xml names, logs in when -Dgscan.user/-Dgscan.password are
 * given, and prints the screen it reaches. Run by the README, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws InterruptedException {
        // Robolectric plays no sound: the read_success/read_fail tones are taken as short clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper's clock on by one second, so work the splash screen posts with a
        // delay has run before follow reads its started intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen = follow(screen, LoginActivity.class);
        String user = System.getProperty("gscan.user");
        if (user != null) {
            ((EditText) screen.findViewById(R.id.username_edit_text)).setText(user);
            ((EditText) screen.findViewById(R.id.passw_edit_text)).setText(System.getProperty("gscan.password", ""));
            screen.findViewById(R.id.login_btn).performClick();
            // The reply arrives on another thread, so the looper is idled and the thread sleeps;
            // the loop stops as soon as the login screen finishes.
            for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // If the screen never finished in time, the login screen itself is what gets printed.
            if (screen.isFinishing()) {
                screen = follow(screen, MainMenuActivity.class);
                // Waits the same way until the grid holds at least one tile.
                for (int i = 0; i < 500 && ((GridView) screen.findViewById(R.id.gridview)).getCount() == 0; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * The screen class is not checked against the intent's component, so the caller must name the
     * screen the intent actually starts.
     */
    private static Activity follow(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View v) {
        // Tiles are read from the grid's adapter, not from its child views, and nothing below the
        // grid is printed.
        if (v instanceof GridView) {
            GridView grid = (GridView) v;
            for (int i = 0; i < grid.getCount(); i++) {
                System.out.println("  tile: " + ((MenuItemVo) grid.getAdapter().getItem(i)).title);
            }
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}

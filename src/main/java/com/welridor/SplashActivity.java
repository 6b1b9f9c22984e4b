/*
 * Shows the splash layout for one second, then routes the user according to flags held by
 * CacheUtil. The first-use flag is checked first and then the login flag. The chosen route is
 * posted as a delayed message to handler, whose callback starts the matching activity and finishes
 * the splash screen.
 */
package com.welridor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welridor.gscan.R;
import com.welridor.gscan.login.view.LoginActivity;
import com.welridor.gscan.mianmenu.view.MainMenuActivity;
import com.welridor.utils.CacheUtil;

/**
 * 欢迎界面
 */
public class SplashActivity extends Activity {

    // 是否第一次运行
    private boolean mIsFirstUse;

    /**
     * These codes only tell the handler callback which route to take.
     */
    private static final int GO_GUIDE = 999;
    private static final int GO_LOGIN = 1000;
    private static final int GO_MAIN = 1001;

    /**
     * Delay in milliseconds before the routing message is delivered.
     */
    private static final int SPLASH_DELAY_MILLIS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        init();
    }

    private void init() {
        // Only when this is false is the login flag consulted, choosing between the main menu and
        // login.
        mIsFirstUse = CacheUtil.getInstance().getIsFirstUse();
        if (mIsFirstUse) {
            handler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        } else {
            if (haveLogin()) {
                handler.sendEmptyMessageDelayed(GO_MAIN, SPLASH_DELAY_MILLIS);
            } else {
                handler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
            }
        }
    }

    private boolean haveLogin() {
        return CacheUtil.getInstance().getIsLogin();
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GO_MAIN:
                    goMain();
                    break;
                case GO_LOGIN:
                    goLogin();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, after the route
            // has already been started.
            return false;
        }
    });

    private void goMain() {
        Intent mainIntent = new Intent(SplashActivity.this, MainMenuActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash screen from the back stack, so pressing Back on the next
        // screen does not return here.
        SplashActivity.this.finish();
    }

    private void goLogin() {
        Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(loginIntent);
        SplashActivity.this.finish();
    }

    private void goGuide() {
        Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
        // The first-use flag is cleared before the next screen starts, so later launches take the
        // login or main branch in init.
        CacheUtil.getInstance().setIsFirstUse(false);
        startActivity(mainIntent);
        SplashActivity.this.finish();
    }
}

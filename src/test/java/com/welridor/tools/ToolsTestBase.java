package com.welridor.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.welridor.GwTestBase;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.DeviceUtils;
import com.welridor.utils.NoDoubleClickUtils;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** GwTestBase plus the start-up steps of GwApplication that the settings and tools screens read. */
public abstract class ToolsTestBase extends GwTestBase {
    protected Application app;

    @Before
    public void startAsTheAppDoes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigUtil.getInst(app.getAssets().open("config.xml"));
        DeviceUtils.init(app);
        LogUtil.getInstance().init(new LogConfig().setContext(app));
        NoDoubleClickUtils.initLastClickTime();
    }

    /** Taps the view as a user does, after a pause longer than the double-tap guard. */
    protected void tap(View view) {
        NoDoubleClickUtils.initLastClickTime();
        view.performClick();
    }

    /** Like waitFor, and lets the main looper's clock run on, for what the screens post with a delay. */
    protected void waitTicking(Callable<Boolean> condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }
}

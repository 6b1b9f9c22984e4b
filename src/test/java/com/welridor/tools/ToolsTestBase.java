package com.welridor.tools;

import android.app.Application;

import com.welridor.GwTestBase;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.DeviceUtils;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** GwTestBase plus the start-up steps of GwApplication that the settings and tools screens read. */
public abstract class ToolsTestBase extends GwTestBase {
    protected Application app;

    @Before
    public void startAsTheAppDoes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ConfigUtil.getInst(app.getAssets().open("config.xml"));
        DeviceUtils.init(app);
        LogUtil.getInstance().init(new LogConfig().setContext(app));
    }
}

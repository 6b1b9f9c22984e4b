/*
 * Sets up process-wide state when the application starts, then tracks the foreground activity.
 * onCreate runs the initializers in a fixed order: the shared context and the cache come first,
 * because later steps such as log switching and language selection read stored preferences through
 * CacheUtil. Configuration comes from a saved config.xml in the files directory, with the bundled
 * asset as the fallback. After LeakCanary is installed, the class registers itself for activity
 * lifecycle callbacks, which keep the static newContext on the latest created, started or resumed
 * activity. getDaemonConfigurations gives DaemonApplication two named processes, each paired with
 * a service and a receiver.
 */
package com.welridor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.service.MessageNoticeService;
import com.welridor.service.Receiver1;
import com.welridor.service.Receiver2;
import com.welridor.service.Service1;
import com.welridor.service.Service2;
import com.welridor.utils.CacheUtil;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.DeviceUtils;
import com.welridor.utils.GwContext;
import com.welridor.utils.log.CrashHandler;
import com.welridor.utils.log.LogConfig;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogSwitch;
import com.welridor.utils.log.LogUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.marswin89.marsdaemon.DaemonApplication;
import com.marswin89.marsdaemon.DaemonConfigurations;
import com.squareup.leakcanary.LeakCanary;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class GwApplication extends DaemonApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * The last activity seen in onActivityCreated, onActivityStarted or onActivityResumed, or null
     * once that activity is destroyed. For an embedded child activity, this is its parent.
     */
    public static Activity newContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the other initializers, so the application context is already stored in
        // GwContext when they start.
        initGwContext(this);

        // The cache must be initialized before saveLogConfig and initLanguage, because both read
        // stored preferences through CacheUtil.
        initCache(this);

        initDeviceInfo(this);

        saveLogConfig(this);

        saveAssetsConfig(this);

        initLanguage(this);

        startMessageManagerService(this);

        FileDownloader.setupOnApplicationOnCreate(this);

        //初始化模块显示配置
        ModuleShowInfoConfig.getInstance().initConnext(this);

        //异常捕获初始化
        initCrashHandler(this);

        // In the LeakCanary analyzer process the method returns here, so LeakCanary is not
        // installed and no lifecycle callbacks are registered, leaving newContext null in that
        // process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        LeakCanary.install(this);

        // Registering this instance makes the lifecycle methods below run for each activity of the
        // process, which is what keeps newContext current.
        registerActivityLifecycleCallbacks(this);
    }

    private void initCrashHandler(Context context) {
        CrashHandler.getInstance().init(context);
    }

    private void saveLogConfig(Context context) {
        LogConfig logConfig = new LogConfig();
        // The log directory is built from the external storage root and the package name; a
        // package named com.example gives the external storage path followed by /com.example/log/.
        logConfig.setContext(context).setLogSwitch(LogSwitch.OPEN)
                .setLogPath(Environment.getExternalStorageDirectory() + "/" + context.getPackageName() + "/log/");

        LogUtil.getInstance().init(logConfig);

        // Logging defaults to on: when no isOpenLog value has been stored, the default true is
        // returned and setOpenLog(true) runs.
        if (CacheUtil.getInstance().getSharedPreferences(GwApplication.this, "isOpenLog", true)) {
            LogUtil.getInstance().setOpenLog(true);
        } else {
            LogUtil.getInstance().setOpenLog(false);
        }
    }

    public void startMessageManagerService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageNoticeService.class);
        // The service is started by explicit class, and the intent also carries this action
        // string.
        intent.setAction("com.welridor.gwscan.NOTICE_SERVICE");
        context.startService(intent);
    }

    private void saveAssetsConfig(Context context) {
        try {
            //优先读取本地保存的config.xml，不存在时读取assets目录下的配置并保存
            File f=new File(context.getFilesDir(),"config.xml");
            // A copy saved in the app's files directory takes precedence over the bundled asset,
            // so a configuration written earlier is reused instead of the asset.
            if(f.exists()) {
                InputStream is=new FileInputStream(f);
                ConfigUtil.getInst(is);
            }else
            {
                InputStream is=context.getResources().getAssets().open("config.xml");
                ConfigUtil.getInst(is);
                // After the asset has been parsed, the instance returned by getInst() is passed to
                // save with the context.
                ConfigUtil cfu=ConfigUtil.getInst();
                cfu.save(context);
            }

        } catch (IOException e) {
            // An IOException from either source is only logged, and startup carries on with the
            // remaining initializers.
            Log.e("gscan.TAG", "找不到assets/目录下的config.xml或者fileendings.xml配置文件", e);
            e.printStackTrace();
        }
    }

    private void initDeviceInfo(Context context) {
        //初始化手机信息
        DeviceUtils.init(context);
    }

    private void initCache(Context context) {
        CacheUtil.getInstance().init(context);
    }

    private void initLanguage(Context context) {
        Resources resources = context.getResources();//获得res资源对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        Configuration config = resources.getConfiguration();

        //获取该应用的语言参数
        String language = CacheUtil.getInstance().getSharedPreferences(this, "Language", "Auto");

        // A stored value that matches no case leaves config.locale unchanged. For example, "繁體中文"
        // selects Locale.TRADITIONAL_CHINESE, and the default "Auto" takes the device default
        // locale.
        switch (language) {
            case "Auto":
                config.locale = Locale.getDefault();
                break;
            case "English":
                config.locale = Locale.US;
                break;
            case "简体中文":
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "繁體中文":
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;
        }

        // Applies the chosen locale to the application's resources during application startup,
        // before any activity is created.
        resources.updateConfiguration(config, dm);

    }

    /**
     * 初始化GW的上下文
     */
    private void initGwContext(Context context) {
        GwContext.getInstance().setAndroidContext(context);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The simple class name tags each lifecycle log line; for example, SplashActivity logs
        // "SplashActivityCreated".
        final String key = activity.getClass().getSimpleName();

        LogUtil.getInstance().info(LogLevel.INFO, key + "Created");

        if (activity.getParent() != null) {
            newContext = activity.getParent();
        } else {
            newContext = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity.getParent() != null) {
            newContext = activity.getParent();
        } else {
            newContext = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final String key = activity.getClass().getSimpleName();

        LogUtil.getInstance().info(LogLevel.INFO, key + "Resumed");

        if (activity.getParent() != null) {
            newContext = activity.getParent();
        } else {
            newContext = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        final String key = activity.getClass().getSimpleName();

        LogUtil.getInstance().info(LogLevel.INFO, key + "Paused");
    }

    /**
     * Stopping does not clear newContext; only onActivityDestroyed does.
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        final String key = activity.getClass().getSimpleName();

        LogUtil.getInstance().info(LogLevel.INFO, key + "Destroyed");

        // The identity check clears newContext only when the destroyed activity is the one
        // currently held, so destroying an older activity, or an embedded child whose parent is
        // held, leaves the reference in place.
        if (newContext == activity) {
            newContext = null;
        }
    }


    @Override
    public void attachBaseContextByDaemon(Context base) {
        super.attachBaseContextByDaemon(base);
    }

    @Override
    protected DaemonConfigurations getDaemonConfigurations() {
        // Each configuration names a process, a service class and a receiver class by canonical
        // name; the two entries and the listener together form the returned DaemonConfigurations.
        DaemonConfigurations.DaemonConfiguration configuration1 = new DaemonConfigurations.DaemonConfiguration(
                "com.welridor.gscan:process1",
                Service1.class.getCanonicalName(),
                Receiver1.class.getCanonicalName()
        );

        DaemonConfigurations.DaemonConfiguration configuration2 = new DaemonConfigurations.DaemonConfiguration(
                "com.welridor.gscan:process2",
                Service2.class.getCanonicalName(),
                Receiver2.class.getCanonicalName()
        );

        DaemonConfigurations.DaemonListener listener = new MyDaemonListener();
        return new DaemonConfigurations(configuration1, configuration2, listener);
    }

    /**
     * Every callback is empty, so the daemon events delivered here trigger no action.
     */
    class MyDaemonListener implements DaemonConfigurations.DaemonListener {
        @Override
        public void onPersistentStart(Context context) {

        }

        @Override
        public void onDaemonAssistantStart(Context context) {

        }

        @Override
        public void onWatchDaemonDaed() {
        }
    }

}

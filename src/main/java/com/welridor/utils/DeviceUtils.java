package com.welridor.utils;

import android.content.Context;
import android.os.Build;

/**
 * Device and app facts read once at start-up.
 */
public class DeviceUtils {
    private static String myVersion = "";

    public static void init(Context context) {
        myVersion = PackageUtils.getVersionName(context);
    }

    /**
     * The app's version name, as compared with the update server's version.
     */
    public static String getMyVersion() {
        return myVersion;
    }

    public static int getSdk() {
        return Build.VERSION.SDK_INT;
    }
}

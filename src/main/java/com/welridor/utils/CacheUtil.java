/*
 * Singleton wrapper over one private SharedPreferences file. Call init with a Context before the
 * user-state accessors (first use, login flag, user name, password); until then they throw
 * NullPointerException on the null context. Those accessors append PackageUtils.getVersionName to
 * their keys, so a new version name starts from the defaults. The defaults are first use true, not
 * logged in, and an empty name and password. The setEditor and getSharedPreferences overloads take
 * their own Context, use raw keys without the suffix, and write with apply rather than commit.
 */
package com.welridor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存工具类
 */

public class CacheUtil {

    /**
     * Name of the single preferences file that every method reads and writes.
     */
    private static final String GSCAN_CACHE = "GSCAN_CACHE.WELRIDOR";

    private static CacheUtil instance;
    /**
     * Set by init and used only by the version-keyed accessors.
     */
    private Context context;

    private CacheUtil() {
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }



    public void setIsFirstUse(boolean isFirstUse) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        // If getVersionName returns "1.2.0", the key is is_first_use_1.2.0. commit writes
        // synchronously before returning.
        sp.edit().putBoolean("is_first_use_" + PackageUtils.getVersionName(context), isFirstUse).commit();
    }

    public boolean getIsFirstUse() {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        // Returns true when the key for the current suffix has never been written.
        return sp.getBoolean("is_first_use_" + PackageUtils.getVersionName(context), true);
    }

    public void setUserName(String userName) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        // There is no separator: the key is UserName followed directly by the version string, for
        // example UserName1.2.0.
        sp.edit().putString("UserName"+PackageUtils.getVersionName(context), userName).commit();
    }
    public boolean getIsLogin() {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        // Returns false when the login flag for the current suffix has never been written.
        return sp.getBoolean("is_login_" + PackageUtils.getVersionName(context), false);
    }
    public void setIsLogin(boolean isLogin) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_login_" + PackageUtils.getVersionName(context), isLogin).commit();
    }

    public String getUserName() {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        return sp.getString("UserName"+PackageUtils.getVersionName(context), "");
    }
    public void setPassWord(String passWord) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        sp.edit().putString("PassWord"+PackageUtils.getVersionName(context), passWord).commit();
    }
    public String getPassWord() {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        return sp.getString("PassWord"+PackageUtils.getVersionName(context), "");
    }
    /**
     * Uses the raw key with no version suffix. apply writes to disk asynchronously, but a read
     * right after already sees the new value.
     */
    public void setEditor(Context context, String key, Boolean b) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, b).apply();
    }

    public void setEditor(Context context, String key, String b) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        sp.edit().putString(key, b).apply();
    }

    public void setEditor(Context context, String key, int b) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        sp.edit().putInt(key, b).apply();
    }
    /**
     * Unlike the other overloads this one is static; it uses only its arguments.
     */
    public static void setEditor(Context context, String key, long b) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        sp.edit().putLong(key, b).apply();
    }

    /**
     * The last argument is returned when the key is absent. If the key holds a value of another
     * type, the typed getter throws ClassCastException.
     */
    public int getSharedPreferences(Context context, String key, int resid) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        return sp.getInt(key, resid);
    }
    public long getSharedPreferences(Context context, String key, long resid) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        return sp.getLong(key, resid);
    }
    /**
     * The primitive result is autoboxed to Boolean.
     */
    public Boolean getSharedPreferences(Context context, String key, boolean resid) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        return sp.getBoolean(key, resid);
    }
    public String getSharedPreferences(Context context, String key, String resid) {
        SharedPreferences sp = context.getSharedPreferences(GSCAN_CACHE, Context.MODE_PRIVATE);
        return sp.getString(key, resid);
    }
}

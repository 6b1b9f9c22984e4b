/*
 * Login credentials as a model: two string fields with accessors, filled from the cached login by
 * loadData, with an empty onDestroy.
 */
package com.welridor.gscan.login.model;

import com.welridor.gwbase.view.BaseModel;
import com.welridor.utils.CacheUtil;

public class User implements BaseModel {

    private String userName;//用户名
    private String password;//密码

    /**
     * Takes the name and password cached by the last login.
     */
    public void loadData() {
        // Goes through the setters, so it overwrites any name or password set before.
        this.setUserName(CacheUtil.getInstance().getUserName());
        this.setPassword(CacheUtil.getInstance().getPassWord());
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Nothing to release, since the model holds only two strings.
     */
    @Override
    public void onDestroy() {
    }
}

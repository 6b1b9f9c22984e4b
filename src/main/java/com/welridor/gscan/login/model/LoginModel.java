/*
 * Sends the login message and forwards the server reply to the callback passed with each call. The
 * message carries the lower-cased user name and an MD5 digest of name and password. The object is
 * registered for login replies from construction until onDestroy.
 */
package com.welridor.gscan.login.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MD5Util;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class LoginModel implements BaseModel, IMessageObserver {

    private RequstCallBack mRequstCallBack;



    public LoginModel(){
        addObserver();
    }
    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.UserBLL.Login");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this,"Sys.UserBLL.Login");
    }


    //用户登录
    public void login(User user, RequstCallBack requstCallBack) {
        this.mRequstCallBack=requstCallBack;
        // The digest input is the lower-cased name, then "@#@", then the password as typed. For
        // example, user "Admin" with password "123" hashes "admin@#@123". Only this digest is
        // sent, not the password.
        String userPwd = MD5Util.MD5(user.getUserName()
                .toLowerCase() + "@#@" + user.getPassword());

        // Clears the network's login flag before the request goes out.
        NetWork.getInstance().setLogin(false);

        GwMessage gw = new GwMessage();
        NetWork.getInstance().setLogin(false);

        gw.setMsgName("Sys.UserBLL.Login");
        // Lower-cased here as well, so the sent name matches the name that was hashed.
        gw.add("userName", user.getUserName().toLowerCase());
        gw.add("userPwd",userPwd);
        NetWork.getInstance().sendMessage(gw);
    }

    @Override
    public void receive(MsgBean bean) {
        if(mRequstCallBack!=null){
            mRequstCallBack.result(bean);
        }
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }
}

/*
 * Caches the data of the latest normal "Sys.SycoBLL.GetWhtyInfo" reply. getWhty sends a request
 * with no fields. receive confirms that the reply's id maps to a sent message of that name before
 * it stores the data. Until such a reply arrives, getData returns null. A shared instance is
 * created lazily through getInstance, but the constructor is public, and every constructed object
 * registers itself.
 */
package com.welridor.gscan.wareinside.sheft.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.gwbase.view.BaseModel;

public class GetWhty implements BaseModel,IMessageObserver {

    /**
     * Created on the first getInstance call. The synchronized method keeps two threads from each
     * creating one.
     */
    private static GetWhty instance = null;

    public static synchronized GetWhty getInstance() {
        if(instance == null) {
            instance = new GetWhty();
        }

        return instance;
    }

    private String data;

    public GetWhty() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "Sys.SycoBLL.GetWhtyInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "Sys.SycoBLL.GetWhtyInfo");
    }

    public void getWhty() {

        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Sys.SycoBLL.GetWhtyInfo");
        NetWork.getInstance().sendMessage(gwMessage);
    }


    @Override
    public void receive(MsgBean msgBean) {
        if (msgBean.getNormalStatus()) {
            // Requires that NetWork's map still holds the sent message under this reply's id,
            // because the entry is cast to GwMessage and read directly.
            String messageName = ((GwMessage) (NetWork.getInstance().getObsMap()).get(msgBean.getMsgid())).getMsgName();
            if (messageName.equals("Sys.SycoBLL.GetWhtyInfo")) {
                // Replaces any earlier value, so only the most recent normal reply is kept.
                data = msgBean.getData();
            }
        }
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void onDestroy() {
        removeObserver();
    }


}

/*
 * Looks up information for a source bill number, choosing between two server message names by
 * type, and passes normal replies to the caller's callback. A lazily created shared instance is
 * available through getInstance, but the constructor is public too, and every construction
 * registers the new object for both message names. The callback kept is the one from the latest
 * getArriveSocoInfo call.
 */
package com.welridor.gscan.in.arrive.model;

import android.text.TextUtils;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

public class GetArriveSocoInfo implements BaseModel, IMessageObserver {
    private static GetArriveSocoInfo instance;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized GetArriveSocoInfo getInstance() {
        if (instance == null) {
            instance = new GetArriveSocoInfo();
        }
        return instance;
    }

    public GetArriveSocoInfo() {
        addObserver();
    }

    public void addObserver() {
        MessageSubject.getInstance().addObserver(this, "In.RgmaBLL.GetSocoInfo");
        MessageSubject.getInstance().addObserver(this, "In.PsmaBLL.GetSocoInfo");
    }

    public void removeObserver() {
        MessageSubject.getInstance().removeObserver(this, "In.RgmaBLL.GetSocoInfo");
        MessageSubject.getInstance().removeObserver(this, "In.PsmaBLL.GetSocoInfo");
    }

    private RequstCallBack mRequstCallBack;
    private String type;


    public void getArriveSocoInfo(String socoBill, String type, RequstCallBack requstCallBack) {
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.add("来源单号", socoBill);
        // Only "ARRIVE" selects the Rgma message; any other value, null included, selects the Psma
        // one, since TextUtils.equals accepts nulls.
        if (TextUtils.equals(type, "ARRIVE")) {
            gwMessage.setMsgName("In.RgmaBLL.GetSocoInfo");
        } else {
            gwMessage.setMsgName("In.PsmaBLL.GetSocoInfo");
        }
        NetWork.getInstance().sendMessage(gwMessage);
    }

    @Override
    public void receive(MsgBean msgBean) {
        // No message name check is made, so a normal reply for either registered name reaches the
        // current callback; before the first request the callback is null and replies are ignored.
        if (msgBean.getNormalStatus() && mRequstCallBack != null) {
            mRequstCallBack.result(msgBean);
        }
    }

    @Override
    public void onDestroy() {

    }
}

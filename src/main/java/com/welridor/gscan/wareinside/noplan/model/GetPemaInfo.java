/*
 * Loads the header of one stock-count bill by number and keeps it as a PemaInfoVo. loadData stores
 * the callback and sends the number. receive splits the extension text of a normal reply on "###"
 * into fields and hands the value object to the callback. getPemaInfoVo returns the last parsed
 * header.
 */
package com.welridor.gscan.wareinside.noplan.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.global.RequstCallBack;
import com.welridor.gwbase.view.BaseModel;

/**
 * 获取盘点单详情
 */
public class GetPemaInfo implements BaseModel,IMessageObserver {
    private RequstCallBack mRequstCallBack;
    private PemaInfoVo pemaInfoVo;
    public GetPemaInfo() {
        //观察者模式添加监听
        MessageSubject.getInstance().addObserver(this, "Stock.PemaBLL.GetPemaInfo");
    }
    public void loadData(String number, RequstCallBack requstCallBack){
        mRequstCallBack = requstCallBack;
        GwMessage gwMessage = new GwMessage();
        gwMessage.setMsgName("Stock.PemaBLL.GetPemaInfo");
        gwMessage.add("单号", number);
        NetWork.getInstance().sendMessage(gwMessage);
    }
    @Override
    public void onDestroy() {
        //观察者模式移除监听
        MessageSubject.getInstance().removeObserver(this , "Stock.PemaBLL.GetPemaInfo");
    }

    @Override
    public void receive(MsgBean msgBean) {
        // A reply without normal status is ignored, and the callback is not called.
        if (msgBean.getNormalStatus()){
            String[] strings=msgBean.convertExt("###");
            // On an empty split the previous pemaInfoVo, which is null before any success, is
            // passed on again.
            if(strings.length>0){
                pemaInfoVo = new PemaInfoVo();
                pemaInfoVo.setNoPlanBill(strings[0]);
                pemaInfoVo.setStorageCoding(field(strings, 1));
                pemaInfoVo.setStorage(field(strings, 2));
                pemaInfoVo.setOwnerCoding(field(strings, 3));
                pemaInfoVo.setType(field(strings, 4));
            }
            if (mRequstCallBack!=null){
                mRequstCallBack.result(pemaInfoVo);
            }
        }
    }

    public PemaInfoVo getPemaInfoVo() {
        return pemaInfoVo;
    }

    /**
     * Missing trailing fields become null; "B1###L1" fills the bill and location code and leaves
     * the other three null.
     */
    private static String field(String[] strings, int index) {
        return index < strings.length ? strings[index] : null;
    }
}

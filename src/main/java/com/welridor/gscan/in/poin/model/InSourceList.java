/*
 * Fetches pages of source documents for the configured organization, parses each reply into
 * SourceVo objects and gives the caller the accumulated list. loadData creates a fresh list,
 * subscribes and requests page 1. getSOCO can then request later pages, and receive appends each
 * page's rows to the same list. loadData must come first because it creates the list and registers
 * the observer.
 */
package com.welridor.gscan.in.poin.model;

import com.welridor.SocketUtil.GwMessage;
import com.welridor.SocketUtil.IMessageObserver;
import com.welridor.SocketUtil.MessageSubject;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.SocketUtil.NetWork;
import com.welridor.config.SysSetConfig;
import com.welridor.global.CheckArr;
import com.welridor.global.RequstCallBack;
import com.welridor.gscan.in.otherin.model.SourceVo;
import com.welridor.gwbase.view.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class InSourceList implements BaseModel, IMessageObserver {
    RequstCallBack mRequstCallBack;
    private List<SourceVo> sourceList;

    public void loadData(RequstCallBack requstCallBack) {
        sourceList = new ArrayList<>();
        MessageSubject.getInstance().addObserver(this,"In.PsmaBLL.GetPoinSoco");
        getSOCO("1",requstCallBack);
    }

    public void getSOCO(String pageNum, RequstCallBack requstCallBack) {
        // Only the first callback supplied is kept, so later getSOCO calls cannot replace it even
        // if they pass a different one.
        if (mRequstCallBack == null) {
            mRequstCallBack = requstCallBack;
        }
        GwMessage getPOIN = new GwMessage();
        getPOIN.add("组织架构", SysSetConfig.getInstance().getOrganization());
        getPOIN.add("来源单号", " ");
        getPOIN.add("pageSize", "8");
        getPOIN.add("showPage", pageNum);
        getPOIN.setMsgName("In.PsmaBLL.GetPoinSoco");
        NetWork.getInstance().sendMessage(getPOIN);
    }

    @Override
    public void receive(MsgBean msg) {
        // Replies that fail getNormalStatus or answer another request name are ignored, and the
        // callback hears nothing for them.
        if (msg.getNormalStatus() && ((GwMessage) NetWork.getInstance().getObsMap().get(msg.getMsgid()))
                .getMsgName().equals("In.PsmaBLL.GetPoinSoco")) {
            // convertExt with "&&&" yields one string per record, and each record is split on
            // "###". For "a###b###c###d###e###f###g", index 3 gives "d", index 5 gives "f" and
            // index 6 gives "g", which fills both owner fields.
            String[] poListStr = msg.convertExt("&&&");
            for (String s : poListStr) {
                String[] po = s.split("###");
                SourceVo poIn = new SourceVo();
                poIn.setSource(CheckArr.check(po, 3));
                poIn.setSuna(CheckArr.check(po, 5));
                poIn.setOwnerCoding(CheckArr.check(po,6));
                poIn.setOwnerName(CheckArr.check(po,6));
                poIn.setStorageCoding(CheckArr.check(po,13));
                poIn.setStorageName(CheckArr.check(po,13));
                sourceList.add(poIn);
            }
            // The callback receives the whole list, including rows from earlier pages, rather than
            // the raw MsgBean.
            mRequstCallBack.result(sourceList);
        }
    }

    @Override
    public void onDestroy() {
        MessageSubject.getInstance().removeObserver(this,"In.PsmaBLL.GetPoinSoco");
    }
}

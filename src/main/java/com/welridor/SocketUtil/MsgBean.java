package com.welridor.SocketUtil;

/**
 * One reply of the GW server, as read from its JSON.
 */
public class MsgBean {
    private String msgid;
    private String msgName;
    private boolean normalStatus;
    private String data;
    private String error;

    public String getMsgid() {
        return msgid;
    }

    public String getMsgName() {
        return msgName;
    }

    public boolean getNormalStatus() {
        return normalStatus;
    }

    public String getData() {
        return data == null ? "" : data;
    }

    public String getError() {
        return error == null ? "" : error;
    }

    public String[] convertExt(String sep) {
        return getData().split(sep);
    }
}

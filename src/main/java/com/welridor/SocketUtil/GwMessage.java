package com.welridor.SocketUtil;

import java.util.LinkedHashMap;

/**
 * One request to the GW server: a command name, the id NetWork gives it, and its params in order.
 */
public class GwMessage {
    private String msgid;
    private String msgName;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public String getMsgid() {
        return msgid;
    }

    void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgName() {
        return msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }
}

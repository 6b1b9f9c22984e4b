/*
 * Plain holder for one bill's header strings, which GetThzyDetail fills from a split server reply.
 */
package com.welridor.gscan.tools.thzy.model;

public class ThzyDetailVo {
    //   返回单号;状态;货主编码;
    private String thzyBill;
    private String thzyType;
    private String fromOwco;
    /**
     * GetThzyDetail does not set this field; it fills only bill, type and fromOwco from reply
     * parts 0 to 2, so the field stays null after that load.
     */
    private String thzyQty;

    public String getThzyBill() {
        return thzyBill;
    }

    public void setThzyBill(String thzyBill) {
        this.thzyBill = thzyBill;
    }

    public String getThzyType() {
        return thzyType;
    }

    public void setThzyType(String thzyType) {
        this.thzyType = thzyType;
    }

    public String getFromOwco() {
        return fromOwco;
    }

    public void setFromOwco(String fromOwco) {
        this.fromOwco = fromOwco;
    }

    public String getThzyQty() {
        return thzyQty;
    }

    public void setThzyQty(String thzyQty) {
        this.thzyQty = thzyQty;
    }
}

/*
 * Holds one no-barcode item of an arrival: ware number, quantity, bale and ware name. All four are
 * strings, so they go straight into TextViews. SocoInfoRecyclerAdapter hides the name button when
 * wareName is empty.
 */
package com.welridor.gscan.in.arrive.model;

/**
 * @Description: 到货没有条码的货号信息
 */
public class ArriveSocoInfoVo {
    private String wareNum;
    private String num;
    private String bale;
    private String wareName;

    public String getWareNum() {
        return wareNum;
    }

    public void setWareNum(String wareNum) {
        this.wareNum = wareNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBale() {
        return bale;
    }

    public void setBale(String bale) {
        this.bale = bale;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }
}

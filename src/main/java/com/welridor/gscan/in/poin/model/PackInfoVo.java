/*
 * Plain holder for two strings, bill and cout, each with a getter and a setter.
 */
package com.welridor.gscan.in.poin.model;

public class PackInfoVo {

    private String bill;
    private String cout;

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getCout() {
        return cout;
    }

    public void setCout(String cout) {
        this.cout = cout;
    }
}

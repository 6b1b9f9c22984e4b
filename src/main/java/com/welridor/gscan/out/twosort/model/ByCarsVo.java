/*
 * Carries a plan bill and an order bill as strings, each with a getter and a setter and no checks.
 */
package com.welridor.gscan.out.twosort.model;

public class ByCarsVo {


    private String planbill;

    private String orderBill;


    public String getPlanbill() {
        return planbill;
    }

    public void setPlanbill(String planbill) {
        this.planbill = planbill;
    }

    public String getOrderBill() {
        return orderBill;
    }

    public void setOrderBill(String orderBill) {
        this.orderBill = orderBill;
    }

}

/*
 * Holds six string fields, namely bill, mode, planbill, notwhy, controlsum and tasksum, each with
 * a plain getter and setter. No value is checked or converted on the way in or out.
 */
package com.welridor.gscan.out.twosort.model;

public class SecondNoVo{


    /**
     * Nothing in this class links the fields to one another, and any of them stays null until it
     * is set.
     */
    private String bill;
    private String mode;
    private String planbill;
    private String notwhy;
    private String controlsum;
    private String tasksum;


    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPlanbill() {
        return planbill;
    }

    public void setPlanbill(String planbill) {
        this.planbill = planbill;
    }

    public String getNotwhy() {
        return notwhy;
    }

    public void setNotwhy(String notwhy) {
        this.notwhy = notwhy;
    }

    public String getControlsum() {
        return controlsum;
    }

    public void setControlsum(String controlsum) {
        this.controlsum = controlsum;
    }

    public String getTasksum() {
        return tasksum;
    }

    public void setTasksum(String tasksum) {
        this.tasksum = tasksum;
    }


}

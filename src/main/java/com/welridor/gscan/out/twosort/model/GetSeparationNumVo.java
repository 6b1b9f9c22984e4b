/*
 * Holds a sorted count and a waiting count as strings, each read and written through a plain
 * getter and setter.
 */
package com.welridor.gscan.out.twosort.model;

public class GetSeparationNumVo{
    private String sortNum;

    private String waitNum;

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(String waitNum) {
        this.waitNum = waitNum;
    }
}

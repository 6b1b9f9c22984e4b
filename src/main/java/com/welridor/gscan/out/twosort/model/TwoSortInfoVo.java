/*
 * Holds the data for one InfoAdapter row, all as strings: the slot, the divided and total counts,
 * and the goods code and its code type, each with a getter and setter.
 */
package com.welridor.gscan.out.twosort.model;

public class TwoSortInfoVo {




    //栏位
    private String field;
    //已分配/总数量
    private String divided;
    /**
     * InfoAdapter prints divided, a slash and then this value, so 3 and 10 show as 3/10.
     */
    private String waitSum;
    //商品代码
    private String code;
    //代码类型（条码或唯一码）
    private String codeStyle;


    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDivided() {
        return divided;
    }

    public void setDivided(String divided) {
        this.divided = divided;
    }

    public String getWaitSum() {
        return waitSum;
    }

    public void setWaitSum(String waitSum) {
        this.waitSum = waitSum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeStyle() {
        return codeStyle;
    }

    public void setCodeStyle(String codeStyle) {
        this.codeStyle = codeStyle;
    }
}
